/*
 * Field-less view model data; every use refers to the same single instance.
 */
package de.fennotix.matches.available_lineup

import com.renvifen.papercut.view_model.Data

object Reload: Data()
