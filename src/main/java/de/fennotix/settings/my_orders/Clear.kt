/*
 * Marker that makes the view model empty the search field.
 */
package de.fennotix.settings.my_orders

import com.renvifen.papercut.view_model.Data

object Clear: Data()
