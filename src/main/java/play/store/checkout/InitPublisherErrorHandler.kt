/*
 * Maps any throwable into an OnError result shown with ErrorLayout, passing the throwable along
 * unchanged.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError

class InitPublisherErrorHandler: (Throwable) -> Data {
    override fun invoke(throwable: Throwable): Data = OnError(ErrorLayout, throwable)
}
