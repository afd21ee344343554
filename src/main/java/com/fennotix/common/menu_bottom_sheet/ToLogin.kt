/*
 * Marker Data telling onSubscribe to navigate to login after logout.
 */
package com.fennotix.common.menu_bottom_sheet

import com.renvifen.papercut.view_model.Data

object ToLogin : Data()
