/*
 * Single Data object with no fields; every use shares this one instance.
 */
package de.fennotix.matches.matches

import com.renvifen.papercut.view_model.Data

object Refresh : Data()
