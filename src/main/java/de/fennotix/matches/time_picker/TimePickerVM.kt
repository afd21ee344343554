/*
 * Backs a dialog that edits a single time of a match phase: its start time, its end time or its
 * stoppage minutes. initData stores the phase and flags, then emits the starting values, which
 * become a ViewState held in viewStateLiveData. Picker changes write into that ViewState in place.
 * onDone or resetValue writes the picked value, or null, into the stored phase and saves it
 * through the interactor. A successful save is published on the RxBus and closes the dialog, while
 * a failed save becomes an OnError item. initData must run before any other call, because
 * matchPhase is lateinit.
 */
package de.fennotix.matches.time_picker

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.MatchPhase
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.matches.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList
import java.util.Calendar

class TimePickerVM(val interactor: MatchInteractor, val rxBus: RxBus) : PapercutViewModel() {

    /**
     * Set from matchPhase.copy() in initData, and changed only by the onDone and clearValue
     * streams just before each save.
     */
    private lateinit var matchPhase: MatchPhase

    private var isStart: Boolean = false
    private var isStoppageTime: Boolean = false

    var viewStateLiveData: MutableLiveData<ViewState> = MutableLiveData()

    private val initData: PublishSubject<Triple<Int, Int, Int>> = PublishSubject.create()
    private val hoursChange: PublishSubject<Int> = PublishSubject.create()
    private val minutesChange: PublishSubject<Int> = PublishSubject.create()
    private val secondsChange: PublishSubject<Int> = PublishSubject.create()
    private val onDone: PublishSubject<Unit> = PublishSubject.create()
    private val clearValue: PublishSubject<Unit> = PublishSubject.create()

    private var matchId: Long = -1L

    /**
     * -1 means no match start is known, so onDone falls back to today's date.
     */
    private var matchStartUtc: Long = -1L

    override fun onRefresh() {

    }

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        val initData = initData.map<Data> {

            // Stoppage time takes precedence over isStart when choosing the title. Hours and
            // seconds are limited to 24 and 59, and minutes to 99 for stoppage time or 59
            // otherwise.
            return@map ViewState(
                    if (isStoppageTime) resources.getString(R.string.enter_stoppage_time, matchPhase.phaseTypeName)
                    else if (isStart) resources.getString(R.string.enter_start_time, matchPhase.phaseTypeName)
                    else resources.getString(R.string.enter_end_time, matchPhase.phaseTypeName),
                    it.first,
                    it.second,
                    it.third,
                    !isStoppageTime,
                    true,
                    !isStoppageTime,
                    0,
                    24,
                    0,
                    // stoppage time is entered in minutes only and may exceed an hour
                    if (isStoppageTime) 99 else 59
                    )
        }

        val hoursChange = hoursChange.map<Data> {
            // This mutates the current ViewState without setting it again, so LiveData observers
            // are not notified; onDone reads the value later. Changes that arrive before the first
            // ViewState exists are dropped by the safe call.
            viewStateLiveData.value?.hours = it
            return@map NoOp()
        }
        val minutesChange = minutesChange.map<Data> {
            viewStateLiveData.value?.minutes = it
            return@map NoOp()
        }
        val secondsChange = secondsChange.map<Data> {
            viewStateLiveData.value?.seconds = it
            return@map NoOp()
        }

        val onDone = onDone.flatMap {

            if (isStoppageTime) {
                // This needs a ViewState to be present, meaning initData has already run. Only the
                // minutes are stored, and the hours and seconds are ignored.
                matchPhase.minutesExtended = viewStateLiveData.value!!.minutes
            } else {

                // The date part is the match start date when known, otherwise today's date; only
                // the time of day is replaced, in the device's default time zone.
                val calendar = Calendar.getInstance()
                // For example, with a known start and a pick of 14:30:05, the result is the
                // start's calendar day at 14:30:05.000 local time.
                if (matchStartUtc != -1L)
                    calendar.timeInMillis = matchStartUtc

                calendar.set(Calendar.HOUR_OF_DAY, viewStateLiveData.value!!.hours)
                calendar.set(Calendar.MINUTE, viewStateLiveData.value!!.minutes)
                calendar.set(Calendar.SECOND, viewStateLiveData.value!!.seconds)
                calendar.set(Calendar.MILLISECOND, 0)
                if (isStart)
                    matchPhase.dateTimeStartUTC = calendar.timeInMillis
                else
                    matchPhase.dateTimeEndUTC = calendar.timeInMillis
            }
            // onErrorReturn turns a failed save into an OnError item that ends only this inner
            // stream, so the onDone subject keeps accepting later taps.
            return@flatMap interactor.saveMatchPhase(matchId, matchPhase)
                    .map<Data> { RxBusData(matchPhases = it) }
                    .offToMainThread()
                    .onErrorReturn { OnError(ErrorSnack(), it) }
        }

        val clearValue =
                clearValue. flatMap {

                    if (isStoppageTime) {
                        // Setting the field to null clears the stored value. The phase is then
                        // saved exactly as onDone saves it.
                        matchPhase.minutesExtended = null
                    } else {
                        if (isStart)
                            matchPhase.dateTimeStartUTC = null
                        else
                            matchPhase.dateTimeEndUTC = null
                    }
                    return@flatMap interactor.saveMatchPhase(matchId, matchPhase)
                            .map<Data> { RxBusData(matchPhases = it) }
                            .offToMainThread()
                            .onErrorReturn { OnError(ErrorSnack(), it) }
                }

        list.add(initData)
        list.add(hoursChange)
        list.add(minutesChange)
        list.add(secondsChange)
        list.add(onDone)
        list.add(clearValue)
        return list
    }

    override fun onSubscribe(data: Data) {

        when (data) {
            is ViewState -> {
                // This publishes the initial state built from initData.
                viewStateLiveData.value = data
            }
            is RxBusData -> {
                // bus key under which the saved match phases are published
                rxBus.publishSubject(RxBus.ACTION_RELOAD_MATCH_INFO to data.matchPhases)
                // The dialog closes only here, after a successful save. On an error it stays open.
                onDismiss()
            }
            else -> {

            }
        }
    }

    fun initData(hours: Int,
                 minutes: Int,
                 seconds: Int,
                 matchPhase: MatchPhase,
                 isStart: Boolean,
                 matchId: Long,
                 isStoppageTime: Boolean,
                 matchStartUtc: Long) {

        // All of these fields are set before the emission because the initData map reads
        // isStoppageTime, isStart and matchPhase synchronously.
        this.matchPhase = matchPhase.copy()
        this.isStart = isStart
        this.matchId = matchId
        this.isStoppageTime = isStoppageTime
        this.matchStartUtc = matchStartUtc
        initData.onNext(Triple(hours, minutes, seconds))
    }

    fun onDismiss() {
        _dismissDialog.call()
    }

    fun hoursChange(value: Int) {
        hoursChange.onNext(value)
    }

    fun minutesChange(value: Int) {
        minutesChange.onNext(value)
    }

    fun secondsChange(value: Int) {
        secondsChange.onNext(value)
    }

    fun onDone() {
        // The loading flag is raised before the save starts and is not lowered anywhere in this
        // class.
        _isLoading.value = true
        onDone.onNext(Unit)
    }

    fun resetValue() {
        _isLoading.value = true
        clearValue.onNext(Unit)
    }
}
