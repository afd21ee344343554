/*
 * Click result for the orders entry, leading to the orders screen.
 */
package de.fennotix.settings.settings_container

import com.renvifen.papercut.view_model.Data

object ToMyOrder : Data()
