/*
 * Passes the NoOp from a live status change on as Data.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp

object MatchLiveStatusChangeDataMapper : (NoOp) -> Data {

    override fun invoke(payload: NoOp): Data {
        return payload
    }
}
