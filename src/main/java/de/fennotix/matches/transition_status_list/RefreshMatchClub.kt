/*
 * Field-less singleton Data object, so every use shares one instance.
 */
package de.fennotix.matches.transition_status_list

import com.renvifen.papercut.view_model.Data

object RefreshMatchClub : Data()
