/*
 * Turns a form, an optional existing event and an optional club into an ordered list of view
 * states, and fills the view model's picker arrays along the way. Most values come from a fallback
 * chain: the form's current value, then the event's value, then an empty string or a default. In
 * edit mode, phase and time fields read only the event. The outside-match-phase list is built
 * first because its "duringTheBreak" selection then controls the before-phase selection, its label
 * and the minutes.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.api.models.Club
import com.renvifen.api.models.Event
import com.renvifen.api.models.Form
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList

import de.fennotix.matches.R
import de.fennotix.matches.add_edit_event_picker.controller.AdapterItem

/**
 * Used as a plain function, so it can map each incoming form, event and club triple to one Data
 * result.
 */
internal class InitObservableMapper(private val viewModel: AddEditPlayerEventVM) :
    Function1<Triple<Form, Event?, Club?>, Data> {

    override fun invoke(triplet: Triple<Form, Event?, Club?>): Data {

        // Items are appended in a fixed order: statement, occurrence, player (only with a club),
        // picker, time, then form flags.
        val toList = DataList()
        val form = triplet.first
        val event = triplet.second
        viewModel.form = form

        val statementViewState = StatementViewState(event?.notes.orEmpty())

        // The statement state is new on each call. The occurrence, player, picker and time states
        // are instead the view model's existing live data values, changed in place and added
        // again. Those values must already be non-null, or the !! throws.
        toList.add(statementViewState)

        //region occuranceViewState
        val occuranceViewState = viewModel.occuranceViewState.value!!.apply {
            // A pending form order number wins over the event's. For example, a currentOrderNumber
            // of "3" is shown even if the event has "1".
            value = form.currentOrderNumber ?: event?.orderNumber.orEmpty()
        }

        toList.add(occuranceViewState)

        //endregion

        if (triplet.third != null) {
            //region viewStatePlayerLiveData
            viewModel.viewStatePlayerLiveData.value!!.apply {
                // Filled from the club, not the player, and only when a club is present.
                name = triplet.third?.name.orEmpty()
                image = triplet.third?.image.orEmpty()
            }.also {
                toList.add(it)
            }
            //endregion
        }

        //region viewStatePlayer
        // Built but not added to the result list.
        ViewStatePlayer(
            title = viewModel.type?.name ?: event?.type?.name ?: "",
            name = viewModel.player?.name.orEmpty(),
            image = viewModel.player?.image.orEmpty(),
            number = viewModel.player?.lineupProperties?.shirtNumber.orEmpty(),
            isDeleteVisible = event != null
        )
        //endregion

        //region outsideMarchPhaseArray and beforeMarchPhaseArray
        viewModel.outsideMarchPhaseArray = form.outsideMatchPhases?.map { outsideMatchPhase ->
            AdapterItem(
                id = outsideMatchPhase.id.hashCode().toLong(),
                name = outsideMatchPhase.name.orEmpty(),
                selected = if (viewModel.isEdit) {
                    // In edit mode only the event's saved phase counts. When creating, the form's
                    // current phase is used first and the event's phase only as a fallback.
                    event?.outsideMatchPhase?.id == outsideMatchPhase.id
                } else {
                    (form.currentOutsideMatchPhase?.id ?: event?.outsideMatchPhase?.id) == outsideMatchPhase.id
                },
                outsideMatchPhasePayload = outsideMatchPhase
            )
        }?.toMutableList() ?: mutableListOf()

        // True only when the selected outside phase has the id "duringTheBreak". If nothing is
        // selected, firstOrNull gives null and this is false. It must run after
        // outsideMarchPhaseArray is assigned.
        val duringTheBreakAvailable =
            viewModel.outsideMarchPhaseArray?.firstOrNull { it.selected }?.outsideMatchPhasePayload?.id == "duringTheBreak"

        //beforeMarchPhaseArray
        viewModel.beforeMarchPhaseArray = form.beforeMatchPhases?.map { beforeMatchPhase ->
            AdapterItem(
                id = beforeMatchPhase.id.hashCode().toLong(),
                name = beforeMatchPhase.phaseTypeName.orEmpty(),
                selected = if (viewModel.isEdit) {
                    // In edit mode a before-phase is marked selected only during the break, and
                    // only when the event's matchPhase id (not its beforeMatchPhase) matches. Both
                    // ids are compared as strings.
                    duringTheBreakAvailable && event?.matchPhase?.id?.toString()
                        ?.equals(beforeMatchPhase.id.toString()) == true
                } else {
                    // Elvis binds tighter than ==, so the form's current before-phase decides when
                    // present and the event's otherwise. If both are null, the result is false.
                    form.currentBeforeMatchPhase?.id?.equals(beforeMatchPhase.id) ?: event?.beforeMatchPhase?.id?.equals(
                        beforeMatchPhase.id
                    ) == true
                },
                beforeMatchPhasePayload = beforeMatchPhase
            )
        }?.toMutableList() ?: mutableListOf()
        //endregion

        //region matchPhasesArray and subTypeArray and matchRoleArray
        viewModel.marchPhaseArray = form.matchPhases?.map { matchPhase ->

            AdapterItem(
                id = matchPhase.id,
                name = matchPhase.phaseTypeName,
                selected = event?.matchPhase?.id == matchPhase.id,
                matchPhasesTypePayload = matchPhase
            )

        }?.toMutableList() ?: mutableListOf()

        // With no event subtype the id is compared to -1L, so no item is selected unless some id
        // is -1.
        viewModel.subtypeArray = form.subTypes?.map { subType ->
            AdapterItem(
                id = subType.id,
                name = subType.name.orEmpty(),
                selected = subType.id == (event?.subType?.id ?: -1L),
                typePayload = subType
            )
        }?.toMutableList() ?: mutableListOf()

        // Same -1L rule as subtypes: without a related role on the event, no role is selected.
        viewModel.matchRoleArray = form.matchRoles?.map { matchRole ->
            AdapterItem(
                id = matchRole.id,
                name = matchRole.name.orEmpty(),
                selected = matchRole.id == (event?.relatedMatchRole?.id ?: -1L),
                rolesPayload = matchRole
            )
        }?.toMutableList() ?: mutableListOf()
        //endregion

        //pickerViewStateLiveData
        //region pickerViewState

        viewModel.pickerViewStateLiveData.value!!.apply {
            matchPhase = form.currentMatchPhase?.phaseTypeName
                ?: event?.matchPhase?.phaseTypeName ?: ""

            // In edit mode, a missing outside phase on the event shows the during_match string.
            // When creating, the form's current phase is tried before the event's.
            outsideMatchPhase = if (viewModel.isEdit)
                event?.outsideMatchPhase?.name ?: viewModel.resources.getString(R.string.during_match)
            else form.currentOutsideMatchPhase?.name
                ?: event?.outsideMatchPhase?.name?:viewModel.resources.getString(R.string.during_match)

            // Falls back to the view model's getSubTypeName(form) only when the event has no
            // subtype.
            subType = event?.subType?.name ?: viewModel.getSubTypeName(form)

            roles = event?.relatedMatchRole?.name.orEmpty()

            // During the break in edit mode, this label takes the event's matchPhase name.
            // Otherwise it is blank in edit mode. When creating, it uses the form's current
            // before-phase, then the event's before-phase.
            beforeMatchPhase = if (viewModel.isEdit)
                if (duringTheBreakAvailable)
                    event?.matchPhase?.phaseTypeName
                        ?: "" else ""
            else form.currentBeforeMatchPhase?.phaseTypeName ?: event?.beforeMatchPhase?.phaseTypeName
            .orEmpty()

        }.also {
            toList.add(it)
        }
        //endregion

        //seconds, minutes, stoppage
        //region viewState
        viewModel.viewStateLiveData.value!!.apply {
            // When creating, showMinutesTotal chooses whether the fallback after
            // form.currentMinute is minuteTotal or minute. If the event has an outside phase,
            // minutes stay empty.
            minutes = if (viewModel.isEdit)
                if (duringTheBreakAvailable) "" else event?.minuteTotal?.toString() ?: ""
            else {
                if (event?.outsideMatchPhase?.name.isNullOrEmpty()) {
                    if (form.showMinutesTotal)
                        form.currentMinute
                            ?: event?.minuteTotal?.toString()
                                ?: ""
                    else
                        form.currentMinute
                            ?: event?.minute?.toString()
                                ?: ""
                } else {
                    ""
                }

            }

            // Seconds follow the minutes rule without the break check. In edit mode they come
            // straight from the event.
            seconds = if (viewModel.isEdit)
                event?.second?.toString() ?: ""
            else {
                if (event?.outsideMatchPhase?.name.isNullOrEmpty())
                    form.currentSecond ?: event?.second?.toString() ?: ""
                else ""

            }

            // Stoppage time comes from the event in edit mode. When creating, it is blank whenever
            // the event carries an outside phase.
            stoppage = if (viewModel.isEdit)
                event?.stoppageTime?.toString() ?: ""
            else {
                if (event?.outsideMatchPhase?.name.isNullOrEmpty())
                    form.currentStoppageTime ?: event?.stoppageTime?.toString()
                            ?: ""
                else ""
            }
        }.also {
            // The same live data instance is added, so the list and the view model share these
            // time fields.
            toList.add(it)
        }
        //endregion

        //region viewStateForm

        ViewStateForm(
            showOutsideMatchPhase = form.outsideMatchPhases != null && form.outsideMatchPhases?.isNotEmpty() ?: false,
            showMatchPhases = form.showMatchPhases == true,
            showBeforeMatchPhases = form.showBeforeMatchPhase == true,
            showSubTypes = form.showSubTypes == true,
            showMatchRoles = form.showMatchRolePicker == true,
            showStatement =  form.showStatement == true,
            showMinutes =  form.showMinutesTotal || form.showMinutes,
            showSeconds =  form.showSeconds == true,
            showStoppageTime = form.showStoppageTime == true,
            showTime =    form.showMinutesTotal || form.showMinutes || form.showSeconds == true || form.showStoppageTime == true,
            showOrderNumber =  form.showOrderNumber == true,
            occurranceLabel = form.occurrenceLabel.orEmpty(),
            subtypeLabel = form.pickerLabel.orEmpty(),
            matchRolesLabel = form.matchRolePickerLabel.orEmpty(),
            statementLabel = form.statementLabel.orEmpty(),
            isMinutesEnabled =  event?.outsideMatchPhase?.name.isNullOrEmpty(),
            isSecondsEnabled = event?.outsideMatchPhase?.name.isNullOrEmpty(),
            isStoppageTimeEnabled = event?.outsideMatchPhase?.name.isNullOrEmpty(),
            isBeforeMatchPhasesEnabled = viewModel.isBeforeMatchPhaseEnabled(form)

        ).also {
            // Added last. A null event counts as having no outside phase, so the minutes, seconds
            // and stoppage fields are enabled when there is no event.
            toList.add(it)
        }
        //endregion

        return toList
    }

}
