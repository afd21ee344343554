/*
 * Bottom sheet driven by SingleLineupPlayerVM: arguments go into the view model in onCreate,
 * close, done and remove clicks are forwarded to it, and each viewDataMutableList emission redraws
 * the sheet. Shirt number edits arrive as an RxBinding stream handed over in onResume, and switch
 * toggles arrive through the view model acting as check listener.
 */
package de.fennotix.matches.single_lineup_player.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.renvifen.api.models.Player
import com.renvifen.app_common.extensions.isChecked
import com.renvifen.app_common.extensions.loadImageRounded
import com.renvifen.app_common.extensions.setOnCheckChangeListener
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.widget.textChangeEvents

import de.fennotix.matches.R
import de.fennotix.matches.single_lineup_player.SingleLineupPlayerVM

internal class SingleLineupPlayerBottomSheet: PapercutBottomSheet<SingleLineupPlayerVM>(SingleLineupPlayerVM::class) {

    companion object {

        internal const val TAG = "SingleLineupPlayerBottomSheet"
    }

    override val layoutRes: Int
        get() = R.layout.fragment_single_lineup_player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DialogFragment reads this style when it builds its dialog, so it has to be set in
        // onCreate, before that happens.
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)

        // requireArguments throws without a bundle, and the two !! throw if EXTRA_DATA or
        // EXTRA_PARCEL is absent, while a missing EXTRA_ID quietly becomes 0.
        viewModel.initData(
            requireArguments().getLong("EXTRA_ID"),
            requireArguments().getString("EXTRA_DATA")!!,
            requireArguments().getParcelable<Player>("EXTRA_PARCEL")!!
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivX.setOnClickListener {
            viewModel.onDismiss()
        }

        ivDone.setOnClickListener {
            viewModel.onDoneClick()
        }

        tvRemove.setOnClickListener {
            viewModel.onRemoveClick()
        }

        with(viewModel.viewDataMutableList) {
            // Tied to viewLifecycleOwner so the observer ends with the view and doesn't pile up
            // when the view is recreated.
            observe(viewLifecycleOwner) {
                tvName.text = it.name

                ivAvatar.loadImageRounded(it.image, errorPlaceHolderId = R.drawable.ic_player_holder)

                cPlayed.isVisible = it.isPlayedVisible

                etShirtNumber.isEnabled = it.isEnabled

                // Disable current listeners
                sGK.setOnCheckChangeListener(null)
                sCP.setOnCheckChangeListener(null)
                sSL.setOnCheckChangeListener(null)
                sPl.setOnCheckChangeListener(null)

                // Listeners are off at this point, so setting the checked states here does not
                // echo back into the view model as user toggles.
                sGK.isChecked = it.isGk
                sCP.isChecked = it.isCp
                sSL.isChecked = it.isSl
                // isPl is nullable, so it goes through the isChecked extension rather than the
                // plain property.
                sPl.isChecked(it.isPl)
                vV.isVisible = it.isPlReadOnly

                // Add a new listener
                sGK.setOnCheckChangeListener(viewModel)
                sCP.setOnCheckChangeListener(viewModel)
                sSL.setOnCheckChangeListener(viewModel)
                sPl.setOnCheckChangeListener(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, passing a fresh stream every time; it emits the current text first,
        // so the view model sees the field's value at once.
        viewModel.initBindingsObservables(etShirtNumber.textChangeEvents())
    }

    // Views looked up in the inflated layout
    private val ivX: ImageView get() = requireView().findViewById(R.id.ivX)
    /**
     * Each getter calls findViewById on every access, and requireView throws outside the view's
     * lifetime, so these work only between onViewCreated and onDestroyView.
     */
    private val ivDone: ImageView get() = requireView().findViewById(R.id.ivDone)
    private val tvName: TextView get() = requireView().findViewById(R.id.tvName)
    private val ivAvatar : ImageView get() = requireView().findViewById(R.id.ivAvatar)
    private val cPlayed: ConstraintLayout get() = requireView().findViewById(R.id.cPlayed)
    private val vV: View get() = requireView().findViewById(R.id.vV)
    private val etShirtNumber: TextInputEditText get() = requireView().findViewById(R.id.etShirtNumber)
    private val sGK: SwitchCompat get() = requireView().findViewById(R.id.sGK)
    private val sCP: SwitchCompat get() = requireView().findViewById(R.id.sCP)
    private val sSL: SwitchCompat get() = requireView().findViewById(R.id.sSL)
    private val sPl: SwitchCompat get() = requireView().findViewById(R.id.sPl)
    private val tvRemove: TextView get() = requireView().findViewById(R.id.tvRemove)
}
