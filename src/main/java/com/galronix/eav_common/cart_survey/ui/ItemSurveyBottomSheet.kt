/*
 * Shows a bottom sheet that reads its setup from fragment arguments, hands it to ItemSurveyVM and
 * draws the view model's LiveData states into the layout. onCreate builds the chips factory and
 * calls initData, and onViewCreated wires the cancel and add buttons and subscribes to view, form,
 * chip, amount-validation and survey-item states. onStart passes the amount field's text changes
 * to the view model, and onDismiss calls saveFieldsUnSub. Chip taps come back through onClick,
 * which passes the tapped chip's id to onItemClick, and addChip builds each chip from a template
 * Chip.
 */
package com.galronix.eav_common.cart_survey.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import com.fennotix.eav_android.ValidationCheckListener
import com.fennotix.eav_android.ValidationType
import com.fennotix.eav_android.createOrUpdateItems
import com.renvifen.api_common.models.ItemUser
import com.renvifen.api_common.models.Participation
import com.renvifen.api_common.models.StoreItem
import com.renvifen.app_common.chips.ChipsFactory
import com.renvifen.app_common.utils.dpToPx
import com.renvifen.app_common.utils.dpToSp
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.renvifen.papercut.extensions.getString
import com.galronix.eav_common.R
import com.galronix.eav_common.cart_survey.ItemSurveyVM
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.widget.textChangeEvents

/**
 * Argument keys read in onCreate; the StoreItem and position are read under the literal keys
 * "EXTRA_DATA" and "EXTRA_POSITION", which have no constant here, so callers must use those
 * strings.
 */
const val EXTRA_CODE = "EXTRA_CODE"
const val EXTRA_PARTICIPATION = "EXTRA_PARTICIPATION"
const val EXTRA_ITEM_USER = "EXTRA_ITEM_USER"
const val EXTRA_MERCHANT_CODE = "EXTRA_MERCHANT_CODE"
const val EXTRA_CUSTOMER_KEY = "EXTRA_CUSTOMER_KEY"
const val EXTRA_USER_ID = "EXTRA_USER_ID"
const val EXTRA_IS_FROM_SINGLE = "EXTRA_IS_FROM_SINGLE"
const val EXTRA_ADD_BUTTON_VISIBLE = "EXTRA_ADD_BUTTON_VISIBLE"
const val EXTRA_CLOSE_BUTTON_VISIBLE = "EXTRA_CLOSE_BUTTON_VISIBLE"
const val EXTRA_IS_EDIT_MODE = "EXTRA_IS_EDIT_MODE"
const val EXTRA_OVERRIDE_BACK_PRESS = "EXTRA_OVERRIDE_BACK_PRESS"
const val EXTRA_USE_RX_BUS = "EXTRA_USER_RX_BUS"
const val EXTRA_ADD_BUTTON_TITLE = "EXTRA_ADD_BUTTON_TITLE"


/**
 * Acts as the click listener for every chip it adds and as a ValidationCheckListener, so chip taps
 * and validation callbacks come back to this sheet.
 */
