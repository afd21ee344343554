/*
 * Renders one editable text field for an EAV attribute and sends every text change back through
 * EavValueInteractor. Construction inflates holder_text_input into the container once, binds the
 * views, and sets the input type, hint and precision filter from the datatype name. It then
 * attaches a text watcher that runs validation according to validationType and reports the text.
 * Validation sets item.isValid and the TextInputLayout error together. update() swaps in a new EAV
 * and applies its errorMessage, while switchDisplayMods refills the text when the enabled state
 * changes or onlyEditMode is set.
 */
package com.fennotix.eav_android.holders

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.fennotix.eav_android.BaseHolder
import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.R
import com.fennotix.eav_android.ValidationType
import com.fennotix.eav_android.listeners.EavValueInteractor
import com.renvifen.app_common.input_filters.PrecisionFilter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The holder is also the focus listener of its own field; when focus is lost it reports
 * item.value.
 */
class EditTextViewHolder(
    var isEnabled: Boolean,
    var onlyEditMode: Boolean,
    val container: ViewGroup,
    item: EAV,
    childFragmentManager: FragmentManager,
    val listener: EavValueInteractor,
    var validationType: ValidationType,
    var previousItem: EAV?
 ) : BaseHolder(item, container.resources, childFragmentManager), View.OnFocusChangeListener {

    // vars
    private var view: View? = null

    // views
    private lateinit var tilValue: TextInputLayout
    private lateinit var etValue: TextInputEditText
    private lateinit var vSection: View
    private lateinit var tvMargin: TextView
    private lateinit var tvMargin1: TextView

    init {
        // Runs at construction; the null check in inflateLayout stops a second call from adding a
        // duplicate view to the container.
        inflateLayout()
    }

    fun inflateLayout() {
        if (view == null) {
            view = LayoutInflater.from(container.context).inflate(R.layout.holder_text_input, container, false)
            container.addView(view)
            // Tagging the view with this holder lets code that only has the view reach the holder.
            view!!.tag = this
            // The base views are bound first, then this class's lateinit views; setupView and
            // setListener read those views, so this order is required.
            super.bindViews(view!!)
            bindViews()
            setupView()
            // The watcher is attached last, so the initial setText in setupView neither calls
            // setValue nor runs validation.
            setListener()
        }
    }

    private fun setupView() {
        super.setupLabel()

        item.survey.fieldValuePost?.value?.let { etValue.setText(it) }

        // tvMargin is hidden only when the previous item is BOOLEAN and showLabel is explicitly
        // false; a null showLabel keeps it visible.
        val isBooleanType = (previousItem?.type == "BOOLEAN")
        tvMargin.visibility = if (isBooleanType && item.survey.showLabel == false)
            View.GONE else View.VISIBLE

        when(item.survey.eavAttribute.eavDatatype?.name) {
            "STRING" -> {
                // STRING allows multi-line input with sentence capitalisation, while INTEGER
                // allows a sign but no decimal point.
                etValue.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT
                tilValue.hint = resources.getString(R.string.entry_type_string)
            }

            "INTEGER" -> {
                etValue.imeOptions = EditorInfo.IME_ACTION_NEXT
                etValue.inputType = InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
                tilValue.hint = resources.getString(R.string.entry_type_int)
            }

            "PASSWORD" -> {
                etValue.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                tilValue.hint = resources.getString(R.string.enter_value)
            }

            "DOUBLE" -> {
                etValue.imeOptions = EditorInfo.IME_ACTION_NEXT
                etValue.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                // The PrecisionFilter replaces the whole filters array and is set only when
                // numberPrecision is configured.
                item.survey.eavAttribute.numberPrecision?.let { etValue.filters = arrayOf(PrecisionFilter(it)) }
                tilValue.hint = resources.getString(R.string.entry_type_decimal)
            }

            else -> {
                etValue.imeOptions = EditorInfo.IME_ACTION_NEXT
                tilValue.hint = resources.getString(R.string.enter_value)
            }
        }

        etValue.onFocusChangeListener = this

        vSection.visibility = if(item.survey.eavTemplateGroup == null) View.GONE else View.VISIBLE

        tvMargin1.visibility = if(item.survey.eavTemplateGroup == null) View.GONE else View.VISIBLE

        tilValue.isEnabled = isEnabled

        // Without a configured opacity the field is fully opaque.
        tilValue.alpha = item.survey.eavAttribute.opacity?: 1F

        // this.isEnabled already equals isEnabled here, so the call only changes the text when
        // onlyEditMode is true.
        switchDisplayMods(isEnabled, onlyEditMode)

    }

    private fun setListener()  {
        etValue.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ValidateAll checks for an empty mandatory field before ranges, and ValidateExtra
                // checks only ranges or length. Any other type skips validation, but the value is
                // still reported.
                if(validationType == ValidationType.ValidateAll) {
                    validationCheck(s)
                }
                else if (validationType == ValidationType.ValidateExtra) {
                    validateExtra(s)
                }

              // Null text is reported as an empty string in both value slots.
              listener.setValue(item.id, s?.toString() ?: "", null, null, s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

        })
    }

    fun validationCheck(s: CharSequence?) {
        if (item.survey.eavTemplateGroup?.multipleOccurrence != true) {
            // An empty mandatory field shows the isEmpty error and skips the range and length
            // checks.
            if(isMandatory && (s?.length ?: 0) == 0) {
                item.isValid = false
                tilValue.isErrorEnabled = true
                tilValue.error = resources.getString(R.string.isEmpty)
            } else {
                validateExtra(s)
            }
        }
    }

    fun getCurrentValue(): String? {
        return etValue.text?.toString()
    }

    private fun validateExtra(s: CharSequence?) {
        if (item.survey.eavTemplateGroup?.multipleOccurrence != true) {
            when (item.survey.eavAttribute.eavDatatype?.name) {
                "INTEGER", "DOUBLE" -> {
                    // Text that does not parse as a double, such as "-", "." or "", leaves the
                    // previous error and isValid unchanged.
                    if(isNumber(s.toString())) {
                        val value = s.toString().toDouble()
                        val minValue = item.survey.eavAttribute.minValueNum

                        // without a configured minimum any value is allowed, including zero and negatives
                        if(value < minValue ?: -Double.MAX_VALUE) {
                            showError(resources.getString(R.string.min_value_of_this_type, minValue ?: ""))
                        } else {
                            val maxValue = item.survey.eavAttribute.maxValueNum
                            // With min 0 and max 10, "12" shows the max error, "-1" shows the min
                            // error and "5" clears the error.
                            if(value > maxValue ?: Double.MAX_VALUE) {
                                showError(resources.getString(R.string.max_value_of_this_type, maxValue ?: ""))
                            } else {
                                if(value >= minValue ?: -Double.MAX_VALUE && value <= maxValue ?: Double.MAX_VALUE) {
                                    hideError()
                                }
                            }
                        }
                    }
                }

                else -> {
                    // A null stringLength means no limit; with stringLength 5, "abcdef" (6
                    // characters) shows the error.
                    if ((s?.length ?: 0) > item.survey.eavAttribute.stringLength ?: Int.MAX_VALUE) {
                        showError(resources.getString(R.string.max_number_of_characters, item.survey.eavAttribute.stringLength ?: Int.MAX_VALUE))
                    } else {
                        hideError()
                    }
                }
            }

        }
    }

    private fun showError(errorMessage: String) {
        // showError and hideError keep item.isValid in step with the error shown on the field.
        item.isValid = false
        tilValue.isErrorEnabled = true
        tilValue.error = errorMessage
    }

    private fun hideError() {
        tilValue.isErrorEnabled = false
        tilValue.error = null
        item.isValid = true
    }

    private fun isNumber(s: String): Boolean {
        return try {
            s.toDouble()
            true
        } catch(e: Exception) {
            // Any parse failure returns false after printing the stack trace.
            e.printStackTrace()
            false
        }
    }

    fun update(item: EAV, isEnabled: Boolean) {
        // setText fires the text watcher, which at this point still sees the previous item.
        if (item.survey.value != etValue.text.toString())
            etValue.setText(item.survey.fieldValuePost?.value?:"")
        this.item = item

        // switchDisplayMods compares against the old this.isEnabled, so it must run before the
        // field is updated on the next line.
        switchDisplayMods(isEnabled, onlyEditMode)
        this.isEnabled = isEnabled
        tilValue.isEnabled = isEnabled

        // For single-occurrence items, the survey's errorMessage decides isValid and the shown
        // error, replacing any result of local validation.
        if (item.survey.eavTemplateGroup?.multipleOccurrence != true) {
            if (item.survey.errorMessage != null) {
                item.isValid = false
                tilValue.isErrorEnabled = true
                tilValue.error = item.survey.errorMessage
            } else {
                item.isValid = true
                tilValue.isErrorEnabled = false
                tilValue.error = null
            }
        }
    }

    private fun switchDisplayMods(isEnabled: Boolean, onlyEditMode: Boolean) {
        val eavDatatype = item.survey.eavAttribute.eavDatatype
        // Acts only when the enabled state changes, or on every call in onlyEditMode.
        if (isEnabled != this.isEnabled || onlyEditMode) {
            if (isEnabled) {
                when (eavDatatype?.name) {
                    "INTEGER" -> {
                        // When enabling, the stored text is restored only for INTEGER and DOUBLE
                        // items that hold a typed value, and DOUBLE also gets its precision filter
                        // back.
                        if(item.survey.valueInt != null)
                            etValue.setText(item.survey.fieldValuePost?.value?:"")
                    }

                    "DOUBLE" -> {
                        if (item.survey.valueDouble != null) {
                            etValue.setText(item.survey.fieldValuePost?.value?:"")
                            item.survey.eavAttribute.numberPrecision?.let { etValue.filters = arrayOf(PrecisionFilter(it)) }
                        }
                    }
                }
            } else {
                // When disabled, all input filters, including PrecisionFilter, are removed before
                // the stored value is written.
                etValue.filters = emptyArray()
                etValue.setText(item.survey.fieldValuePost?.value?:"")
            }
        }
    }

    private fun bindViews() {
         tilValue = view!!.findViewById(R.id.tilEnterValue)
         etValue = view!!.findViewById(R.id.etEnterValue)
         vSection = view!!.findViewById(R.id.vSection)
         tvMargin = view!!.findViewById(R.id.tvMargin)
         tvMargin1 = view!!.findViewById(R.id.tvMargin1)
     }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(!hasFocus) {
            // On blur the listener receives item.value, not the text currently in the field.
            listener.onFocusChange(item.id, item.value, null, null, item.value)
        }
    }

}
