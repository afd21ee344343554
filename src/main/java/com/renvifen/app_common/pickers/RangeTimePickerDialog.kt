/*
 * Listens to the caller's picker itself and clamps every change, comparing times as minutes since
 * midnight. On OK the superclass's own picker is bypassed and timePicker's time is reported to the
 * listener.
 */
package com.renvifen.app_common.pickers

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.TimePicker
import androidx.annotation.StyleRes

/**
 * A TimePickerDialog showing timePicker (a picker of the caller's own layout, set as the dialog's
 * view) whose time is kept between setMin and setMax: a time outside is moved back to the bound.
 */
class RangeTimePickerDialog(
    context: Context,
    @StyleRes themeResId: Int,
    private val listener: OnTimeSetListener,
    hourOfDay: Int,
    minute: Int,
    is24HourView: Boolean,
    private val timePicker: TimePicker
) : TimePickerDialog(context, themeResId, listener, hourOfDay, minute, is24HourView) {
    /**
     * Defaults span the whole day, 00:00 to 23:59, so nothing is clamped until setMin or setMax.
     */
    private var minHour = 0
    private var minMinute = 0
    private var maxHour = 23
    private var maxMinute = 59

    init {
        timePicker.setIs24HourView(is24HourView)
        timePicker.hour = hourOfDay
        timePicker.minute = minute
        // The dialog itself is a TimePicker.OnTimeChangedListener through TimePickerDialog, so
        // changes to timePicker reach onTimeChanged below.
        timePicker.setOnTimeChangedListener(this)
    }

    fun setMin(hour: Int, minute: Int) {
        minHour = hour
        minMinute = minute
        // Clamps at once, so a time already outside the new bound moves immediately.
        clamp()
    }

    fun setMax(hour: Int, minute: Int) {
        maxHour = hour
        maxMinute = minute
        clamp()
    }

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Changes from any other picker go to TimePickerDialog's own handling.
        if (view === timePicker) clamp() else super.onTimeChanged(view, hourOfDay, minute)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // clearFocus commits a value still being typed before the time is read.
                timePicker.clearFocus()
                listener.onTimeSet(timePicker, timePicker.hour, timePicker.minute)
            }
            DialogInterface.BUTTON_NEGATIVE -> cancel()
        }
    }

    private fun clamp() {
        val current = timePicker.hour * 60 + timePicker.minute
        val min = minHour * 60 + minMinute
        val max = maxHour * 60 + maxMinute
        val clamped = when {
            current < min -> min
            // Min is checked first, so when min is later than max the time goes to min.
            current > max -> max
            else -> return
        }
        // Example: min 9:30 with the picker at 8:45 gives 525 < 570, so 570 is set back as 9 hours
        // and 30 minutes.
        timePicker.hour = clamped / 60
        timePicker.minute = clamped % 60
    }
}
