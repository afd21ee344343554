/*
 * Data value holding a Bundle; data class equality compares that bundle.
 */
package de.fennotix.matches.single_match_club

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToClubOfficials(val bundle: Bundle) : Data()
