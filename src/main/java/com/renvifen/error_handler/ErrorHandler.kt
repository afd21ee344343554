package com.renvifen.error_handler

import com.google.gson.JsonParser
import com.renvifen.error_handler.models.Quinque
import java.io.IOException
import retrofit2.HttpException

/**
 * TEMPORARY copy (papercut worktree only), to compile papercut against the API in
 * /work/wt/ERRORHANDLER-API.md. To be dropped at merge in favour of appcommon's ErrorHandler.
 */
class ErrorHandler {

    fun getErrorCode(t: Throwable?): Int = (t as? HttpException)?.code() ?: -1

    fun handleError(t: Throwable?): Quinque<Int, Any, Int, Int, Int> = when (t) {
        is HttpException -> {
            val body = t.response()?.errorBody()?.string().orEmpty()
            Quinque(R.string.error_server_title, getParsedError(body), R.string.try_again, R.drawable.ic_error_server, t.code())
        }
        is IOException -> Quinque(R.string.error_internet_title, R.string.error_internet_description, R.string.try_again, R.drawable.ic_error_network, -1)
        else -> Quinque(R.string.error_unexpected_error_title, R.string.error_unexpected_error_description, R.string.try_again, R.drawable.ic_error_server, -1)
    }

    fun getParsedError(errorBody: String): Any = try {
        JsonParser.parseString(errorBody).asJsonObject.let { o ->
            o.get("error_description")?.asString ?: o.get("error")?.asString
        } ?: R.string.error_server_description
    } catch (e: Exception) {
        R.string.error_server_description
    }

    fun getErrorField(errorBody: String): String = try {
        JsonParser.parseString(errorBody).asJsonObject.get("field")?.asString.orEmpty()
    } catch (e: Exception) {
        ""
    }
}
