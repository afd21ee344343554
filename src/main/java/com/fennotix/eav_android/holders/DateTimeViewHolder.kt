/*
 * Inflates a date or date-time input row into the given container, shows the stored value in local
 * form and reports every edit through EavValueInteractor. The text field cannot be typed into:
 * gaining focus opens a date picker. For a date attribute the picked date is written straight into
 * the field. Otherwise the date is kept in tempCalendar while a time picker adds hour and minute.
 * Each text change runs validation and sends the text, re-formatted with formatDate into the
 * stored pattern, to the listener. update swaps in a new item and shows its error message, except
 * for fields in a repeating group.
 */
package com.fennotix.eav_android.holders

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.fennotix.eav_android.BaseHolder
import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.R
import com.fennotix.eav_android.ValidationType
import com.fennotix.eav_android.listeners.EavValueInteractor
import com.renvifen.app_common.pickers.DatePickerFragment
import com.renvifen.app_common.pickers.DatePickerListener
import com.renvifen.app_common.pickers.TimePickerFragment
import com.renvifen.app_common.pickers.TimePickerListener
import com.renvifen.app_common.utils.formatDate
import com.renvifen.app_common.utils.formatDateLocal
import com.renvifen.app_common.utils.getDateTime
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Locale

/**
 * The layout is inflated in init, so all views are bound once construction ends; validationType
 * decides whether text changes run the mandatory check or just clear errors.
 */
