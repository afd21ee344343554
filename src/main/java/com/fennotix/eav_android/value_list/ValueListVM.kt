/*
 * Drives a dialog that shows a selectable list of EAV attribute items. initData stores its inputs
 * and pushes the title and items into two subjects. addObservable maps those subjects, plus item
 * clicks, into ViewState, AdapterData and ValueSelected, and onSubscribe routes each of them to
 * LiveData. A click emits the chosen item once through sendValue and then dismisses the dialog.
 * onRefresh replays the stored arguments, so initData must come first.
 */
package com.fennotix.eav_android.value_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fennotix.eav_android.EavAttributeItem
import com.fennotix.eav_android.R
import com.fennotix.eav_android.value_list.controller.AdapterItem
import com.fennotix.eav_android.value_list.controller.EventListListener
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.PapercutViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ValueListVM : PapercutViewModel(), EventListListener {
    val liveAdapterData: MutableLiveData<List<AdapterItem>> = MutableLiveData()
    private lateinit var items: List<EavAttributeItem>

    val initPublisher = PublishSubject.create<List<EavAttributeItem>>()
    val initViewStatePublisher = PublishSubject.create<String>()
    val viewState = MutableLiveData<ViewState>()
    private val onItemClick = PublishSubject.create<Int>()
    var value = ""
    var title = ""
    var preselectPosition:Int = -1
    protected val _sendValue = SingleLiveEvent<EavAttributeItem>()
    val sendValue : LiveData<EavAttributeItem>
        get() = _sendValue

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val observable = initPublisher.map<Data> {
            AdapterData(
                it.mapIndexed { i, item ->
                    AdapterItem(
                        item.id,
                        item.displayName ?: "",
                        if (preselectPosition == -1) {
                            // A name match is used only when preselectPosition is -1. For example,
                            // value "Red" checks every item whose displayName is "Red", and all
                            // other items get -1.
                            if (item.displayName == value) {
                                R.drawable.ic_check
                            } else {
                                -1
                            }
                        } else {
                            // With preselectPosition 2, only the third item gets ic_check,
                            // whatever value holds.
                            if (preselectPosition == i) {
                                R.drawable.ic_check
                            } else {
                                -1
                            }
                        },
                        item
                    )
                }.toMutableList()
            )
        }

        // The position indexes the list last set on liveAdapterData, so it must follow the order
        // of the displayed items.
        val observable1 = onItemClick.map<Data> { ValueSelected(liveAdapterData.value!![it].payload) }

        val observable2 = initViewStatePublisher.map<Data> { ViewState(it) }

        list.add(observable)
        list.add(observable1)
        list.add(observable2)

        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                hideErrorLayout()
                liveAdapterData.value = data.list
            }
            is ValueSelected -> {
                _sendValue.value =  data.item
                // The selected item is published once through the SingleLiveEvent, and then the
                // dialog is dismissed.
                _dismissDialog.call()
            }
            is ViewState -> {
                viewState.value = data
            }
        }
    }

    override fun onRefresh() {
        // items is lateinit, so reading it here throws if initData has not been called yet.
        initData(items, value, preselectPosition, title)
    }

    fun initData(items: List<EavAttributeItem>, value: String, preselectPosition:Int, title: String) {
        this.items = items
        this.value = value
        this.preselectPosition = preselectPosition
        this.title = title

        _isLoading.value = true
        // PublishSubject delivers only to subscribers already attached, so the chains built in
        // addObservable must be subscribed before this call.
        initViewStatePublisher.onNext(title)
        initPublisher.onNext(items)
    }

    override fun onItemClick(position: Int) {
        onItemClick.onNext(position)
    }

    fun onDismiss() {
        _dismissDialog.call()
    }
}
