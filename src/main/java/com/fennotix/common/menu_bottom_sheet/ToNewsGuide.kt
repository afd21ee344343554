/*
 * Marker Data telling onSubscribe to open the news and guides screen.
 */
package com.fennotix.common.menu_bottom_sheet

import com.renvifen.papercut.view_model.Data

object ToNewsGuide : Data()
