/*
 * Edits and saves the home and away results of one match phase. The host sets the id through
 * initData and the phase through initEntry, and initEntry must come before any save, because
 * matchPhase is lateinit. Text changes pass through the non-empty validator into per-field
 * LiveData. onDone packs those values into a ResultUpdate. A successful save is broadcast on the
 * RxBus and then closes the dialog.
 */
package de.fennotix.matches.result_match_phase

import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.MatchPhase
import com.renvifen.api.models.ResultUpdate
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.EtTriggerSetData
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import de.fennotix.matches.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList

class ResultMatchPhaseVM constructor(
    val validatorInteractor: ValidatorInteractor,
    val matchInteractor: MatchInteractor,
    val rxBus: RxBus
) : PapercutViewModel() {

    /**
     * Set only by initEntry. Both chains in addObservable read it, so they throw if it is not set
     * yet.
     */
    private lateinit var matchPhase: MatchPhase

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        // flatMap lets a new save start while an earlier one is still running. Each save maps to
        // RxBusData on success or to OnError with an ErrorSnack on failure, so a failed save does
        // not end the outer chain.
        val saveUpdateObservable = saveUpdatePublisher.flatMap {
            val homeResult = it.homeTeamResult
            val awayResult = it.awayTeamResult

            // The shared matchPhase is changed in place before the call, so it keeps the new
            // scores even if the save fails.
            matchPhase.resultHome = homeResult
            matchPhase.resultAway = awayResult

                matchInteractor.saveMatchPhase(matchId, matchPhase)
                    .map<Data> {
                        RxBusData(
                            matchPhases = it
                        )
                    }.offToMainThread().onErrorReturn {
                    OnError(
                        error = ErrorSnack(),
                        throwable = it
                    )
                }

        }

        // Runs once per initEntry signal. It first seeds both validation results with the phase's
        // scores, with null becoming an empty string, so onDone has values before the user types.
        // It then asks the view to show the same text.
        val observer = initEntryPublisher
            .map<Data> {
                homeValidationResult.value!!.apply {
                    value = matchPhase.resultHome ?: ""
                }
                awayValidationResult.value!!.apply {
                    value = matchPhase.resultAway ?: ""
                }

                return@map DataList().apply {
                    add(
                        EtTriggerSetData(
                            viewId = R.id.etHome,
                            text = matchPhase.resultHome ?: ""
                        )
                    )
                    add(
                        EtTriggerSetData(
                            viewId = R.id.etAway,
                            text = matchPhase.resultAway ?: ""
                        )
                    )
                }
            }

        list.add(saveUpdateObservable)
        list.add(observer)

        return list
    }

    override fun onRefresh() {

    }

    /**
     * These start with an empty ValidateResult, which the !! in the init-entry chain relies on.
     */
    var homeValidationResult: MutableLiveData<ValidateResult> =
        MutableLiveData(ValidateResult())
    var awayValidationResult: MutableLiveData<ValidateResult> =
        MutableLiveData(ValidateResult())

    private val saveUpdatePublisher = PublishSubject.create<ResultUpdate>()
    /**
     * A PublishSubject keeps no values, so an initEntry signal sent before this is subscribed is
     * lost.
     */
    private val initEntryPublisher = PublishSubject.create<Unit>()

    /**
     * This stays -1 until initData runs, and it is passed to saveMatchPhase without a check.
     */
    private var matchId: Long = -1

    override fun onSubscribe(data: Data) {
        when (data) {
            is ValidationData -> {
                // Any view id other than etHome is stored as the away result.
                when (data.validateResult.viewId) {
                    R.id.etHome -> homeValidationResult.value = data.validateResult
                    else -> awayValidationResult.value = data.validateResult
                }
            }

            is SaveResult -> {
                // This mirrors onDone but takes a ready-made ResultUpdate.
                hideKeyboard()
                _isLoading.value = true
                saveUpdatePublisher.onNext(data.resultUpdate)
            }

            is EtTriggerSetData -> {
                _etSetText.value = data
            }

            is RxBusData -> {
                // broadcast the saved phases, then signal the dialog to close
                rxBus.publishSubject(Pair(RxBus.ACTION_RELOAD_MATCH_INFO, data.matchPhases))
                rxBus.publishInt(RxBus.ACTION_RELOAD_COMPETITION_CONTAINER)
                onDismiss()
            }
        }
    }

    fun initBindingsObservables(
        vararg observer: InitialValueObservable<TextViewTextChangeEvent>
    ) {
        // Results come back on the main thread and go through onSubscribe, which sets the
        // LiveData.
        val observable =
            validatorInteractor.nonEmptyValidator(2, *observer).offToMainThread()
        addShortDisposable(observable.subscribe {
            onSubscribe(
                ValidationData(
                    validateResult = it
                )
            )
        })
    }

    fun onDismiss() {
        _dismissDialog.call()
    }

    fun onDone() {
        hideKeyboard()
        _isLoading.value = true

        // An empty string is used when validation has produced no value, and the supplement is
        // always sent empty.
        val homeTeamScore = homeValidationResult.value?.value ?: ""
        val awayTeamScore = awayValidationResult.value?.value ?: ""

        saveUpdatePublisher.onNext(
            ResultUpdate(
                homeTeamResult = homeTeamScore,
                awayTeamResult = awayTeamScore,
                resultSupplement = ""
            )
        )
    }

    fun initData(matchId: Long) {
        this.matchId = matchId
    }

    fun initEntry(matchPhase: MatchPhase) {
        this.matchPhase = matchPhase
        // Starts the init-entry chain, which seeds the fields from the phase just stored.
        initEntryPublisher.onNext()
    }
}
