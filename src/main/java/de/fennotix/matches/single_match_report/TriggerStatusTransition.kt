/*
 * Marker that requests the default status transition once validation passes.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data

object TriggerStatusTransition : Data()
