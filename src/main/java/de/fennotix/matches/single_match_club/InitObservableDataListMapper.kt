/*
 * Passes a DataList through unchanged, typed only as Data.
 */
package de.fennotix.matches.single_match_club

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList

internal object InitObservableDataListMapper : (DataList) -> Data by { it }
