/*
 * Defines a Data payload whose skipSave flag is false unless the caller sets it.
 */
package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data

data class OnBack(val skipSave: Boolean = false) : Data()
