/*
 * Runs the screen for creating or editing one availability entry by sending every user action to
 * AvailabilityContainerVM and redrawing views from its LiveData. onCreate passes the id and edit
 * flag from the arguments to the view model before any view exists. onViewCreated wires the click
 * and focus listeners and subscribes to the view state and to per-field validation. onStart then
 * gives the view model the text-change streams of the six inputs. The list, date and time fields
 * react to gaining focus rather than to typing, so the validation and clearTilFocus observers drop
 * that focus again, which lets a later tap regain it and fire the listener once more.
 */
package de.fennotix.availability.availability_container.ui

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.renvifen.app_common.extensions.setOnCheckChangeListener
import com.renvifen.papercut.extensions.getString
import com.renvifen.papercut.fragment.PapercutFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.availability.R
import de.fennotix.availability.availability_container.AvailabilityContainerVM

class AvailabilityContainerFragment :
    PapercutFragment<AvailabilityContainerVM>(AvailabilityContainerVM::class) {
    override val layoutRes = R.layout.fragment_availability

    /**
     * A missing EXTRA_ID arrives as -1 and a missing EXTRA_IS_EDIT as false, while a fragment with
     * no arguments bundle at all makes requireArguments throw. Calling initData here, not in
     * onViewCreated, keeps it to once per fragment instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initData(
            requireArguments().getLong("EXTRA_ID", -1),
            requireArguments().getBoolean("EXTRA_IS_EDIT", false)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flags combine plain text, a capital letter at each sentence start and multi-line
        // entry for the description.
        requireView().findViewById<TextInputEditText>(R.id.etDescription)
            .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel.onBackClick()
        }

        // Each clear icon passes the id of the field it empties, not its own id, so a single view
        // model method can serve the description, date and time fields.
        findViewById<ImageView>(R.id.ivDescriptionClear).setOnClickListener {
            viewModel.onRightDrawableClick(R.id.etDescription)
        }

        findViewById<ImageView>(R.id.ivListClear).setOnClickListener {
            viewModel.clearListType()
        }

        // Only gaining focus is forwarded and losing it is ignored, so this works as a click that
        // opens the list choice.
        findViewById<TextInputEditText>(R.id.etList).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onListClick()
            }
        }

        // Disable soft keyboard for list
        findViewById<TextInputEditText>(R.id.etList).setRawInputType(InputType.TYPE_NULL)

        findViewById<ImageView>(R.id.ivDateFromClear).setOnClickListener {
            viewModel.onRightDrawableClick(R.id.etDateFrom)
        }

        // The date and time fields share onViewClick, keyed by the field id, and the view model
        // decides which picker to show.
        findViewById<TextInputEditText>(R.id.etDateFrom).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onViewClick(R.id.etDateFrom)
            }
        }

        findViewById<ImageView>(R.id.ivDateToClear).setOnClickListener {
            viewModel.onRightDrawableClick(R.id.etDateTo)
        }

        findViewById<TextInputEditText>(R.id.etDateTo).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onViewClick(R.id.etDateTo)
            }
        }

        findViewById<ImageView>(R.id.ivTimeFromClear).setOnClickListener {
            viewModel.onRightDrawableClick(R.id.etTimeFrom)
        }

        findViewById<TextInputEditText>(R.id.etTimeFrom).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onViewClick(R.id.etTimeFrom)
            }
        }

        findViewById<ImageView>(R.id.ivTimeToClear).setOnClickListener {
            viewModel.onRightDrawableClick(R.id.etTimeTo)
        }

        findViewById<TextInputEditText>(R.id.etTimeTo).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onViewClick(R.id.etTimeTo)
            }
        }

        // With no key listener these four fields take no typed characters, so their text changes
        // only from code, and onStart's streams still report those changes.
        findViewById<TextInputEditText>(R.id.etDateFrom).keyListener = null
        findViewById<TextInputEditText>(R.id.etDateTo).keyListener = null
        findViewById<TextInputEditText>(R.id.etTimeFrom).keyListener = null
        findViewById<TextInputEditText>(R.id.etTimeTo).keyListener = null

        // Each weekday label sends its own id, and the resulting selected or unselected look
        // returns through the viewState backgrounds below.
        findViewById<TextView>(R.id.tvMo).setOnClickListener {
            viewModel.onDayClick(R.id.tvMo)
        }

        findViewById<TextView>(R.id.tvTu).setOnClickListener {
            viewModel.onDayClick(R.id.tvTu)
        }

        findViewById<TextView>(R.id.tvWe).setOnClickListener {
            viewModel.onDayClick(R.id.tvWe)
        }

        findViewById<TextView>(R.id.tvTh).setOnClickListener {
            viewModel.onDayClick(R.id.tvTh)
        }

        findViewById<TextView>(R.id.tvFr).setOnClickListener {
            viewModel.onDayClick(R.id.tvFr)
        }


        findViewById<TextView>(R.id.tvSa).setOnClickListener {
            viewModel.onDayClick(R.id.tvSa)
        }

        findViewById<TextView>(R.id.tvSu).setOnClickListener {
            viewModel.onDayClick(R.id.tvSu)
        }

        findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            viewModel.onDeleteClick()
        }

        findViewById<TextView>(R.id.tvDone).setOnClickListener {
            viewModel.onAddClick()
        }

        // The view model itself is passed as the switch listener, through the app_common
        // extension.
        findViewById<SwitchCompat>(R.id.scAllDays).setOnCheckChangeListener(viewModel)

        // Every emission rewrites all bound views, so the whole screen follows a single state
        // object and no view keeps values from an older state.
        viewModel.viewState.observe(viewLifecycleOwner) {
            findViewById<TextView>(R.id.tvTitle).text = it.title
            findViewById<TextView>(R.id.tvDone).text = it.saveTitle
            // Each background is a drawable resource id resolved against the current context, so
            // the view model chooses a resource, not a drawable object.
            findViewById<TextView>(R.id.tvMo).background =
                ContextCompat.getDrawable(requireContext(), it.moBackground)
            findViewById<TextView>(R.id.tvTu).background =
                ContextCompat.getDrawable(requireContext(), it.tuBackground)
            findViewById<TextView>(R.id.tvWe).background =
                ContextCompat.getDrawable(requireContext(), it.weBackground)
            findViewById<TextView>(R.id.tvTh).background =
                ContextCompat.getDrawable(requireContext(), it.thBackground)
            findViewById<TextView>(R.id.tvFr).background =
                ContextCompat.getDrawable(requireContext(), it.frBackground)
            findViewById<TextView>(R.id.tvSa).background =
                ContextCompat.getDrawable(requireContext(), it.saBackground)
            findViewById<TextView>(R.id.tvSu).background =
                ContextCompat.getDrawable(requireContext(), it.suBackground)
            findViewById<TextView>(R.id.tvMo).text = it.moName
            findViewById<TextView>(R.id.tvTu).text = it.tuName
            findViewById<TextView>(R.id.tvWe).text = it.weName
            findViewById<TextView>(R.id.tvTh).text = it.thName
            findViewById<TextView>(R.id.tvFr).text = it.frName
            findViewById<TextView>(R.id.tvSa).text = it.saName
            findViewById<TextView>(R.id.tvSu).text = it.suName
            // The time section and the switch are both driven by isAllDayEnabled; for example true
            // hides clTime and checks scAllDays.
            findViewById<ConstraintLayout>(R.id.clTime).isVisible = !it.isAllDayEnabled
            findViewById<TextView>(R.id.tyTypeLabel).isVisible = it.isTypeVisible
            findViewById<ConstraintLayout>(R.id.clTypeContainer).isVisible = it.isTypeVisible
            findViewById<SwitchCompat>(R.id.scAllDays).isChecked = it.isAllDayEnabled
            findViewById<ImageView>(R.id.ivDelete).isVisible = it.isDeleteVisible
            // Setting the list text here also produces a text-change event on the etList stream
            // subscribed in onStart.
            findViewById<TextInputEditText>(R.id.etList).setText(it.type)
        }

        // The error flag and the message come from the same validation object, so enabling the
        // error and its text always change together.
        viewModel.descriptionValidation.observe(viewLifecycleOwner) {
            findViewById<TextInputLayout>(R.id.tilDescription).isErrorEnabled = it.hasError
            findViewById<TextInputLayout>(R.id.tilDescription).error = getString(it.errorMessage)
        }

        viewModel.allDayValidation.observe(viewLifecycleOwner) {
            // All-day validation only replaces the error text and toggles no visibility.
            findViewById<TextView>(R.id.tvErrorDays).text = getString(it.errorMessage)
        }

        viewModel.dateFromValidation.observe(viewLifecycleOwner) {
            findViewById<TextInputLayout>(R.id.tilDateFrom).isErrorEnabled = it.hasError
            findViewById<TextInputLayout>(R.id.tilDateFrom).error = getString(it.errorMessage)
            // Focus is dropped after the error is shown so the next tap on the date field regains
            // focus and calls onViewClick again.
            clearFocus(
                findViewById(R.id.tilDateFrom),
                findViewById(R.id.etDateFrom)
            )
        }

        viewModel.dateToValidation.observe(viewLifecycleOwner) {
            findViewById<TextInputLayout>(R.id.tilDateTo).isErrorEnabled = it.hasError
            findViewById<TextInputLayout>(R.id.tilDateTo).error = getString(it.errorMessage)
            clearFocus(
                findViewById(R.id.tilDateTo),
                findViewById(R.id.etDateTo)
            )
        }

        // Time validation shows nothing on screen here and only releases focus on the field.
        viewModel.timeFromValidation.observe(viewLifecycleOwner) {
            clearFocus(
                findViewById(R.id.tilTimeFrom),
                findViewById(R.id.etTimeFrom)
            )
        }

        viewModel.timeToValidation.observe(viewLifecycleOwner) {
            clearFocus(
                findViewById(R.id.tilTimeTo),
                findViewById(R.id.etTimeTo)
            )
        }

        // The list field is cleared inline, and the four date and time fields through the helper.
        viewModel.clearTilFocus.observe(viewLifecycleOwner) {
            findViewById<TextInputLayout>(R.id.tilList).clearFocus()
            findViewById<TextInputEditText>(R.id.etList).clearFocus()
            clearFocus(
                findViewById(R.id.tilDateFrom),
                findViewById(R.id.etDateFrom)
            )
            clearFocus(
                findViewById(R.id.tilDateTo),
                findViewById(R.id.etDateTo)
            )
            clearFocus(
                findViewById(R.id.tilTimeFrom),
                findViewById(R.id.etTimeFrom)
            )
            clearFocus(
                findViewById(R.id.tilTimeTo),
                findViewById(R.id.etTimeTo)
            )
        }
    }

    /**
     * Clears focus on the layout first and then on its inner edit text.
     */
    fun clearFocus(textInputLayout: TextInputLayout, textInputEditText: TextInputEditText) {
        textInputLayout.clearFocus()
        textInputEditText.clearFocus()
    }

    // Looks up a view in this fragment's layout
    private fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    /**
     * onStart follows onViewCreated, so every view looked up here exists. It runs again each time
     * the fragment restarts, so the view model gets a new set of text-change streams on every
     * start.
     */
    override fun onStart() {
        super.onStart()

        viewModel.initBindingsObservables(
            findViewById<TextInputEditText>(R.id.etDescription).textChangeEvents(),
            findViewById<TextInputEditText>(R.id.etList).textChangeEvents(),
            findViewById<TextInputEditText>(R.id.etDateFrom).textChangeEvents(),
            findViewById<TextInputEditText>(R.id.etDateTo).textChangeEvents(),
            findViewById<TextInputEditText>(R.id.etTimeFrom).textChangeEvents(),
            findViewById<TextInputEditText>(R.id.etTimeTo).textChangeEvents(),
        )
    }
}
