/*
 * Maps any throwable into an OnError result with a new ErrorSnack, keeping the original throwable
 * attached.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

class PlaceOrderErrorHandler: (Throwable)-> Data {
    override fun invoke(throwable: Throwable): Data = OnError(ErrorSnack(), throwable)
}
