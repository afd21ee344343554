/*
 * Callback contract through which TimePickerFragment reports a chosen time or cancellation.
 */
package com.renvifen.app_common.pickers

interface TimePickerListener {
    fun onTimeSet(id: Int, hourOfDay: Int, minute: Int)
    fun onTimePickerCancel()
}
