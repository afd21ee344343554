/*
 * Turns any Throwable into an OnError holding a fresh ErrorSnack per call and the throwable.
 */
package de.fennotix.matches.single_match_club

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

internal object OnPlClickErrorMapper : (Throwable) -> Data by { OnError(ErrorSnack(), it) }
