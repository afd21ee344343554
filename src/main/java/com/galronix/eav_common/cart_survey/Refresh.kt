/*
 * Defines a Data payload whose forceRecreate flag has no default, so every caller must set it.
 */
package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data

data class Refresh(val forceRecreate: Boolean) : Data()
