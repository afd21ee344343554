/*
 * Bottom sheet that passes its id and data arguments to AttendenceVM at creation, routes the close
 * and done icons and the shirt number field's editor action to it, and on each resume hands it the
 * field's text change stream.
 */
package de.fennotix.matches.attendance.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.matches.R
import de.fennotix.matches.attendance.AttendenceVM

class AttendanceBottomSheet : PapercutBottomSheet<AttendenceVM>(AttendenceVM::class) {

    @LayoutRes
    override val layoutRes: Int = R.layout.fragment_attendance

    companion object {
        val TAG = "AttendanceBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // requireArguments throws when no bundle was set; a missing id falls back to -1 and
        // missing data to an empty string.
        viewModel.initData(requireArguments().getLong("EXTRA_ID", -1))
        viewModel.initEntry(requireArguments().getString("EXTRA_DATA", ""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener { viewModel.onDismiss() }
        requireView().findViewById<ImageView>(R.id.ivDone).setOnClickListener { viewModel.onDone() }
        requireView().findViewById<TextInputEditText>(R.id.etShirtNumber).setOnEditorActionListener(viewModel)
    }

    override fun onResume() {
        super.onResume()
        viewModel.initBindingsObservables(
            requireView().findViewById<TextInputEditText>(R.id.etShirtNumber).textChangeEvents(),
        )
    }
}
