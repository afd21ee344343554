/*
 * Shows a course survey in a bottom sheet driven by CourseSurveyVM. onCreate reads the fragment
 * arguments and passes them to the view model's iniData. onViewCreated wires Cancel to dismiss and
 * Save to onSaveClick, then observes three LiveData streams. viewState sets the title and the Save
 * button's text and visibility. adapterLiveData builds or updates the survey rows inside llSurvey,
 * and formState enables Save only while the form is valid.
 */
package com.galronix.eav_common.course_survey.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fennotix.eav_android.ValidationType
import com.fennotix.eav_android.createOrUpdateItems
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.galronix.eav_common.R
import com.galronix.eav_common.course_survey.CourseSurveyVM

class CourseSurveyBottomSheet:
    PapercutBottomSheet<CourseSurveyVM>(CourseSurveyVM::class) {

    companion object {
        const val TAG = "NoEditSurveyBottomSheet"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_STATUS = "EXTRA_STATUS"
        const val EXTRA_SURVEY_ID = "EXTRA_SURVEY_ID"
        const val EXTRA_BUTTON_TEXT = "EXTRA_BUTTON_TEXT"
        const val EXTRA_PERSONAL_ID = "EXTRA_PERSONAL_ID"
    }

    override val layoutRes = R.layout.fragment_no_edit_survey

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // Handler() binds to the calling thread's Looper, which is the main thread here, so
        // iniData runs only after onCreate returns and the queue reaches it.
        Handler().post {
            // Absent arguments fall back to false, empty strings, a null status and -1 ids, but
            // requireArguments throws if no arguments bundle was set at all.
            viewModel.iniData(
                requireArguments().getBoolean("EXTRA_CAN_BE_EDITED", false),
                requireArguments().getString(EXTRA_TITLE, ""),
                requireArguments().getParcelable(EXTRA_STATUS),
                requireArguments().getLong("EXTRA_ID", -1),
                requireArguments().getLong(EXTRA_SURVEY_ID, -1),
                requireArguments().getLong(EXTRA_PERSONAL_ID, -1),
                requireArguments().getString(EXTRA_BUTTON_TEXT, ""),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            viewModel.dismiss()
        }
        view.findViewById<TextView>(R.id.tvSave).setOnClickListener {
            viewModel.onSaveClick()
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvTitle).text = it.title
        }
        viewModel.adapterLiveData.observe(viewLifecycleOwner) {
            // Each emission passes isEditMode as the enabled flag and forwards forceRecreate,
            // validates all items and uses the view model as the listener.
            createOrUpdateItems(
                isEnabled = it.isEditMode, false, it = it.items,
                validationType = ValidationType.ValidateAll,
                viewGroup = view.findViewById<LinearLayout>(R.id.llSurvey),
                childFragmentManager = childFragmentManager,
                listener = viewModel, forceRecreate = it.forceRecreate
            )
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvSave).visibility = if (it.isSaveVisible) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.tvSave).text = it.buttonTitle
        }
        viewModel.formState.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvSave).isEnabled = it.isFormValid
        }
    }
}
