/*
 * Carries the id of a bottom menu item to remove, or -1.
 */
package de.fennotix.newCometMobile.bottom_navigation

import com.renvifen.papercut.view_model.Data

data class ViewState(val removeMenuId: Int) : Data()
