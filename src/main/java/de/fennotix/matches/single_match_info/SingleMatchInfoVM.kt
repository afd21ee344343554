/*
 * Drives the single-match screen. UI callbacks push into private PublishSubjects, and
 * addObservable maps each subject, plus the rxBus and commonBus streams, to Data. onSubscribe then
 * routes every Data by type into LiveData fields or into dialog, sheet, snack and navigation
 * events. initData must come first: it stores matchId and starts the six-call load that fills the
 * view state, transition status and phase list, which later clicks read, several through !!.
 * Changing the date takes two steps joined by tempDateTime. The live clock is one
 * PhaseButtonViewState that mapMatchLiveStatus and a one-second ticker mutate in place.
 */
package de.fennotix.matches.single_match_info

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.Attendance
import com.renvifen.api.models.Club
import com.renvifen.api.models.LiveStatusUpdate
import com.renvifen.api.models.Match
import com.renvifen.api.models.MatchPhase
import com.renvifen.api.models.MatchPhases
import com.renvifen.api.models.MatchTransitionStatus
import com.renvifen.api.models.Official
import com.renvifen.api.models.Result
import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.api.models.Summary
import com.renvifen.api.models.TimeDateUpdate
import com.renvifen.api.models.TransitionStatus
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.app_common.bus.CommonBus
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.models.Quattuor
import com.renvifen.app_common.pickers.DatePickerFragment
import com.renvifen.app_common.pickers.DatePickerListener
import com.renvifen.app_common.pickers.TimePickerFragment
import com.renvifen.app_common.pickers.TimePickerListener
import com.renvifen.app_common.utils.formatDateToCalendar
import com.renvifen.app_common.utils.formatTime
import com.renvifen.app_common.utils.getDateTime
import com.renvifen.app_common.utils.removeMillis
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.DateDialogData
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData
import de.fennotix.matches.R
import de.fennotix.matches.attendance.ui.AttendanceBottomSheet
import de.fennotix.matches.menage_match_phases.ui.MenageMatchPhaseBottomSheet
import de.fennotix.matches.result.ui.ResultBottomSheet
import de.fennotix.matches.result_match_phase.ui.ResultMatchPhaseBottomSheet
import de.fennotix.matches.single_match_info.controller.AdapterItem
import de.fennotix.matches.single_match_info.controller.MatchPhaseListener
import de.fennotix.matches.summary.ui.SummaryBottomSheet
import de.fennotix.matches.time_picker.ui.TimePickerBottomSheet
import de.fennotix.matches.transition_status_description.ui.TransitionStatusDescriptionBottomSheet
import de.fennotix.matches.transition_status_list.ui.TransitionStatusListBottomSheet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import de.fennotix.matches.single_match_info.ui.SINGLE_INFO_MATCH

/**
 * HTTP Forbidden status. The error mappers compare vm.getErrorCode against it so that officials
 * and download errors fail soft.
 */
const val ERROR_CODE_FORBIDDEN = 403
const val TYPE_PENALTIES = "penalties"

/**
 * interactor serves every match read and write made here. rxBus delivers (action, payload) pairs
 * handled in clickObservable, and commonBus supplies download-manager errors.
 */
