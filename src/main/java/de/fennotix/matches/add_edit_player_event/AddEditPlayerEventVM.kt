/*
 * Drives the screen for adding, editing or deleting a player or club event in a match. The view
 * calls the public click methods, each of which fires a PublishSubject. addObservable turns every
 * subject into a stream of Data such as view states, bottom-sheet requests, dialogs and save or
 * delete results, and onSubscribe routes each item into LiveData or into base-class actions like
 * back press and dialogs. initData has to run first, because it stores the match id, side, event,
 * player and flags that the loading, saving and deleting streams read. Picker results come back on
 * rxBus.publishSubject and set the selected flags on the AdapterItem lists, which mapEvent later
 * reads to build the EventUpdate that is saved or checked.
 */
package de.fennotix.matches.add_edit_player_event

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.Club
import com.renvifen.api.models.Event
import com.renvifen.api.models.EventUpdate
import com.renvifen.api.models.Form
import com.renvifen.api.models.Player
import com.renvifen.api.models.Type
import com.renvifen.api.models.TypeUpdate
import com.renvifen.api_common.interactors.events.EventsInteractor
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.app_common.adapter.SpinnerData
import com.renvifen.app_common.dialogs.YesAndNoListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DialogData
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.matches.R
import de.fennotix.matches.add_edit_event_picker.controller.AdapterItem
import de.fennotix.matches.add_edit_event_picker.ui.AddEditEventPickerBottomSheet
import de.fennotix.matches.number_picker.Number
import de.fennotix.matches.number_picker.ui.NumberPickerBottomSheet
import de.fennotix.matches.statement.Statement
import de.fennotix.matches.statement.ui.StatementBottomSheet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Pair
import kotlin.Triple
import kotlin.Unit

/**
 * Also acts as YesAndNoListener, so the answer to a confirmation dialog lands in userAction, which
 * either starts the save or clears the loading flag.
 */
