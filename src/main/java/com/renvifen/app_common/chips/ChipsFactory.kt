/*
 * Builds Material Chip views from ChipsItem entries, optionally sorted by name. Each chip has a
 * white 1dp stroke, a 20dp minimum height, the item's payload as its tag, and colours parsed from
 * the item's hex strings.
 */
package com.renvifen.app_common.chips

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.renvifen.app_common.R
import com.renvifen.app_common.utils.dpToPx
import com.google.android.material.chip.Chip

class ChipsFactory(val context: Context) {
    fun createChips(list: MutableList<ChipsItem>, sortEnabled: Boolean = true): List<Chip> {
        val chips = mutableListOf<Chip>()
        // Sorts the caller's list in place, so the caller sees the new order too.
        if (sortEnabled && list.size > 1) list.sortBy { it.name }
        list.forEachIndexed { index, item ->
            chips.add(Chip(context).apply {
                // Ids follow the sorted position, 0, 1, 2 and so on, restarting on every call.
                id = index
                chipMinHeight = dpToPx(20f, context)
                text = item.name
                isCheckable = false
                tag = item.payload
                chipStrokeColor = ColorStateList.valueOf(Color.WHITE)
                chipStrokeWidth = dpToPx(1f, context)
                
                // An empty string keeps the default colour. A non-empty one goes through
                // Color.parseColor, which throws IllegalArgumentException if it is malformed.
                if (item.contrastColor.isNotEmpty()) {
                    setTextColor(Color.parseColor(item.contrastColor))
                }
                if (item.color.isNotEmpty()) {
                    chipBackgroundColor = ColorStateList.valueOf(Color.parseColor(item.color))
                } else {
                    this.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_deep_sea))
                }
            })
        }
        return chips
    }
}
