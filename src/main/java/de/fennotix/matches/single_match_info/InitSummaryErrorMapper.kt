/*
 * Replaces any summary-loading error with Summary("", false) so the initial zip still completes;
 * both branches build the same value.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.api.models.Summary

class InitSummaryErrorMapper(
    private val vm: SingleMatchInfoVM

) : (Throwable) -> Summary {

    override fun invoke(e: Throwable): Summary {
        return if (vm.getErrorCode(e) == ERROR_CODE_FORBIDDEN)
            Summary("", false)
        else {
            Summary("", false)
        }
    }
}
