/*
 * Collects a match's home and away result entries, validates them and saves them through the match
 * interactor. Text changes go through the validator, and each ValidationData is routed back into
 * onSubscribe, which stores it in the home or away LiveData. A save request goes into
 * saveUpdatePublisher, whose stream calls updateResult and yields SaveSuccess or OnError. On
 * SaveSuccess the saved result is published on the bus and the dialog is dismissed. initData must
 * set matchId before any save.
 */
package de.fennotix.matches.result

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.ResultUpdate
import com.renvifen.api_common.interactors.match.MatchInteractor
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
import de.fennotix.matches.single_match_info.ui.SINGLE_INFO_MATCH

class ResultVM(
  val validatorInteractor : ValidatorInteractor,
  val matchInteractor : MatchInteractor,
  val rxBus : RxBus
) : PapercutViewModel() {
  /**
   * The value field of each ValidateResult holds the current entry text, which onDone reads.
   */
  var homeValidationResult = MutableLiveData(ValidateResult())
  var awayValidationResult = MutableLiveData(ValidateResult())
  private var saveUpdatePublisher = PublishSubject.create<ResultUpdate>()
  private var initEntryPublisher = PublishSubject.create<Pair<String,String>>()
  /**
   * Stays -1 until initData is called.
   */
  private var matchId = -1L
  override fun addObservable(list : ArrayList<Observable<Data>>) : ArrayList<Observable<Data>> {
    // flatMap runs one request per emitted update. The error is caught inside the inner stream, so
    // a failed save does not end the publisher's stream.
    val saveDisposable = saveUpdatePublisher.flatMap { resultUpdate ->
      val home = resultUpdate.homeTeamResult
      val away = resultUpdate.awayTeamResult
      // empty entries are sent as null
      matchInteractor.updateResult(
        matchId, resultUpdate = ResultUpdate(
          homeTeamResult = if (home.isNullOrEmpty()) null else home,
          awayTeamResult = if (away.isNullOrEmpty()) null else away,
          resultSupplement = ""
        )
      ).map<Data> { SaveSuccess(it)}
        .offToMainThread()
        .onErrorReturn { OnError(ErrorSnack(), it) }
    }

    // Mutates the objects the LiveData already holds, which never emits to LiveData observers,
    // then asks both edit texts to show the given values.
    val initDisposable = initEntryPublisher.map<Data> { (home,away) ->
      homeValidationResult.value!!.value = home
      awayValidationResult.value!!.value = away
      DataList().also {
        it.add(EtTriggerSetData(R.id.etHome,home))
        it.add(EtTriggerSetData(R.id.etAway,away))
      }
    }

    list.add(saveDisposable)
    list.add(initDisposable)

    return list
  }

  override fun onSubscribe(data : Data) {
    when(data){
      is ValidationData -> {
        // Any view id other than etHome counts as away.
        if (data.validateResult.viewId == R.id.etHome){
          homeValidationResult.value = data.validateResult
        } else {
          awayValidationResult.value = data.validateResult
        }
      }
      is SaveResult -> {
        hideKeyboard()
        // Loading is switched on before the request starts; nothing in this class switches it off.
        _isLoading.value = true
        saveUpdatePublisher.onNext(data.resultUpdate)
      }
      is EtTriggerSetData -> _etSetText.value = data
      is SaveSuccess -> {
        rxBus.publishSubject(Pair(SINGLE_INFO_MATCH, data.result))
        onDismiss()
      }
    }
  }

  fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
    addShortDisposable(
      validatorInteractor
        .nonEmptyValidator(2,*observer)
        .offToMainThread()
        .subscribe { onSubscribe(ValidationData(it)) }
    )
  }

  override fun onRefresh() {

  }

  fun onDismiss() {
    _dismissDialog.call()
  }
  /**
   * Missing values become "", which the save stream then sends as null.
   */
  fun onDone() {
    saveUpdatePublisher.onNext(
      ResultUpdate(
        homeTeamResult = homeValidationResult.value?.value ?: "",
        awayTeamResult = awayValidationResult.value?.value ?: "",
        resultSupplement = ""
      )
    )
  }

  fun initData(matchId : Long) {
    this.matchId = matchId
  }

  fun initEntry(homeResult : String, awayResult : String) {
    initEntryPublisher.onNext(Pair(homeResult,awayResult))
  }

}
