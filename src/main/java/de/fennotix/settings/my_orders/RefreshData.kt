/*
 * Marker that reloads page 0, sends false to the endless listener and clears the search.
 */
package de.fennotix.settings.my_orders

import com.renvifen.papercut.view_model.Data

object RefreshData: Data()
