/*
 * Shows one file-upload field of a survey form inside the given container and keeps the item and
 * the value listener in step with it. Construction inflates the layout once, binds the base and
 * own views, fills them from the item's survey and then wires the listeners. Focusing the
 * read-only text field opens a file-picker bottom sheet with this holder as its listener. A pick
 * stores uri and bitmap, then sets the title text, whose watcher validates and forwards text, uri
 * and bitmap together. The clear icon empties all three, and update swaps in a new item and shows
 * its stored error message.
 */
package com.fennotix.eav_android.holders

import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.fennotix.eav_android.BaseHolder
import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.R
import com.fennotix.eav_android.ValidationType
import com.fennotix.eav_android.file_picker.FilePickerListener
import com.fennotix.eav_android.file_picker.ui.FilePickerBottomSheet
import com.fennotix.eav_android.listeners.EavValueInteractor
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FileUploadViewHolder(
    var isEnabled: Boolean,
    val container: ViewGroup,
    item: EAV,
    childFragmentManager: FragmentManager,
    val listener: EavValueInteractor,
    var validationType: ValidationType
) : BaseHolder(
    item,
    container.resources,
    childFragmentManager
), FilePickerListener {

    /**
     * Stays null until the first inflation, so a later call to inflateLayout adds no second copy
     * of the layout.
     */
    private var view: View? = null
    private lateinit var tilFileUpload: TextInputLayout
    private lateinit var etFileUpload: TextInputEditText
    private lateinit var vSection: View
    private lateinit var ivClear: ImageView
    /**
     * Last picked file, sent with every text change to the listener; null after a clear.
     */
    var uri: Uri? = null
    var bitmap: Bitmap? = null

    init {
        inflateLayout()
    }

    fun inflateLayout() {
        if (view == null) {
            view =
                LayoutInflater.from(container.context)
                    .inflate(
                        R.layout.holder_file_upload,
                        container,
                        false
                    )
            // The tag lets code that holds only the view reach this holder.
            view?.tag = this
            container.addView(view)
            // Base views are bound first because setupView uses the base label tvLabel.
            view?.let { super.bindViews(it) }
            bindViews()
            setupView()
            setListener()
            // The extra-validation flag is set valid here, since this field runs no extra check.
            item.isExtraValidationValid = true
        }
    }

    private fun setupView() {
        super.setupLabel()

        // The stored post value is written before setListener runs, so this prefill reaches no
        // text watcher and is not reported to the listener.
        val text: String = item.survey?.fieldValuePost?.value ?: ""
        etFileUpload.setText(text)

        tvLabel.isVisible = item.survey?.showLabel ?: true
        tilFileUpload.hint = resources.getString(R.string.upload_file)
        // Without a key listener the text can't be typed, so it only changes through a pick, a
        // clear or the prefill.
        etFileUpload.keyListener = null
        vSection.isVisible = item.survey?.eavTemplateGroup != null
        tilFileUpload.isEnabled = isEnabled
        // With no opacity given, the field stays fully opaque.
        tilFileUpload.alpha = item.survey?.eavAttribute?.opacity ?: 1f
        ivClear.isVisible = isEnabled
    }

    private fun bindViews() {
        tilFileUpload = view?.findViewById(R.id.tilFileUpload)!!
        etFileUpload = view?.findViewById(R.id.etFileUpload)!!
        vSection = view?.findViewById(R.id.vSection)!!
        ivClear = view?.findViewById(R.id.ivClear)!!
    }

    private fun setListener() {
        ivClear.setOnClickListener {
            uri = null
            bitmap = null
            etFileUpload.setText("")
            // The survey's stored uri and bitmap are cleared too; this holder's own uri and bitmap
            // are cleared before the text, so the listener gets no file with the empty text.
            item.survey.fieldValuePost?.uri = null
            item.survey.fieldValuePost?.bitmap = null
        }
        // onDismiss clears focus, so the next tap can gain focus again and reopen the sheet.
        etFileUpload.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openBottomSheet()
            }
        }
        etFileUpload.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change is written to the survey value, validated and then reported, in that
            // order.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                item.survey.value = s.toString()
                // Only ValidateAll checks for an empty mandatory field; any other type just clears
                // the error.
                if (validationType == ValidationType.ValidateAll) validationCheck(s)
                else isValid()
                listener.setValue(item.id, s?.toString() ?: "", uri, bitmap)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Gives null when the field has no text object.
     */
    fun getCurrentValue(): String? {
        return etFileUpload.text?.toString()
    }

    fun validationCheck(s: CharSequence?) {
        // If field is multiple occurrence we should not check if the field is valid
        if (item.survey.eavTemplateGroup?.multipleOccurrence == true)
            return

        // True only for a mandatory field with no text; for example, a mandatory field holding ""
        // shows the isEmpty error, while a non-mandatory field is always marked valid.
        val isValid = isMandatory && (s?.length ?: 0) == 0
        if (isValid) {
            item.isValid = false
            tilFileUpload.isErrorEnabled = true
            tilFileUpload.error = resources.getString(R.string.isEmpty)
        } else {
            tilFileUpload.isErrorEnabled = false
            tilFileUpload.error = null
            item.isValid = true
        }
    }

    private fun isValid() {
        // If field is multiple occurrence we should not check if the field is valid
        if (item.survey.eavTemplateGroup?.multipleOccurrence == true)
            return
        tilFileUpload.isErrorEnabled = false
        tilFileUpload.error = null
        item.isValid = true
    }

    private fun openBottomSheet() {
        val sheet = FilePickerBottomSheet()
        sheet.listener = this
        sheet.show(childFragmentManager, "FilePickerBottomSheet")
    }

    /**
     * Replaces the item and reapplies the enabled state, but leaves the text, uri and bitmap as
     * they were.
     */
    fun update(item: EAV, isEnabled: Boolean) {
        this.item = item
        this.isEnabled = isEnabled
        tilFileUpload.isEnabled = isEnabled
        ivClear.isVisible = isEnabled

        // If field is multiple occurrence we should not check if the field is valid
        if (item.survey.eavTemplateGroup?.multipleOccurrence == true)
            return
        // The error comes from the survey's stored message, not from checking the current text.
        if (item.survey.errorMessage != null) {
            item.isValid = false
            tilFileUpload.isErrorEnabled = true
            tilFileUpload.error = item.survey.errorMessage
        } else {
            item.isValid = true
            tilFileUpload.isErrorEnabled = false
            tilFileUpload.error = null
        }
    }

    override fun onDismiss() {
        clearFocus()
    }

    private fun clearFocus() {
        etFileUpload.clearFocus()
        tilFileUpload.clearFocus()
    }

    override fun onSuccess(title: String, bitmap: Bitmap?, uri: Uri?) {
        // The file is stored before setText so that the watcher's setValue call carries the new
        // uri and bitmap.
        this.bitmap = bitmap
        this.uri = uri
        etFileUpload.setText(title)
    }
}
