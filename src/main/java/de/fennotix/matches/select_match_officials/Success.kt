/*
 * A singleton Data with no fields, signalling that an action completed.
 */
package de.fennotix.matches.select_match_officials

import com.renvifen.papercut.view_model.Data

object Success : Data()