class DateTimeViewHolder(
    var isEnabled: Boolean,
    val container: ViewGroup,
    item: EAV,
    childFragmentManager: FragmentManager,
    val listener: EavValueInteractor,
    var validationType: ValidationType
) : BaseHolder(item, container.resources, childFragmentManager), DatePickerListener,
    TimePickerListener {

    // ====================================================================
    //  Bound Views
    // ====================================================================
    private lateinit var tilDate: TextInputLayout
    private lateinit var etDate: TextInputEditText
    private lateinit var vSection: View
    private lateinit var ivClear: ImageView

    /**
     * Stays null until inflateLayout runs; the null check there keeps the row from being added to
     * the container twice.
     */
    private var view: View? = null

    var tempDateTime: String = ""
    /**
     * Holds the picked date between onDateSet and onTimeSet; it is reset to null when the time
     * picker is cancelled, so the next date pick starts from a fresh Calendar.getInstance().
     */
    var tempCalendar: Calendar? = null

    init {
        inflateLayout()
    }

    fun inflateLayout() {
        if (view == null) {
            view = LayoutInflater.from(container.context)
                .inflate(R.layout.holder_survey_date_time, container, false)
            view!!.let {
                // Tags the row with its holder so the holder can be read back from the view.
                it.tag = this
                container.addView(it)
                // setupView and setListener use the fields assigned by both bind calls, so these
                // calls must stay in this order.
                super.bindViews(it)
                bindViews()
                setupView()
                setListener()

                // Extra validation is marked as passed when the row is built, and nothing in this
                // holder changes it afterwards.
                item.isExtraValidationValid = true
            }
        }
    }

    // ====================================================================
    //  Setup methods
    // ====================================================================


    private fun setupView() {
        super.setupLabel()
        // Only the name "DATETIME" counts as date-time here; any other name, or a null datatype,
        // is formatted as a date with the time forced to midnight.
        val isDateTime = item.survey.eavAttribute.eavDatatype?.name == TYPE_DATE_TIME

        item.survey?.fieldValuePost?.value?.let {
            val format =
                if (isDateTime) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                else "yyyy-MM-dd'T'00:00:00.000'Z'"
            val outputM = if (isDateTime) 3 else -1
            etDate.setText(it.formatDateLocal(format, 2, outputM, Locale.getDefault()))
        }

        // Writes the shown text back through formatDate with the same arguments, so the stored
        // value takes the form that text changes later send. When there was no stored value, the
        // empty text is what gets formatted.
        item.survey?.fieldValuePost?.value = etDate.text.toString().formatDate(
            2,
            if (isDateTime) 3 else -1,
            if (isDateTime) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            else "yyyy-MM-dd'T'00:00:00.000'Z'",
            Locale.getDefault()
        )

        tilDate.hint =
            if (isDateTime) resources.getString(R.string.enter_date_time) else resources.getString(R.string.enter_date)
        // The value is only entered through the pickers, not typed
        etDate.keyListener = null

        vSection.visibility = if (item.survey.eavTemplateGroup != null) View.VISIBLE else View.GONE

        tilDate.isEnabled = isEnabled
        // A null opacity leaves the field fully opaque.
        tilDate.alpha = item.survey.eavAttribute.opacity?.toFloat() ?: 1f
        ivClear.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    private fun setListener() {
        ivClear.setOnClickListener {
            // Setting empty text fires onTextChanged, so clearing is validated and sent to the
            // listener like any other edit.
            etDate.setText("")
        }
        // Only gaining focus opens the picker, which is why the picker callbacks clear focus: a
        // later tap can then focus the field again and reopen it.
        etDate.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showDatePicker()
            }
        }
        etDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Read again on every change, so an item swapped in by update is used.
                val isDateTime = item.survey.eavAttribute.eavDatatype?.name == TYPE_DATE_TIME
                // With any other validation type the field is marked valid and its error cleared,
                // whatever the text holds.
                if (validationType == ValidationType.ValidateAll) {
                    validationCheck(s)
                } else {
                    isValid()
                }
                // The same formatted string is passed as both the value and postValue.
                listener.setValue(
                    item.id,
                    (s?.toString() ?: "").formatDate(
                        2,
                        if (isDateTime) 3 else -1,
                        if (isDateTime) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                        else "yyyy-MM-dd'T'00:00:00.000'Z'",
                        Locale.getDefault()
                    ),
                    postValue = (s?.toString() ?: "").formatDate(
                        2,
                        if (isDateTime) 3 else -1,
                        if (isDateTime) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                        else "yyyy-MM-dd'T'00:00:00.000'Z'",
                        Locale.getDefault()
                    )
                )
            }

        })
    }

    /**
     * Returns the display text, not the stored format.
     */
    fun getCurrentValue(): String? {
        return etDate.text?.toString()
    }

    fun validationCheck(s: CharSequence?) {
        // Fields in a repeating group (multipleOccurrence true) are skipped entirely: neither the
        // error nor item.isValid is touched.
        if (item.survey.eavTemplateGroup?.multipleOccurrence != true) {
            // The elvis binds tighter than ==, so a null or empty text counts as empty. For
            // example, a mandatory field cleared to "" gets the isEmpty error and is marked
            // invalid.
            if (isMandatory && s?.length ?: 0 == 0) {
                item.isValid = false
                tilDate.isErrorEnabled = true
                tilDate.error = resources.getString(R.string.isEmpty)
            } else {
                tilDate.isErrorEnabled = false
                tilDate.error = null
                item.isValid = true
            }
        }
    }

    private fun isValid() {
        if (item.survey.eavTemplateGroup?.multipleOccurrence != true) {
            tilDate.isErrorEnabled = false
            tilDate.error = null
            item.isValid = true
        }
    }

    private fun bindViews() {
        // The !! throws if the layout lacks any of these ids.
        tilDate = view?.findViewById<TextInputLayout>(R.id.tilDate)!!
        etDate = view?.findViewById<TextInputEditText>(R.id.etDate)!!
        vSection = view?.findViewById<View>(R.id.vSection)!!
        ivClear = view?.findViewById<ImageView>(R.id.ivClear)!!
    }

    // ====================================================================
    //  Pickers
    // ====================================================================

    fun showDatePicker() {
        val fragment = DatePickerFragment()
        fragment.delegate = this

        val arguments = Bundle()
        arguments.putInt("EXTRA_TYPE_SELECTION", 2)
        // The picker receives the text in its displayed local form, not the stored format.
        arguments.putString("EXTRA_TIMESTAMP", etDate.text?.toString())
        fragment.arguments = arguments

        fragment.show(childFragmentManager, "DatePickerFragment")
    }

    fun showTimePicker() {
        val fragment = TimePickerFragment()
        fragment.delegate = this

        val arguments = Bundle()
        arguments.putInt("EXTRA_TYPE_SELECTION", 3)
        // Only reached from onDateSet, which has just made tempCalendar non-null.
        arguments.putString("EXTRA_TIMESTAMP", getDateTime(tempCalendar!!.timeInMillis, locale = Locale.getDefault()))
        fragment.arguments = arguments

        fragment.show(childFragmentManager, "TimePickerFragment")
    }

    override fun onTimeSet(requestCode: Int, hourOfDay: Int, minute: Int) {
        // Hour and minute are added to the date kept from onDateSet. The text is then set, which
        // triggers the change listener.
        tempCalendar?.set(Calendar.HOUR_OF_DAY, hourOfDay)
        tempCalendar?.set(Calendar.MINUTE, minute)

        val dateTime = getDateTime(tempCalendar!!.timeInMillis, locale = Locale.getDefault())
        etDate.setText(dateTime)
        clearFocus()
    }

    override fun onTimePickerCancel() {
        // Dropping the partial date means a later date pick does not reuse it.
        tempCalendar = null
    }

    override fun onDismiss() {
        clearFocus()
    }

    override fun onDateSet(requestCode: Int, time: Calendar, year: Int, month: Int, dayOfMonth: Int) {
        // Created lazily; only day, month and year are copied in, so its other fields keep the
        // values from creation.
        if (tempCalendar == null) {
            tempCalendar = Calendar.getInstance()
        }

        tempCalendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        tempCalendar?.set(Calendar.MONTH, month)
        tempCalendar?.set(Calendar.YEAR, year)

        // For the date-only case the text comes from the picker's own time argument, not from
        // tempCalendar.
        val dateTime = getDateTime(time.timeInMillis, 2, -1, Locale.getDefault())

        // Only the exact name "DATE" sets the text here; any other datatype, including null,
        // continues to the time picker.
        if (item.survey.eavAttribute.eavDatatype?.name == TYPE_DATE) {
            clearFocus()
            etDate.setText(dateTime)
        } else {
            showTimePicker()
        }
    }

    /**
     * Replaces the item and updates enabled state and error display, but does not reload the field
     * text from the new item.
     */
    fun update(item: EAV, isEnabled: Boolean) {
        this.item = item

        this.isEnabled = isEnabled
        tilDate.isEnabled = isEnabled
        ivClear.visibility = if (isEnabled) View.VISIBLE else View.GONE

        if (item.survey.eavTemplateGroup?.multipleOccurrence != true) {
            // A non-null server error message is shown and marks the item invalid; a null one
            // clears the error and marks it valid.
            if (item.survey.errorMessage != null) {
                item.isValid = false
                tilDate.isErrorEnabled = true
                tilDate.error = item.survey.errorMessage
            } else {
                item.isValid = true
                tilDate.isErrorEnabled = false
                tilDate.error = null
            }
        }
    }

    private fun clearFocus() {
        etDate.clearFocus()
        tilDate.clearFocus()
    }

    // ====================================================================
    //  Others
    // ====================================================================

    companion object {
        /**
         * Compared against the attribute's datatype name to choose date-only or date-time
         * behaviour.
         */
        const val TYPE_DATE = "DATE"
        const val TYPE_DATE_TIME = "DATETIME"
    }
}