class ItemSurveyBottomSheet : PapercutBottomSheet<ItemSurveyVM>(ItemSurveyVM::class),
    View.OnClickListener,
    ValidationCheckListener {

    override val layoutRes = R.layout.bottom_sheet_donations

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // ChipsFactory needs a Context, so it is built here from requireContext and assigned
        // before initData runs.
        viewModel.chipsFactory = ChipsFactory(requireContext())
        // Missing string arguments become "", so initData never receives null for code,
        // merchantCode or customerKey.
        val code = requireArguments().getString(EXTRA_CODE, "")

        val participation = requireArguments().getParcelable<Participation>(EXTRA_PARTICIPATION)
        val storeItem = requireArguments().getParcelable<StoreItem>("EXTRA_DATA")
        val itemUser = requireArguments().getParcelable<ItemUser>(EXTRA_ITEM_USER)
        val merchantCode = requireArguments().getString(EXTRA_MERCHANT_CODE, "")
        val customerKey = requireArguments().getString(EXTRA_CUSTOMER_KEY, "")
        // Stays -1 when no position was passed.
        val position = requireArguments().getInt("EXTRA_POSITION", -1)
        val isFromSingle = requireArguments().getBoolean(EXTRA_IS_FROM_SINGLE, false)
        val isAddButtonVisible = requireArguments().getBoolean(EXTRA_ADD_BUTTON_VISIBLE, true)
        val isCloseButtonVisible = requireArguments().getBoolean(EXTRA_CLOSE_BUTTON_VISIBLE, true)
        // Falls back to the add_to_cart string resource when no custom button title is given.
        val addToCartTitle =
            requireArguments().getString(EXTRA_ADD_BUTTON_TITLE, resources.getString(R.string.add_to_cart))
        // Arguments are positional, so their order must match initData's parameters; edit mode,
        // back-press override and the Rx bus flag all default to false.
        viewModel.initData(
            code,
            participation,
            storeItem,
            itemUser,
            merchantCode,
            customerKey,
            position,
            isFromSingle,
            isAddButtonVisible,
            isCloseButtonVisible,
            addToCartTitle,
            requireArguments().getBoolean(EXTRA_IS_EDIT_MODE, false),
            requireArguments().getBoolean(EXTRA_OVERRIDE_BACK_PRESS, false),
            requireArguments().getBoolean(EXTRA_USE_RX_BUS, false),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { viewModel.onCancelClick() }
        view.findViewById<TextView>(R.id.tvAddToCart).setOnClickListener { viewModel.addToCart() }

        // Every emission rewrites all of these views; the custom-price flag drives the input, its
        // label and the currency label together.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            view.findViewById<TextView>(R.id.tvCurrencyLabel).text = state.currency
            view.findViewById<TextView>(R.id.tvMinAmount).text = state.minimalValue
            view.findViewById<TextView>(R.id.tvTitlez).text = state.name
            view.findViewById<TextInputLayout>(R.id.tilValue).isVisible = state.isCustomPriceVisible
            view.findViewById<TextView>(R.id.tvLabel).isVisible = state.isCustomPriceVisible
            view.findViewById<TextView>(R.id.tvCurrencyLabel).isVisible = state.isCustomPriceVisible
            view.findViewById<TextView>(R.id.tvMinAmount).isVisible = state.isMinimalAmountVisible
            view.findViewById<LinearLayout>(R.id.llSurvey).isVisible = state.isSurveyVisible
            view.findViewById<TextView>(R.id.tvAddToCart).isVisible = state.isAddButtonVisible
            // The cancel button is both disabled and hidden by isCloseButtonVisible, so a hidden
            // button can't be triggered either.
            view.findViewById<TextView>(R.id.tvCancel).isEnabled = state.isCloseButtonVisible
            view.findViewById<TextView>(R.id.tvCancel).isVisible = state.isCloseButtonVisible
            view.findViewById<TextView>(R.id.tvAddToCart).text = state.addToCartTitle
        }

        // The add button is enabled only while the form state reports it valid.
        viewModel.formState.observe(viewLifecycleOwner) { state ->
            view.findViewById<TextView>(R.id.tvAddToCart).isEnabled = state.isFormValid
        }

        viewModel.chipsState.observe(viewLifecycleOwner) { state ->
            view.findViewById<ChipGroup>(R.id.chipGroup).isVisible = state.isVisible
            // Clearing first makes each emission replace the chip set; without it every update
            // would append duplicates.
            view.findViewById<ChipGroup>(R.id.chipGroup).removeAllViews()

            for (chip in state.chips) {
                view.findViewById<ChipGroup>(R.id.chipGroup).addChip(requireContext(), chip, this)
            }
        }

        viewModel.validationAmount.observe(viewLifecycleOwner) { data ->
            view.findViewById<TextInputLayout>(R.id.tilValue).isErrorEnabled = data.hasError
            view.findViewById<TextInputLayout>(R.id.tilValue).error = getString(data.errorMessage)
        }

        // Builds or refreshes the survey fields inside llSurvey, always editable and validating
        // every field; forceRecreate from the emission decides whether existing fields are
        // rebuilt.
        viewModel.adapterLiveData.observe(viewLifecycleOwner) {
            createOrUpdateItems(
                isEnabled = true,
                onlyEditMode = true,
                it.items,
                ValidationType.ValidateAll,
                view.findViewById(R.id.llSurvey),
                childFragmentManager,
                viewModel,
                forceRecreate = it.forceRecreate
            )
        }
    }

    override fun onClick(v: View?) {
        // A null view sends id 0 to the view model.
        viewModel.onItemClick(v?.id ?: 0)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so the view exists here, but it runs again each time
        // the sheet restarts, calling initBindingsObservables again with a new text-change stream.
        viewModel.initBindingsObservables(
            view!!.findViewById<TextInputEditText>(R.id.etValue).textChangeEvents()
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the dialog is dismissed, giving the view model its chance to save fields and
        // unsubscribe.
        viewModel.saveFieldsUnSub()
    }

    override fun validationFinished(actionId: String) {

    }

    companion object {
        const val TAG: String = "DonationsBottomSheet"
    }
}


/**
 * Creates a new Chip and copies id, text, colours, checkable state, focusability and tag from the
 * template; because the id is copied, a tap on chip id 7 reaches onItemClick(7). The stroke reuses
 * the background colour so no border shows, height is at least 45dp, icons are removed, and
 * turning off the minimum touch target keeps the chip at its own size.
 */
fun ChipGroup.addChip(context: Context, chipItem: Chip, onClick: View.OnClickListener) {
    val chip = Chip(context)
    chip.id = chipItem.id
    chip.text = chipItem.text
    chip.chipMinHeight = dpToPx(45f, context)
    chip.chipBackgroundColor = chipItem.chipBackgroundColor
    chip.setTextColor(chipItem.textColors)
    chip.isClickable = true
    chip.setOnClickListener(onClick)
    chip.chipStrokeColor = chipItem.chipBackgroundColor
    chip.isCheckable = chipItem.isCheckable
    chip.chipStrokeWidth = chipItem.chipStrokeWidth
    chip.isCheckedIconVisible = chipItem.isCheckedIconVisible
    chip.isFocusable = chipItem.isFocusable
    chip.textSize = dpToSp(12f, context)
    chip.chipStartPadding = 25f
    chip.chipIcon = null
    chip.closeIcon = null
    chip.tag = chipItem.tag
    chip.setEnsureMinTouchTargetSize(false)
    this.addView(chip)
}
