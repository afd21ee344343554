/*
 * Chip input where empty colour strings mean default colours and the payload becomes the chip's
 * tag.
 */
package com.renvifen.app_common.chips

data class ChipsItem(val name: String, val contrastColor: String = "", val color: String = "", val payload: Any? = Unit)
