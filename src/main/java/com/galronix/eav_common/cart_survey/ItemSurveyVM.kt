/*
 * Drives the item survey dialog. initData stores the item, the user and the display flags, then
 * emits on initPublisher, whose stream loads the store item and its survey form and renders them.
 * addObservable turns each PublishSubject into a Data stream. onSubscribe applies every emitted
 * Data to LiveData or starts the next step, so SaveFormSuccess feeds addToCart and OnBack notifies
 * the bus and closes. The streams share mutable state (storeItem, itemUser, chipsState,
 * adapterLiveData), and they must be subscribed before initData runs, because PublishSubject drops
 * emissions that have no subscriber.
 */
package com.galronix.eav_common.cart_survey

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.EavData
import com.fennotix.eav_android.listeners.EavValueInteractor
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.eav_validation_interactor.EavValidationInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.survey.SurveyInteractor
import com.renvifen.api_common.models.Amount
import com.renvifen.api_common.models.FileUpload
import com.renvifen.api_common.models.ItemUser
import com.renvifen.api_common.models.Participation
import com.renvifen.api_common.models.StoreItem
import com.renvifen.api_common.models.mapToAddTOCartRemote
import com.renvifen.app_common.chips.ChipsFactory
import com.renvifen.app_common.di.ContentResolver
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.models.Pairs
import com.renvifen.app_common.utils.convertToOtherTimestamp
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorFilterListener
import com.renvifen.papercut.view_model.EtTriggerSetData
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.galronix.eav_common.R
import com.galronix.eav_common.base.AdapterData
import com.galronix.eav_common.base.BaseEavVM
import com.galronix.eav_common.utils.getFileMultipart
import com.galronix.eav_common.utils.updateCacheData
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList
import okhttp3.MultipartBody

const val ACTION_ADD_TO_CART = "ACTION_ADD_TO_CART"
/**
 * Action code sent in the bus triple published when OnBack arrives with userRxBus set.
 */
const val ACTION_ADD = 23424
/**
 * The same literal that isFormValid compares against the item's type definition.
 */
const val TYPE_DONATION = "user"

