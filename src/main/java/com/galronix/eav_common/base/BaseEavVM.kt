package com.galronix.eav_common.base

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.fennotix.eav_android.listeners.EavValueInteractor
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.PapercutViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Base ViewModel for eav surveys.
 *
 * @property adapterLiveData LiveData<AdapterData> eav fields data model.
 * @property onItemClick PublishSubject<Int> subject for view clicks.
 * @property checkErrorField PublishSubject<Unit> subject to check form state on each field update.
 * @property checkErrorFieldObservable Observable<Data>
 * @property formState MutableLiveData<[FormState]>
 */
abstract class BaseEavVM : PapercutViewModel(), EavValueInteractor {

    abstract var adapterLiveData: MutableLiveData<AdapterData>
    val onItemClick = PublishSubject.create<Int>()
    val checkErrorField = PublishSubject.create<Unit>()
    var formState = MutableLiveData(FormState(false))
    /**
     * Each Unit pushed to checkErrorField recomputes validity and mutates the current FormState in
     * place, emitting that same instance; it throws if formState holds null.
     */
    val checkErrorFieldObservable: Observable<Data> = checkErrorField.map {
        formState.value?.isFormValid = isFormValid()
        formState.value!!
    }

    /**
     * On subscribe to liveData, PapercutViewModel.
     *
     * @see [PapercutViewModel.onSubscribe]
     */
    override fun onSubscribe(data: Data) {
        // Data of any other type is ignored.
        when (data) {
            is AdapterData -> adapterLiveData.value = data
            is CheckErrorFields -> checkErrorField.onNext(Unit)
            is FormState -> formState.value = data
        }
    }

    /**
     * No-op; values are only stored via setValue.
     */
    override fun onFocusChange(
        id: Long,
        value: String,
        uri: Uri?,
        bitmap: Bitmap?,
        postValue: String
    ) {
    }

    override fun setValue(
        id: Long,
        value: String,
        uri: Uri?,
        bitmap: Bitmap?,
        postValue: String
    ) {
        // When no item has this id, or the list is not loaded yet, nothing is stored but the form
        // is still revalidated.
        val post = adapterLiveData.value?.items?.find { it.id == id }?.survey?.fieldValuePost
        post?.value = value
        post?.uri = uri
        post?.bitmap = bitmap
        checkErrorField.onNext(Unit)
        // postValue is assigned after checkErrorField fires, so validation triggered here sees the
        // new value, uri and bitmap but the previous postValue.
        post?.postValue = postValue
    }

    fun dismiss() {
        _dismissDialog.call()
    }

    override fun onRefresh() {
    }

    abstract fun isFormValid(): Boolean
}
