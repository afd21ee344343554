/*
 * Holds the bundle used to navigate to one report's screen.
 */
package de.fennotix.matches.match_reports

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class SingleMatchReport(val bundle: Bundle) : Data()
