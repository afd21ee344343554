/*
 * Backs a picker that lists match phases and reports the one the user taps. initData stores the
 * label and items and then fires the init stream. That stream emits a ViewState and an
 * AdapterData, which onSubscribe routes into LiveData. A tap arrives through onItemClick and goes
 * into the click stream. That stream sets each phase's isSelected flag and emits OnSuccess,
 * followed by Dismiss. initData must run before any click, since the click stream reads
 * liveAdapterData.
 */
package de.fennotix.matches.add_edit_comment.match_phase_bottom_sheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.matches.add_edit_comment.MatchPhaseItem
import de.fennotix.matches.add_edit_event_picker.controller.AdapterItem
import de.fennotix.matches.add_edit_event_picker.controller.AddEditEventPickerListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class MatchPhaseVM : PapercutViewModel(), AddEditEventPickerListener {
    /**
     * Fires once per initData call; the mapped stream reads label and list at that moment.
     */
    private val initPublisher = PublishSubject.create<Unit>()
    private val onItemClick = PublishSubject.create<Int>()

    /**
     * Set only by initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var label: String
    lateinit var list: List<MatchPhaseItem>

    val liveAdapterData = MutableLiveData<List<AdapterItem>>()
    val viewStateLiveData = MutableLiveData<ViewState>()

    protected val _onSuccess = MutableLiveData<List<MatchPhaseItem>>()
    val onSuccess: LiveData<List<MatchPhaseItem>> = _onSuccess

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val initObservable = initPublisher.map<Data> {
            val result = DataList()

            result.add(ViewState(label))

            // Each row's id is the hash of the phase id widened to Long, so it is not guaranteed
            // unique. The phase is kept as payload for the click stream.
            result.add(AdapterData(this@MatchPhaseVM.list.map { AdapterItem(it.id.hashCode().toLong(), it.label, it.isSelected, matchPhaseItemPayload = it) }))

            result
        }

        val onItemClickObservable = onItemClick.map<Data> { selectedItem ->
            val result: DataList = DataList()

            // Clears the flag on the first selected row in place, without posting a new LiveData
            // value.
            liveAdapterData.value?.find { it.selected }?.selected = false

            result.add(
                OnSuccess(
                    liveAdapterData.value!!.mapIndexed { index, adapterItem ->
                        adapterItem.matchPhaseItemPayload!!.apply {
                            isSelected = index == selectedItem
                        }
                    }
                )
            )
            // Emitted after OnSuccess in the same batch, so one tap both reports the selection and
            // closes the dialog.
            result.add(Dismiss)

            result
        }

        list.add(initObservable)
        list.add(onItemClickObservable)

        return list
    }

    /**
     * Types other than the four checked here are ignored.
     */
    override fun onSubscribe(data: Data) {
        if (data is ViewState) {
            viewStateLiveData.value = data
        } else if (data is AdapterData) {
            liveAdapterData.value = data.list.toMutableList()
        } else if (data is OnSuccess) {
            _onSuccess.value = data.list
        } else if (data is Dismiss) {
            _dismissDialog.call()
        }
    }

    override fun onRefresh() {}

    /**
     * Stores a read-only copy of the list, then triggers the init stream.
     */
    fun initData(label: String, list: ArrayList<MatchPhaseItem>) {
        this.label = label
        this.list = list.toList()
        initPublisher.onNext()
    }

    /**
     * Closes without emitting OnSuccess, so no selection is reported.
     */
    fun onDismiss() {
        _dismissDialog.call()
    }

    override fun onItemClick(position: Int) {
        onItemClick.onNext(position)
    }
}