class AddEditPlayerEventVM(
    private val interactor: EventsInteractor,
    private val matchInteractor: MatchInteractor,
    private val rxBus: RxBus
) : PapercutViewModel(), YesAndNoListener {

    /**
     * The event being edited, or null when a new one is added. It decides whether the delete
     * button shows and which TypeUpdate mapEvent sends, and it supplies the id for delete, with -1
     * used when it is null.
     */
    private var event: Event? = null
    /**
     * Its id is the matchRoleId for player-event loading, saving and deleting, with -1 used when
     * it is null. For the substitution check the id is sent as a string, or as "" when there is no
     * player.
     */
    internal var player: Player? = null
    /**
     * The type picked for a new event. Its id requests the form, and mapEvent sends it as the
     * TypeUpdate whenever event is null.
     */
    internal var type: Type? = null
    internal var isEdit = false
    /**
     * Match id. It stays -1 until initData sets it and is passed to every interactor call.
     */
    var id: Long = -1L
    /**
     * Chooses between the club endpoints and the player endpoints in getObservable,
     * getSaveObservable and getDeleteObservable.
     */
    private var isClubEvent = false
    /**
     * "home" picks the club flagged home in getObservable. Any other value picks the first club
     * that is not flagged home.
     */
    var homeOrAway: String = ""
    /**
     * No method in this class assigns it. While it is null, onSaveClick skips the substitution
     * check and mapEvent sends no minute values, subType or related role.
     */
    internal var form: Form? = null

    /**
     * Option lists for the pickers. The selected flag on each item holds the user's choice, and
     * mapEvent reads it back with firstOrNull { it.selected }. The picker handling keeps at most
     * one item selected per list by setting selected to whether the id matches the picked one.
     */
    internal var marchPhaseArray: List<AdapterItem>? = null
    internal var outsideMarchPhaseArray: List<AdapterItem>? = null
    internal var beforeMarchPhaseArray: List<AdapterItem>? = null
    internal var subtypeArray: List<AdapterItem>? = null
    internal var matchRoleArray: List<AdapterItem>? = null

    /**
     * Each emission starts a fresh form load through flatMap, which is how onRefresh reloads the
     * screen.
     */
    private val initPublisher: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Emits whenever the header needs rebuilding from the current player, type and event fields.
     */
    private val viewStatePublisher: PublishSubject<Unit> = PublishSubject.create()
    /**
     * One Unit subject per UI intent. The matching public method fires it, and addObservable maps
     * it to a bottom sheet, a save or a delete.
     */
    private val onMinutesClick: PublishSubject<Unit> = PublishSubject.create()
    private val onSecondsClick: PublishSubject<Unit> = PublishSubject.create()
    private val onStoppageClick: PublishSubject<Unit> = PublishSubject.create()
    private val onStatementClick: PublishSubject<Unit> = PublishSubject.create()
    private val onSaveClick: PublishSubject<Unit> = PublishSubject.create()
    private val checkSubstitution: PublishSubject<Unit> = PublishSubject.create()
    private val onDeleteClick: PublishSubject<Unit> = PublishSubject.create()
    private val onOccurranceClick: PublishSubject<Unit> = PublishSubject.create()
    private val onMatchPhaseClick: PublishSubject<Unit> = PublishSubject.create()
    private val onOutsideMatchPhaseClick: PublishSubject<Unit> = PublishSubject.create()
    private val onBeforeMatchPhaseClick: PublishSubject<Unit> = PublishSubject.create()
    private val onSubtypeClick: PublishSubject<Unit> = PublishSubject.create()
    private val onMatchRoleClick: PublishSubject<Unit> = PublishSubject.create()

    /**
     * These LiveData values are mutable objects. The bus handler changes them in place and then
     * hands the same instance back so observers are notified.
     */
    val statementLiveData: MutableLiveData<StatementViewState> = MutableLiveData()
    val viewStatePlayerLiveData: MutableLiveData<ViewStatePlayer> = MutableLiveData()
    val viewStateFormLiveData: MutableLiveData<ViewStateForm> = MutableLiveData()
    /**
     * Starts with an empty value so the occurrence click and the bus handler never meet a null
     * before loading finishes.
     */
    val occuranceViewState: MutableLiveData<OccurranceViewState> =
        MutableLiveData(
            OccurranceViewState("")
        )

    /**
     * Starts with empty labels for every picker, so the bus handler always has an instance to
     * change.
     */
    val pickerViewStateLiveData: MutableLiveData<PickerViewState> = MutableLiveData(
        PickerViewState(
            "",
            "",
            "",
            "",
            ""
        )
    )
    /**
     * Starts with empty time fields, so the !! reads in the click handlers and in mapEvent do not
     * fail before the form has loaded.
     */
    val viewStateLiveData: MutableLiveData<ViewState> = MutableLiveData(ViewState("", "", ""))

    // region OBSERVABLE STREAM
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // flatMap starts a new load on every trigger. Because onErrorReturn is inside the inner
        // stream, a failed load becomes an error-layout item and does not end the outer stream, so
        // a later refresh still works.
        val initObservable = initPublisher.flatMap {
            getObservable()
                .map(InitObservableMapper(this))
                .offToMainThread()
                .onErrorReturn(LayoutErrorMapper)
        }

        // The title prefers the picked type's name and falls back to the edited event's type name,
        // then to "". The delete button shows only when an existing event is being edited.
        val viewstateObservable = viewStatePublisher.map<Data> {

            ViewStatePlayer(
                title = type?.name ?: event?.type?.name ?: "",
                name = player?.name ?: "",
                image = player?.image ?: "",
                number = player?.lineupProperties?.shirtNumber ?: "",
                isDeleteVisible = event != null
            )
        }

        // Opens the number picker with the TYPE_OCCURRANCE code, the same code numberObservable
        // matches when a Number comes back on the bus.
        val occuranceObservable = onOccurranceClick.map<Data> {
            val args = Bundle().apply {
                putInt("EXTRA_TYPE", TYPE_OCCURRANCE)
                putString(
                    "EXTRA_LABEL",
                    viewStateFormLiveData.value!!.occurranceLabel
                )
                putString("EXTRA_DATA", occuranceViewState.value!!.value)
            }
            BottomSheetData(
                bottomSheetClass = NumberPickerBottomSheet(),
                tag = "NumberPickerBottomSheet",
                bundle = args
            )
        }

        // Minutes picker. Its current value is taken from the time view state, and its result
        // returns on the bus under TYPE_MINUTES.
        val minutesObservable = onMinutesClick.map<Data> {
            val args = Bundle().apply {
                putInt("EXTRA_TYPE", TYPE_MINUTES)
                putString("EXTRA_LABEL", resources.getString(R.string.minute))
                putString("EXTRA_DATA", viewStateLiveData.value!!.minutes)
            }
            BottomSheetData(
                bottomSheetClass = NumberPickerBottomSheet(),
                tag = "NumberPickerBottomSheet",
                bundle = args
            )
        }

        val secondsObservable = onSecondsClick.map<Data> {
            val args = Bundle().apply {
                putInt("EXTRA_TYPE", TYPE_SECONDS)
                putString(
                    "EXTRA_LABEL",
                    resources.getString(R.string.second)
                )
                putString("EXTRA_DATA", viewStateLiveData.value!!.seconds)
            }
            BottomSheetData(
                bottomSheetClass = NumberPickerBottomSheet(),
                tag = "NumberPickerBottomSheet",
                bundle = args
            )
        }

        val stoppageObservable = onStoppageClick.map<Data> {
            val args = Bundle().apply {
                putInt("EXTRA_TYPE", TYPE_STOPPAGE)
                putString(
                    "EXTRA_LABEL",
                    resources.getString(R.string.stoppage)
                )
                putString("EXTRA_DATA", viewStateLiveData.value!!.stoppage)
            }
            BottomSheetData(
                bottomSheetClass = NumberPickerBottomSheet(),
                tag = "NumberPickerBottomSheet",
                bundle = args
            )
        }

        // Handles every item on the bus. first is the type code and second is the payload, cast
        // according to that code. Each branch either changes the current LiveData value and
        // returns that same instance for onSubscribe to post again, or sets LiveData directly and
        // returns NoOp. Unknown codes, and branches whose LiveData value is null, end in NoOp
        // through the trailing ?:.
        val numberObservable = rxBus.publishSubject.map<Data> {
            return@map when (it.first) {
                TYPE_MINUTES -> {
                    // For example, a Number carrying "45" under TYPE_MINUTES sets minutes to "45",
                    // and the same ViewState is returned for posting.
                    viewStateLiveData.value?.let { vs -> vs.minutes = (it.second as Number).number }
                    viewStateLiveData.value
                }
                TYPE_SECONDS -> {
                    viewStateLiveData.value?.let { vs -> vs.seconds = (it.second as Number).number }
                    viewStateLiveData.value
                }
                TYPE_STOPPAGE -> {
                    viewStateLiveData.value?.let { vs -> vs.stoppage = (it.second as Number).number }
                    viewStateLiveData.value
                }
                TYPE_OCCURRANCE -> {
                    occuranceViewState.value?.let { vs -> vs.value = (it.second as Number).number }
                    occuranceViewState.value
                }
                // statement entered in the statement sheet
                StatementBottomSheet.TYPE_STATEMENT -> {
                    statementLiveData.value?.let { vs -> vs.statement = (it.second as Statement).statement }
                    statementLiveData.value
                }
                // item picked in the event picker sheet
                AddEditEventPickerBottomSheet.TYPE_EVENT_PICKER -> {
                    // The picked item is routed by whichever payload is not null, checked in this
                    // order: match phase, outside phase, before phase, type, roles. The first one
                    // found wins.
                    val picked = it.second as AdapterItem

                    if (picked.matchPhasesTypePayload != null) {

                        // Radio-style selection: only the item whose id matches the picked one
                        // stays selected.
                        marchPhaseArray?.forEach { adapterItem ->
                            if (picked.id == adapterItem.id) adapterItem.selected = true
                            else adapterItem.selected = false
                        }

                        pickerViewStateLiveData.value?.let { vs ->
                            vs.matchPhase = picked.name
                        }

                        pickerViewStateLiveData.value
                    } else if (picked.outsideMatchPhasePayload != null) {
                        // True only when the form shows before-match phases, the picked outside
                        // phase id is "duringTheBreak" and the picked name is not empty. For
                        // example, picking "duringTheBreak" on a form with showBeforeMatchPhase
                        // false gives false.
                        val hasBeforeMatchPhase =
                            form?.showBeforeMatchPhase == true && picked.outsideMatchPhasePayload!!.id == "duringTheBreak" && picked.name.orEmpty()
                                .isNotEmpty()

                        // If there is exactly one before phase and hasBeforeMatchPhase holds, that
                        // phase is auto-selected and the early return skips the rest. With several
                        // before phases and hasBeforeMatchPhase true, the selection is left as it
                        // is. When hasBeforeMatchPhase is false, every before phase is deselected
                        // so mapEvent will not send one.
                        fun beforeOutsideMatchPhases() {
                            if (hasBeforeMatchPhase) {
                                beforeMarchPhaseArray?.let {
                                    if (it.size == 1) {
                                        it.forEach { adapterItem ->
                                            adapterItem.selected = true
                                        }
                                        return
                                    }
                                }
                            }

                            if (!hasBeforeMatchPhase) {
                                beforeMarchPhaseArray?.forEach { adapterItem ->
                                    adapterItem.selected = false
                                }
                            }
                        }

                        beforeOutsideMatchPhases()

                        outsideMarchPhaseArray?.forEach { adapterItem ->
                            if (picked.id == adapterItem.id) adapterItem.selected = true
                            else adapterItem.selected = false
                        }

                        // This branch sets LiveData directly and returns NoOp. An empty picked
                        // name, meaning the outside phase was cleared, shows the during_match
                        // label in its place.
                        pickerViewStateLiveData.value = pickerViewStateLiveData.value?.also { vs ->
                            run {
                                vs.outsideMatchPhase = if (picked.name.orEmpty().isEmpty()) {
                                    resources.getString(R.string.during_match)
                                } else {
                                    picked.name
                                }

                                // The before-phase label is filled only when the single option was
                                // auto-selected above. Otherwise it stays blank until the user
                                // picks one.
                                vs.beforeMatchPhase =
                                    if (hasBeforeMatchPhase && beforeMarchPhaseArray != null && beforeMarchPhaseArray!!.size == 1) {
                                        beforeMarchPhaseArray!![0].name
                                    } else {
                                        ""
                                    }
                            }
                        }

                        // Changing the outside phase clears the time fields, so earlier values are
                        // not carried into mapEvent.
                        viewStateLiveData.value = viewStateLiveData.value?.also { vs ->
                            vs.minutes = ""
                            vs.seconds = ""
                            vs.stoppage = ""
                        }

                        // The time inputs are enabled only when the outside phase is empty. The
                        // before-phase picker is enabled only with more than one option and
                        // hasBeforeMatchPhase. For example, "duringTheBreak" with three before
                        // phases disables the times and enables the picker.
                        viewStateFormLiveData.value = viewStateFormLiveData.value?.also { vs ->
                            vs.isMinutesEnabled = picked.name.orEmpty().isEmpty()
                            vs.isStoppageTimeEnabled = picked.name.orEmpty().isEmpty()
                            vs.isSecondsEnabled = picked.name.orEmpty().isEmpty()
                            vs.isBeforeMatchPhasesEnabled =
                                (beforeMarchPhaseArray?.size ?: 0) > 1 && hasBeforeMatchPhase
                        }

                        NoOp()
                    } else if (picked.beforeMatchPhasePayload != null) {
                        // Picking a before phase also clears the times and re-enables the time
                        // inputs only if the picked name is empty. mapEvent sends this phase in
                        // place of the regular match phase.
                        beforeMarchPhaseArray?.forEach { adapterItem ->
                            if (picked.id == adapterItem.id) adapterItem.selected = true
                            else adapterItem.selected = false
                        }

                        pickerViewStateLiveData.value = pickerViewStateLiveData.value?.also { vs ->
                            vs.beforeMatchPhase = picked.name
                        }

                        viewStateLiveData.value = viewStateLiveData.value?.also { vs ->
                            vs.minutes = ""
                            vs.seconds = ""
                            vs.stoppage = ""
                        }

                        viewStateFormLiveData.value = viewStateFormLiveData.value?.also { vs ->
                            vs.isMinutesEnabled = picked.name.orEmpty().isEmpty()
                            vs.isStoppageTimeEnabled = picked.name.orEmpty().isEmpty()
                            vs.isSecondsEnabled = picked.name.orEmpty().isEmpty()
                        }

                        NoOp()

                    } else if (picked.typePayload != null) {

                        subtypeArray?.forEach { adapterItem ->
                            if (picked.id == adapterItem.id) adapterItem.selected = true
                            else adapterItem.selected = false
                        }

                        pickerViewStateLiveData.value?.let { vs ->
                            vs.subType = picked.name
                        }

                        pickerViewStateLiveData.value
                    } else if (picked.rolesPayload != null) {

                        matchRoleArray?.forEach { adapterItem ->
                            if (picked.id == adapterItem.id) adapterItem.selected = true
                            else adapterItem.selected = false
                        }

                        pickerViewStateLiveData.value?.let { vs ->
                            vs.roles = picked.name
                        }

                        pickerViewStateLiveData.value
                    } else {
                        // Items without any known payload change nothing.
                        NoOp()
                    }
                }
                else -> NoOp()
            } ?: NoOp()
        }

        // An empty or null list gives NoOp, so no sheet opens. The list is copied into an
        // ArrayList because putParcelableArrayList accepts only that type.
        val matchPhaseTriggerObservable = onMatchPhaseClick.map {
            if (marchPhaseArray.isNullOrEmpty()) {
                NoOp()
            } else {
                val args = Bundle().apply {
                    putString("EXTRA_TITLE", resources.getString(R.string.match_phases))
                    putParcelableArrayList("EXTRA_DATA", ArrayList(marchPhaseArray!!))
                }
                BottomSheetData(
                    bottomSheetClass = AddEditEventPickerBottomSheet(),
                    tag = "AddEditEventPickerBottomSheet",
                    bundle = args
                )
            }
        }

        val outsideMatchPhaseTriggerObservable = onOutsideMatchPhaseClick.map {
            if (outsideMarchPhaseArray.isNullOrEmpty()) {
                NoOp()
            } else {
                val args = Bundle().apply {
                    putString("EXTRA_TITLE", resources.getString(R.string.outside_match_phases))
                    putParcelableArrayList("EXTRA_DATA", ArrayList(outsideMarchPhaseArray!!))
                    // Passes the during_match text under EXTRA_CLEAT_TEXT. The same string shows
                    // as the outside-phase label when the picked name comes back empty.
                    putString("EXTRA_CLEAT_TEXT", resources.getString(R.string.during_match))
                }
                BottomSheetData(
                    bottomSheetClass = AddEditEventPickerBottomSheet(),
                    tag = "AddEditEventPickerBottomSheet",
                    bundle = args
                )
            }
        }

        val beforeMatchPhaseTriggerObservable = onBeforeMatchPhaseClick.map {
            if (beforeMarchPhaseArray.isNullOrEmpty()) {
                NoOp()
            } else {
                val args = Bundle().apply {
                    putString("EXTRA_TITLE", resources.getString(R.string.before_match_phases))
                    putParcelableArrayList("EXTRA_DATA", ArrayList(beforeMarchPhaseArray!!))
                }
                BottomSheetData(
                    bottomSheetClass = AddEditEventPickerBottomSheet(),
                    tag = "AddEditEventPickerBottomSheet",
                    bundle = args
                )
            }
        }

        // The sheet title comes from the form view state, so that state has to exist before this
        // click, or the !! throws.
        val subtypeTriggerObservable = onSubtypeClick.map {
            if (subtypeArray.isNullOrEmpty()) {
                NoOp()
            } else {
                val args = Bundle().apply {
                    putString("EXTRA_TITLE", viewStateFormLiveData.value!!.subtypeLabel)
                    putParcelableArrayList("EXTRA_DATA", ArrayList(subtypeArray!!))
                }
                BottomSheetData(
                    bottomSheetClass = AddEditEventPickerBottomSheet(),
                    tag = "AddEditEventPickerBottomSheet",
                    bundle = args
                )
            }
        }

        // Same pattern for match roles, titled with the form's matchRolesLabel.
        val matchRoleTriggerObservable = onMatchRoleClick.map {
            if (matchRoleArray.isNullOrEmpty()) {
                NoOp()
            } else {
                val args = Bundle().apply {
                    putString("EXTRA_TITLE", viewStateFormLiveData.value!!.matchRolesLabel)
                    putParcelableArrayList("EXTRA_DATA", ArrayList(matchRoleArray!!))
                }
                BottomSheetData(
                    bottomSheetClass = AddEditEventPickerBottomSheet(),
                    tag = "AddEditEventPickerBottomSheet",
                    bundle = args
                )
            }
        }

        // Saves through the club or player endpoint. A result maps to success, and any error
        // becomes SaveErrorMapper data instead of ending the stream.
        val onSaveObservable = onSaveClick.flatMap {
            getSaveObservable()
                .map(SaveSuccessMapper)
                .onErrorReturn(SaveErrorMapper)
                .offToMainThread()
        }

        // Deletes the edited event. Success and failure both become Data items, so the stream
        // survives a failed delete.
        val onDeleteEventObservable = onDeleteClick.flatMap {
            getDeleteObservable()
                .map(DeleteSuccessMapper)
                .onErrorReturn(DeleteErrorMapper)
                .offToMainThread()
        }

        // Opens the statement sheet with the current text. The entered text returns on the bus
        // under StatementBottomSheet.TYPE_STATEMENT.
        val statementObservable = onStatementClick.map<Data> {
            val args = Bundle().apply {
                putString("EXTRA_DATA", statementLiveData.value!!.statement)
                putString(
                    "EXTRA_TITLE",
                    viewStateFormLiveData.value!!.statementLabel
                )
            }

            BottomSheetData(
                bottomSheetClass = StatementBottomSheet(),
                tag = "StatementBottomSheet",
                bundle = args
            )
        }

        // Sends the event that would be saved to the substitution check. onSubscribe then handles
        // the mapped result either as a DialogData, whose answer reaches userAction, or as
        // SubEventChecked, which continues straight to the save.
        val onSubstitutionObservable = checkSubstitution.flatMap {
            interactor.checkSubstitution(
                matchId = id,
                homeOrAway = homeOrAway,
                matchRoleId = player?.id?.toString() ?: "",
                body = mapEvent()
            )
                .map(SubstitutionDialogMapper(this))
                .offToMainThread()
                .onErrorReturn(SubstitutionErrorMapper)
        }

        // Every stream built above is registered here. A stream left out of this list would never
        // reach onSubscribe.
        list.add(initObservable)
        list.add(viewstateObservable)
        list.add(minutesObservable)
        list.add(secondsObservable)
        list.add(stoppageObservable)
        list.add(numberObservable)
        list.add(matchPhaseTriggerObservable)
        list.add(outsideMatchPhaseTriggerObservable)
        list.add(subtypeTriggerObservable)
        list.add(onSaveObservable)
        list.add(onDeleteEventObservable)
        list.add(statementObservable)
        list.add(occuranceObservable)
        list.add(beforeMatchPhaseTriggerObservable)
        list.add(onSubstitutionObservable)
        list.add(matchRoleTriggerObservable)
        return list

    }

    /**
     * Routes each item by its runtime type. Types not listed here, such as NoOp, are ignored.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is ViewStatePlayer -> viewStatePlayerLiveData.value = data
            is ViewStateForm -> viewStateFormLiveData.value = data
            is ViewState -> {
                // A ViewState arriving means the time fields are usable, so any error layout from
                // an earlier failed load is hidden.
                hideErrorLayout()
                viewStateLiveData.value = data
            }
            is PickerViewState -> pickerViewStateLiveData.value = data
            is StatementViewState -> statementLiveData.value = data
            is Success -> {
                // notify other screens that the events changed
                rxBus.publishInt(RxBus.UPDATE_EVENT_LIST)
                // After a save or delete succeeds, other screens are told to reload their lineup,
                // competition and match info, and then the screen closes.
                rxBus.publishInt(RxBus.ACTION_RELOAD_LINEUP)
                rxBus.publishInt(RxBus.ACTION_RELOAD_COMPETITION_CONTAINER)
                rxBus.publishSubject(Pair(RxBus.ACTION_RELOAD_MATCH_INFO, Unit))
                _backPress.call()
            }
            is DialogData -> _showDialog.value = data
            is BottomSheetData -> _showBottomSheet.value = data
            is OccurranceViewState -> {
                occuranceViewState.value = data
            }
            is SubEventChecked -> {
                // The substitution check passed, so the save runs while the loading flag stays on.
                _isLoading.value = true
                onSaveClick.onNext()
            }
        }
    }

    /**
     * Replays the stored arguments, which reloads the form and rebuilds the header.
     */
    override fun onRefresh() {
        initData(id, homeOrAway, event, player, isEdit, type, isClubEvent)
    }

    // endregion

    // region PUBLIC
    fun initData(
        id: Long,
        homeOrAway: String,
        event: Event?,
        player: Player?,
        isEdit: Boolean,
        type: Type?,
        isClubEvent: Boolean
    ) {
        // The fields are assigned before the subjects fire, because both streams read them while
        // they run.
        _isLoading.value = true
        this.apply {
            this.id = id
            this.homeOrAway = homeOrAway
            this.event = event
            this.player = player
            this.isEdit = isEdit
            this.type = type
            this.isClubEvent = isClubEvent
            // initPublisher fires before viewStatePublisher. The header is built from the fields
            // directly, while the form arrives later and asynchronously.
            initPublisher.onNext()
            viewStatePublisher.onNext()
        }
    }

    /**
     * For a form whose fcdName is "substitution", returns the first subtype's name. Otherwise, or
     * when there are no subtypes, returns "".
     */
    fun getSubTypeName(form: Form?): String =
        if (form?.fcdName == "substitution" && !subtypeArray.isNullOrEmpty()) {
            subtypeArray!![0].name
        } else {
            ""
        }

    /**
     * Confirming saves directly without checking the substitution again. Declining only clears the
     * loading flag.
     */
    override fun userAction(isConfirmAction: Boolean, id: Long) {
        if (isConfirmAction) {
            _isLoading.value = true
            onSaveClick.onNext()
        } else {
            _isLoading.value = false
        }
    }

    fun onBackClick() = _backPress.call()

    fun onMinutesClick() = onMinutesClick.onNext()

    fun onSecondsClick() = onSecondsClick.onNext()

    fun onStoppageClick() = onStoppageClick.onNext()

    fun onStatementClick() = onStatementClick.onNext()


    /**
     * Forms whose fcdName is "substitution" go through the server check first. Every other form
     * saves right away.
     */
    fun onSaveClick() {
        _isLoading.value = true

        if (form?.fcdName == "substitution") {
            checkSubstitution.onNext()
        } else {
            onSaveClick.onNext()
        }
    }

    fun onDeleteClick() {
        _isLoading.value = true
        onDeleteClick.onNext()
    }

    fun onOccurranceClick() = onOccurranceClick.onNext()

    fun onMatchPhaseClick() = onMatchPhaseClick.onNext()

    fun onOutsideMatchPhaseClick() = onOutsideMatchPhaseClick.onNext()

    fun onBeforeMatchPhaseClick() = onBeforeMatchPhaseClick.onNext()

    fun onSubtypeClick() = onSubtypeClick.onNext()

    fun onMatchRoleClick() = onMatchRoleClick.onNext()
    // endregion

    // region PRIVATE
    private fun getObservable(): Observable<Triple<Form, Event?, Club?>> {
        // Four cases. A club edit zips the clubs, the form and the prefilled club event. A new
        // club event zips the clubs and the form, with no event. A player edit zips the form and
        // the prefilled event, with no club. A new player event loads the form alone. zip emits
        // only once every source has emitted, and missing ids are sent as -1.
        return if (isClubEvent) {
            if (isEdit) {
                Observable.zip(
                    matchInteractor.getMatchClubs(id),
                    interactor.getTeamEventTypeForm(id, homeOrAway, type?.id ?: -1L),
                    interactor.getPrefilledClubEvent(id, homeOrAway, event?.id ?: -1L),
                    { clubs: List<Club>, form: Form, event: Event ->

                        val club = if (homeOrAway == "home") {
                            // If no club matches the side, club is null in the Triple.
                            clubs.firstOrNull { it.home }
                        } else {
                            clubs.firstOrNull { !it.home }
                        }

                        Triple(form, event, club)
                    }
                )
            } else {
                Observable.zip(
                    matchInteractor.getMatchClubs(id),
                    interactor.getTeamEventTypeForm(id, homeOrAway, type?.id ?: -1L),
                    { clubs: List<Club>, form: Form ->

                        val club = if (homeOrAway == "home") {
                            clubs.firstOrNull { it.home }
                        } else {
                            clubs.firstOrNull { !it.home }
                        }

                        Triple(form, null, club)
                    }
                )
            }
        } else {
            // An edit asks for the form of the existing event's type, while a new event uses the
            // picked type's id.
            if (isEdit) Observable.zip(
                interactor.getEventFormEdit(
                    id,
                    homeOrAway,
                    player?.id ?: -1L,
                    event?.type?.id ?: -1L
                ),
                interactor.getPrefilledEvent(id, homeOrAway, player?.id ?: -1L, event?.id ?: -1L),
                { form: Form, event: Event ->
                    Triple(first = form, second = event, third = null)
                })
            else interactor.getEventFormEdit(
                id,
                homeOrAway,
                player?.id ?: -1L,
                type?.id ?: -1L
            ).map {
                Triple(first = it, second = null, third = null)
            }
        }
    }

    /**
     * Player saves send the player id as matchRoleId, or -1 when there is no player. Club saves
     * send no role.
     */
    private fun getSaveObservable(): Observable<out List<Parcelable>> {
        return if (isClubEvent) {
            interactor.saveClubEvent(
                matchId = id,
                homeOrAway = homeOrAway,
                event = mapEvent()
            )
        } else {
            interactor.saveEvent(
                matchId = id,
                homeOrAway = homeOrAway,
                matchRoleId = player?.id ?: -1,
                event = mapEvent()
            )
        }
    }

    /**
     * Both paths send the edited event's id, or -1 when adding, since no event exists yet.
     */
    private fun getDeleteObservable(): Observable<List<Event>> {
        return if (isClubEvent) {
            interactor.deleteClubEvent(
                id,
                homeOrAway,
                event?.id ?: -1L
            )
        } else {
            interactor.deleteEvent(
                matchId = id,
                homeOrAway = homeOrAway,
                matchRoleId = player?.id ?: -1,
                matchEventId = event?.id ?: -1L
            )
        }
    }

    /**
     * Inserts a SpinnerData labelled "choose" at index 0, changing and returning the list it was
     * given.
     */
    private fun addChoose(list: MutableList<SpinnerData>) = list.apply {
        add(
            0,
            SpinnerData(1, resources.getString(R.string.choose))
        )
    }

    /**
     * True only when the form has more than one before phase and the selected outside phase id is
     * "duringTheBreak". For example, one before phase always gives false.
     */
    public fun isBeforeMatchPhaseEnabled(form: Form): Boolean {
        return if ((form.beforeMatchPhases?.size ?: 0) > 1) {

            val outsidePhaseId = outsideMarchPhaseArray?.
            firstOrNull { it.selected }
                ?.outsideMatchPhasePayload?.id

            "duringTheBreak" == outsidePhaseId
        } else {
            false
        }
    }

    /**
     * Builds the request from the current selections and view states. The minutes go to minute
     * when showMinutesTotal is false and to minuteTotal when it is true. If showMinutesTotal is
     * null, neither field is sent.
     */
    private fun mapEvent(): EventUpdate {

        val matchPhasePayload = marchPhaseArray?.firstOrNull { it.selected }
        val outsideMaphasePayload = outsideMarchPhaseArray?.firstOrNull { it.selected }
        val beforeMaphasePayload = beforeMarchPhaseArray?.firstOrNull { it.selected }
        val rolePayload = matchRoleArray?.firstOrNull { it.selected }
        val subtypePayload = subtypeArray?.firstOrNull { it.selected }

        return EventUpdate(
            id = event?.id,
            minute = if (form?.showMinutesTotal == false) viewStateLiveData.value!!.minutes else null,
            second = viewStateLiveData.value!!.seconds,
            stoppageTime = viewStateLiveData.value!!.stoppage,
            outsideMatchPhase = outsideMaphasePayload?.outsideMatchPhasePayload,
            minuteTotal = if (form?.showMinutesTotal == true) viewStateLiveData.value!!.minutes else null,
            matchPhase =
            if (beforeMaphasePayload != null && beforeMaphasePayload.beforeMatchPhasePayload != null) {
                beforeMaphasePayload.beforeMatchPhasePayload
            } else {
                matchPhasePayload?.matchPhasesTypePayload
            },
            type = if (event == null) TypeUpdate(id = type?.id) else TypeUpdate(id = form!!.id),
            subType =
            if (form?.subTypes != null) {
                if (subtypePayload != null && subtypePayload.typePayload != null) {
                    subtypePayload.typePayload
                } else {
                    event?.subType
                }
            } else {
                null
            },
            notes = statementLiveData.value!!.statement,
            displayMinute = null,
            relatedMatchRole =
            if (form?.matchRoles != null && form?.matchRoles!!.isNotEmpty() && rolePayload != null) {
                rolePayload.rolesPayload
            } else {
                null
            },
            orderNumber = occuranceViewState.value?.value,
            matchRole = null
        )
    }
    // endregion

    // region GETERS/SETTERS
    fun getInteractor(): EventsInteractor = interactor

    /**
     * These getters return the injected dependencies unchanged.
     */
    fun getMatchInteractor(): MatchInteractor = matchInteractor

    fun getRxBus(): RxBus = rxBus
    // endregion

    companion object {
        /**
         * Codes that tag number-picker requests and their bus results. They have to differ from
         * the statement and event-picker codes, because the first matching when branch in
         * numberObservable wins.
         */
        const val TYPE_MINUTES = 1
        const val TYPE_SECONDS = 2
        const val TYPE_STOPPAGE = 3
        const val TYPE_OCCURRANCE = 4
    }
}
