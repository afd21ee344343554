/*
 * Shows a platform date picker dialog and reports the picked date to a DatePickerListener.
 * onCreateDialog takes the starting date and allowed range from fragment arguments. It starts from
 * today unless a timestamp argument is given, which is parsed with the language stored in
 * SHARED_PREF_COMMON. onDateSet builds a Calendar in that same language and passes it on together
 * with the picker id. The delegate is assigned from outside, is not saved with the fragment, and
 * is cleared in onDestroy.
 */
package com.renvifen.app_common.pickers

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.renvifen.app_common.R
import com.renvifen.app_common.utils.formatDateToCalendar
import com.renvifen.app_common.utils.formatToCalendar
import java.util.Calendar
import java.util.Locale

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Read from EXTRA_ID in onCreateDialog and echoed back in onDateSet, so one listener can tell
     * several pickers apart. It stays -1 when the argument is missing.
     */
    var typeId = -1
    var delegate: DatePickerListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        var year = c.get(Calendar.YEAR)
        var month = c.get(Calendar.MONTH)
        var day = c.get(Calendar.DAY_OF_MONTH)
        // requireArguments throws if the fragment was created without an arguments bundle.
        typeId = requireArguments().getInt(EXTRA_ID, -1)
        // Milliseconds added to the current time for the FUTURE and PAST limits. For example,
        // 86400000 makes tomorrow the earliest selectable day for FUTURE.
        val offset = requireArguments().getLong(EXTRA_PICKER_OFFSET, 0L)
        val timestamp = requireArguments().getString(EXTRA_TIMESTAMP, "")
        if (timestamp.isNotEmpty()) {
            val language = requireContext().getSharedPreferences("SHARED_PREF_COMMON", Context.MODE_PRIVATE).getString(EXTRA_LANGUAGE, Locale.getDefault().language)!!
            val calendar = formatDateToCalendar(timestamp, locale = Locale(language))
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }
        val dialog = DatePickerDialog(requireContext(), R.style.datePicker, this, year, month, day)

        // A missing EXTRA_TYPE_SELECTION reads as 0, which is SELECTION_TYPE_PAST, so the maximum
        // becomes now plus offset.
        when(requireArguments().getInt(EXTRA_TYPE_SELECTION)) {
            SELECTION_TYPE_ALL -> {}
            SELECTION_TYPE_FUTURE -> dialog.datePicker.minDate = (System.currentTimeMillis() + offset)
            SELECTION_TYPE_PAST -> dialog.datePicker.maxDate = (System.currentTimeMillis() + offset)
            SELECTION_TYPE_RANGE -> {
                // Both bounds are epoch milliseconds, and a missing one reads as 0.
                dialog.datePicker.maxDate = requireArguments().getLong(EXTRA_MAX)
                dialog.datePicker.minDate = requireArguments().getLong(EXTRA_MIN)
            }
        }
        return dialog
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        delegate?.let { listener ->
            val language = requireContext().getSharedPreferences("SHARED_PREF_COMMON", Context.MODE_PRIVATE).getString(EXTRA_LANGUAGE, Locale.getDefault().language)!!
            // The month is passed on exactly as the dialog reports it.
            listener.onDateSet(typeId, formatToCalendar(year, month, dayOfMonth, locale = Locale(language)), year, month, dayOfMonth)
        }
    }

    override fun onDestroy() {
        // Drops the reference to the listener, so no callbacks reach it after this point.
        delegate = null
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        delegate?.onDismiss()
    }

    override fun dismiss() {
        super.dismiss()
        delegate?.onDismiss()
    }

    companion object {

        const val TAG = "DatePickerFragment"
        const val EXTRA_ID = "EXTRA_ID"
        const val EXTRA_PERSON_ID = "EXTRA_PERSON_ID"
        const val EXTRA_TIMESTAMP = "EXTRA_TIMESTAMP"
        const val EXTRA_PICKER_OFFSET = "EXTRA_PICKER_OFFSET"
        const val EXTRA_TYPE_SELECTION = "EXTRA_TYPE_SELECTION"
        const val EXTRA_MAX = "EXTRA_MAX"
        const val EXTRA_MIN = "EXTRA_MIN"

        /**
         * These values are matched against EXTRA_TYPE_SELECTION in onCreateDialog.
         */
        const val SELECTION_TYPE_PAST = 0
        const val SELECTION_TYPE_FUTURE = 1
        const val SELECTION_TYPE_ALL = 2
        const val SELECTION_TYPE_RANGE = 3

        const val EXTRA_LANGUAGE = "EXTRA_LANGUAGE"

    }

}
