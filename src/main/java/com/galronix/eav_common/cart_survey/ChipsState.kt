package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data
import com.google.android.material.chip.Chip

/**
 * Data wrapper for group cart field state.
 *
 * @property isVisible Boolean visibility.
 * @property chips List<Chip> chips to show.
 */
data class ChipsState(val isVisible: Boolean, val chips: List<Chip>) : Data()
