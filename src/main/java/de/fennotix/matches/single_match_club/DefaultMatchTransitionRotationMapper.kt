/*
 * Identity mapper that returns each Data value unchanged, through lambda delegation.
 */
package de.fennotix.matches.single_match_club

import com.renvifen.papercut.view_model.Data

internal object DefaultMatchTransitionRotationMapper : (Data) -> Data by { it }
