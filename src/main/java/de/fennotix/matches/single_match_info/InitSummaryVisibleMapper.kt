/*
 * Marks a loaded summary visible by setting isVisible on the same object, then returns it.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.api.models.Summary

object InitSummaryVisibleMapper : (Summary) -> Summary {

    override fun invoke(payload: Summary): Summary {
        payload.isVisible = true

        return payload
    }
}
