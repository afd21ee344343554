/*
 * Singleton signal to reload the list from page one.
 */
package de.fennotix.competitions.competition_list

import com.renvifen.papercut.view_model.Data

object Reload : Data()
