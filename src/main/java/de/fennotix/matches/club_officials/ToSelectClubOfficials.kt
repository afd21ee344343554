/*
 * Data value that wraps one Android Bundle of arguments and holds no other state.
 */
package de.fennotix.matches.club_officials

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToSelectClubOfficials(
    val bundle: Bundle
) : Data()
