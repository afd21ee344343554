/*
 * A payload-free singleton Data value, told apart from others only by its type.
 */
package de.fennotix.matches.club_officials

import com.renvifen.papercut.view_model.Data

object Refresh : Data()
