/*
 * Singleton signal that the search field should be emptied.
 */
package de.fennotix.competitions.competition_list

import com.renvifen.papercut.view_model.Data

object Clear : Data()