class ItemSurveyVM(
        val storeInteractor: StoreInteractor,
        val validationInteractor: ValidatorInteractor,
        val surveyInteractor: SurveyInteractor,
        val contentResolver: ContentResolver,
        val eavValidationInteractor: EavValidationInteractor,
        val rxBus: RxBus

) : BaseEavVM(), ErrorFilterListener, EavValueInteractor {


    /**
     * Kept only to pass back into initData on refresh and into the cart mapping in
     * getAddToCartObservable.
     */
    private var participation: Participation? = null
    /**
     * Emits the forceRecreate flag. The init stream binds fetched values only when the flag is
     * false.
     */
    val initPublisher: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Fed by onSubscribe on SaveFormSuccess, so adding to the cart follows a successful save.
     */
    val addToCart: PublishSubject<Unit> = PublishSubject.create()
    val saveFields: PublishSubject<Unit> = PublishSubject.create()
    /**
     * copyGroup and deleteGroup are both fed by onOccurrenceClick, which picks one by isAddAction.
     */
    val copyGroup: PublishSubject<EAV> = PublishSubject.create()
    val deleteGroup: PublishSubject<EAV> = PublishSubject.create()

    val onCancelClick: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Fed by the text validator set up in initBindingsObservables.
     */
    val validateResult: PublishSubject<ValidateResult> = PublishSubject.create()
    var viewState = MutableLiveData<ViewState>()
    var chipsState = MutableLiveData<ChipsState>()
    /**
     * Starts with a non-null result, so onSaveFields and specificErrorFilter have an object to
     * update.
     */
    var validationAmount = MutableLiveData<ValidateResult>(ValidateResult())
    var merchantCode: String = ""
    var customerKey: String = ""
    var chipsFactory: ChipsFactory? = null
    var itemUser: ItemUser? = null
    var storeItem: StoreItem? = null
    /**
     * Sent as the first element of the bus triple on OnBack; it stays -1 until initData sets it.
     */
    var position: Int = -1
    var isFromSingle = false
    var addToCartTitle = ""
    var isAddButtonVisible: Boolean = true
    var isCloseButtonVisible: Boolean = true
    private var code: String = ""
    var isEditMode: Boolean = false
    var userRxBus = false
    var overrideBackPress = false
    /**
     * Passed as the reference name of every file upload in saveForm.
     */
    private var REFERANCE_NAME = "itemQuestion"
    /**
     * Set from OnBack.skipSave. saveFieldsUnSub skips one close-time save and then resets it.
     */
    var skipSavingOnClose = false
    /**
     * Handed to createItems on each init.
     */
    val occurrenceCache: MutableList<Pairs<Long, Int>> = ArrayList()
    /**
     * Starts empty, so the item-count checks treat the form as empty until this value is replaced.
     */
    override var adapterLiveData = MutableLiveData((AdapterData(listOf(), false, false)))

    /**
     * Combines three checks: no mandatory item left invalid, the custom amount, and the chip
     * selection. With a custom price, a pressed chip can stand in for an invalid amount; without
     * one, the chip check joins the mandatory check alone.
     */
    override fun isFormValid(): Boolean {
        val adapterData = adapterLiveData.value
        val list = adapterData?.items
        // Finds the first invalid mandatory item, skipping section rows and multi-occurrence
        // groups. The question's own mandatory flag overrides the attribute's, and both being null
        // counts as optional. isMandatory is true when no such item is found or there is no
        // adapter data.
        val invalidQuestion = if (adapterData != null && list != null) {
            list.filter {
                it.type != "TYPE_SECTION"
            }.filter {
                it.survey.eavTemplateGroup?.multipleOccurrence != true
            }.firstOrNull {
                !it.isValid && (it.survey.mandatory ?: it.survey.eavAttribute.mandatory ?: false)
            }
        } else null
        val isMandatory = invalidQuestion == null
        // Elvis binds tighter than ||, so this reads (hasError ?: true) || (value empty ?: true):
        // a missing result or an empty value counts as invalid. Only custom-price items are
        // checked.
        val isInvalidAmount =
                if (storeItem?.allowCustomPrice == true) validationAmount.value?.hasError
                        ?: true || validationAmount.value?.value?.isEmpty() ?: true else false
        // For "user" type items outside edit mode, this is true only if some chip is pressed, and
        // false when there are no chips. Every other case passes.
        val isNotPressed = if (storeItem?.itemType?.itemTypeDefinitionModel?.typeDefinition?.type == "user" && !isEditMode){
            val isEmpty = chipsState.value?.chips.isNullOrEmpty()
            if (!isEmpty) {
                (chipsState.value?.chips?.find {
                    it.isPressed
                } != null)
            } else false
        }  else {
            true
        }

        // Example: a custom-price "user" item with an empty amount but a pressed chip passes, and
        // so does one with a valid amount and no chip pressed.
        return if (storeItem?.allowCustomPrice == true) {
            isMandatory && (!isInvalidAmount || isNotPressed)
        } else {
            isMandatory && isNotPressed
        }
    }


    /**
     * Builds one Data stream per publisher and appends them, plus checkErrorFieldObservable, to
     * the given list, which ItemSurveyInitMapper also reads for chip visibility.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // isFetched is the forceRecreate flag, so a forced recreate passes the current items along
        // and skips binding fetched values. Errors become ErrorLayout inside flatMap, so
        // initPublisher keeps emitting after a failed load.
        val onInitFetchData = initPublisher.flatMap { isFetched ->
            getObservable(storeItem, code, itemUser, !isFetched)
                    .map(ItemSurveyInitMapper(this, list, isFetched))
                    .offToMainThread()
                    .onErrorReturn(ItemSurveyInitErrorMapper)
        }


        // Receives a chip index. It marks that chip pressed, re-emits the view and chip state, and
        // writes the chip's Amount into etValue. chipsState and viewState must already have been
        // set by an init, or the !! throws.
        val onItemClick = onItemClick.map {
            val dataList = DataList()
            // Read before checkChips. The tag must be an Amount, or the cast below throws.
            val chip = chipsState.value!!.chips[it]
            checkChips(it)

            dataList.add(viewState.value!!)
            dataList.add(chipsState.value!!)
            dataList.add(EtTriggerSetData(R.id.etValue, (chip.tag as Amount).amount))
            dataList.add(CheckErrorFields)
            dataList as Data
        }

        // Syncs the chips with the typed amount. The first chip whose amount parses to the same
        // number is highlighted but not marked pressed, and every other chip is reset. Example:
        // typing "10.0" matches a chip "10", since both parse to 10f. Typing "12" with chips "10"
        // and "20" leaves position at -1 and unpresses every chip.
        val onValidationAmountChange = validateResult.map {
            val dataList = DataList()
            val chips = chipsState.value!!.chips

            var position = -1

            for ((index, item) in chips.withIndex()) {
                val tagValue = (item.tag as Amount).amount
                if (tagValue.castToNumber() == it.value.castToNumber()) {
                    position = index
                    break
                }
            }
            checkChips(position, true)

            dataList.add(chipsState.value!!)


            dataList.add(ValidateData(it))
            dataList.add(CheckErrorFields)
            dataList as Data
        }

        // Checks group occurrences before AddToCartMapper runs. Any error is mapped by
        // AddToCartDefaultErrorHandler inside the inner stream.
        val onAddToCart = addToCart.flatMap {
            eavValidationInteractor.validateOccurrence(
                    merchantCode,
                    customerKey,
                    storeItem?.code ?: "",
                    itemUser?.userId ?: ""
            ).flatMap(AddToCartMapper(this)).onErrorReturn(AddToCartDefaultErrorHandler).offToMainThread()
        }


        val onSaveFields = saveFields.flatMap {
            // Flags an empty amount as an error before saving. postValue applies this
            // asynchronously and does so for every item, with or without a custom price.
            validationAmount.postValue(validationAmount.value?.apply {
                val isValueEmpty = value.isEmpty()
                hasError = isValueEmpty
                errorMessage = if (isValueEmpty) {
                    resources.getString(R.string.isEmpty)
                } else ""
            })
            // Elvis binds tighter than >, so a missing list counts as size 0. An empty form skips
            // the server call and goes straight to OnBack in edit mode, or to SaveFormSuccess,
            // which starts add to cart.
            val data = if (adapterLiveData.value?.items?.size?:0 > 0) {
                formObservable()
                        .onErrorReturn(ItemSurveySaveFieldsErrorMapper)
                        .offToMainThread()
            } else {
                if (isEditMode) Observable.just (OnBack())
                else  Observable.just (SaveFormSuccess)
            }
            data
        }

        // Copy and delete run only when the form has items, on a snapshot of the current item
        // list; an empty form yields NoOp.
        val onCopyGroup = copyGroup.flatMap { eav ->
            if (adapterLiveData.value?.items?.size?:0 > 0) {
                Observable.just(eav)
                        .flatMap(CopyGroupMapper(this, adapterLiveData.value?.items?:ArrayList(), eav))
                        .onErrorReturn(CopyGroupDefaultErrorHandler)
                        .offToMainThread()
            } else {
                Observable.just(NoOp())
            }
        }

        val onDeleteGroup = deleteGroup.flatMap { eav ->
            if (adapterLiveData.value?.items?.size?:0 > 0) {
                Observable.just(eav)
                        .flatMap(DeleteGroupMapper(this, eav, adapterLiveData.value?.items?: ArrayList()))
                        .onErrorReturn(DeleteGroupDefaultErrorHandler)
                        .offToMainThread()
            } else {
                Observable.just(NoOp())
            }
        }

        // In edit mode, a valid form is saved, its occurrences are checked and the dialog is
        // dismissed, while an invalid form yields NoOp. Outside edit mode the dialog is dismissed
        // without saving.
        val onCancelForm = onCancelClick.flatMap {
            val data = if (isEditMode) {
                if (isFormValid()) {
                    saveForm(adapterLiveData.value?.items)
                            .flatMap(ItemSurveyCancelValidator(this))
                            .map(ItemSurveyDismissMapper)
                            .onErrorReturn(ItemSurveyCancelErrorMapper)
                            .offToMainThread()
                } else {
                    Observable.just(NoOp())
                }
            } else {
                Observable.just(DismissDialog)
            }
            data
        }
        list.add(onInitFetchData)
        list.add(onItemClick)
        list.add(onValidationAmountChange)
        list.add(onAddToCart)
        list.add(onSaveFields)
        list.add(onCopyGroup)
        list.add(onDeleteGroup)
        list.add(onCancelForm)
        list.add(checkErrorFieldObservable)
        return list
    }

    /**
     * Saves the current items, merges the returned cache data back into them and re-emits the
     * adapter data. SaveFormSuccess (new item) or OnBack (edit mode) is added only when every
     * item, sections included, is valid. CheckErrorFields is always appended.
     */
    private fun formObservable() = saveForm(adapterLiveData.value?.items)
            .map  { data ->
                val dataList = DataList()
                adapterLiveData.value?.items.updateCacheData(data)
                dataList.add(AdapterData(adapterLiveData.value?.items?: arrayListOf(), false))
                val invalid = adapterLiveData.value?.items?.find {
                    !it.isValid
                }
                if (invalid == null) {
                    if (!isEditMode) {
                        dataList.add(SaveFormSuccess)
                    } else {
                        dataList.add(OnBack())
                    }
                }
                dataList.add(CheckErrorFields)
                dataList as Data
            }

//region initObservables
    private fun getObservable(it: StoreItem?, code: String, itemUser: ItemUser?, bindValues: Boolean = true): Observable<Pair<List<EavData>, StoreItem>> = getStoreItem(it, code, itemUser)
            .flatMap {
                // Stores the resolved item on the view model for ItemSurveyInitMapper, then pairs
                // it with its form when it has survey questions; otherwise the pair holds an empty
                // list.
                storeItem = it
                if (it?.hasSurveyQuestions == true) {
                    // The form request passes true for active only when active is exactly true.
                    // Zip pairs the form with the same item before its values are loaded.
                    Observable.zip(
                            surveyInteractor.getForm(
                                it.id,
                                merchantCode,
                                customerKey,
                                it.active == true),
                            Observable.just(it),
                                    ItemSurveyPairZipper)
                            .flatMap(
                                ItemSurveyFormValuesLoader(this,
                                itemUser, bindValues))
                } else {
                    Observable.just(Pair(emptyList(), it))
                }
            }

    /**
     * Calls the base handler first, then reacts to each Data type.
     */
    override fun onSubscribe(data: Data) {
        super.onSubscribe(data)
        // State types go to LiveData; the rest trigger actions. SaveFormSuccess starts add to
        // cart, and Refresh reruns initData with the stored state and its own forceRecreate flag.
        when (data) {
            is ViewState -> viewState.value = data
            is ValidateData -> validationAmount.value = data.result
            is EtTriggerSetData -> _etSetText.value = data
            is ChipsState -> chipsState.value = data
            is OnBack -> {
                // Records skipSave for saveFieldsUnSub and, if userRxBus is set, publishes
                // (position, ACTION_ADD, Unit) on the bus. It then dismisses when
                // overrideBackPress is set and presses back otherwise.
                skipSavingOnClose = data.skipSave
                if (userRxBus) {
                    rxBus.publishTripple.onNext(Triple(position, ACTION_ADD, Unit))
                }
                if (overrideBackPress) {
                    _dismissDialog.call()
                } else {
                    _backPress.call()
                }
            }
            is CheckErrorFields -> checkErrorField.onNext(Unit)
            is SaveFormSuccess -> addToCart.onNext(Unit)
            is DismissDialog -> _dismissDialog.call()
            is Refresh -> initData(
                code,
                participation,
                storeItem,
                itemUser,
                merchantCode,
                customerKey,
                position,
                isFromSingle,
                isAddButtonVisible,
                isCloseButtonVisible,
                addToCartTitle,
                isEditMode,
                overrideBackPress,
                userRxBus,
                data.forceRecreate
            )
        }
    }

    /**
     * Fetches by code only when no item was supplied, binding the user to the fetched item. A
     * supplied item is used as is, without that binding.
     */
    private fun getStoreItem(storeItem: StoreItem?, code: String, itemUser: ItemUser?): Observable<StoreItem> = if (storeItem == null) {
        storeInteractor.getStoreItemDetail(code)
                .map(ItemSurveyStoreItemUserBinder(itemUser))
    } else {
        Observable.just(storeItem)
    }
//endregion

    private fun saveForm(items: List<EAV>?): Observable<List<CacheData>> {
        // Plain fields exclude sections and FILE items.
        val eavData = items?.filter {
            it.type != "TYPE_SECTION"
        }?.filter {
            it.type != "FILE"
        }
        val fileEavData = items?.filter {
            it.type == "FILE"
        }
        // Without file items, only the field save runs. Otherwise, each file with a new uri or
        // bitmap is uploaded, each with no value, uri or bitmap is cleared, and a file holding
        // only a value sends nothing. The field save is added last, and zip waits for every source
        // and concatenates their lists. Example: one new upload, one cleared file and the fields
        // make a zip of three sources, and an error in any one fails the whole save.
        return if (fileEavData.isNullOrEmpty()) {
            surveyInteractor.saveForm(merchantCode, customerKey, getFieldValue(eavData ?: arrayListOf()))
        } else {
            val mapList = arrayListOf<Observable<List<CacheData>>>()
            fileEavData.forEach {
                if (it.survey.fieldValuePost?.uri != null || it.survey.fieldValuePost?.bitmap != null) {
                    mapList.add(saveFile(it.id.toString(), REFERANCE_NAME, getFileMultipart(it, contentResolver)))
                } else if (it.survey.fieldValuePost?.value.isNullOrEmpty() && it.survey.fieldValuePost?.uri == null && it.survey.fieldValuePost?.bitmap == null) {
                    mapList.add(deleteFile(it.id.toString()))
                }
            }

            mapList.add(
                    surveyInteractor.saveForm(merchantCode, customerKey, getFieldValue(eavData
                            ?: arrayListOf())))
            Observable.zip(mapList, ItemSurveySaveFormMerger)
        }
    }

    /**
     * Uploads the file, then records the returned model and uuid in the cache under the user id
     * (an empty string when there is no user).
     */
    private fun saveFile(referenceId: String, referenceName: String, file: MultipartBody.Part): Observable<List<CacheData>> = surveyInteractor
            .fileUpload(merchantCode, customerKey, referenceId, referenceName, file)
            .flatMap { model ->
                surveyInteractor.cacheUpdate(
                        merchantCode,
                        customerKey,
                        FileUpload(model.uuid, itemUser?.userId ?: "", referenceId, model))
            }
            .map(ItemSurveySaveFileMapper)

    /**
     * Writes a cache entry with a null uuid and model for the reference id, under the same user id
     * rule as uploads.
     */
    private fun deleteFile(referenceId: String): Observable<List<CacheData>> = surveyInteractor
            .cacheUpdate(
                    merchantCode,
                    customerKey,
                    FileUpload(
                            null,
                            itemUser?.userId ?: "",
                            referenceId,
                            null
                    ))
            .map(ItemSurveyDeleteFileMapper)


    /**
     * Stores the display and identity state, shows loading, then emits on initPublisher. Since
     * initPublisher is a PublishSubject, the streams from addObservable must be subscribed first,
     * or the emission is lost. A normal init also triggers an error-field check first; a forced
     * recreate skips it.
     */
    fun initData(
            code: String,
            participation: Participation? = null,
            storeItem: StoreItem?,
            itemUser: ItemUser?,
            merchantCode: String,
            customerKey: String,
            position: Int,
            isFromSingle: Boolean,
            isAddButtonVisible: Boolean,
            isCloseButtonVisible: Boolean,
            addToCartTitle: String,
            isEditMode: Boolean,
            overrideBackPress: Boolean,
            userRxBus: Boolean,
            forceRecreate: Boolean = false) {
        this.code = code
        this.participation = participation
        this.itemUser = itemUser
        this.storeItem = storeItem
        this.merchantCode = merchantCode
        this.customerKey = customerKey
        this.position = position
        this.isEditMode = isEditMode
        this.isFromSingle = isFromSingle
        this.isAddButtonVisible = isAddButtonVisible
        this.isCloseButtonVisible = isCloseButtonVisible
        this.addToCartTitle = addToCartTitle
        this.overrideBackPress = overrideBackPress
        this.userRxBus = userRxBus
        _isLoading.value = true
        if (!forceRecreate) {
            checkErrorField.onNext()
        }

        initPublisher.onNext(forceRecreate)
    }


    /**
     * Replays initData with the stored state and forceRecreate left false, so form values are
     * bound again.
     */
    override fun onRefresh() {
        initData(
            code,
            participation,
            storeItem,
            itemUser,
            merchantCode,
            customerKey,
            position,
            isFromSingle,
            isAddButtonVisible,
            isCloseButtonVisible,
            addToCartTitle,
            isEditMode,
            overrideBackPress,
            userRxBus
        )
    }

    /**
     * Pushes the chip index into the onItemClick publisher mapped in addObservable.
     */
    fun onItemClick(it: Int) {
        onItemClick.onNext(it)
    }

    /**
     * Validates the given text fields with nonEmptyValidator, forwards each result into
     * validateResult on the main thread, and registers the subscription with addMediumDisposable.
     */
    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        val disposable: Disposable = validationInteractor.nonEmptyValidator(
                2,
                *observer
        ).offToMainThread().subscribe { validateResult.onNext(it) }
        addMediumDisposable(disposable)
    }

    fun onCancelClick() {
        _isLoading.value = true
        onCancelClick.onNext()
    }


    /**
     * Adding to the cart goes through saveFields; the cart call itself runs only after
     * SaveFormSuccess reaches onSubscribe.
     */
    fun addToCart() {
        saveFields()
    }

    /**
     * Highlights the chip at position and resets every other chip to the unpressed creation color
     * used in ItemSurveyInitMapper. With ignorePress, the matched chip is highlighted but its
     * pressed flag is left as it was. A position outside the list resets all chips.
     */
    private fun checkChips(position: Int, ignorePress: Boolean = false) {
        val chips = chipsState.value!!.chips

        chips.forEachIndexed { index, item ->

            if (index == position) {
                if (ignorePress) {
                    item.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#3792F7"))
                } else {
                    item.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#3792F7"))
                    item.isPressed = true
                }

            } else {
                item.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#131C4A"))
                item.isPressed = false
            }
        }


    }


    /**
     * Returns null for text that does not parse, such as an empty amount.
     */
    private fun String.castToNumber(): Float? {
        return this.toFloatOrNull()
    }

    /**
     * Writes the server message onto the current amount result and reassigns the same object so
     * observers are notified. The error code and field are not consulted, and nothing happens
     * while the value is null.
     */
    override fun specificErrorFilter(errorCode: Int, errorMessage: String, field: String) {
        validationAmount.value?.let {
            it.errorMessage = errorMessage
            it.hasError = true
            validationAmount.value = it
        }
    }

    /**
     * Donations send the store item as is. Other items are mapped with the user's id, first and
     * last names and the participation; the user fields must be non-null, or !! throws.
     */
    fun getAddToCartObservable(isDonation: Boolean, storeItem: StoreItem): Observable<out Any> {
        return if (isDonation) {
            storeInteractor.addDonationToCart(
                    customerKey,
                    merchantCode,
                    storeItem)
        } else {
            storeInteractor.addToCart(
                    customerKey,
                    merchantCode,
                    storeItem.mapToAddTOCartRemote(
                            itemUser!!.userId!!,
                            itemUser!!.firstName!!,
                            itemUser!!.lastName!!,
                            participation
                    )
            )
        }
    }

    /**
     * Shows loading before the save stream runs.
     */
    fun saveFields() {
        _isLoading.value = true
        saveFields.onNext(Unit)
    }

    /**
     * Close-time save for edit mode. Unless skipSavingOnClose is set, the form is saved in the
     * background, errors are swallowed and the subscription is not kept. If the flag is set, it is
     * consumed and cleared instead.
     */
    fun saveFieldsUnSub() {
        if (isEditMode) {
            if (!skipSavingOnClose) {
                if (adapterLiveData.value?.items?.size?:0 > 0)
                    formObservable()
                            .onErrorReturn(ItemSurveySaveFieldsNoOpMapper)
                            .offToMainThread()
                            .subscribe()
            } else {
                skipSavingOnClose = false
            }
        }

    }

    /**
     * Collects the post values of items that have one. DATETIME values are converted between
     * timestamp formats in the session locale on a copy, so the item keeps its original value.
     * Duplicates by itemQuestionId keep the first.
     */
    private fun getFieldValue(eav: List<EAV>) = eav.mapNotNull {
        if (it.survey.fieldValuePost != null) {
            if (it.survey.eavAttribute.eavDatatype.name == "DATETIME") {
                it.survey.fieldValuePost!!.copy(value = convertToOtherTimestamp(it.survey.fieldValuePost?.value ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", UserSessionManager.getLocale()))
            } else {
                it.survey.fieldValuePost!!
            }
        } else null
    }.distinctBy { it.itemQuestionId }.toMutableList()


    /**
     * Updates the post value of the item with id l, if that item exists and has one, then always
     * triggers an error-field check.
     */
    override fun setValue(l: Long, value: String, uri: Uri?, bitmap: Bitmap?, postValue: String) {
        adapterLiveData.value?.items?.find {
            it.id == l
        }?.survey?.fieldValuePost?.let {
            it.value = value
            it.uri = uri
            it.bitmap = bitmap
        }
        checkErrorField.onNext(Unit)
    }

    /**
     * Shows loading, then routes to copyGroup when adding and to deleteGroup otherwise.
     */
    override fun onOccurrenceClick(l: Long, isAddAction: Boolean, eav: EAV) {
        _isLoading.value = true
        if (isAddAction) {
            copyGroup.onNext(eav)
        } else {
            deleteGroup.onNext(eav)
        }
    }

}
