/*
 * Shows one EAV list attribute as a read-only text field whose value is picked from a bottom sheet
 * of attribute items. The constructor inflates and wires the layout once. Focusing the field opens
 * the sheet, and a pick writes the item's display name into the field. Each text change stores the
 * text on the survey, runs validation and passes the text and the picked id to the interactor.
 * selectedItem is shared by the sheet callback, the clear icon and the text watcher.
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
import com.fennotix.eav_android.EavAttributeItem
import com.fennotix.eav_android.R
import com.fennotix.eav_android.ValidationType
import com.fennotix.eav_android.listeners.EavValueInteractor
import com.fennotix.eav_android.value_list.ui.ValueDialogListener
import com.fennotix.eav_android.value_list.ui.ValueListBottomSheet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ListViewHolder(
    var isEnabled: Boolean, val container: ViewGroup,
    item: EAV,
    childFragmentManager: FragmentManager,
    val listener: EavValueInteractor,
    var validationType: ValidationType
) :
    BaseHolder(item, container.resources, childFragmentManager),
    ValueDialogListener {

    private lateinit var tilList: TextInputLayout
    private lateinit var etList: TextInputEditText
    private lateinit var vSection: View
    private var view: View? = null
    private lateinit var ivClear: ImageView
    /**
     * A value of -1 means nothing has been picked from the sheet, and it is sent as the string
     * "-1" in postValue.
     */
    private var selectedItem = -1L

    init {
        inflateLayout()
    }

    /**
     * The null check on view makes repeat calls do nothing, so the layout is added to the
     * container only once.
     */
    fun inflateLayout() {
        if (view == null) {
            view =
                LayoutInflater.from(container.context).inflate(R.layout.holder_list, container, false)
            // Tagging the view with this holder lets code that holds only the view find its
            // holder.
            view!!.tag = this
            container.addView(view)

            // The base views are bound before this class's lateinit fields, and setupView and
            // setListener use those fields, so they must run after bindViews.
            super.bindViews(view!!)
            bindViews()
            setupView()
            setListener()
            item.isExtraValidationValid = true
        }
    }

    private fun setupView() {
        super.setupLabel()
        // This runs before setListener attaches the watcher, so the starting value is not sent to
        // the interactor or validated.
        etList.setText(item.survey.fieldValuePost?.value ?: "")
        tilList.hint = resources.getString(R.string.enter_list_of_values)
        // With no key listener, typing is blocked, and the text changes only through a sheet pick
        // or the clear icon.
        etList.keyListener = null
        vSection.visibility = if (item.survey.eavTemplateGroup != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tilList.isEnabled = isEnabled
        ivClear.visibility = if (!isEnabled) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun bindViews() {
        tilList = (view?.findViewById<TextInputLayout>(R.id.tilList))!!
        etList = (view?.findViewById<TextInputEditText>(R.id.etList))!!
        vSection = view?.findViewById<View>(R.id.vSection)!!
        ivClear = view?.findViewById<ImageView>(R.id.ivClear)!!
    }

    private fun setListener() {
        ivClear.setOnClickListener {
            selectedItem = -1L
            etList.setText("")
        }
        // The sheet opens only when focus is gained. onDismiss clears focus, so the next tap gains
        // focus again and reopens it.
        etList.setOnFocusChangeListener { view, isFocus ->
            if (isFocus) {
                showListBottomSheet()
            }
        }
        etList.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                item.survey.value = s.toString()
                // Under ValidateAll an empty mandatory field is flagged. In other modes any
                // earlier error is just cleared.
                if (validationType == ValidationType.ValidateAll) {
                    validationCheck(s)
                } else {
                    isValid()
                }
                // selectedItem stays -1 until a sheet pick happens. It is reset to -1 when the clear
                // icon empties the field, so an empty value is sent without the last picked id.
                listener.setValue(item.id, s?.toString() ?: "", postValue = selectedItem.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

        })
    }

    fun getCurrentValue(): String? {
        return etList.text?.toString()
    }

    fun validationCheck(s: CharSequence?) {
        // For multiple-occurrence groups nothing is checked, and item.isValid keeps its last
        // value.
        if (item.survey.eavTemplateGroup?.multipleOccurrence == true) {
        } else {
            val notNull = isMandatory
            // For example, if a mandatory field is cleared with the icon, the length is 0, so the
            // item becomes invalid and shows the isEmpty message.
            if (notNull && (s?.length ?: 0) == 0) {
                item.isValid = false
                tilList.isErrorEnabled = true
                tilList.error = resources.getString(R.string.isEmpty)
            } else {
                tilList.isErrorEnabled = false
                tilList.error = null
                item.isValid = true
            }
        }
    }

    /**
     * This swaps in a new item and its enabled state but leaves the field's text as it is. The
     * error shown comes from survey.errorMessage, not from the text.
     */
    fun update(item: EAV, isEnabled: Boolean) {
        this.item = item
        this.isEnabled = isEnabled
        tilList.isEnabled = isEnabled
        ivClear.visibility = if (isEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (item.survey.eavTemplateGroup?.multipleOccurrence != true) {
            if (item.survey.errorMessage != null) {
                item.isValid = false
                tilList.isErrorEnabled = true
                tilList.error = item.survey.errorMessage
            } else {
                item.isValid = true
                tilList.isErrorEnabled = false
                tilList.error = null
            }
        }
    }

    private fun isValid() {
        if (item.survey.eavTemplateGroup?.multipleOccurrence != true) {
            item.isValid = true
            tilList.isErrorEnabled = false
            tilList.error = null
        }
    }

    private fun clearFocus() {
        etList.clearFocus()
        tilList.clearFocus()
    }

    private fun showListBottomSheet() {
        val list = item.survey.eavAttribute.eavAttributeList
        // With no items, no sheet is shown and the field keeps focus.
        if (list.isNullOrEmpty()) return
        val args = Bundle()
        // The current survey value is passed so the sheet can mark it as preselected.
        args.putString("EXTRA_PRESELECT", item.survey.value ?: "")

        args.putParcelableArrayList("EXTRA_DATA", ArrayList(list))
        val bottomSheet = ValueListBottomSheet()
        bottomSheet.arguments = args
        bottomSheet.listener = this
        bottomSheet.show(childFragmentManager, "ValueListBottomSheet")
    }

    override fun onDismiss() {
        clearFocus()
    }

    override fun onValueSelect(selecteITem: EavAttributeItem) {
        // The id is stored before setText, so the watcher fired by setText sends the new id with
        // the new name.
        selectedItem = selecteITem.id
        etList.setText(selecteITem.displayName)
    }


}
