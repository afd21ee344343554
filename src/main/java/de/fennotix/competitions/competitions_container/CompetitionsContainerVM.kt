/*
 * Builds the competitions pager's tab list from the tabs the interactor returns. Each initData
 * call, including refresh, emits on initPublisher. The flatMap then fetches the tabs and maps them
 * to a PagerData or an OnError, and onSubscribe publishes any PagerData through pagerLiveData.
 */
package de.fennotix.competitions.competitions_container

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvifen.api_common.interactors.competition.CompetitionInteractor
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.competitions.R
import de.fennotix.competitions.competition_list.ui.TYPE_INTERNATIONAL
import de.fennotix.competitions.competition_list.ui.TYPE_NATIONAL
import de.fennotix.competitions.competition_list.ui.TYPE_REGIONAL
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CompetitionsContainerVM(val interactor: CompetitionInteractor) : PapercutViewModel() {

    val initPublisher = PublishSubject.create<Unit>()

    val pagerLiveData = MutableLiveData<PagerData>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // Errors are caught on the inner request, so a failed fetch becomes an OnError item and
        // initPublisher can still trigger later refreshes instead of the whole stream ending.
        val observable = initPublisher.flatMap {
            val observable =
                interactor.getCompetitionsTabs().map<Data> {
                    val list = arrayListOf<PagerWrapper>()

                        // Tabs are added in a fixed order of national, international, then
                        // regional. Each is added only if some tab's endpointRoute contains that
                        // suffix, the first match is used, and a type with no match gets no page.
                        it.find { tab -> tab.endpointRoute.contains(TYPE_NATIONAL) }?.let {
                            val bundle = Bundle()
                            bundle.putString("EXTRA_DATA", TYPE_NATIONAL)
                            list.add(PagerWrapper(bundle, resources.getString(R.string.national)))
                        }
                    it.find { tab -> tab.endpointRoute.contains(TYPE_INTERNATIONAL) }?.let {
                        val bundle = Bundle()
                        bundle.putString("EXTRA_DATA", TYPE_INTERNATIONAL)
                        list.add(
                            PagerWrapper(
                                bundle,
                                resources.getString(R.string.international)
                            )
                        )
                    }
                    it.find { tab -> tab.endpointRoute.contains(TYPE_REGIONAL) }?.let {
                        val bundle = Bundle()
                        bundle.putString("EXTRA_DATA", TYPE_REGIONAL)
                        list.add(PagerWrapper(bundle, resources.getString(R.string.regional)))
                    }
                    // Right-to-left layouts show the tabs reversed and start on the last one
                    val isRightToLeft = resources.getBoolean(R.bool.is_right_to_left)
                    // If all three are found in a right-to-left layout, asReversed yields
                    // regional, international, national, and preselect is 2, the national page.
                    PagerData(
                        list= if (isRightToLeft) list.asReversed() else list,
                        preselect = if (isRightToLeft) list.lastIndex else 0
                    )
                }
            val result = observable.onErrorReturn { OnError(ErrorLayout, it) }
            result.offToMainThread()
        }
        list.add(observable)
        return list
    }

    override fun onSubscribe(data: Data) {
        // Other Data, such as OnError items, are not handled here.
        if (data is PagerData) pagerLiveData.value = data
    }

    override fun onRefresh() = initData()

    @SuppressLint("CheckResult")
    fun initData() {
        _isLoading.value = true
        initPublisher.onNext()
    }

    fun isAdapterInitialized(isInitialized: Boolean) {
        // This changes the current PagerData in place without setting the LiveData again, so
        // observers are not notified, and it does nothing before the first PagerData arrives.
        pagerLiveData.value?.isInitialized = isInitialized
    }
}
