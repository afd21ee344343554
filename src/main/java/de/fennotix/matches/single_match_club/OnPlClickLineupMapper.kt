/*
 * Ignores the Lineup's contents and always yields the Reload singleton.
 */
package de.fennotix.matches.single_match_club

import com.renvifen.api.models.Lineup
import com.renvifen.papercut.view_model.Data

internal object OnPlClickLineupMapper : (Lineup) -> Data by { Reload }
