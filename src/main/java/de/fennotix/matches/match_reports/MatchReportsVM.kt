/*
 * Loads a match's reports into a list and turns item clicks into navigation to one report.
 * initData stores the match id, sets loading and pushes the id into initPublisher. The stream
 * built in addObservable fetches the reports and emits AdapterData or an error, and onSubscribe
 * then fills liveAdapterData. A click goes through onItemClickPublisher and reads the list already
 * held in liveAdapterData, so a list must be loaded first.
 */
package de.fennotix.matches.match_reports

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.renvifen.api_common.interactors.reports.ReportsInteractor
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.matches.R
import de.fennotix.matches.match_reports.controller.AdapterItem
import de.fennotix.matches.match_reports.controller.MatchReportListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class MatchReportsVM(val interactor: ReportsInteractor) : PapercutViewModel(), MatchReportListener {
  val initPublisher = PublishSubject.create<Long>()
  val liveAdapterData = MutableLiveData<AdapterData>()
  val onItemClickPublisher = PublishSubject.create<Int>()

  /**
   * Stays -1 until initData runs, and is later used as the match id of click payloads.
   */
  var id = -1L

  override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
    // Each emitted id starts a fetch; onErrorReturn on the inner stream keeps a failed fetch from
    // ending initPublisher's stream.
    val initData = initPublisher.flatMap { matchId ->
      interactor.getReports(matchId).map<Data> { list ->
        AdapterData(list.map { AdapterItem(it.form.id, it.form.displayName, it) })
      }.offToMainThread().onErrorReturn { OnError(ErrorLayout, it) }
    }
    val onItemClick = onItemClickPublisher.map<Data> {
      val list = liveAdapterData.value!!.mutableList
      val item = list[it]
      val bundle = Bundle()
      // A form without a template gives -1, and entityId keeps its default of -1.
      val data = ExtraReportData(id, item.payload.form.id, item.payload.form.formTemplate?.id ?: -1L)
      bundle.putParcelable("EXTRA_DATA", data)
      SingleMatchReport(bundle)
    }
    list.add(initData)
    list.add(onItemClick)
    return list
  }


  override fun onSubscribe(data: Data) {
    when (data) {
      is AdapterData -> liveAdapterData.value = data
      is SingleMatchReport -> {
        _navigation.value = NavigationCommand.To(
          R.id.singleMatchReportFragment,
          data.bundle,
          false,
          R.id.nav_host_bottom_nav_fragment
        )
      }
    }
  }

  /**
   * Refresh repeats the load with the last stored id.
   */
  override fun onRefresh() {
    initData(id)
  }

  fun initData(id: Long) {
    this.id = id
    _isLoading.value = true
    initPublisher.onNext(id)
  }

  override fun onItemClick(position: Int) {
    onItemClickPublisher.onNext(position)
  }
}
