/*
 * Carries the arguments for navigating to the official selection screen.
 */
package de.fennotix.matches.match_officials

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToSelectMatchOfficials(val bundle: Bundle) : Data()
