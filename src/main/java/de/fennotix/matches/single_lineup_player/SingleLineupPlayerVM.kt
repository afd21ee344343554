/*
 * A view model for editing one player's lineup entry. initData feeds two subjects: one carries the
 * player's data for the form, the other the shirt number for its text field. Switch toggles arrive
 * through onCheckChangeListener and change the shared ViewData held in viewDataMutableList, while
 * Done and Remove clicks call the lineup interactor. addObservable builds all these streams, and
 * onSubscribe handles their Data results by storing view state, setting field text, or publishing
 * reload events and dismissing. PublishSubject drops items sent before it has subscribers, and the
 * switch and Done handlers dereference viewDataMutableList.value with !!, so initData has to run
 * once the streams are live.
 */
package de.fennotix.matches.single_lineup_player

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.LineupProperties
import com.renvifen.api.models.Player
import com.renvifen.api_common.interactors.lineup.LineupInteractor
import com.renvifen.app_common.extensions.DombaCheckListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.EtTriggerSetData
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent

import de.fennotix.matches.R
import de.fennotix.matches.attendance.ValidationData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SingleLineupPlayerVM(
    val interactor: LineupInteractor,
    val validatorInteractor: ValidatorInteractor,
    val rxBus: RxBus
) : PapercutViewModel(), DombaCheckListener {

    /**
     * Set only in initData; the Done and Remove handlers read player.id, so a click before
     * initData throws.
     */
    lateinit var player: Player
    private var initPublisher = PublishSubject.create<Player>()
    /**
     * Starts as an empty ValidateResult; its value takes the initial shirt number, and the whole
     * result is replaced on each ValidationData.
     */
    private var shirtNumberValidationResult = MutableLiveData(ValidateResult())
    private var initEntryPublisher = PublishSubject.create<String>()

    var onDoneClick = PublishSubject.create<Unit>()
    var onRemoveClick = PublishSubject.create<Unit>()

    override fun onRefresh() {}

    internal var viewDataMutableList = MutableLiveData<ViewData>()

    private val checkChangePublisher =
        PublishSubject.create<Pair<Int, Boolean>>()

    /**
     * Stays -1 until initData or the id setter assigns it, and it is sent as the lineup id to both
     * interactor calls.
     */
    private var lineupId: Long = -1

    var homeOrAway : String = ""

    var id: Long
        get() {
            return lineupId
        }
        set(value) {
            lineupId = value
        }

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // Missing lineup properties fall back to blanks and false, but played stays nullable and
        // the next flag records whether it was present; lockShirtNumber is negated, so a null lock
        // gives true.
        val initPublisher = initPublisher.map {
            ViewData(
                it.name ?: "",
                it.image ?: "",
                it.lineupProperties?.shirtNumber ?: "",
                it.lineupProperties?.goalkeeper ?: false,
                it.lineupProperties?.captain ?: false,
                it.lineupProperties?.startingLineup ?: false,
                it.lineupProperties?.played,
                it.lineupProperties?.played != null,
                it.lineupProperties?.startingLineup ?: false,
                !(it.lockShirtNumber ?: false)
            ) as Data
        }

        val checkChangePublisher = checkChangePublisher.map {

            // GK and CP only change the ViewData in place and fall through to NoOp. For example,
            // with isPl true, turning sSL on sets isPl false and isPlReadOnly true and emits the
            // ViewData again.
            when (it.first) {
                R.id.sGK -> {
                    viewDataMutableList.value!!.isGk = it.second
                }
                R.id.sCP -> {
                    viewDataMutableList.value!!.isCp = it.second
                }
                R.id.sSL -> {
                    viewDataMutableList.value!!.isSl = it.second
                    if (viewDataMutableList.value!!.isPl != null && it.second) {
                        viewDataMutableList.value!!.isPl = false
                        viewDataMutableList.value!!.isPlReadOnly = true
                        return@map viewDataMutableList.value!!
                    }
                    // Reached when sSL is turned off or played was null, so the played switch
                    // becomes writable again.
                    viewDataMutableList.value!!.isPlReadOnly = false
                    return@map viewDataMutableList.value!!
                }
                R.id.sPl -> {
                    viewDataMutableList.value!!.isPl = it.second
                    if (it.second) {
                        viewDataMutableList.value!!.isSl = false
                        return@map viewDataMutableList.value!!
                    }
                }
            }
            // Toggling GK, CP or an unchecked sPl, and any other id, ends here; the change stays
            // in the ViewData object without re-emitting it.
            NoOp() as Data
        }

        val onDoneClick: Observable<Data> = onDoneClick
            .flatMap {
                // number in this snapshot holds the latest validated shirt text, copied in by the
                // ValidationData branch of onSubscribe.
                val data = viewDataMutableList.value!!

                // A player without an id is sent as -1, and the properties this form does not edit
                // go as null.
                interactor.updatePlayerIntoLineup(
                    id, player.id ?: -1,
                    homeOrAway,
                    LineupProperties(
                        data.isSl,
                        data.number,
                        data.isCp,
                        null,
                        data.isGk,
                        null,
                        data.isPl,
                        null
                    )
                )
                    .map { Success as Data }
                    .offToMainThread()
                    .onErrorReturn {
                        // Turning the error into OnError keeps the outer click stream alive, so a
                        // later click can still start a new request.
                        OnError(ErrorSnack(), it)
                    }
            }

        val onRemoveClick: Observable<Data> = onRemoveClick
            .flatMap {

                interactor.deletePlayerFromLineup(
                    id, homeOrAway, player.id ?: -1
                )
                    .map { RemoveSuccess as Data }
                    .offToMainThread()
                    .onErrorReturn {
                        OnError(ErrorSnack(), it)
                    }
            }

        // Seeds the validator result with the initial number and pushes the same text into the
        // shirt number field.
        val entryNumberPublisher = initEntryPublisher.map {
            shirtNumberValidationResult.value!!.value = it
            EtTriggerSetData(R.id.etShirtNumber, it) as Data
        }

        list.add(checkChangePublisher)
        list.add(initPublisher)
        list.add(onDoneClick)
        list.add(onRemoveClick)
        list.add(entryNumberPublisher)

        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is ViewData -> {
                viewDataMutableList.value = data
            }
            is ValidationData -> {
                viewDataMutableList.value!!.number = data.validateResult.value
                shirtNumberValidationResult.value = data.validateResult
            }
            is Success -> {
                // A saved edit reloads only the lineup, while a removal also reloads the available
                // list, and both dismiss the dialog.
                rxBus.publishInt(RxBus.ACTION_RELOAD_LINEUP)
                onDismiss()
            }
            is RemoveSuccess -> {
                rxBus.publishInt(RxBus.ACTION_RELOAD_LINEUP)
                rxBus.publishInt(RxBus.ACTION_RELOAD_AVAILABLE_LINEUP)
                onDismiss()
            }
            is EtTriggerSetData -> {

                _etSetText.value = (data)
            }
        }
    }

    fun initData(lineupId: Long, homeOrAway: String, player: Player) {
        this.lineupId = lineupId
        this.homeOrAway = homeOrAway
        this.player = player
        // The shirt number goes out before the player, so the field text is set before the
        // ViewData arrives.
        initEntryPublisher.onNext(player.lineupProperties?.shirtNumber ?: "")
        this.initPublisher.onNext(player)
    }

    override fun onCheckChangeListener(buttonViewId: Int, checked: Boolean) {
        checkChangePublisher.onNext(Pair(buttonViewId, checked))
    }

    fun onDismiss() {
        hideKeyboard()

        _dismissDialog.call()

    }

    fun onDoneClick() {
        _isLoading.value = true
        onDoneClick.onNext()
    }

    fun onRemoveClick() {
        _isLoading.value = true
        onRemoveClick.onNext()
    }

    fun initBindingsObservables(vararg observable: InitialValueObservable<TextViewTextChangeEvent>) {
        // Each validation result goes through onSubscribe as ValidationData, and the subscription
        // is kept as a short disposable.
        validatorInteractor.nonEmptyValidator(2,*observable)
            .offToMainThread()
            .subscribe {
                onSubscribe(ValidationData(it))
            }.apply {
                addShortDisposable(this)
            }
    }

}
