/*
 * Drives the matches container screen by turning PublishSubject triggers into Data objects in
 * addObservable, which onSubscribe then handles as LiveData updates or navigation. initData
 * rebuilds the two tab descriptors, pendingMatchesClick navigates only when the cached pending
 * count is positive, and checkPendingMatches refreshes that count from the interactor. A reload
 * action on the RxBus returns as Refresh and re-runs initData.
 */
package de.fennotix.matches.matches_container

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvifen.api_common.interactors.matches.MatchesInteractor
import com.renvifen.app_common.AppCache
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.matches.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class MatchesContainerVM(
    val appCache: AppCache,
    val matchesInteractor: MatchesInteractor,
    val rxBus: RxBus
) : PapercutViewModel() {

    val initPublisher = PublishSubject.create<Unit>()
    val checkPendingMatchesPublisher = PublishSubject.create<Unit>()

    val pagerLiveData = MutableLiveData<PagerData>()

    val onPendingMatchesPublisher = PublishSubject.create<Unit>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // Each trigger builds fresh tabs whose EXTRA_DATA is 0 for upcoming and 1 for previous.
        list.add(initPublisher.map {
            DataList().apply {
                add(
                    PagerData(
                        ArrayList<PagerWrapper>().apply {
                            add(
                                PagerWrapper(
                                    Bundle().apply {
                                        putInt("EXTRA_DATA", 0)
                                    }, resources.getString(R.string.upcoming)
                                )
                            )
                            add(
                                PagerWrapper(
                                    Bundle().apply {
                                        putInt("EXTRA_DATA", 1)
                                    }, resources.getString(R.string.previous)
                                )
                            )
                        }.let {
                            // In right-to-left layouts the list becomes [previous, upcoming], so
                            // preselect 1 still lands on upcoming.
                            if (resources.getBoolean(R.bool.is_right_to_left)) it.asReversed() else it
                        },
                        preselect =
                                if (resources.getBoolean(R.bool.is_right_to_left)) 1 else 0
                    )
                )
            }
        })

        list.add(
            onPendingMatchesPublisher.map {
                // A null count counts as 0, so an unknown or zero count yields NoOp; EXTRA_DATA 2
                // selects the pending list.
                if (appCache.pendingCount.value ?: 0 > 0) ToPendingFragment(
                    Bundle().apply {
                        putInt("EXTRA_DATA", 2)
                    }
                ) else NoOp()
            }
        )

        list.add(
            checkPendingMatchesPublisher.flatMap {
                // A null number is stored as 0, and postValue is used because this map can run off
                // the main thread.
                matchesInteractor.getPendingMatchesNumber().map {
                    appCache.pendingCount.postValue(it.number ?: 0)
                    NoOp()
                }.onErrorReturn {
                    NoOp()
                }.offToMainThread()
            }
        )

        list.add(
            rxBus.publisIntSubject.map {
                // Any other RxBus value is ignored as NoOp.
                if (it != null && it == RxBus.ACTION_RELOAD_MAIN_TABS) Refresh else NoOp()
            }
        )

        return list
    }

    override fun onSubscribe(data: Data) {
        when {
            data is PagerData -> {
                pagerLiveData.value = data
            }

            data is ToPendingFragment -> {
                // The bundle with EXTRA_DATA 2 travels to the matches fragment inside the bottom
                // navigation host.
                _navigation.value = NavigationCommand.To(
                    R.id.matches_fragment,
                    bundle = data.bundle,
                    actionNavHost = R.id.nav_host_bottom_nav_fragment
                )
            }

            data is BottomSheetData -> {
                _showBottomSheet.value = data
            }

            data is Refresh -> {
                initData()
            }
        }
    }

    /**
     * Behaves like a Refresh from the RxBus: the tabs are rebuilt.
     */
    override fun onRefresh() {
        initData()
    }

    fun initData() = initPublisher.onNext()

    /**
     * Sets the flag on the current PagerData in place, without emitting a new value; nothing
     * happens before the first tabs are posted.
     */
    fun isAdapterInitialized(boolean: Boolean) {
        pagerLiveData.value?.isInitialized = boolean
    }

    fun pendingMatchesClick() {
        onPendingMatchesPublisher.onNext()
    }

    fun checkPendingMatches() {
        checkPendingMatchesPublisher.onNext()
    }
}
