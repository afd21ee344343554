package play.store.checkout

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp
import kotlin.Pair

class RxBusRefreshMapper: (Pair<Int, Any?>)-> Data {
    /**
     * Any other event code maps to NoOp, so unrelated bus events change nothing.
     */
    override fun invoke(event: Pair<Int, Any?>): Data {
        // bus event code that asks the checkout to refresh
        return if (event.first == REFRESH_CHECKOUT) {
            Refresh
        } else {
            NoOp()
        }
    }
}
