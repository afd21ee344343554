/*
 * Callbacks through which DatePickerFragment reports the chosen date, with its picker id, and
 * dismissal.
 */
package com.renvifen.app_common.pickers

import java.util.Calendar

interface DatePickerListener {
    fun onDateSet(id: Int, time: Calendar, year: Int, month: Int, dayOfMonth: Int)
    fun onDismiss()
}
