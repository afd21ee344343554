/*
 * Data event that carries the arguments for the club official selection screen.
 */
package de.fennotix.matches.menage_club_official_type

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToSelectClubOfficials(val bundle: Bundle) : Data()
