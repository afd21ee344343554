/*
 * Carries entered text, which StatementVM publishes on the bus with TYPE_STATEMENT.
 */
package de.fennotix.matches.statement

import com.renvifen.papercut.view_model.Data

data class Statement(val statement:String) : Data()
