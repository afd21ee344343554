/*
 * Marker Data that StatementVM turns into hiding the keyboard and dismissing.
 */
package de.fennotix.matches.statement

import com.renvifen.papercut.view_model.Data

object Dismiss : Data()
