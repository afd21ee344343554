/*
 * Turns any live status string into an observable of a single NoOp; the string itself is ignored.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.NoOp
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

object MatchLiveStatusChangeMapper : (String) -> ObservableSource<out NoOp> {

    override fun invoke(it: String): ObservableSource<out NoOp> {
        return Observable.just(NoOp())
    }
}
