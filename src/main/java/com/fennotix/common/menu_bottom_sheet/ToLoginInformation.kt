/*
 * Marker Data telling onSubscribe to open the login-information screen.
 */
package com.fennotix.common.menu_bottom_sheet

import com.renvifen.papercut.view_model.Data

object ToLoginInformation : Data()
