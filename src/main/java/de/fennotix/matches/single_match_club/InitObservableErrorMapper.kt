/*
 * Turns any Throwable into an OnError that pairs ErrorLayout with that same throwable.
 */
package de.fennotix.matches.single_match_club

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError

internal object InitObservableErrorMapper : (Throwable) -> Data by { OnError(ErrorLayout, it) }
