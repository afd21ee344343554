/*
 * Shows a bottom sheet with a title and a plain-text description, both read from the fragment
 * arguments under EXTRA_TITLE and EXTRA_DATA. The style is set in onCreate, the layout is inflated
 * in onCreateView and the text is filled in onViewCreated, so the arguments must be set before the
 * sheet is shown. The close icon dismisses it.
 */
package com.fennotix.eav_android.bottom_sheets

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fennotix.eav_android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DescriptionBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ValueListBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it belongs here rather than in the
        // view callbacks.
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_description_eav, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to the info string when no title is given; requireArguments throws if no
        // bundle was set.
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            requireArguments().getString(EXTRA_TITLE, resources.getString(R.string.info))

        // A missing description becomes an empty string rather than null.
        val description = requireArguments().getString(EXTRA_DATA, "")

        // The flags overload exists only from API 24. toString drops the spans, so "<b>Hi</b>"
        // shows as plain "Hi".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireView().findViewById<TextView>(R.id.tvDescription).text =
                Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            requireView().findViewById<TextView>(R.id.tvDescription).text =
                Html.fromHtml(description).toString()
        }

        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener {
            dismiss()
        }
    }
}
