/*
 * Routes a failure to one of three outputs: the error snack bar event, the screen's error layout
 * or a child error layout. The Koin-injected ErrorHandler builds the texts and images. handleError
 * applies its filters first and only then builds the error data, so a filtered or skipped error
 * never reaches these LiveData. The emitted ErrorData carries the view model itself, which is a
 * RefreshListener.
 */
package com.renvifen.papercut.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvifen.error_handler.ErrorHandler
import com.renvifen.error_handler.models.Quinque
import com.renvifen.papercut.live_data.SingleLiveEvent
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import org.koin.core.inject
import retrofit2.HttpException

/**
 * Turns errors into the error layout (showErrorLayout, or showErrorLayoutChild) or an error snack
 * bar (showError).
 */
abstract class BaseErrorViewModel : BaseLoaderViewModel(), RefreshListener {

    val errorHandler: ErrorHandler by inject()

    private val _showError = SingleLiveEvent<SnackData>()
    val showError: LiveData<SnackData> = _showError

    val showErrorLayout = MutableLiveData<ErrorData>()
    val showErrorLayoutChild = MutableLiveData<ErrorData>()

    /**
     * An HTTP code listed by errorFilter goes to its listener with the server's message and field
     * instead of being shown. A 401 with shouldShowLogoutPopup is left to the logout popup, and
     * skipErrorShowing shows nothing. Otherwise message decides between the snack bar and the
     * error layout.
     */
    fun handleError(
        message: ErrorType,
        t: Throwable?,
        handlingFun: ((Throwable?) -> Quinque<Int, Any, Int, Int, Int>)?,
        errorFilter: ErrorFilter?,
        shouldUseChildError: Boolean,
        shouldShowLogoutPopup: Boolean,
        skipErrorShowing: Boolean
    ) {
        val code = getErrorCode(t)
        // An HttpException is needed as well as a listed code. getErrorCode gives -1 for other
        // throwables, but listing -1 still won't route them here.
        if (errorFilter != null && code in errorFilter.errorCodes && t is HttpException) {
            // The error body can be read only once.
            val body = t.response()?.errorBody()?.string().orEmpty()
            // getParsedError gives a String or a string resource Int. The Int is resolved with the
            // resources the UI set on the view model.
            val errorMessage = when (val parsed = errorHandler.getParsedError(body)) {
                is String -> parsed
                else -> resources.getString(parsed as Int)
            }
            errorFilter.listener.specificErrorFilter(code, errorMessage, errorHandler.getErrorField(body))
            return
        }
        // These early returns skip both the snack bar and the layouts. The 401 popup case is
        // checked before skipErrorShowing.
        if (shouldShowLogoutPopup && code == HTTP_UNAUTHORIZED) return
        if (skipErrorShowing) return
        // A custom handlingFun replaces ErrorHandler.handleError only for building the Quinque;
        // the filters above have already run.
        val error = (handlingFun ?: errorHandler::handleError)(t)
        when (message) {
            is ErrorSnack -> _showError.value =
                SnackData(error.second, duration = message.duration.toInt())
            is ErrorLayout -> {
                // hasError true shows the layout, and the view model passes itself as the refresh
                // listener.
                val data = ErrorData(true, error.first, error.second, error.third, error.fourth, this)
                if (shouldUseChildError) showErrorLayoutChild.value = data
                else showErrorLayout.value = data
            }
        }
    }

    fun hideErrorLayout() {
        // The same ErrorData object is changed and set again, so observers fire and keep its texts
        // while the layout hides.
        showErrorLayout.value?.let { it.hasError = false; showErrorLayout.value = it }
        showErrorLayoutChild.value?.let { it.hasError = false; showErrorLayoutChild.value = it }
    }

    /**
     * The HTTP status of t, -1 when it is not an HTTP error.
     */
    fun getErrorCode(t: Throwable?): Int = errorHandler.getErrorCode(t)

    /**
     * An error body's server message as a String, or a string resource when it has none.
     */
    fun String.getParsedError(): Any = errorHandler.getParsedError(this)
}
