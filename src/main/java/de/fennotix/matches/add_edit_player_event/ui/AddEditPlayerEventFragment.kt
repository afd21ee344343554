/*
 * Shows the add/edit screen for a player's match event and passes all user input to
 * AddEditPlayerEventVM. onCreate reads the fragment arguments and hands them to the view model in
 * one initData call. This happens before onViewCreated registers its observers, so the observers
 * see the view model's state from their first callback. The fragment keeps no state of its own.
 * Each tap only calls the view model, and each LiveData observer writes texts, visibility or
 * enabled flags back onto views it finds by id.
 */
package de.fennotix.matches.add_edit_player_event.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.renvifen.api.models.Event
import com.renvifen.api.models.Player
import com.renvifen.api.models.Type
import com.renvifen.app_common.adapter.SpinnerData
import com.renvifen.app_common.extensions.DombaSpinnerListener
import com.renvifen.app_common.extensions.loadCircleImage
import com.renvifen.papercut.fragment.PapercutFragment

import de.fennotix.matches.R
import de.fennotix.matches.add_edit_player_event.AddEditPlayerEventVM

/**
 * The view model class passed to the base constructor names the type that the inherited viewModel
 * property holds.
 */
class AddEditPlayerEventFragment :
    PapercutFragment<AddEditPlayerEventVM>(
        AddEditPlayerEventVM::class
    ),
    DombaSpinnerListener<SpinnerData> {
    /**
     * Layout resource given to the base fragment, which supplies the ids looked up in
     * onViewCreated.
     */
    override val layoutRes: Int = R.layout.fragment_add_edit_player_event

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without an arguments bundle. Missing
        // single keys fall back to defaults: 0 for the Long, "" for the type string, null for the
        // three parcelables and false for both booleans. Four keys are plain string literals and
        // three come from the companion object, and callers must build the bundle with exactly
        // these names.
        viewModel.initData(
            requireArguments().getLong("EXTRA_DATA"),
            requireArguments().getString("EXTRA_TYPE", ""),
            requireArguments().getParcelable<Event>("EXTRA_PARCEL"),
            requireArguments().getParcelable<Player>("EXTRA_PAYLOAD"),
            requireArguments().getBoolean(EXTRA_IS_EDIT, false),
            requireArguments().getParcelable<Type>(EXTRA_PARCEL_TYPE),
            requireArguments().getBoolean(EXTRA_IS_CLUB_EVENT, false)
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Every listener below only forwards the tap. What it means is decided in the view model.
        view.findViewById<TextView>(R.id.tvSave).setOnClickListener {
            viewModel.onSaveClick()
        }
        view.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            viewModel.onDeleteClick()
        }
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel.onBackClick()
        }
        view.findViewById<LinearLayout>(R.id.llMinutes).setOnClickListener {
            viewModel.onMinutesClick()
        }

        view.findViewById<LinearLayout>(R.id.llSeconds).setOnClickListener {
            viewModel.onSecondsClick()
        }
        view.findViewById<LinearLayout>(R.id.llStoppage).setOnClickListener {
            viewModel.onStoppageClick()
        }
        view.findViewById<LinearLayout>(R.id.llStatement).setOnClickListener {
            viewModel.onStatementClick()
        }
        view.findViewById<LinearLayout>(R.id.llOccurrence).setOnClickListener {
            viewModel.onOccurranceClick()
        }
        view.findViewById<TextView>(R.id.tvMatchPhase).setOnClickListener {
            viewModel.onMatchPhaseClick()
        }
        view.findViewById<TextView>(R.id.tvOutsideMatchPhases).setOnClickListener {
            viewModel.onOutsideMatchPhaseClick()
        }
        view.findViewById<LinearLayout>(R.id.llBeforeMatchPhases).setOnClickListener {
            viewModel.onBeforeMatchPhaseClick()
        }
        view.findViewById<TextView>(R.id.tvSubtypes).setOnClickListener {
            viewModel.onSubtypeClick()
        }
        view.findViewById<TextView>(R.id.tvRoles).setOnClickListener {
            viewModel.onMatchRoleClick()
        }
        // Fills the player header. An empty number hides tvNumber, so "" hides it and "7" shows it
        // with that text. ic_player_holder is the fallback drawable for the avatar.
        viewModel.viewStatePlayerLiveData.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvTitle)
                .text = it.title
            view.findViewById<ImageView>(R.id.ivDelete).isVisible = it.isDeleteVisible
            view.findViewById<TextView>(R.id.tvName).text = it.name
            view.findViewById<TextView>(R.id.tvNumber).isVisible = it.number.isNotEmpty()
            view.findViewById<TextView>(R.id.tvNumber).text = it.number
            view.findViewById<ImageView>(R.id.ivAvatar).loadCircleImage(
                it.image,
                R.drawable.ic_player_holder
            )
        }
        // Updates only the three time texts. Whether their rows are visible or tappable comes from
        // viewStateFormLiveData below.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvMinutes)
                .text = it.minutes
            view.findViewById<TextView>(R.id.tvSeconds).text = it.seconds
            view.findViewById<TextView>(R.id.tvStoppage).text = it.stoppage
        }
        // Decides which form rows appear. Rows hidden here can't be tapped even though their click
        // listeners stay registered.
        viewModel.viewStateFormLiveData.observe(viewLifecycleOwner) {
            view.findViewById<LinearLayout>(R.id.llPhase).isVisible =
                it.showMatchPhases
            view.findViewById<LinearLayout>(R.id.llOutsideMatchPhases).isVisible =
                it.showOutsideMatchPhase
            view.findViewById<LinearLayout>(R.id.llSubtypes).isVisible =
                it.showSubTypes
            view.findViewById<LinearLayout>(R.id.llStatement).isVisible =
                it.showStatement
            view.findViewById<TextView>(R.id.tvSubtypesLabel)
                .text = it.subtypeLabel
            view.findViewById<LinearLayout>(R.id.llStoppage).isVisible =
                it.showStoppageTime
            view.findViewById<LinearLayout>(R.id.llMinutes).isVisible =
                it.showMinutes
            view.findViewById<LinearLayout>(R.id.llSeconds).isVisible =
                it.showSeconds
            // llTime is fetched as a ConstraintLayout, unlike the other rows, so the view with
            // this id in the layout must be of that type or the cast fails.
            view.findViewById<ConstraintLayout>(R.id.llTime).isVisible =
                it.showTime
            view.findViewById<LinearLayout>(R.id.llBeforeMatchPhases).isVisible =
                it.showBeforeMatchPhases
            view.findViewById<LinearLayout>(R.id.llOccurrence).isVisible =
                it.showOrderNumber
            view.findViewById<LinearLayout>(R.id.llRoles).isVisible =
                it.showMatchRoles
            view.findViewById<TextView>(R.id.tvRolesLabel)
                .text = it.matchRolesLabel
            view.findViewById<TextView>(R.id.tvOccurrenceLabel)
                .text = it.occurranceLabel
            view.findViewById<TextView>(R.id.tvStatement)
                .text = it.statementLabel
            // A disabled view keeps its listener but does not fire clicks. These four flags
            // therefore block the time and before-phase taps wired above without removing their
            // listeners.
            view.findViewById<LinearLayout>(R.id.llStoppage).isEnabled = it.isStoppageTimeEnabled
            view.findViewById<LinearLayout>(R.id.llMinutes).isEnabled = it.isMinutesEnabled
            view.findViewById<LinearLayout>(R.id.llSeconds).isEnabled = it.isSecondsEnabled
            view.findViewById<LinearLayout>(R.id.llBeforeMatchPhases).isEnabled = it.isBeforeMatchPhasesEnabled
        }
        // Shows the current picker selections as text on the same views whose taps call the
        // matching view model methods.
        viewModel.pickerViewStateLiveData.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvMatchPhase).text = it.matchPhase
            view.findViewById<TextView>(R.id.tvOutsideMatchPhases).text = it.outsideMatchPhase
            view.findViewById<TextView>(R.id.tvBeforeMatchPhases).text = it.beforeMatchPhase
            view.findViewById<TextView>(R.id.tvSubtypes).text = it.subType
            view.findViewById<TextView>(R.id.tvRoles).text = it.roles
        }
        // The statement text goes into tvStatementEntry, while tvStatement holds the label from
        // the form state.
        viewModel.statementLiveData.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvStatementEntry).text = it.statement
        }
        // The occurrence value goes here, and its label comes from occurranceLabel in the form
        // state.
        viewModel.occuranceViewState.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvOccurrence).text = it.value
        }
    }

    override fun onItemSelected(
        adapterId: Int,
        item: SpinnerData
    ) {
    }

    /**
     * Argument keys read in onCreate. Any code that builds this fragment's arguments must use
     * these same strings, or the values fall back to their defaults.
     */
    companion object {
        const val EXTRA_PARCEL_TYPE = "EXTRA_PARCEL_TYPE"
        const val EXTRA_IS_EDIT = "EXTRA_IS_EDIT"
        const val EXTRA_IS_CLUB_EVENT = "EXTRA_IS_CLUB_EVENT"
    }
}
