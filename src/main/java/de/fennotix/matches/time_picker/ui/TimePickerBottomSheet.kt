/*
 * Shows a bottom-sheet time picker with hour, minute and second wheels backed by TimePickerVM.
 * onCreate reads the argument bundle and hands it to the view model's initData once. onViewCreated
 * forwards clicks and wheel changes to the view model and redraws every widget from each ViewState
 * emitted on viewStateLiveData. The view model owns the values and ranges, and the views only
 * mirror its latest state.
 */
package de.fennotix.matches.time_picker.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.isVisible
import com.renvifen.api.models.MatchPhase
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import de.fennotix.matches.R
import de.fennotix.matches.time_picker.TimePickerVM

class TimePickerBottomSheet :
    PapercutBottomSheet<TimePickerVM>(TimePickerVM::class) {

    override val layoutRes: Int get() = R.layout.fragment_time_picker

    /**
     * Keys for the argument bundle read in onCreate; "EXTRA_DATA" and "EXTRA_ID" are also read
     * there, but as string literals.
     */
    companion object {
        const val TAG = "TimePickerBottomSheet"
        const val EXTRA_HOURS = "EXTRA_HOURS"
        const val EXTRA_MINUTES = "EXTRA_MINUTES"
        const val EXTRA_SECONDS = "EXTRA_SECONDS"
        const val EXTRA_IS_START = "EXTRA_IS_START"
        const val EXTRA_IS_STOPPAGE_TIME = "EXTRA_IS_STOPPAGE_TIME"
        const val EXTRA_MATCH_UTC = "EXTRA_MATCH_UTC"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, so it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // requireArguments throws if the sheet was shown without arguments, and the !! throws if
        // "EXTRA_DATA" is absent; missing ints and longs arrive as 0 and missing booleans as
        // false.
        viewModel.initData(
            requireArguments().getInt(EXTRA_HOURS),
            requireArguments().getInt(EXTRA_MINUTES),
            requireArguments().getInt(EXTRA_SECONDS),
            requireArguments().getParcelable<MatchPhase>("EXTRA_DATA")!!,
            requireArguments().getBoolean(EXTRA_IS_START),
            requireArguments().getLong("EXTRA_ID"),
            requireArguments().getBoolean(EXTRA_IS_STOPPAGE_TIME),
            requireArguments().getLong(EXTRA_MATCH_UTC)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener { viewModel.onDismiss() }
        requireView().findViewById<ImageView>(R.id.ivDone).setOnClickListener { viewModel.onDone() }
        requireView().findViewById<TextView>(R.id.tvClearText)
            .setOnClickListener { viewModel.resetValue() }

        // Only the new value is forwarded. Values set in the observer below go through
        // NumberPicker.setValue, which does not call this listener, so redraws are not sent back
        // to the view model.
        requireView().findViewById<NumberPicker>(R.id.npHours)
            .setOnValueChangedListener { picker, oldVal, newVal ->
                viewModel.hoursChange(newVal)
            }
        requireView().findViewById<NumberPicker>(R.id.npMinutes)
            .setOnValueChangedListener { picker, oldVal, newVal ->
                viewModel.minutesChange(newVal)
            }
        requireView().findViewById<NumberPicker>(R.id.npSecond)
            .setOnValueChangedListener { picker, oldVal, newVal ->
                viewModel.secondsChange(newVal)
            }

        // Bound to viewLifecycleOwner, so the observer stops when the sheet's view is destroyed
        // and is attached again on the next onViewCreated.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = it.title
            // Ranges are set before values because NumberPicker keeps its value inside [minValue,
            // maxValue]. For example, with an old max of 0, a new minute value of 45 would be
            // pulled into the old range. Minutes and seconds share one range.
            requireView().findViewById<NumberPicker>(R.id.npHours).minValue = it.hoursMinValue
            requireView().findViewById<NumberPicker>(R.id.npHours).maxValue = it.hoursMaxValue
            requireView().findViewById<NumberPicker>(R.id.npMinutes).minValue = it.minAndSecMinValue
            requireView().findViewById<NumberPicker>(R.id.npMinutes).maxValue = it.maxAndSecMinValue
            requireView().findViewById<NumberPicker>(R.id.npSecond).minValue = it.minAndSecMinValue
            requireView().findViewById<NumberPicker>(R.id.npSecond).maxValue = it.maxAndSecMinValue
            requireView().findViewById<NumberPicker>(R.id.npHours).value = it.hours
            requireView().findViewById<NumberPicker>(R.id.npMinutes).value = it.minutes
            requireView().findViewById<NumberPicker>(R.id.npSecond).value = it.seconds
            // Each unit label is shown or hidden together with its wheel.
            requireView().findViewById<NumberPicker>(R.id.npHours).isVisible = it.isHoursVisible
            requireView().findViewById<NumberPicker>(R.id.npMinutes).isVisible = it.isMinutesVisible
            requireView().findViewById<NumberPicker>(R.id.npSecond).isVisible = it.isSecondsVisible
            requireView().findViewById<TextView>(R.id.tvH).isVisible = it.isHoursVisible
            requireView().findViewById<TextView>(R.id.tvMin).isVisible = it.isMinutesVisible
            requireView().findViewById<TextView>(R.id.tvSec).isVisible = it.isSecondsVisible
        }
    }
}
