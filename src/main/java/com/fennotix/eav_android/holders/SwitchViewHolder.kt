/*
 * Shows a yes/no switch for one EAV item, inflated once into the given container, and keeps the
 * current choice in the Boolean tags of the two option views. Construction inflates the layout,
 * binds the views, restores any saved answer by replaying a click, and then attaches click
 * listeners. Each click toggles the options, validates according to validationType and reports
 * "true", "false" or "" through listener.setValue. update() swaps in a new item and enabled state
 * and shows or clears its error message, except for items in a multiple-occurrence group.
 */
package com.fennotix.eav_android.holders

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.fennotix.eav_android.BaseHolder
import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.R
import com.fennotix.eav_android.ValidationType
import com.fennotix.eav_android.listeners.EavValueInteractor

internal class SwitchViewHolder(
    var isEnabled: Boolean,
    val container: ViewGroup,
    item: EAV,
    childFragmentManager: FragmentManager,
    val listener: EavValueInteractor,
    var validationType: ValidationType
) : BaseHolder(item, container.resources, childFragmentManager), View.OnClickListener {

    companion object {
        const val BOOLEAN_TRUE = "true"
        const val BOOLEAN_FALSE = "false"
        /**
         * Sent as the value when neither option is selected.
         */
        const val BOOLEAN_NULL = ""
    }

    private var view: View? = null
    private lateinit var tvYes: TextView
    private lateinit var tvNo: TextView
    private lateinit var vSection: View
    private lateinit var tvError: TextView

    init {
        inflateLayout()
    }

    fun inflateLayout() {
        // Stops repeated calls from inflating and adding a second copy of the layout to the
        // container.
        if (view == null) {
            view = LayoutInflater.from(container.context).inflate(R.layout.holder_switch, container, false)
            container.addView(view)
            // Tagging the root with this holder lets code that holds the view get back to the
            // holder.
            view!!.tag = this
            bindViews(view!!)
            // Must run before setupViews, because restoring a value calls onClick, which casts the
            // option tags to Boolean and needs them already set to false.
            bindViews()
            setupViews()
            setListener()
            item.isExtraValidationValid = true
        }
    }

    private fun setupViews() {
        setupLabel()
        // Restoring goes through onClick, so it also runs validation and sends the value to the
        // listener again. For example, a saved "true" selects tvYes, since its tag starts as
        // false. Any other saved value only logs.
        item.survey.fieldValuePost?.value?.let {
            when (it) {
                BOOLEAN_TRUE -> onClick(tvYes)
                BOOLEAN_FALSE -> onClick(tvNo)
                else -> Log.d("Switcher", "null")
            }
        }
        vSection.visibility = if (item.survey.eavTemplateGroup != null) View.VISIBLE else View.GONE
        tvYes.isEnabled = isEnabled
        tvYes.isClickable = isEnabled
        tvNo.isClickable = isEnabled
        tvNo.isEnabled = isEnabled
    }

    private fun setListener() {
        tvYes.setOnClickListener(this)
        tvNo.setOnClickListener(this)
    }

    private fun sendValue() {
        // onClick clears the other option on every click, so at most one tag is true. If both are
        // false, the empty value is sent.
        if (tvYes.tag as Boolean) listener.setValue(
            item.id,
            BOOLEAN_TRUE,
            null,
            null,
            BOOLEAN_TRUE
        ) else {
            if (tvNo.tag as Boolean) listener.setValue(
                item.id,
                BOOLEAN_FALSE,
                null,
                null,
                BOOLEAN_FALSE
            ) else listener.setValue(item.id, BOOLEAN_NULL, null, null, BOOLEAN_NULL)
        }
    }

    fun update(item: EAV, isEnabled: Boolean) {
        this.item = item
        this.isEnabled = isEnabled
        this.tvYes.isEnabled = isEnabled
        tvYes.isClickable = isEnabled
        tvNo.isClickable = isEnabled
        tvNo.isEnabled = isEnabled
        // A null template group also passes this check, since null != true. Only items whose group
        // has multipleOccurrence set to true skip the error display.
        if (item.survey.eavTemplateGroup?.multipleOccurrence != true) {
            if (item.survey.errorMessage != null) {
                isInvalid()
            } else {
                isValid()
            }
        }
    }

    private fun isValid() {
        // The same multiple-occurrence guard applies here, while isInvalid has none and always
        // shows the error.
        if (item.survey.eavTemplateGroup?.multipleOccurrence != true) {
            item.isValid = true
            tvError.visibility = View.GONE
            tvError.text = ""
            item.survey.errorMessage = null
            tvLabel.setTextColor(ContextCompat.getColor(view!!.context, R.color.blue_eyes))
        }
    }

    private fun isInvalid() {
        item.isValid = false
        tvError.visibility = View.VISIBLE
        tvError.text = item.survey.errorMessage
        tvLabel.setTextColor(ContextCompat.getColor(view!!.context, R.color.red_brick))
    }

    private fun bindViews() {
        tvYes = view!!.findViewById(R.id.tvYes)
        tvNo = view!!.findViewById(R.id.tvNo)
        vSection = view!!.findViewById(R.id.vSection)
        tvError = view!!.findViewById(R.id.tvError)
        // The tag of each option holds whether it is currently selected
        tvYes.tag = false
        tvNo.tag = false
    }

    override fun onClick(v: View?) {

        // Clicking the selected option deselects it. For example, with tvYes tagged true, a tap on
        // tvYes resets both options, so sendValue sends "".
        if (v?.id == R.id.tvYes) {
            val currentSelect = tvYes.tag as Boolean
            tvNo.background = ContextCompat.getDrawable(tvNo.context, R.drawable.rounded_blue_edge)
            tvNo.setTextColor(ContextCompat.getColor(tvYes.context, R.color.primaryColor))
            tvNo.tag = false
            if (currentSelect) {
                tvYes.background = ContextCompat.getDrawable(tvNo.context, R.drawable.rounded_blue_edge)
                tvYes.setTextColor(ContextCompat.getColor(tvYes.context, R.color.primaryColor))
                tvYes.tag = false
            } else {
                tvYes.background = ContextCompat.getDrawable(tvNo.context, R.drawable.rounded_blue)
                tvYes.setTextColor(ContextCompat.getColor(tvYes.context, R.color.blue_harth))
                tvYes.tag = true
            }
        } else {
            val currentSelect = tvNo.tag as Boolean
            tvYes.background = ContextCompat.getDrawable(tvYes.context, R.drawable.rounded_blue_edge)
            tvYes.setTextColor(ContextCompat.getColor(tvYes.context, R.color.primaryColor))
            tvYes.tag = false
            if (currentSelect) {
                tvNo.background = ContextCompat.getDrawable(tvNo.context, R.drawable.rounded_blue_edge)
                tvNo.setTextColor(ContextCompat.getColor(tvYes.context, R.color.primaryColor))
                tvNo.tag = false
            } else {
                tvNo.background = ContextCompat.getDrawable(tvNo.context, R.drawable.rounded_blue)
                tvNo.setTextColor(ContextCompat.getColor(tvYes.context, R.color.blue_harth))
                tvNo.tag = true
            }
        }
        // Under ValidateAll the mandatory check can raise an error. Any other validation type
        // clears the error on every click.
        if (validationType == ValidationType.ValidateAll) {
            validationCheck()
        } else {
            isValid()
        }
        sendValue()

    }

    fun validationCheck() {
        // An error is raised only for a mandatory item outside a multiple-occurrence group when
        // neither tag is true. It stores the isEmpty string in the item's errorMessage before
        // showing it.
        if (item.survey.eavTemplateGroup?.multipleOccurrence != true && isMandatory) {
            if ((!(tvNo.tag as Boolean)) && !(tvYes.tag as Boolean)) {
                item.survey.errorMessage = resources.getString(R.string.isEmpty);
                isInvalid()
            } else {
                isValid()
            }
        }
    }
}
