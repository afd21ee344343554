/*
 * Callback interface for taps on a text view's right-hand compound drawable.
 */
package com.fennotix.eav_android.extension

interface DrawableListener {

    fun onRightDrawableClick()
}
