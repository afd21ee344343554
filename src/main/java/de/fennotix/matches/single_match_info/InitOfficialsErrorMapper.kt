/*
 * On a 403 from the officials call, yields an empty list so no officials row is built; other
 * errors are rethrown and fail the initial zip.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.api.models.Official

class InitOfficialsErrorMapper(
    private val vm: SingleMatchInfoVM

) : (Throwable) -> List<Official> {

    override fun invoke(e: Throwable): List<Official> {
        if (vm.getErrorCode(e) == ERROR_CODE_FORBIDDEN)
            return ArrayList()
        else
            throw e
    }
}
