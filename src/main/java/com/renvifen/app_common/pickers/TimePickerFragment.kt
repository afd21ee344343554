/*
 * Builds a time-picker dialog whose starting hour and minute and allowed bounds come from fragment
 * arguments: a selection type, an id, a date-time string and epoch-millisecond limits.
 * onCreateDialog first picks a starting time, then builds a RangeTimePickerDialog and applies
 * bounds. A range is limited only when the parsed date falls on the same day as a limit. The
 * chosen time goes to delegate tagged with typeId, and dismissals report a cancel. The caller must
 * set delegate again after each creation, because it is a plain field and is not kept in the
 * arguments.
 */
package com.renvifen.app_common.pickers

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.renvifen.app_common.R
import com.renvifen.app_common.utils.formatDateToCalendar
import com.renvifen.app_common.utils.formatIntTime
import com.renvifen.app_common.utils.formatTimeDigitsForPrint
import com.renvifen.app_common.utils.hasTimeInTimestamp
import com.renvifen.app_common.utils.isSameDay
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class TimePickerFragment: DialogFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * Cleared in onDestroy; after that the safe calls drop both results and cancels.
     */
    var delegate: TimePickerListener? = null
    /**
     * Echoed back in onTimeSet so one listener can tell several pickers apart; stays -1 when
     * EXTRA_ID is absent.
     */
    var typeId: Int = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        typeId = requireArguments().getInt(EXTRA_ID, -1)
        val type = requireArguments().getInt(EXTRA_TYPE_SELECTION)
        val timestamp = requireArguments().getString(EXTRA_TIMESTAMP, "")
        val currentDate = Calendar.getInstance()
        // Use the current time as the default values for the picker
        var hour = currentDate.get(Calendar.HOUR_OF_DAY)
        var minute = currentDate.get(Calendar.MINUTE)
        // Used both for the starting time and for the same-day comparisons with the range limits.
        val calendar = formatDateToCalendar(timestamp, locale = Locale.getDefault())
        val useCalendarTime = timestamp.hasTimeInTimestamp(locale = Locale.getDefault())
        // A timestamp carrying a time takes precedence over the current time
        if (useCalendarTime) {
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            minute = calendar.get(Calendar.MINUTE)
        }


        when(type){
            SELECTION_TYPE_PAST,
            SELECTION_TYPE_FUTURE,
            SELECTION_TYPE_ALL -> {}
            // Only the starting time is chosen here; bounds are applied once the dialog exists.
            SELECTION_TYPE_RANGE ->{
                val max = Calendar.getInstance()
                val min = Calendar.getInstance()
                // Limits are epoch milliseconds; a missing extra reads as 0.
                max.timeInMillis = requireArguments().getLong(EXTRA_MAX)
                min.timeInMillis = requireArguments().getLong(EXTRA_MIN)
                // Set column at a value that makes sense
                if(useCalendarTime){
                    hour = calendar.get(Calendar.HOUR_OF_DAY)
                    minute = calendar.get(Calendar.MINUTE)
                }else if (calendar.isSameDay(max) && calendar.isSameDay(min)){
                    val minMillis = convertHoursAndMinutesToMillis(min)
                    val maxMillis = convertHoursAndMinutesToMillis(max)
                    val currentTime = convertHoursAndMinutesToMillis(currentDate)
                    if(currentTime in minMillis..maxMillis){
                        hour = currentDate.get(Calendar.HOUR_OF_DAY)
                        minute = currentDate.get(Calendar.MINUTE)
                    }else{
                        hour = min.get(Calendar.HOUR_OF_DAY)
                        minute = min.get(Calendar.MINUTE)
                    }
                }else if(calendar.isSameDay(min)){
                    val minMillis = convertHoursAndMinutesToMillis(min)
                    val currentTime = convertHoursAndMinutesToMillis(currentDate)
                    if(currentTime in 0..minMillis){
                        hour = currentDate.get(Calendar.HOUR_OF_DAY)
                        minute = currentDate.get(Calendar.MINUTE)
                    }else {
                        hour = min.get(Calendar.HOUR_OF_DAY)
                        minute = min.get(Calendar.MINUTE)
                    }
                }else if(calendar.isSameDay(max)){
                    val maxMillis = convertHoursAndMinutesToMillis(max)
                    val currentTime = convertHoursAndMinutesToMillis(currentDate)
                    if(currentTime in 0..maxMillis){
                        hour = currentDate.get(Calendar.HOUR_OF_DAY)
                        minute = currentDate.get(Calendar.MINUTE)
                    }else{
                        hour = max.get(Calendar.HOUR_OF_DAY)
                        minute = max.get(Calendar.MINUTE)
                    }
                }else{
                    // Neither limit falls on the selected day, so the picker starts at the current
                    // time.
                    hour = currentDate.get(Calendar.HOUR_OF_DAY)
                    minute = currentDate.get(Calendar.MINUTE)
                }
            }
        }
        var style = R.style.datePicker
        // Supplies the TimePicker the dialog drives, and is also installed as the dialog's view.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.time_picker_dialog, null, false)
        // Create a new instance of TimePickerDialog and return it
        val dialog = RangeTimePickerDialog(
            context!!,
            style,
            this,
            hour,
            minute,
            DateFormat.is24HourFormat(context),
            dialogView.findViewById(R.id.timePicker)
        )
        dialog?.setView(dialogView)

        // PAST caps at the current time and FUTURE starts from it, each within a single day. RANGE
        // sets bounds only for limits on the selected day, and ALL sets none.
        when(type) {
            SELECTION_TYPE_PAST ->{
                val currentDate = Calendar.getInstance()
                dialog?.setMax(currentDate[Calendar.HOUR_OF_DAY], currentDate[Calendar.MINUTE])
                dialog?.setMin(0, 0)
            }
            SELECTION_TYPE_FUTURE ->{
                val currentDate = Calendar.getInstance()
                dialog?.setMax(23, 59)
                dialog?.setMin(currentDate[Calendar.HOUR_OF_DAY], currentDate[Calendar.MINUTE])
            }
            SELECTION_TYPE_RANGE ->{
                // Re-parsed for the same-day tests; if neither limit is on that day, no bounds or
                // custom header are set.
                val calendar = formatDateToCalendar(timestamp, locale = Locale.getDefault())
                val max = Calendar.getInstance()
                val min = Calendar.getInstance()
                max.timeInMillis = requireArguments().getLong(EXTRA_MAX)
                min.timeInMillis = requireArguments().getLong(EXTRA_MIN)
                if(calendar.isSameDay(max) && calendar.isSameDay(min) ){
                    showHeaderAndBounderies(min, max, dialog)
                }else if(calendar.isSameDay(min)){
                    showHeaderAndBounderies(min, null, dialog)
                }else if(calendar.isSameDay(max)){
                    showHeaderAndBounderies(null, max, dialog)
                }
            }
            SELECTION_TYPE_ALL -> {}
        }
        return dialog
    }

    /**
     * Time of day in milliseconds with the date ignored, so times on different days compare by
     * clock only; for example, 14:30 gives 14×3,600,000 + 30×60,000 = 52,200,000.
     */
    private fun convertHoursAndMinutesToMillis(calendar: Calendar): Long {
        return TimeUnit.HOURS.toMillis(calendar.get(Calendar.HOUR_OF_DAY).toLong()) +
                TimeUnit.MINUTES.toMillis(calendar.get(Calendar.MINUTE).toLong())
    }

    /**
     * auxiliar para mostrar un encabezado personalizado
     */
    private fun showHeaderAndBounderies(min: Calendar?, max: Calendar?, dialog: RangeTimePickerDialog){
        // A null limit leaves that side open: the minimum falls back to 00:00 and the maximum to
        // 23:59, both for the bounds and for the title text.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_title, null)
        dialog?.setCustomTitle(dialogView)
        dialog?.setMin(min?.get(Calendar.HOUR_OF_DAY) ?: 0, min?.get(Calendar.MINUTE) ?: 0)
        dialog?.setMax(max?.get(Calendar.HOUR_OF_DAY) ?: 23, max?.get(Calendar.MINUTE) ?: 59)

        // Hours and minutes go through formatTimeDigitsForPrint, with literal fallbacks when that
        // yields null.
        val initTime = resources.getString(
            R.string.time, min?.get(Calendar.HOUR_OF_DAY).formatTimeDigitsForPrint() ?: "00",
            min?.get(Calendar.MINUTE).formatTimeDigitsForPrint() ?: "00"
        )
        val finalTime = resources.getString(
            R.string.time, max?.get(Calendar.HOUR_OF_DAY).formatTimeDigitsForPrint() ?: "23",
            max?.get(Calendar.MINUTE).formatTimeDigitsForPrint() ?: "59"
        )

        // The title fills the time_range resource with both times passed through formatIntTime.
        dialogView.findViewById<TextView>(R.id.tvTitle)?.text = resources.getString(
            R.string.time_range,
            initTime.formatIntTime(),
            finalTime.formatIntTime()
        )
    }

    /**
     * Forwards with typeId so the listener knows which picker answered.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Do something with the time chosen by the user
       delegate?.onTimeSet(typeId, hourOfDay, minute)
    }

    override fun onDestroy() {
        // Cleared before super so no callback outlives the fragment.
        delegate = null
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on each dismissal, including the one after a time is chosen, so a listener may get
        // onTimeSet followed by onTimePickerCancel.
        delegate?.onTimePickerCancel()
    }
    override fun dismiss() {
        super.dismiss()
        // Also reports a cancel; when this dismissal also reaches onDismiss, the listener hears it
        // twice.
        delegate?.onTimePickerCancel()
    }
    companion object{
        const val TAG = "TimePickerFragment"
        /**
         * Values read from EXTRA_TYPE_SELECTION to choose the starting time and the bounds.
         */
        const val SELECTION_TYPE_PAST = 0
        const val SELECTION_TYPE_FUTURE = 1
        const val SELECTION_TYPE_ALL = 2
        const val SELECTION_TYPE_RANGE = 3
        const val EXTRA_TYPE_SELECTION = "EXTRA_TYPE_SELECTION"
        const val EXTRA_ID = "EXTRA_ID"
        /**
         * EXTRA_MIN and EXTRA_MAX hold epoch milliseconds read with getLong, and only
         * SELECTION_TYPE_RANGE uses them.
         */
        const val EXTRA_MIN = "EXTRA_MIN"
        const val EXTRA_MAX = "EXTRA_MAX"
        const val EXTRA_TIMESTAMP = "EXTRA_TIMESTAMP"
    }
}
