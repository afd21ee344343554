/*
 * Marker from the refresh bus event; onSubscribe handles it by reloading from page 0.
 */
package de.fennotix.settings.my_orders

import com.renvifen.papercut.view_model.Data

object Refresh: Data()
