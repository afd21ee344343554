package com.fennotix.common.menu_bottom_sheet

import com.renvifen.papercut.view_model.Data

/**
 * Singleton Data with no fields; every use shares one instance.
 */
object ChangeProfile : Data()