class SingleMatchInfoVM constructor(
    val interactor: MatchInteractor,
    val rxBus: RxBus,
    val commonBus: CommonBus
) : PapercutViewModel(),
    DatePickerListener, TimePickerListener, MatchPhaseListener {

    var utcTimerTime: Long? = null

    /**
     * Each emitted match id starts one full reload through initObservable. A PublishSubject
     * replays nothing, so an id pushed while no one is subscribed is lost.
     */
    private val initPublisher: PublishSubject<Long> = PublishSubject.create()
    private val locationPublisher: PublishSubject<Match> = PublishSubject.create()
    /**
     * Each UI event has one subject. The public on… methods and listener callbacks below push into
     * them, and addObservable maps each to Data only when an event arrives.
     */
    private val onDateClick: PublishSubject<Unit> = PublishSubject.create()
    private val onDatePick: PublishSubject<Long> = PublishSubject.create()
    private val onTimePick: PublishSubject<Pair<Int, Int>> = PublishSubject.create()
    private val onPickerCancel: PublishSubject<Unit> = PublishSubject.create()
    private val onAttendanceClick: PublishSubject<Unit> = PublishSubject.create()
    private val onSummaryClick: PublishSubject<Unit> = PublishSubject.create()
    private val onResultClick: PublishSubject<Unit> = PublishSubject.create()
    private val onResultPhaseClick: PublishSubject<MatchPhase> = PublishSubject.create()
    private val onOfficialClick: PublishSubject<Unit> = PublishSubject.create()
    private val onDotsClick: PublishSubject<Unit> = PublishSubject.create()
    private val onMenageMatchPhaseClick: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Holds the phase, whether its start (true) or end was tapped, and whether stoppage time is
     * meant: onTimeClick sends false, onSTClick true.
     */
    private val onMatchPhaseClick: PublishSubject<Triple<MatchPhase, Boolean, Boolean>> =
        PublishSubject.create()
    private val defaultMatchTransitionRotation: PublishSubject<Unit> = PublishSubject.create()
    private val onMatchLiveStatusChange: PublishSubject<String> = PublishSubject.create()
    private val onLiveStatusClickChange: PublishSubject<Int> = PublishSubject.create()

    /**
     * Read once at construction for formatting; the date pickers and the clock call getLocale
     * again on each use.
     */
    private val locale = UserSessionManager.getLocale()

    /**
     * Holds the latest header state. Its payload keeps the raw Match and clubs that the date,
     * location, live and time-update handlers read back.
     */
    val viewStateMutableData = MutableLiveData<ViewState>()
    val summaryViewStateMutableData = MutableLiveData<SummaryViewState>()
    val officialsViewStateMutableData = MutableLiveData<OfficialsViewState>()
    val matchViewStatusMutableData = MutableLiveData<MatchStatusState>()
    /**
     * Starts with an empty, fully hidden state so that the !! reads in mapMatchLiveStatus,
     * pauseTimer and startTime never meet null. Those methods mutate this same object in place.
     */
    val livePhaseViewStateMutableData = MutableLiveData(
        PhaseButtonViewState(
            timerButtonText = "",
            isTimerLive = false,
            isAllVisible = false,
            statusColor = R.color.green,
            time = "",
            status = "",
            tvStartGameVisible = false,
            clMatchesLiveControlVisible = false,
            tvFullTimeButtonVisible = false
        )
    )

    /**
     * Holds the phase rows. The position-based callbacks near the end index into its mutableList.
     */
    val liveAdapterData = MutableLiveData<AdapterData>()

    /**
     * Keeps the match's calendar day but takes hour, minute and second from now, with millis
     * zeroed. For example, a match at 18:30, evaluated at 09:41:07.250, gives the match day at
     * 09:41:07.000.
     */
    private fun getTimeForStatus(matchUtc: Long): Long {
        val matchCalendar = Calendar.getInstance().apply {
            timeInMillis = matchUtc
        }

        val currentCalendar = Calendar.getInstance()
        matchCalendar.set(Calendar.HOUR_OF_DAY, currentCalendar.get(Calendar.HOUR_OF_DAY))
        matchCalendar.set(Calendar.MINUTE, currentCalendar.get(Calendar.MINUTE))
        matchCalendar.set(Calendar.SECOND, currentCalendar.get(Calendar.SECOND))
        matchCalendar.set(Calendar.MILLISECOND, 0)
        return matchCalendar.timeInMillis
    }

    /**
     * Stays -1 until initData stores the real id; every request and bundle built here reads this
     * field.
     */
    private var matchId = -1L
    /**
     * Builds one Data stream per event source. Shared state (matchId, the LiveData values,
     * tempDateTime) is read inside the lambdas, so each event sees the values current at that
     * moment, not those at build time.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // flatMap, not switchMap: a reload started while another is running does not cancel it, so
        // both results arrive.
        val initObservable: Observable<Data> = initPublisher
            .flatMap { initMatchId ->
                val single: Observable<Match> = interactor.getMatchInfo(initMatchId)
                val clubsSingle: Observable<List<Club>> = interactor.getMatchClubs(initMatchId)
                val summarySingle: Observable<Summary> = interactor.getMatchSummary(initMatchId)
                    .map { matchSummary -> matchSummary.toSummary() }
                    .onErrorReturn { summaryOnError(it as Exception) }
                val officialsSingle: Observable<List<Official>> =
                    interactor.getMatchOfficials(initMatchId)
                        .onErrorReturn { officialsOnError(it as Exception) }
                // These two calls use the matchId field rather than initMatchId. They agree only
                // because initData assigns the field before emitting.
                val getMatchTransitionsObs: Observable<MatchTransitionStatus> =
                    interactor.getMatchTransitions(matchId)
                val phasesObservable: Observable<MatchPhases> =
                    interactor.getMatchPhases(matchId)
                // zip emits once, after each of the six sources has produced its first item. An
                // error from match, clubs, transitions or phases ends it and is caught below as
                // errorData. Summary errors were already replaced above, and an officials 403 was
                // already turned into an empty list.
                Observable.zip(
                    single,
                    clubsSingle,
                    summarySingle,
                    officialsSingle,
                    getMatchTransitionsObs,
                    phasesObservable
                ) { match: Match, clubs: List<Club>, summary: Summary, officials: List<Official>, matchTransitionStatus: MatchTransitionStatus, matchPhases: MatchPhases ->
                    val dataList = DataList()
                    dataList.add(mapViewState(match, clubs))
                    dataList.add(mapSummaryViewState(summary))
                    // mapOfficials reads list[0], so an empty list, including the 403 fallback,
                    // adds no officials item and leaves officialsViewStateMutableData as it was.
                    if (officials.isNotEmpty()) {
                        dataList.add(mapOfficials(officials))
                    }
                    dataList.add(mapTransitionStatus(matchTransitionStatus))
                    dataList.add(mapMatchPhase(matchPhases))
                    // Takes liveEnabled from the freshly loaded match, because
                    // viewStateMutableData still holds the previous state until this DataList is
                    // delivered.
                    dataList.add(mapMatchLiveStatus(matchPhases, match.liveEnabled ?: false))
                    dataList
                }
                    .map { it.toData() }
                    .offToMainThread()
                    .onErrorReturn { errorData(it as Exception) }
            }

        // Fed by onLocationClick. When both coordinates exist they give a geo URI centred on them;
        // otherwise the address parts and facility name form a geo search query. A match without a
        // facility gives NoOp.
        val phaseClick: Observable<Data> = locationPublisher.map {
            val facility = it.facility
            if (facility != null) {
                val latitude = facility.address?.latitude
                val longitude = facility.address?.longitude
                if (latitude != null && longitude != null) {
                    ExternalActivityData(createGoogleMapsUri(latitude, longitude))
                } else {
                    val address = facility.address
                    // Null parts become empty strings. For example, address "A", place "B", region
                    // null, country "C" and name "N" give "geo:0,0?q=A B  C, N Stadium".
                    val uri =
                        "geo:0,0?q=${address?.address ?: ""} ${address?.place ?: ""} " +
                                "${address?.region ?: ""} ${address?.country ?: ""}," +
                                " ${facility.name} Stadium"
                    ExternalActivityData(uri)
                }
            } else {
                NoOp()
            }
        }
        val clickDateObservable: Observable<Data> = onDateClick.map { onDateClickData(it) }

        // Combines the picked day with the hour and minute of the current match time, or of now
        // when the match has no date. It keeps the result as text in tempDateTime and then asks
        // for the time dialog.
        val datePickObservable: Observable<Data> = onDatePick.map {
            val calendar = Calendar.getInstance()
            viewStateMutableData.value?.payload?.first?.dateTimeUTC?.let {
                calendar.timeInMillis = it
            }
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val newCalendar = Calendar.getInstance()
            newCalendar.timeInMillis = it
            newCalendar.set(Calendar.HOUR_OF_DAY, hour)
            newCalendar.set(Calendar.MINUTE, minute)
            // This text is the only link to the time step: datePickerObservable parses it back, so
            // a time pick depends on a date pick having filled it first.
            tempDateTime =
                getDateTime(newCalendar.timeInMillis, 2, 3, UserSessionManager.getLocale())
            ShowTimeDialog
        }

        // A cancelled time picker drops the pending date text.
        val onCancelObservable: Observable<Data> = onPickerCancel.map {
            tempDateTime = ""
            NoOp()
        }

        // Applies the picked hour and minute to the pending date and sends it to the server. The
        // returned Match rebuilds the header through TimePickMapper, and errors become an
        // ErrorSnack.
        val datePickerObservable: Observable<Data> = onTimePick.flatMap {
            val matchCalendar =
                formatDateToCalendar(tempDateTime, locale = UserSessionManager.getLocale())
            matchCalendar.set(Calendar.HOUR_OF_DAY, it.first)
            matchCalendar.set(Calendar.MINUTE, it.second)
            interactor.updateDateTime(matchId, TimeDateUpdate(matchCalendar.timeInMillis))
                .map { mapTimeUpdate(it) }
                .offToMainThread()
                .onErrorReturn { timeUpdateError(it as Exception) }
        }

        // Payloads for SINGLE_INFO_MATCH are dispatched by runtime type. The Match, Attendance and
        // Result branches need a loaded view state because of the !! reads.
        val clickObservable: Observable<Data> = rxBus.publishSubject.map {
            val actionId = it.first
            val data = it.second
            // 1312313 carries an updated model for this match, 31121993 requests a reload
            if (actionId == SINGLE_INFO_MATCH) {
                when (data) {
                    is Match -> {
                        // Reuses the clubs stored in the current payload, since mapViewState needs
                        // them alongside the Match.
                        mapViewState(data, viewStateMutableData.value!!.payload!!.second)
                    }
                    is Attendance -> {
                        // Mutates the existing ViewState and re-emits the same object; LiveData's
                        // setValue in onSubscribe still notifies observers.
                        val viewState = viewStateMutableData.value!!
                        viewState.attendance = data.attendance ?: ""
                        viewState
                    }
                    is Result -> {
                        val viewState = viewStateMutableData.value!!
                        viewState.homeTeamResult = data.homeTeamResult
                            ?: resources.getString(R.string.dash)
                        viewState.awayTeamResult = data.awayTeamResult
                            ?: resources.getString(R.string.dash)
                        viewState
                    }
                    is MatchPhases -> {
                        val d = DataList()
                        val currentAdapterData = liveAdapterData.value
                        currentAdapterData?.matchPhases = data
                        d.add(mapMatchPhase(data))

                        val liveEnabled = viewStateMutableData.value?.payload?.first?.liveEnabled
                            ?: false
                        d.add(mapMatchLiveStatus(data, liveEnabled))
                        d
                    }
                    else -> {
                        // Every remaining payload in this branch is treated as a Summary.
                        mapSummaryViewState(data as Summary)
                    }
                }
            } else if (actionId == RxBus.ACTION_RELOAD_MATCH_INFO) {
                // Refresh makes onSubscribe call onRefresh, which repeats the full initial load
                // for matchId.
                Refresh
            } else {
                NoOp()
            }
        }

        val commonErrorObservable: Observable<Data> = commonBus.downloadManagerErrorPublisher.map {
            downloadErrorData(it)
        }

        // Each bottom sheet gets the match id under EXTRA_ID and, where one exists, its current
        // value under EXTRA_DATA.
        val attendanceClickObservable: Observable<Data> = onAttendanceClick.map {
            val bundle = Bundle()
            bundle.putLong("EXTRA_ID", matchId)
            bundle.putString("EXTRA_DATA", viewStateMutableData.value?.attendance)
            BottomSheetData(
                AttendanceBottomSheet(),
                AttendanceBottomSheet.TAG, bundle
            )
        }

        val summaryClickObservable: Observable<Data> = onSummaryClick.map {
            val bundle = Bundle()
            bundle.putLong("EXTRA_ID", matchId)
            bundle.putString("EXTRA_DATA", summaryViewStateMutableData.value?.text ?: "")
            BottomSheetData(
                SummaryBottomSheet(),
                SummaryBottomSheet.TAG, bundle
            )
        }

        val resultPhaseClickObservable: Observable<Data> = onResultPhaseClick.map {
            val bundle = Bundle()
            bundle.putLong("EXTRA_ID", matchId)
            bundle.putParcelable("EXTRA_DATA", it)
            BottomSheetData(
                ResultMatchPhaseBottomSheet(),
                "ResultMatchPhaseBottomSheet", bundle
            )
        }

        val matchOfficialClickObservable: Observable<Data> = onOfficialClick.map {
            val bundle = Bundle()
            bundle.putLong(
                "EXTRA_ID",
                matchId
            )
            ToMatchOfficial(bundle)
        }

        val onDotsClickObservable: Observable<Data> = onDotsClick.map {
            val matchStatusList = matchViewStatusMutableData.value
            if (matchStatusList != null) {
                if (matchStatusList.bottomSheetStatuses.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        "EXTRA_DATA",
                        ArrayList(matchStatusList.bottomSheetStatuses)
                    )
                    bundle.putLong("EXTRA_ID", matchId)
                    BottomSheetData(
                        TransitionStatusListBottomSheet(),
                        "TransitionStatusListBottomSheet", bundle
                    )
                } else {
                    NoOp()
                }
            } else {
                NoOp()
            }
        }

        val resultClickObservable: Observable<Data> = onResultClick.map {
            // Turns the dash placeholder for a missing result back into an empty string, so the
            // result sheet starts empty instead of showing a dash.
            val homeTR =
                if (viewStateMutableData.value?.homeTeamResult != resources.getString(R.string.dash)) {
                    viewStateMutableData.value?.homeTeamResult!!
                } else {
                    ""
                }
            val awayTR =
                if (viewStateMutableData.value?.awayTeamResult != resources.getString(R.string.dash)) {
                    viewStateMutableData.value?.awayTeamResult!!
                } else {
                    ""
                }
            val bundle = Bundle()
            bundle.putLong("EXTRA_ID", matchId)
            bundle.putString(ResultBottomSheet.EXTRA_HOME_RESULT, homeTR)
            bundle.putString(ResultBottomSheet.EXTRA_AWAY_RESULT, awayTR)
            BottomSheetData(ResultBottomSheet(), ResultBottomSheet.TAG, bundle)
        }

        // Needs matchViewStatusMutableData to be loaded (!!). When payloadNext is set, it opens a
        // description sheet carrying a StatusTransitionUpdate built from matchId, that
        // transition's id and its descRequired flag; otherwise it gives NoOp.
        val defaultTransitionObservable: Observable<Data> = defaultMatchTransitionRotation
            .flatMap {
                if (matchViewStatusMutableData.value!!.payloadNext != null) {
                    val bundle = Bundle()
                    bundle.putLong("EXTRA_ID", matchId)
                    val payloadNext = matchViewStatusMutableData.value!!.payloadNext!!
                    bundle.putParcelable(
                        "EXTRA_DATA",
                        StatusTransitionUpdate(
                            matchId,
                            payloadNext.id,
                            null,
                            payloadNext.descRequired
                        )
                    )
                    Observable.just(
                        BottomSheetData(
                            TransitionStatusDescriptionBottomSheet(),
                            AttendanceBottomSheet.TAG,
                            bundle
                        ) as Data
                    )
                } else {
                    Observable.just(NoOp() as Data)
                }
            }.map { mapRotationResult(it) }

        // A match without a date gets a snack instead of the time picker.
        val matchPhaseClickObservable: Observable<Data> = onMatchPhaseClick.map { (matchPhase, isStart, isStt) ->
            val matchUtc = viewStateMutableData.value?.payload?.first?.dateTimeUTC

            if (matchUtc != null) {
                val calendar = Calendar.getInstance()

                // Uses the phase's start or end time, or now when that value is not set yet.
                val currentTime = if (isStart) {
                    matchPhase.dateTimeStartUTC ?: Calendar.getInstance().timeInMillis
                } else {
                    matchPhase.dateTimeEndUTC ?: Calendar.getInstance().timeInMillis
                }
                calendar.timeInMillis = currentTime
                val bundle = Bundle()
                val currentHours = calendar.get(Calendar.HOUR_OF_DAY)
                bundle.putInt("EXTRA_HOURS", currentHours)
                // For stoppage time the minutes field carries minutesExtended (for example 4, or 0
                // when unset) instead of the clock minute; hours and seconds still come from the
                // chosen time.
                val currentMins = if (isStt) {
                    matchPhase.minutesExtended ?: 0
                } else {
                    calendar.get(Calendar.MINUTE)
                }
                bundle.putInt("EXTRA_MINUTES", currentMins)
                val seconds = calendar.get(Calendar.SECOND)
                bundle.putInt("EXTRA_SECONDS", seconds)
                bundle.putBoolean("EXTRA_IS_START", isStart)
                bundle.putLong("EXTRA_ID", matchId)
                bundle.putBoolean("EXTRA_IS_STOPPAGE_TIME", isStt)
                bundle.putLong(
                    "EXTRA_MATCH_UTC",
                    viewStateMutableData.value?.payload?.first?.dateTimeUTC
                        ?: System.currentTimeMillis()
                )
                bundle.putParcelable("EXTRA_DATA", matchPhase)
                BottomSheetData(
                    TimePickerBottomSheet(),
                    "TimePickerBottomSheet",
                    bundle
                )
            } else {
                val snackData =
                    resources.getString(R.string.match_date_is_not_defined)
                SnackData(snackData, R.color.red_brick)
            }
        }

        // liveAdapterData is filled only by a phase mapping, so before the first load this click
        // does nothing.
        val matchPhaseOnMenageClick: Observable<Data> = onMenageMatchPhaseClick.map {
            if (liveAdapterData.value != null) {
                val bundle = Bundle()
                bundle.putLong("EXTRA_ID", matchId)
                bundle.putParcelable("EXTRA_DATA", liveAdapterData.value!!.matchPhases)
                BottomSheetData(
                    MenageMatchPhaseBottomSheet(),
                    "MenageMatchPhaseBottomSheet", bundle
                )
            } else {
                NoOp()
            }
        }

        // Each status string yields one NoOp, which is passed on unchanged; nothing is sent to the
        // interactor here.
        val matchLiveStatus: Observable<Data> = onMatchLiveStatusChange
            .flatMap { newLiveStatus ->
                liveStatusUpdate(newLiveStatus)
            }.map {
                liveStatusData(it)
            }

        // Picks the status to save from the clicked view id. The full-time and start views map
        // directly; any other id toggles between BREAK and IN_PROGRESS.
        val clickLiveStatusObservable: Observable<Data> = onLiveStatusClickChange.flatMap {
            val state = when (it) {
                R.id.tvFullTime -> {
                    "FULL_TIME"
                }
                R.id.tvStartGame -> {
                    "IN_PROGRESS"
                }
                else -> {
                    // While the ticker runs, startTime labels the button break_holder, so a click
                    // saves BREAK. In BREAK the label is in_progress, so a click saves
                    // IN_PROGRESS.
                    if (livePhaseViewStateMutableData.value!!.timerButtonText == resources.getString(
                            R.string.break_holder
                        )
                    ) {
                        "BREAK"
                    } else {
                        "IN_PROGRESS"
                    }
                }
            }
            // Sends the state with the current device time. LiveStatusClickMapper applies the
            // returned phases to the list and the live controls.
            interactor.saveMatchPhaseLive(matchId, LiveStatusUpdate(state, System.currentTimeMillis()))
                .map {
                    saveLiveStatusResult(it)
                }
                .offToMainThread()
                .onErrorReturn {
                    liveStatusError(it as Exception)
                }
        }

        list.add(initObservable)
        list.add(phaseClick)
        list.add(clickDateObservable)
        list.add(datePickObservable)
        list.add(onCancelObservable)
        list.add(datePickerObservable)
        list.add(clickObservable)
        list.add(attendanceClickObservable)
        list.add(summaryClickObservable)
        list.add(resultClickObservable)
        list.add(matchOfficialClickObservable)
        list.add(defaultTransitionObservable)
        list.add(onDotsClickObservable)
        list.add(matchPhaseClickObservable)
        list.add(resultPhaseClickObservable)
        list.add(matchPhaseOnMenageClick)
        list.add(matchLiveStatus)
        list.add(clickLiveStatusObservable)
        list.add(commonErrorObservable)
        return list
    }

    /**
     * Builds the adapter rows: a header with id -1, then one row per phase in server order with
     * name, start, end, extended minutes and result. Each missing value shows as the dash string,
     * and the original MatchPhases is kept in AdapterData.
     */
    internal fun mapMatchPhase(matchPhases: MatchPhases): Data {
        val phases = ArrayList<AdapterItem>()
        phases.add(
            AdapterItem(
                "HOLDER_TYPE_HEADER",
                -1,
                R.drawable.rectangle_blue
            )
        )
        matchPhases.matchPhases?.map { phase ->
            AdapterItem(
                "HOLDER_TYPE_ITEM",
                phase.id,
                R.drawable.rectangle_blue,
                phase.fcdName ?: resources.getString(R.string.dash),
                if (phase.dateTimeStartUTC != null) {
                    formatTime(
                        phase.dateTimeStartUTC!!,
                        UserSessionManager.getPreferences()?.timeFormat ?: "",
                        locale
                    )
                } else {
                    resources.getString(R.string.dash)
                },
                if (phase.dateTimeEndUTC != null) {
                    formatTime(
                        phase.dateTimeEndUTC!!,
                        UserSessionManager.getPreferences()?.timeFormat ?: "",
                        locale
                    )
                } else {
                    resources.getString(R.string.dash)
                },
                phase.minutesExtended?.toString() ?: resources.getString(R.string.dash),
                run {
                    val homeResult = phase.resultHome
                    val awayResult = phase.resultAway
                    if (homeResult != null && awayResult != null) {
                        // Both parts must exist; home 2 with away null still shows a dash on both
                        // sides.
                        resources.getString(R.string.result_holder, homeResult, awayResult)
                    } else {
                        resources.getString(
                            R.string.result_holder,
                            resources.getString(R.string.dash),
                            resources.getString(R.string.dash)
                        )
                    }
                },
                phase
            )
        }?.let {
            phases.addAll(
                it
            )
        }
        // The header is always present, so this always runs. With phases, the last phase row gets
        // the rounded bottom; without phases, the header itself does.
        if (phases.isNotEmpty()) {
            phases.last().backgroundId = R.drawable.rectangle_blue_moon_bottom_rounded
        }

        return AdapterData(phases, matchPhases)
    }

    /**
     * For example, "1.5" and "2.5" give "geo:1.5,2.5?q=1.5,2.5&z=15".
     */
    fun createGoogleMapsUri(lat: String, long: String) =
        "geo:$lat,$long?q=$lat,$long&z=15"

    /**
     * The status label prefers "set to <next status>" from the default transition and otherwise
     * falls back to the current status name. A missing id becomes -1, a missing status time is
     * formatted from -1, and missing other transitions become an empty list.
     */
    private fun mapTransitionStatus(matchTransitionStatus: MatchTransitionStatus): MatchStatusState {
        return MatchStatusState(
            matchTransitionStatus.defaultTransition?.id ?: -1L,
            if (matchTransitionStatus.defaultTransition?.toStatusName != null) {
                resources.getString(
                    R.string.set_to_placeholder,
                    matchTransitionStatus.defaultTransition?.toStatusName
                )
            } else {
                matchTransitionStatus.currentStatus?.name ?: ""
            },
            matchTransitionStatus.currentStatus?.userFullName ?: "",
            formatTime(
                matchTransitionStatus.currentStatus?.dateTimeUTC ?: -1L,
                UserSessionManager.getPreferences()?.dateTimeFormat ?: "",
                locale
            ),
            matchTransitionStatus.defaultTransition?.defaultTransition == true,
            matchTransitionStatus.defaultTransition?.descRequired ?: false,
            matchTransitionStatus.defaultTransition,
            matchTransitionStatus.otherTransitions ?: ArrayList<TransitionStatus>()
        )
    }

    /**
     * Routes each Data by runtime type; types without a branch, such as NoOp, are ignored here. A
     * ViewState also hides the error layout left by a failed load.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is ViewState -> {
                hideErrorLayout()
                viewStateMutableData.value = data
            }
            is SummaryViewState -> {
                summaryViewStateMutableData.value = data
            }
            is OfficialsViewState -> {
                officialsViewStateMutableData.value = data
            }
            is MatchStatusState -> {
                matchViewStatusMutableData.value = data
            }
            is ExternalActivityData -> {
                _openExternalUrl.value = data.data
            }
            is BottomSheetData -> {
                _showBottomSheet.value = data
            }
            is ShowDateDialog -> {
                showDatePicker()
            }
            is ShowTimeDialog -> {
                showTimePicker()
            }
            is Refresh -> {
                onRefresh()
            }
            is AdapterData -> {
                liveAdapterData.value = data
            }
            is PhaseButtonViewState -> {
                livePhaseViewStateMutableData.value = data
            }
            is ToMatchOfficial -> {
                _navigation.value =
                    NavigationCommand.To(
                        R.id.matchOfficialFragment,
                        data.bundle,
                        actionNavHost = R.id.nav_host_bottom_nav_fragment
                    )
            }
            is SnackData -> {
                _showSnack.value = data
            }
        }

    }

    /**
     * Holds the pending date text between the date and time pickers. It is empty initially and
     * after a cancel.
     */
    var tempDateTime = ""
    override fun onRefresh() {
        initData(matchId)
    }

    override fun onDismiss() {
    }

    /**
     * Sets loading, then stores matchId before emitting it, because initObservable's transition
     * and phase calls read the field.
     */
    fun initData(matchId: Long) {
        _isLoading.value = true
        this.matchId = matchId
        initPublisher.onNext(matchId)
    }

    fun onMenageMatchPhaseClick() {
        onMenageMatchPhaseClick.onNext()
    }

    /**
     * Disposes the ticker and clears isTimerLive in place. Observers see the flag change only when
     * the state object is emitted again.
     */
    private fun pauseTimer() {
        longLive2Disposable.dispose()
        livePhaseViewStateMutableData.value!!.isTimerLive = false
    }

    /**
     * With live mode off, returns NoOp and leaves the timer and buttons untouched. IN_PROGRESS
     * starts the ticker and returns NoOp, since the ticker emits the state. BREAK freezes the
     * clock, FULL_TIME shows the full-time button, and NA, any other status or none show the start
     * button. Those branches return the same mutated state object.
     */
    internal fun mapMatchLiveStatus(matchPhases: MatchPhases, liveEnabled: Boolean): Data {
        return if (liveEnabled) {
            val liveStatus = matchPhases.liveStatus
            if (liveStatus != null) {
                when (liveStatus) {
                    "IN_PROGRESS" -> {
                        startTime(matchPhases)
                        livePhaseViewStateMutableData.value!!.isTimerLive = true
                        NoOp()
                    }
                    "BREAK" -> {
                        pauseTimer()
                        livePhaseViewStateMutableData.value!!.apply {
                            timerButtonText = resources.getString(R.string.in_progress)
                            status = resources.getString(R.string.break_holder)
                            statusColor = R.color.red_brick
                            isAllVisible = true
                            clMatchesLiveControlVisible = true
                            tvFullTimeButtonVisible = false
                            tvStartGameVisible = false
                            // For example, 45 played minutes give time_holder with "45" and "00".
                            time = resources.getString(
                                R.string.time_holder,
                                matchPhases.liveMinutesPlayed?.toString() ?: "",
                                "00"
                            )
                        }
                    }
                    "FULL_TIME" -> {
                        pauseTimer()
                        livePhaseViewStateMutableData.value!!.apply {
                            isAllVisible = true
                            clMatchesLiveControlVisible = false
                            tvFullTimeButtonVisible = true
                            tvStartGameVisible = false
                            isTimerLive = false
                        }
                    }
                    "NA" -> {
                        pauseTimer()
                        livePhaseViewStateMutableData.value!!.apply {
                            isAllVisible = true
                            clMatchesLiveControlVisible = false
                            tvFullTimeButtonVisible = false
                            tvStartGameVisible = true
                            isTimerLive = false
                        }
                    }
                    else -> {
                        pauseTimer()
                        livePhaseViewStateMutableData.value!!.apply {
                            isAllVisible = true
                            clMatchesLiveControlVisible = false
                            tvFullTimeButtonVisible = false
                            tvStartGameVisible = true
                            isTimerLive = false
                        }
                    }
                }
            } else {
                pauseTimer()
                livePhaseViewStateMutableData.value!!.apply {
                    isAllVisible = true
                    clMatchesLiveControlVisible = false
                    tvFullTimeButtonVisible = false
                    tvStartGameVisible = true
                    isTimerLive = false
                }
            }
        } else {
            NoOp()
        }
    }

    /**
     * Calls dispose on longLive2Disposable before registering a new interval through
     * addLong2Disposable, so the first update comes one second after the call. Each tick
     * recomputes the clock from the matchPhases captured here and pushes the mutated state through
     * onSubscribe.
     */
    private fun startTime(matchPhases: MatchPhases) {
        longLive2Disposable.dispose()
        addLong2Disposable(
            Observable
                .interval(1, TimeUnit.SECONDS)
                .offToMainThread()
                .map {
                    val quattuor = formatMinutesAndSecs(matchPhases)
                    livePhaseViewStateMutableData.value!!.apply {
                        isAllVisible = true
                        clMatchesLiveControlVisible = true
                        tvFullTimeButtonVisible = false
                        tvStartGameVisible = false
                        // Never null here: formatMinutesAndSecs always puts a String in this slot.
                        time = quattuor.third!!
                        status = resources.getString(R.string.in_progress)
                        statusColor = R.color.green
                        timerButtonText = resources.getString(R.string.break_holder)
                    }
                }
                .subscribeBy(
                    onNext = {
                        onSubscribe(it)
                    }
                ))
    }

    /**
     * The clock is liveMinutesPlayed plus the time since the running phase started, in whole
     * seconds. For example, 45 minutes and a start 3 min 20 s ago give 2900 s, shown as 48 and 20.
     * With a phase duration of 45 the limit is 90 min (5400 s); at 5530 s the text becomes
     * time_holder_extended with 90, 00 and 3. A penalties phase shows the played minutes with :00,
     * and a phase starting in the future shows -:-.
     */
    private fun formatMinutesAndSecs(matchPhases: MatchPhases):
            Quattuor<Long, Long, String, Boolean> {
        val currentPhase =
            matchPhases.matchPhases?.findLast { matchPhase -> matchPhase.dateTimeStartUTC != null }

        val matchLiveMinutes = matchPhases.liveMinutesPlayed ?: 0

        // With no started phase the offset is 0 and the limit equals the played minutes. The
        // extended form is then used with stoppage minute 1; for example, 45 played minutes give
        // 45, 00 and 1.
        val currentDifference = if (currentPhase != null) {
            val now = removeMillis(System.currentTimeMillis(), UserSessionManager.getLocale())
            val phaseTime = removeMillis(currentPhase.dateTimeStartUTC!!, UserSessionManager.getLocale())
            now - phaseTime
        } else {
            0L
        }

        val seconds = TimeUnit.MINUTES.toSeconds(matchLiveMinutes) +
                TimeUnit.MILLISECONDS.toSeconds(currentDifference)

        val minutes = TimeUnit.SECONDS.toMinutes(seconds)

        val secondsPart = seconds - TimeUnit.MINUTES.toSeconds(minutes)

        val currentHalfDuration = (currentPhase?.duration
            ?: 0) +
                (matchPhases.liveMinutesPlayed ?: 0)

        val stringTime = when {
            currentPhase?.type == "penalties" -> {
                (matchPhases.liveMinutesPlayed?.toString() ?: "") + ":" + "00"
            }

            seconds >= TimeUnit.MINUTES.toSeconds(currentHalfDuration) -> {
                val stt =
                    TimeUnit.SECONDS.toMinutes(seconds - TimeUnit.MINUTES.toSeconds(currentHalfDuration)) + 1
                resources.getString(
                    R.string.time_holder_extended,
                    currentHalfDuration.toString(), "00", stt.toString()
                )
            }

            else -> {
                resources.getString(
                    R.string.time_holder,
                    minutes.toString(), formatSecs(secondsPart)
                )
            }
        }
        val currentPhaseStarted =
            System.currentTimeMillis() >= (currentPhase?.dateTimeStartUTC ?: 0)
        return Quattuor(
            minutes, secondsPart, if (currentPhaseStarted) {
                stringTime
            } else {
                "-:-"
            }, currentPhaseStarted
        )
    }

    /**
     * Pads to two digits: 7 becomes "07", 42 stays "42". Callers pass values from 0 to 59.
     */
    private fun formatSecs(secs: Long) = if (secs < 10) {
        "0$secs"
    } else {
        secs.toString()
    }

    fun onLiveStartPressed() {

    }

    /**
     * i is the clicked view id, compared with R.id values in clickLiveStatusObservable.
     */
    fun onLiveStatusClick(i: Int) {
        onLiveStatusClickChange.onNext(i)
    }

    /**
     * Missing results become the dash string, which resultClickObservable turns back into empty
     * text, and competition must be non-null (!!). The first club flagged home gives the home
     * image, the first not flagged home the away image. The payload keeps the raw Match and clubs
     * for later handlers.
     */
    internal fun mapViewState(match: Match, clubs: List<Club>): ViewState {
        return ViewState(
            homeTeam = match.homeTeam ?: "",
            awayTeam = match.awayTeam ?: "",
            homeTeamResult = match.homeTeamResult
                ?: resources.getString(R.string.dash),
            awayTeamResult = match.awayTeamResult
                ?: resources.getString(R.string.dash),
            competition = match.competition!!.name ?: "",
            homeImage = clubs.firstOrNull { it.home }?.image ?: "",
            awayImage = clubs.firstOrNull { !it.home }?.image ?: "",
            field = match.facility?.shortName ?: "",
            location = match.facility?.field?.name
                ?: "",
            date = match.dateTimeUTC?.let {
                formatTime(
                    it,
                    UserSessionManager.getPreferences()?.dateFormat ?: "",
                    locale
                )
            } ?: "",
            time = match.dateTimeUTC?.let {
                formatTime(
                    it,
                    UserSessionManager.getPreferences()?.timeWithoutSecondsFormat ?: "",
                    locale
                )
            } ?: "",
            attendance = match.attendance ?: "",
            resultDescription = match.resultDescription ?: "",
            showMatchOfficials = match.showMatchOfficials,
            payload = Pair(match, clubs)
        )
    }

    /**
     * Shows only the first official and counts the rest. For example, three officials give
     * plus_holder with "2", and a single one gives an empty count. The list must not be empty.
     */
    private fun mapOfficials(list: List<Official>): OfficialsViewState {
        return OfficialsViewState(
            officialName = list[0].name ?: "",
            officialRole = list[0].role ?: "",
            officialNumber = if (list.size == 1) {
                ""
            } else {
                resources.getString(R.string.plus_holder, (list.size - 1).toString())
            },
            officialImageUrl = list[0].image ?: ""
        )
    }

    private fun mapSummaryViewState(summary: Summary): SummaryViewState {
        return SummaryViewState(
            text = summary.matchSummary ?: "",
            isVisible = summary.isVisible
        )
    }

    /**
     * Does nothing until a view state is loaded; the stored Match goes to the location stream.
     */
    fun onLocationClick() {
        viewStateMutableData.value?.payload?.let {
            locationPublisher.onNext(it.first)
        }
    }

    /**
     * Uses only the picked instant; requestCode and the split date fields are ignored.
     */
    override fun onDateSet(requestCode: Int, time: Calendar, year: Int, month: Int, day: Int) {
        onDatePick.onNext(time.timeInMillis)
    }

    /**
     * Sets loading before the update request starts.
     */
    override fun onTimeSet(requestCode: Int, hourOfDay: Int, minute: Int) {
        _isLoading.value = true
        onTimePick.onNext(Pair(hourOfDay, minute))
    }

    override fun onTimePickerCancel() {
        onPickerCancel.onNext()
    }

    fun onOfficialClick() {
        _isLoading.value = true
        onOfficialClick.onNext()
    }

    /**
     * Registers this view model as the picker's delegate so that onDateSet receives the choice.
     * The current match time, or empty text, preselects the picker; when the match has a date,
     * stored preferences with a locale are required (!!).
     */
    fun showDatePicker() {
        val dialog = DatePickerFragment()
        dialog.delegate = this
        val bundle = Bundle()

        val timestamp = viewStateMutableData.value?.payload?.first?.dateTimeUTC?.let {
            getDateTime(it, 2, 3, Locale(UserSessionManager.getPreferences()!!.locale!!))
        } ?: ""

        bundle.putString("EXTRA_TIMESTAMP", timestamp)
        bundle.putInt("EXTRA_TYPE_SELECTION", 2)
        _showDateDialog.value =
            DateDialogData(dialog, "DatePickerFragment", bundle)

    }

    /**
     * Preselects the time picker with the pending date text from the date pick.
     */
    fun showTimePicker() {
        val dialog = TimePickerFragment()
        dialog.delegate = this
        val bundle = Bundle()

        bundle.putString("EXTRA_TIMESTAMP", tempDateTime)
        bundle.putInt("EXTRA_TYPE_SELECTION", 2)
        _showDateDialog.value = DateDialogData(dialog, "TimePickerFragment", bundle)
    }

    fun onDateClick() {
        onDateClick.onNext()
    }

    fun onAttendanceClick() {
        onAttendanceClick.onNext()
    }

    fun onSummaryClick() {
        onSummaryClick.onNext()
    }

    fun onResultClick() {
        onResultClick.onNext()
    }

    /**
     * Sets loading, then asks for the default transition sheet.
     */
    fun onStatusClick() {
        _isLoading.value = true
        defaultMatchTransitionRotation.onNext(Unit)
    }

    fun onDotsClick() {
        onDotsClick.onNext()
    }

    /**
     * position indexes liveAdapterData's list, where the header sits at 0. A row without a phase
     * payload is ignored.
     */
    override fun onTimeClick(position: Int, isStart: Boolean) {
        liveAdapterData.value?.mutableList?.get(position)?.payload?.let {
            onMatchPhaseClick.onNext(Triple(it, isStart, false))
        }
    }

    /**
     * Works like onTimeClick but flags stoppage time, so the bundle carries minutesExtended as its
     * minutes.
     */
    override fun onSTClick(position: Int, isStart: Boolean) {
        liveAdapterData.value?.mutableList?.get(position)?.payload?.let {
            onMatchPhaseClick.onNext(Triple(it, isStart, true))
        }
    }

    override fun onResultClick(position: Int) {
        liveAdapterData.value?.mutableList?.get(position)?.payload?.let {
            onResultPhaseClick.onNext(it)
        }
    }

    // The mappers of this package, under the names the streams above call them by.
    private fun Summary.toSummary() = InitSummaryVisibleMapper(this)
    private fun summaryOnError(e: Exception) = InitSummaryErrorMapper(this)(e)
    private fun officialsOnError(e: Exception) = InitOfficialsErrorMapper(this)(e)
    private fun DataList.toData() = InitDataListMapper(this)
    private fun errorData(e: Exception) = InitErrorMapper(e)
    private fun onDateClickData(unit: Unit) = DateDialogMapper(unit)
    private fun mapTimeUpdate(match: Match) = TimePickMapper(this)(match)
    private fun timeUpdateError(e: Exception) = TimePickErrorMapper(e)
    private fun downloadErrorData(pair: Pair<String, Int>) = DownloadManagerBusMapper(pair)
    private fun mapRotationResult(data: Data) = DefaultMatchTransitionRotationMapper(data)
    private fun liveStatusUpdate(status: String) = MatchLiveStatusChangeMapper(status)
    private fun liveStatusData(noOp: NoOp) = MatchLiveStatusChangeDataMapper(noOp)
    private fun saveLiveStatusResult(phases: MatchPhases) = LiveStatusClickMapper(this)(phases)
    private fun liveStatusError(e: Exception) = LiveStatusClickErrorMapper(e)
}
