/*
 * Carries one string payload as a Data value.
 */
package de.fennotix.matches.matches

import com.renvifen.papercut.view_model.Data

data class ExternalActivityData(val data: String) : Data()
