/*
 * Runs a status-picker dialog: each user action is pushed into a subject, addObservable maps it to
 * Data values, and onSubscribe routes each value into LiveData that the view observes. initData
 * must run first, because it sets the record id and the status list that the init stream reads.
 * The click and done streams dereference liveAdapterData, which is only filled once the init
 * result has arrived. Done ends in one of three ways: a "nothing selected" snack, a reason error,
 * or a save request that is handed to the listener before the dialog is dismissed.
 */
package de.fennotix.courses.transition_status_list

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.api.models.TransitionStatus
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EtTriggerData
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent

import de.fennotix.courses.R
import de.fennotix.courses.transition_status_list.controller.AdapterItem
import de.fennotix.courses.transition_status_list.controller.TransitionChangeStatusListener
import de.fennotix.courses.transition_status_list.ui.CourseTransitionListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CourseTransitionStatusListVM(val validatorInteractor: ValidatorInteractor, val rxBus: RxBus) :
    PapercutViewModel(), TransitionChangeStatusListener,
    DombaEditorActionListener {

    /**
     * Must be set by initData before the init subject fires, or reading it throws.
     */
    lateinit var statusList: ArrayList<TransitionStatus>
    /**
     * Set when a status that requires a description is clicked; the next validator result is then
     * dropped once instead of being shown, and the flag is reset.
     */
    var skipValidation = false
    var listener: CourseTransitionListener? = null

    private val initPublisher = PublishSubject.create<Unit>()
    private val onStatusClickPublisher = PublishSubject.create<TransitionStatus>()
    private val onDonePublisher = PublishSubject.create<Unit>()
    private val onSave = PublishSubject.create<CallTransactionStatusChange>()
    val viewState = MutableLiveData<ViewState>()
    val liveAdapterData = MutableLiveData<List<AdapterItem>>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // Builds one unselected row per status, keeping the status itself as payload, and emits a
        // ViewState with false and an empty hint.
        val obsInit = initPublisher.map<Data> {
            DataList().apply {
                val listData = ArrayList<AdapterItem>()
                statusList.forEach {
                    listData.add(AdapterItem(it.id, it.actionName.orEmpty(), false, it))
                }
                add(AdapterData(listData))
                add(ViewState(false, ""))
            }
        }

        val obsOnStatusClick = onStatusClickPublisher.map<Data> {
            DataList().apply {
                // Clears the selected flag on every row in place, so at most one row is selected
                // after a click.
                liveAdapterData.value!!.forEach {
                    it.selected = false
                }
                val item = liveAdapterData.value!!.find { item ->
                    item.id == it.id
                }
                // If no row matches the clicked id, no hint or focus change is emitted, but the
                // cleared list is still sent again.
                item?.let {
                    it.selected = true
                    // A null descRequired fails this check and is handled as optional.
                    if (item.payLoad.descRequired == true) {
                        skipValidation = true
                        add(ViewState(true, resources.getString(R.string.description_eav)))
                        add(FocusView(R.id.tilReason))
                    } else {
                        add(ViewState(true, resources.getString(R.string.description_optional_eav)))
                        add(RemoveFocus(R.id.tilReason))
                    }
                    add(EtTriggerData(R.id.etReason))
                }

                add(AdapterData(liveAdapterData.value!!))
            }
        }

        // Checks run in order: no selected row gives a red snack; a required description with an
        // empty reason marks the current result as an error and sends it back; otherwise a save
        // request is built.
        val obsOnDone = onDonePublisher.map {
            val stringSelectedResId = R.string.nothing_selected
            val colorRedBrickResId = R.color.red_brick
            val errResId = R.string.isEmpty
            val selectedItem = liveAdapterData.value!!.find {
                it.selected
            } ?: return@map SnackData(stringSelectedResId, colorRedBrickResId)
            if (selectedItem.payLoad.descRequired == true) {
                if (reasonResult.value!!.value == "") {
                    reasonResult.value!!.apply {
                        this.hasError = true
                        this.errorMessage = errResId
                    }.let {
                        return@map ValidateResultData(it)
                    }
                }
            }
            // An id left at the default -1 is sent as null, and a missing reason is sent as an
            // empty string.
            CallTransactionStatusChange(
                selectedItem.name,
                StatusTransitionUpdate(
                    if (id != -1L) id else null,
                    selectedItem.payLoad.id,
                    reasonResult.value?.value.orEmpty(),
                    null
                )
            )
        }

        // Notifies the listener, if one is set, then emits Dismiss to close the dialog.
        val obsOnSave = onSave.map<Data> {
            listener?.onStatusChange(it)
            Dismiss
        }

        list.add(obsOnStatusClick)
        list.add(obsInit)
        list.add(obsOnDone)
        list.add(obsOnSave)
        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> liveAdapterData.value = data.list
            is ValidateResultData -> {
                // While the optional hint is showing, errors are cleared so an empty reason is
                // accepted; this depends on viewState already being set and on the hint text
                // matching the resource exactly.
                if (viewState.value!!.hint == resources.getString(R.string.description_optional_eav)) {
                    reasonResult.value = data.validateResult.apply {
                        hasError = false
                        errorMessage = null
                    }
                } else reasonResult.value = data.validateResult
            }

            is FocusView -> {
                _requestFocus.value = data.viewId
                _showKeyboard.call()
            }

            is RemoveFocus -> {
                _clearFocus.value = data.viewId
                _hideKeyboard.call()
            }

            is EtTriggerData -> _etTrigger.value = data
            is ViewState -> viewState.value = data
            is SnackData -> _showSnack.value = data
            is CallTransactionStatusChange -> {
                // Shows loading and hands the request to the save stream, where the listener is
                // called.
                _isLoading.value = true
                onSave.onNext(data)
            }

            is Dismiss -> _dismissDialog.call()
        }
    }

    /**
     * Stores the id and list before firing init, because the init mapping reads statusList.
     */
    fun initData(id: Long, statusList: ArrayList<TransitionStatus>) {
        this.id = id
        this.statusList = statusList
        initPublisher.onNext()
    }

    override fun onRefresh() {}

    fun onDone() {
        hideKeyboard()
        onDonePublisher.onNext()
    }

    fun onDismiss() {
        hideKeyboard()
        _dismissDialog.call()
    }

    /**
     * Every editor action, whatever its id, counts as pressing done.
     */
    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        onDone()
        return true
    }

    override fun onStatusClick(transitionStatus: TransitionStatus) {
        onStatusClickPublisher.onNext(transitionStatus)
    }

    /**
     * Starts non-null, so the done check can dereference it before any text is entered.
     */
    var reasonResult: MutableLiveData<ValidateResult> = MutableLiveData(ValidateResult())
    var id: Long = -1L

    /**
     * Feeds the given text fields into the non-empty validator with 2 as its first argument, and
     * tracks the subscription as a short disposable. Each result goes through onSubscribe unless
     * skipValidation is set; in that case exactly one result is dropped and the flag is cleared.
     */
    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        addShortDisposable(validatorInteractor.nonEmptyValidator(2, *observer)
            .offToMainThread()
            .subscribe {
                if (!skipValidation) {
                    onSubscribe(ValidateResultData(it))
                } else {
                    skipValidation = false
                }
            })
    }
}
