/*
 * Drives the event picker dialog: initData stores the label texts and items and fires a stream
 * that emits a ViewState and an AdapterData, which onSubscribe routes into LiveData for the view.
 * Row clicks and clear requests go through their own subjects. Each publishes a chosen item, or an
 * empty one, on the RxBus under the event-picker type. It then emits Dismiss to close the dialog.
 * Both paths read the adapter list from LiveData, so initData must have run first.
 */
package de.fennotix.matches.add_edit_event_picker

import androidx.lifecycle.MutableLiveData

import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.matches.add_edit_event_picker.controller.AdapterItem
import de.fennotix.matches.add_edit_event_picker.controller.AddEditEventPickerListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import de.fennotix.matches.add_edit_event_picker.ui.AddEditEventPickerBottomSheet

class AddEditEventPickerVM (val rxBus: RxBus): PapercutViewModel(),
    AddEditEventPickerListener {

    val liveAdapterData = MutableLiveData<List<AdapterItem>>()
    val viewStateLiveData = MutableLiveData<ViewState>()

    private val onItemClick = PublishSubject.create<Int>()
    private val initPublisher = PublishSubject.create<Unit>()
    private val onClearText = PublishSubject.create<Unit>()

    lateinit var label: String
    lateinit var list: List<AdapterItem>
    lateinit var clearLabel: String

    override fun addObservable(list: ArrayList<Observable<Data>>) = run {
        // Fires on each initData call and reads the fields at emission time, so it sees the values
        // that were just set.
        val observable1 = initPublisher.map<Data> {
            DataList().apply {
                add(ViewState(label, clearLabel))
                add(AdapterData(this@AddEditEventPickerVM.list))
            }
        }
        // Indexes the LiveData list with the clicked position. The !! throws if the list was never
        // set, and a position outside the list throws as well.
        val observable2 = onItemClick.map<Data> {
            rxBus.publishSubject(
                Pair(
                    AddEditEventPickerBottomSheet.TYPE_EVENT_PICKER,
                    liveAdapterData.value!![it]
                )
            )
            Dismiss
        }

        // Publishes an empty selection that keeps the payloads of the first item
        val observable3 = onClearText.map<Data> {
            // first() throws on an empty list, and the !! throws if no list was set.
            val item = liveAdapterData.value!!.first()
            // The cleared choice has id -1, an empty name and is flagged selected.
            // matchPhaseItemPayload is not copied and keeps its null default.
            rxBus.publishSubject(Pair(
                AddEditEventPickerBottomSheet.TYPE_EVENT_PICKER,
                AdapterItem(
                    id = -1L,
                    name = "",
                    selected = true,
                    typePayload = item.typePayload,
                    rolesPayload = item.rolesPayload,
                    outsideMatchPhasePayload = item.outsideMatchPhasePayload,
                    matchPhasesTypePayload = item.matchPhasesTypePayload,
                    beforeMatchPhasePayload = item.beforeMatchPhasePayload
                )
            ))
            Dismiss
        }

        list.add(observable1)
        list.add(observable2)
        list.add(observable3)

        list
    }

    override fun onRefresh() {
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is ViewState -> viewStateLiveData.value = data
            is AdapterData -> {
                liveAdapterData.value = data.list
            }
            is Dismiss -> {
                // Dismiss only closes the dialog, because the bus publish already happened inside
                // the map step.
                _dismissDialog.call()
            }
        }
    }

    override fun onItemClick(position: Int) {
        onItemClick.onNext(position)
    }

    fun onClearText() {
        onClearText.onNext()
    }

    fun initData(label: String, clearLabel: String, list: ArrayList<AdapterItem>) {
        this.clearLabel = clearLabel
        this.label = label
        this.list = list
        initPublisher.onNext()
    }

    fun onDismiss() {
        _dismissDialog.call()
    }
}
