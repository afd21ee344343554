/*
 * Touch callback that receives only the View and returns a Boolean.
 */
package com.renvifen.app_common.extensions

import android.view.View

interface DombaTouchListener {
    fun onTouch(view: View): Boolean
}
