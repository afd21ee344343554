/*
 * Marker that opens the other-transitions sheet once validation passes.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data

object TriggerStatusTransitionList: Data()
