/*
 * Classifies a Throwable into the parts of an error screen and reads the backend's JSON error
 * body. handleError checks these cases in order: any IOException, an HttpException of 500 or
 * above, any other HttpException, then everything else. Only the third case reads the error body,
 * through readErrorBody, and hands it to getParsedError. getParsedError and getErrorField share
 * parse, which yields null on malformed JSON, so both fall back to defaults instead of throwing.
 */
package com.renvifen.error_handler

import com.google.gson.Gson
import com.renvifen.error_handler.models.HttpErrorModel
import com.renvifen.error_handler.models.Quinque
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Maps a Throwable to what the error UI shows: title, description, button text, image and HTTP
 * code. No network (the IOException family) gives the internet error, a 5xx the server error, any
 * other HTTP error the message of the backend's error body (HttpErrorModel), and the rest the
 * unexpected error.
 */
class ErrorHandler {
    private val gson = Gson()

    /**
     * HTTP status of a retrofit2.HttpException, else -1.
     */
    fun getErrorCode(t: Throwable?): Int = (t as? HttpException)?.code() ?: NO_HTTP_CODE

    /**
     * first = title (@StringRes), second = description (the server's message as String, or a
     * @StringRes Int), third = button text (@StringRes), fourth = image (@DrawableRes),
     * fifth = HTTP code (-1 when not an HTTP error). Reads (consumes) the HttpException's error body.
     */
    fun handleError(t: Throwable?): Quinque<Int, Any, Int, Int, Int> = when {
        t is IOException -> Quinque(
            R.string.error_internet_title,
            R.string.error_internet_description,
            R.string.try_again,
            R.drawable.ic_error_network,
            NO_HTTP_CODE
        )
        // Any status from 500 up counts as a server error. For example, 503 takes this branch,
        // while 404 and 422 fall through to the next one.
        t is HttpException && t.code() >= HttpURLConnection.HTTP_INTERNAL_ERROR -> Quinque(
            R.string.error_server_title,
            R.string.error_server_description,
            R.string.try_again,
            R.drawable.ic_error_server,
            t.code()
        )
        // The description in this branch is either the server's String or a string resource Int,
        // which is why the second type is Any.
        t is HttpException -> Quinque(
            R.string.error_unexpected_error_title,
            getParsedError(readErrorBody(t)),
            R.string.try_again,
            R.drawable.ic_error_server,
            t.code()
        )
        else -> Quinque(
            R.string.error_unexpected_error_title,
            R.string.error_unexpected_error_description,
            R.string.try_again,
            R.drawable.ic_error_server,
            NO_HTTP_CODE
        )
    }

    /**
     * The server's message from an error body (HttpErrorModel), or
     * R.string.error_unexpected_error_description when it has none or is not JSON.
     */
    fun getParsedError(errorBody: String): Any {
        val model = parse(errorBody)
        // The first non-blank source wins, in this order: messages, apierror subErrors, apierror
        // message, errorDescription, then error. For example, an empty messages list with
        // apierror.message "Invalid" gives "Invalid".
        val message = model?.messages?.firstOrNull { !it.message.isNullOrBlank() }?.message
            ?: model?.apierror?.subErrors?.firstOrNull { !it.message.isNullOrBlank() }?.message
            ?: model?.apierror?.message
            ?: model?.errorDescription
            ?: model?.error
        // isNullOrBlank here also catches a blank apierror message, errorDescription or error,
        // which the chain above does not filter.
        return if (message.isNullOrBlank()) R.string.error_unexpected_error_description else message
    }

    /**
     * The name of the field that an error body (HttpErrorModel) refers to, "" when none. An
     * OAuth error body (the sign-in server's) has no field: its error code stands for it (LoginVM
     * asks for the 2FA code on "otp_not_provided").
     */
    fun getErrorField(errorBody: String): String {
        val model = parse(errorBody)
        // Same order as getParsedError, but for field names. A body with only an OAuth error gives
        // that error code.
        return model?.messages?.firstOrNull { !it.field.isNullOrBlank() }?.field
            ?: model?.apierror?.subErrors?.firstOrNull { !it.field.isNullOrBlank() }?.field
            ?: model?.error
            ?: ""
    }

    private fun readErrorBody(e: HttpException): String = try {
        // errorBody().string() consumes the body. Any failure while reading gives "", which leads
        // to the default description.
        e.response()?.errorBody()?.string().orEmpty()
    } catch (ex: Exception) {
        ""
    }

    /**
     * Gson returns null for empty input, and thrown parse errors also become null, so an empty or
     * non-JSON body gives null.
     */
    private fun parse(errorBody: String): HttpErrorModel? = try {
        gson.fromJson(errorBody, HttpErrorModel::class.java)
    } catch (e: Exception) {
        null
    }

    companion object {
        const val NO_HTTP_CODE = -1
    }
}
