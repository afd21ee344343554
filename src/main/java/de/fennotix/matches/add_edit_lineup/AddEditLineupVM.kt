/*
 * Builds the data for a two-page lineup screen and keeps its header label current. initData stores
 * the id, side and flag, then fires initPublisher; the init stream emits a PagerData of two pages,
 * each with those values in a Bundle, followed by a ViewState with dash placeholders. Bus events
 * of type UPDATE_EDIT_LINEUP replace the label, and every other bus event becomes a NoOp.
 * onSubscribe sends each item to the matching LiveData.
 */
package de.fennotix.matches.add_edit_lineup

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.matches.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AddEditLineupVM(val rxBus: RxBus) :
    PapercutViewModel() {

    val initPublisher = PublishSubject.create<Unit>()
    /**
     * Stays -1 until initData runs; onRefresh resends the stored values, so a refresh before
     * initData builds pages from -1 and an empty string.
     */
    private var id: Long = -1
    private var homeOrAway: String = ""
    private var fromLineup: Boolean = false

    val pagerLiveData: MutableLiveData<PagerData> = MutableLiveData()
    var viewStateLiveData: MutableLiveData<ViewState> = MutableLiveData()

    override fun onRefresh() {
        initData(id, homeOrAway, fromLineup)
    }

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // The map reads the fields when each emission arrives, so every init or refresh builds new
        // Bundles from the current values.
        val initObservable = initPublisher.map<Data> {
            DataList().also { dl: DataList ->
                val listOfWrappers = arrayListOf<PagerWrapper>().also {
                    it.add(PagerWrapper(Bundle().apply {
                        putLong("EXTRA_ID", id)
                        putString("EXTRA_DATA", homeOrAway)
                        putBoolean("EXTRA_FROM_STARTING_LINEUP", fromLineup)
                    }, resources.getString(R.string.available)))
                    it.add(PagerWrapper(Bundle().apply {
                        putLong("EXTRA_ID", id)
                        putString("EXTRA_DATA", homeOrAway)
                        putBoolean("EXTRA_FROM_STARTING_LINEUP", fromLineup)
                    }, resources.getString(R.string.lineup)))
                }
                // right-to-left layouts show the pages reversed and preselect the last one
                dl.add(
                    PagerData(
                        if (resources.getBoolean(R.bool.is_right_to_left)) listOfWrappers.asReversed() else listOfWrappers,
                        preselect = if (resources.getBoolean(R.bool.is_right_to_left)) (listOfWrappers.size - 1) else 0
                    )
                )
                // The first label fills both placeholders of starting_lineup_holder with the dash
                // string until a bus update replaces it.
                dl.add(
                    ViewState(
                        resources.getString(
                            R.string.starting_lineup_holder,
                            resources.getString(R.string.dash),
                            resources.getString(R.string.dash)
                        )
                    )
                )
            }
        }

        // bus events with code 31121994 carry the new lineup label
        val rxBusObservable = rxBus.publishSubject.map {
            when (it.first) {
                RxBus.UPDATE_EDIT_LINEUP -> {
                    // The payload is cast to String, so an UPDATE_EDIT_LINEUP event carrying
                    // anything else throws inside the stream.
                    ViewState(it.second as String)
                }
                else -> NoOp()
            }
        }

        return list.apply {
            add(initObservable)
            add(rxBusObservable)
        }
    }

    override fun onSubscribe(data: Data) {
        if (data is ViewState) {
            viewStateLiveData.value = data
        } else if (data is PagerData) {
            pagerLiveData.value = data
        }
    }

    fun initData(id: Long, homeOrAway: String, fromLineup: Boolean) {
        this.id = id
        this.homeOrAway = homeOrAway
        this.fromLineup = fromLineup
        // The fields are assigned before onNext because the init stream reads them while mapping
        // this emission.
        initPublisher.onNext()
    }

    fun isAdapterInitialized(isInitialized: Boolean) {
        // Changes only the PagerData already emitted; if none exists yet, the call does nothing.
        pagerLiveData.value?.isInitialized = isInitialized
    }
}
