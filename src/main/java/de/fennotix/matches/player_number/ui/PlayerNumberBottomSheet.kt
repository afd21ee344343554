/*
 * Shows the shirt-number bottom sheet and wires its views to PlayerNumberVM. The id and starting
 * text come from the fragment arguments in onCreate. The close icon, the done icon and the field's
 * editor action call into the view model, and text changes are bound for validation each time the
 * sheet resumes.
 */
package de.fennotix.matches.player_number.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.matches.R
import de.fennotix.matches.player_number.PlayerNumberVM

class PlayerNumberBottomSheet: PapercutBottomSheet<PlayerNumberVM>(PlayerNumberVM::class) {
    companion object{
        const val TAG = "PlayerNumberBottomSheet"
    }

    override val layoutRes = R.layout.fragment_player_number

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)

        // requireArguments throws when the sheet has no arguments; a missing EXTRA_ID reads as 0.
        viewModel.initData(requireArguments().getLong("EXTRA_ID"))
        viewModel.initEntry(requireArguments().getString("EXTRA_DATA", ""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener {
            viewModel.onDismiss()
        }

        requireView().findViewById<ImageView>(R.id.ivDone).setOnClickListener {
            viewModel.onDone()
        }

        requireView().findViewById<TextInputEditText>(R.id.etShirtNumber).setOnEditorActionListener(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; textChangeEvents emits the current text on subscription as well as
        // later edits.
        viewModel.initBindingsObservables(requireView().findViewById<TextInputEditText>(R.id.etShirtNumber).textChangeEvents())
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroyView()
    }
}
