/*
 * Maps any payment validation error to an OnError that holds a default ErrorSnack and the
 * throwable.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

object PaymentErrorMapper : (Throwable) -> Data{
    override fun invoke(err: Throwable): Data {
        return OnError(ErrorSnack(), err)
    }
}
