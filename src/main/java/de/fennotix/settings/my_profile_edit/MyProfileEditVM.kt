/*
 * Loads a profile-edit form from RegistrationsInteractor, turns each FormField into an EAV item
 * for the BaseEavVM adapter, asks the server to rebuild the form when certain fields change, and
 * saves the entered values. Three PublishSubjects (init, refresh, register) are each flat-mapped
 * in addObservable into a stream of Data, and failures become OnError. lastRequestParams is shared
 * by these streams: it holds pending request values until a load succeeds. A PublishSubject
 * delivers only to current subscribers, so the streams from addObservable must be subscribed
 * before initData, onRegisterClick or a field change emits.
 */
package de.fennotix.settings.my_profile_edit

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.EavAttribute
import com.fennotix.eav_android.EavAttributeItem
import com.fennotix.eav_android.EavData
import com.fennotix.eav_android.EavDatatype
import com.fennotix.eav_android.FieldValuePost
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.registrations.RegistrationsInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.models.my_profile_edit.FormField
import com.renvifen.api_common.models.my_profile_edit.MyProfileEdit
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.utils.convertToOtherTimestamp
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.SnackData
import com.galronix.eav_common.base.AdapterData
import com.galronix.eav_common.base.BaseEavVM
import com.galronix.eav_common.base.CheckErrorFields
import de.fennotix.settings.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class MyProfileEditVM(
    val interactor: RegistrationsInteractor,
    val sharedPrefsInteractor: SharedPrefsInteractor,
    val rxBus: RxBus
) : BaseEavVM() {

    private val CHANGED_PROPERTY = "CHANGED_PROPERTY"
    private val initPublisher = PublishSubject.create<Unit>()
    private val refreshFormPublisher = PublishSubject.create<Unit>()

    private val onRegisterClick = PublishSubject.create<Unit>()


    /**
     * Filled with field values before a refresh and cleared only after a form loads. If it is
     * still non-empty, getObservable replays the refresh with it instead of fetching a fresh form.
     */
    val lastRequestParams: MutableMap<String, String> = mutableMapOf()

    fun onBackClick() {
        _backPress.call()
    }

    override var adapterLiveData = MutableLiveData(AdapterData(emptyList(), true, true))

    /**
     * A null adapter value or an empty item list counts as valid. Mandatory means
     * survey.mandatory, then eavAttribute.mandatory, then false. An invalid item with
     * survey.mandatory null and attribute mandatory true therefore fails the form.
     */
    override fun isFormValid(): Boolean {
        return adapterLiveData.value?.items?.filter { it.type != "TYPE_SECTION" }
            ?.find {
                !it.isValid &&
                        (
                                it.survey.mandatory ?: it.survey.eavAttribute.mandatory ?: false
                                )
            } == null
    }

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // lastRequestParams is cleared inside map, so after a load error the pending values
        // survive for the next retry.
        val initObservable = initPublisher.flatMap {
            getObservable().map<Data> {
                lastRequestParams.clear()
                val items = createEavItems(it.formFields)
                val dataList = DataList()
                dataList.add(AdapterData(items, null))
                dataList.add(CheckErrorFields)
                return@map dataList
            }.offToMainThread().onErrorReturn { OnError(ErrorLayout, it) }
        }
        val refreshFormObservable = refreshFormPublisher.flatMap {
            val params = mutableMapOf<String, String>()
            // Every item, sections included, sends its code mapped to postValue. A missing
            // fieldValuePost or a null postValue becomes "".
            adapterLiveData.value?.items?.forEach {
                if (it.survey.fieldValuePost == null){
                    params[it.survey.code] = ""
                }else{
                    params[it.survey.code] = it.survey.fieldValuePost?.postValue ?: ""
                }

            }
            // Stored before the call, so a failed refresh leaves the values in place for
            // getObservable on retry.
            lastRequestParams.putAll(params)
            // The changed field's code is sent separately. params itself does not carry the
            // CHANGED_PROPERTY key.
            interactor.refreshForm(
                lastRequestParams[CHANGED_PROPERTY] ?: "",
                params
            ).map<Data> {
                lastRequestParams.clear()
                val items = createEavItems(it.formFields)
                val dataList = DataList()
                // Unlike the initial load, this passes true as the third AdapterData argument.
                dataList.add(AdapterData(items, null, true))
                dataList.add(CheckErrorFields)
                return@map dataList
            }.offToMainThread().onErrorReturn { OnError(ErrorLayout, it) }
        }
        // Values are collected the same way but not kept in lastRequestParams. No isFormValid
        // check happens on this path.
        val registerObservable = onRegisterClick.flatMap {
            val params = mutableMapOf<String, String>()
            adapterLiveData.value?.items?.forEach {
                if (it.survey.fieldValuePost == null){
                    params[it.survey.code] = ""
                }else{
                    params[it.survey.code] = it.survey.fieldValuePost?.postValue ?: ""
                }

            }
            // A missing user sends personId -1.
            interactor.saveForm(sharedPrefsInteractor.getUser()?.personId ?: -1, params).map<Data> {
                val dataList = DataList()
                dataList.add(SnackData(R.string.success,R.color.green))
                // Order matters for onSubscribe: the snack is shown, the profile reload is
                // published, then back is pressed. A failure shows only an ErrorSnack, so the form
                // stays open.
                dataList.add(OnSuccess)
                dataList.add(OnBack)
                return@map dataList
            }.offToMainThread().onErrorReturn { OnError(ErrorSnack(), it) }
        }
        list.add(initObservable)
        list.add(refreshFormObservable)
        // This stream comes from BaseEavVM.
        list.add(checkErrorFieldObservable)
        list.add(registerObservable)
        return list
    }

    /**
     * Because lastRequestParams is passed whole, this call also sends the CHANGED_PROPERTY entry
     * among the field values.
     */
    private fun getObservable(): Observable<MyProfileEdit> {
        return if (lastRequestParams.isEmpty()) {
            interactor.getRegistrationForm()
        } else {
            interactor.refreshForm(
                lastRequestParams[CHANGED_PROPERTY] ?: "",
                lastRequestParams
            )
        }
    }

    /**
     * Each FormField yields exactly one EAV. Its position serves as both item id and attribute id,
     * so setValue and onFocusChange find items by position.
     */
    private fun createEavItems(formFields: List<FormField>): List<EAV> {
        return formFields.map { data ->
            val perentPosition = data.position.toLong()

            // Options become list entries numbered by index, with the option id as their code. A
            // field without options gets an empty list.
            val list = data.options?.mapIndexed { index, field ->
                EavAttributeItem(
                    id = field.id,
                    name = field.name,
                    displayName = field.displayName,
                    isEnabled = true,
                    position = index,
                    code = field.id.toString(),
                    label = field.name
                )
            }?.toMutableList() ?: ArrayList<EavAttributeItem>()
            // Read-only fields are not editable and are drawn at half opacity. active is the
            // inverse of isRequired.
            EAV(
                perentPosition,
                getEavType(data.type),
                EavData(
                    data.position.toLong(),
                    data.name,
                    true,
                    data.position,
                    EavAttribute(
                        code = data.name,
                        active = !data.isRequired,
                        name = data.label,
                        editable = !data.isReadonly,
                        deletable = false,
                        id = data.position.toLong(),
                        eavDatatype = EavDatatype(
                            name = getEavType(data.type),
                            displayName = data.displayValue,
                            description = "",
                            active = true
                        ),
                        mandatory = data.isRequired,
                        displayName = data.label,
                        merchantLocale = null,
                        minValueNum = null,
                        maxValueNum = null,
                        numberPrecision = null,
                        stringLength = null,
                        instructions = null,
                        eavAttributeList = list,
                        description = null,
                        opacity = if (data.isReadonly) 0.5f else 1f
                    ),
                    null,
                    null,
                    data.value,
                    null,
                    null,
                    FieldValuePost(
                        data.name,
                        "",
                        null,
                        null,
                        if (data.type == "date") convertToOtherTimestamp(data.displayValue,
                            "yyyy-MM-dd",
                            "yyyy-MM-dd'T'00:00:00.000'Z'",
                            UserSessionManager.getLocale()
                        ) else data.displayValue,
                        "",
                        null,
                        null,
                        data.value
                    ),
                    "",
                    data.value,
                    data.isRequired,
                    null,
                    true,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    data
                ),
                data.value,
                !data.isRequired || data.displayValue.isNotEmpty(),
                true
            )
        }
    }

    /**
     * Any unrecognised type, for example "select", maps to LIST. text and email both become
     * STRING.
     */
    private fun getEavType(type: String): String {
        return when (type) {
            "text" -> "STRING"
            "password" -> "PASSWORD"
            "date" -> "DATE"
            "email" -> "STRING"
            else -> "LIST"
        }
    }


    /**
     * The base handling runs first. Only the three result types below get extra handling here.
     */
    override fun onSubscribe(data: Data) {
        super.onSubscribe(data)
        when (data) {
            is SnackData -> {
                _showSnack.value = data
            }
            OnSuccess -> {
                rxBus.publishInt(RxBus.ACTION_RELOAD_MY_PROFILE)
            }
            is OnBack -> {
                _backPress.call()
            }
        }
    }

    /**
     * super runs first so the new value is stored before the refresh stream reads the adapter
     * items.
     */
    override fun setValue(
        id: Long,
        value: String,
        photoUri: Uri?,
        photoFile: Bitmap?,
        postValue: String
    ) {
        super.setValue(id, value, photoUri, photoFile, postValue)
        val item = adapterLiveData.value?.items?.find { it.id == id }
        if (item != null){
            val formField = item.survey.payload as FormField
            if (formField.triggersFormRefresh){
                // Only LIST and DATE items refresh on value change. Text-like fields wait for
                // onFocusChange.
                if (item.type == "LIST" || item.type == "DATE"){
                    // The loading flag is set before the refresh is requested.
                    _isLoading.value = true
                    lastRequestParams[CHANGED_PROPERTY] = item.survey.code
                    refreshFormPublisher.onNext()
                }
            }
        }
    }

    /**
     * Unlike setValue, this does not call super and does not check the item type. Any field whose
     * FormField triggers refresh reloads the form when its focus changes.
     */
    override fun onFocusChange(
        id: Long,
        value: String,
        photoUri: Uri?,
        photoFile: Bitmap?,
        postValue: String
    ) {
        // CHANGED_PROPERTY is recorded here as well, so the refresh names the focused field.
        val item = adapterLiveData.value?.items?.find { it.id == id }
        if (item != null){
            val formField = item.survey.payload as FormField
            if (formField.triggersFormRefresh){
                    _isLoading.value = true
                    lastRequestParams[CHANGED_PROPERTY] = item.survey.code
                    refreshFormPublisher.onNext(Unit)
            }
        }
    }

    /**
     * Occurrence add and remove clicks are ignored on this screen.
     */
    override fun onOccurrenceClick(id: Long, isAddAction: Boolean, eav: EAV) {

    }

    /**
     * After a failed refresh, lastRequestParams is still filled, so this replays that refresh
     * rather than loading a fresh form.
     */
    override fun onRefresh() {
        initData()
    }

    fun initData() {
        _isLoading.value = true
        initPublisher.onNext()
    }

    /**
     * Saving reads whatever values the adapter currently holds.
     */
    fun onRegisterClick(){
        onRegisterClick.onNext()
    }

}
