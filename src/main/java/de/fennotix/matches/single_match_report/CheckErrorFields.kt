/*
 * Signal with no payload that asks for error fields to be checked.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data

object CheckErrorFields : Data()
