/*
 * Drives a single match report form and its status workflow. initData pushes flags into
 * initPublisher, which loads form info, form, transitions and user data in parallel, then stored
 * values, and maps them into adapter, view-state and status items. Each user action is a
 * PublishSubject whose stream is registered in addObservable, and every Data result comes back
 * through onSubscribe, which writes LiveData or feeds another subject. adapterLiveData and
 * viewStateLiveData hold the shared form state these streams read, so a first load must complete
 * before the actions are used.
 */
package de.fennotix.matches.single_match_report

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.EavData
import com.fennotix.eav_android.FormValues
import com.fennotix.eav_android.listeners.EavValueInteractor
import com.fennotix.eav_android.models.PostMatrix
import com.renvifen.api.models.MatchTransitionStatus
import com.renvifen.api.models.UserModel
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.reports.ReportsInteractor
import com.renvifen.app_common.di.ContentResolver
import com.renvifen.app_common.download_manager.DownloadManager
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.models.Pairs
import com.renvifen.app_common.utils.convertToOtherTimestamp
import com.renvifen.app_common.utils.formatTime
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.DialogData
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import com.tbruyelle.rxpermissions3.RxPermissions
import de.fennotix.matches.R
import de.fennotix.matches.match_reports.ExtraReportData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import kotlin.Pair
import kotlin.Triple
import kotlin.Unit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

const val STATUS_CONFIRMED = "CONFIRMED"
const val STATUS_IN_PROGRESS = "IN PROGRESS"

class SingleMatchReportVM(
    val interactor: ReportsInteractor,
    val contentResolver: ContentResolver,
    val authorisationInteractor: AuthorisationInteractor,
    val rxBus: RxBus,
    val downloadManager: DownloadManager
) : PapercutViewModel(), EavValueInteractor {
    /**
     * Each emission carries (forceRecreate, changeMode) from initData and restarts the whole load
     * chain in addObservable.
     */
    val initPublisher = PublishSubject.create<Pair<Boolean, Boolean>>()
    /**
     * Match, form and entity ids read with !! by every request; initData must have set it first.
     */
    internal var data: ExtraReportData? = null

    var adapterLiveData = MutableLiveData<AdapterData>()
    var viewStateLiveData = MutableLiveData<ViewState>()
    /**
     * Receives both CheckErrorFields items and the two trigger markers; checkItemsForm passes each
     * through or replaces it with a snack before onSubscribe sees it.
     */
    val checkErrorField = PublishSubject.create<Data>()
    val userActionClick = PublishSubject.create<Unit>()
    val sendPdfClick = PublishSubject.create<Unit>()
    private val onDotsClick = PublishSubject.create<Unit>()
    /**
     * Fed by onSubscribe only after a TriggerStatusTransition has passed the validation gate.
     */
    private val defaultMatchTransitionRotation = PublishSubject.create<Unit>()
    val matchViewStatusMutableData = MutableLiveData<MatchStatusState>()
    val copyGroup = PublishSubject.create<EAV>()
    val deleteGroup = PublishSubject.create<EAV>()
    val checkPermissionsPublisher = PublishSubject.create<Unit>()
    /**
     * Set once the lifetime PDF warning has been shown, so the next permission request goes on to
     * the normal download branch.
     */
    internal var lifetimePdfSend = false
    internal var occurrenceCache: MutableList<Pairs<Long, Int>> = ArrayList()
    private val locale: Locale = UserSessionManager.getLocale()
    internal var userModel: UserModel? = null
    /**
     * Assigned by the fragment in onViewCreated; below API 30 the PDF flow calls it with !!, so it
     * must be set before sendPdfClick.
     */
    var rxPermissions: RxPermissions? = null
    /**
     * One-shot event carrying the current items so the view can mark invalid fields.
     */
    protected val _eavValidationCheck = SingleLiveEvent<List<EAV>>()
    val eavValidationCheck: LiveData<List<EAV>>
        get() = _eavValidationCheck

    /**
     * Only read here, compared with "HORIZONTAL" to decide whether the lifetime PDF warning
     * applies.
     */
    internal var type = ""
    private var REFERANCE_NAME = "itemQuestion"
    /**
     * Compared with the extension from MimeTypeMap in getFileMultipart to pick the upload media
     * type.
     */
    private val TYPE_PDF = "pdf"
    private val TYPE_PNG = "png"

    /**
     * Builds one stream per trigger subject and appends all ten to the given list in a fixed
     * order; every stream emits Data, which is routed through onSubscribe.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // The zip waits for all four requests before InitCombiner runs; FormValuesFetcher then
        // loads stored values and ViewStateMapper uses the init flags to build the view items.
        val init = initPublisher.flatMap { initParams ->
            Observable.zip(
                interactor.getFormInfo(data!!.matchId, data!!.formId),
                interactor.getForm(data!!.matchId, data!!.formId),
                interactor.getReportMatchTransitions(data!!.matchId, data!!.formId),
                authorisationInteractor.loadUserData(),
                InitCombiner(this)
            ).flatMap(FormValuesFetcher(this))
                .map(ViewStateMapper(this, initParams))
                .offToMainThread()
                .onErrorReturn {
                    val list = DataList()
                    list.add(
                        SnackData(
                            it.message ?: R.string.global_error_of_form,
                            R.color.red_brick
                        ) as Data
                    )
                    list as Data
                }
        }
        val userAction = userActionClick.flatMap {

            // isValidNodes is true when no item is invalid, isBackChange when no item fails extra
            // validation; a null item list makes both true.
            val items = adapterLiveData.value?.items
            val isValidNodes = (items?.find { !it.isValid } == null)
            val isBackChange = (items?.find { !it.isExtraValidationValid } == null)

            val action =
                if (viewStateLiveData.value!!.actionButtonText == R.string.save) {
                    // Saving is blocked only when both checks fail; for example, one invalid item
                    // with all extra validation passing still goes to the server, whose errors
                    // then mark the items.
                    if (!isValidNodes && !isBackChange) {
                        Observable.just(
                            SnackData(
                                resources.getString(R.string.form_cannot_be_saved),
                                R.color.red_brick
                            ) as Data
                        )
                    } else {
                        // With no items there is nothing to send, so SaveFormSuccess is emitted
                        // without a request.
                        if ((items?.size ?: 0) > 0) formObservable().onErrorReturn {
                            val list = DataList()
                            list.add(
                                SnackData(
                                    it.message ?: R.string.global_error_of_form,
                                    R.color.red_brick
                                ) as Data
                            )
                            list as Data
                        }.offToMainThread() else Observable.just(
                            SaveFormSuccess as Data
                        )
                    }
                } else {
                // In edit mode formObservable opens the form for editing instead of saving.
                if ((items?.size ?: 0) > 0) formObservable().onErrorReturn {
                    val list = DataList()
                    list.add(
                        SnackData(
                            it.message ?: R.string.global_error_of_form,
                            R.color.red_brick
                        ) as Data
                    )
                    list as Data
                }.offToMainThread() else Observable.just(
                    SaveFormSuccess as Data
                )
            }

            action
        }
        // Triggered from onSubscribe after TriggerStatusTransition; the form is saved first when
        // in save mode, and the save result and the mapper output derived from it are emitted
        // together in one DataList.
        val defaultTransition = defaultMatchTransitionRotation.flatMap {
            checkFormSaveFromStatusClick().map {
                val model = DataList()
                model.add(it)
                model.add(TransitionRotationMapper(this)(it))
                model as Data
            }.onErrorReturn {
                val list = DataList()
                list.add(
                    SnackData(
                        it.message ?: R.string.global_error_of_form,
                        R.color.red_brick
                    ) as Data
                )
                list as Data
            }.offToMainThread()
        }
        // Same save-first flow as the default transition, but the result is mapped to the bottom
        // sheet listing the other transitions.
        val otherTransition = onDotsClick.flatMap {
            checkFormSaveFromStatusClick().map {
                val model = DataList()
                model.add(it)
                model.add(DotsClickBottomSheetMapper(this)(it))
                model as Data
            }.onErrorReturn {
                val list = DataList()
                list.add(
                    SnackData(
                        it.message ?: R.string.global_error_of_form,
                        R.color.red_brick
                    ) as Data
                )
                list as Data
            }.offToMainThread()
        }
        // Any event on this bus becomes Refresh(forceRecreate = false), which onSubscribe turns
        // into a full reload through initData.
        val triggerMatchTransitionObservable = rxBus.publisIntSubject.map {
            Refresh(forceRecreate = false) as Data
        }
        val checkItemsForm = checkErrorField.map {
            // Only while the save button is visible: the adapter is forced to recycle, the button
            // switches to save and the items are sent for validation display.
            if (viewStateLiveData.value!!.isSaveVisible) {
                adapterLiveData.value = adapterLiveData.value?.copy(forceRecycle = true)
                viewStateLiveData.value =
                    viewStateLiveData.value?.copy(actionButtonText = R.string.save)
                _eavValidationCheck.value = adapterLiveData.value?.items
                // If a mandatory item is invalid the trigger is swallowed and a snack is shown
                // instead; otherwise the original item passes on to onSubscribe unchanged.
                if(!isFormValid()){
                    SnackData(
                        R.string.form_cannot_be_saved,
                        R.color.red_brick
                    ) as Data

                }else it

            } else it
        }
        val sendPdfFile = sendPdfClick.map {
            // The replace removes the double slash produced when the app URL ends with a slash;
            // the title is passed along with the auth token (or an empty string) and the locale
            // language.
            downloadManager.downloadFile(
                "${UserSessionManager.getAppUrl()}/api/eav-match-form/match/${data!!.matchId}/form/${data!!.formId}/print".replace(
                    "//api/",
                    "/api/"
                ),
                viewStateLiveData.value!!.title,
                "application/pdf",
                UserSessionManager.getAuthToken() ?: "",
                mutableMapOf("locale" to UserSessionManager.getLocale().language)
            )
            NoOp() as Data
        }
        val requestPermission = checkPermissionsPublisher.flatMap {
            // From API 30 on no storage permission is requested and the download starts directly.
            if (Build.VERSION.SDK_INT < 30) {
                return@flatMap rxPermissions!!.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .map {
                        val list = DataList()
                        // For users whose application version has a lifetime PDF, on a
                        // "HORIZONTAL" report, the first request only shows the warning and sets
                        // lifetimePdfSend, even if permission was granted.
                        if (userModel!!.applicationVersion?.isHasLifetimePdf() == true && !lifetimePdfSend && type == "HORIZONTAL") {
                            list.add(
                                SnackData(
                                    resources.getString(R.string.marc_lifetime_error),
                                    R.color.orange
                                ) as Data
                            )
                            lifetimePdfSend = true
                            list as Data
                        } else
                            if (it) DownloadPdf as Data else {
                                list.add(
                                    SnackData(
                                        R.string.store_permission_denied,
                                        R.color.red_brick
                                    ) as Data
                                )
                                list as Data
                            }
                    }
            } else {
                return@flatMap Observable.just(DownloadPdf as Data)
            }
        }.map {
            // Keeps only the last entry of a DataList; each list built above holds at most one
            // snack, and an empty list stays empty.
            if (it == DownloadPdf) DownloadPdf as Data else {
                val list = DataList()
                if ((it as DataList).isNotEmpty()) {
                    list.add(it.last())
                }
                list as Data
            }
        }

        // The request runs only when the adapter has items; otherwise NoOp is emitted.
        // CopyGroupRequest gets this view model, the current items and the group to copy.
        val copyGroupObservable = copyGroup.flatMap {
            val list = adapterLiveData.value?.items

            val action =
                if ((list?.size ?: 0) > 0) Observable.just(it).flatMap(CopyGroupRequest(this, list, it))
                .onErrorReturn {
                    val errorList = DataList()
                    errorList.add(
                        SnackData(
                            it.message ?: R.string.global_error_of_form,
                            R.color.red_brick
                        ) as Data
                    )
                    errorList as Data
                }.offToMainThread() else {
                    Observable.just(NoOp() as Data)
                }
            action
        }
        // Same guard as copyGroup, with the group and items passed to DeleteGroupRequest in the
        // opposite order.
        val deleteGroupObservable = deleteGroup.flatMap {
            val list = adapterLiveData.value?.items

            val action =
                if ((list?.size ?: 0) > 0) Observable.just(it).flatMap(DeleteGroupRequest(this, it, list))
                .onErrorReturn {
                    val errorList = DataList()
                    errorList.add(
                        SnackData(
                            it.message ?: R.string.global_error_of_form,
                            R.color.red_brick
                        ) as Data
                    )
                    errorList as Data
                }.offToMainThread() else {
                    Observable.just(NoOp() as Data)
                }
            action
        }

        // Appended in this order after whatever the list already holds.
        list.add(init)
        list.add(defaultTransition)
        list.add(otherTransition)
        list.add(userAction)
        list.add(triggerMatchTransitionObservable)
        list.add(checkItemsForm)
        list.add(sendPdfFile)
        list.add(copyGroupObservable)
        list.add(deleteGroupObservable)
        list.add(requestPermission)

        return list
    }

    /**
     * In save mode the form is saved without the success snack (isFromStatus = true); otherwise
     * NoOp is emitted and the caller's mapper receives that NoOp.
     */
    private fun checkFormSaveFromStatusClick(): Observable<Data> {
        val viewState = viewStateLiveData.value!!
        return if (viewState.actionButtonText == R.string.save) {
            getFormSaveObservable(isFromStatus = true)
        } else {
            Observable.just(NoOp() as Data)
        }
    }

    /**
     * A null or empty list gives an empty result without a request; otherwise the ids are
     * converted with toInt and the ids from data are used for the request, not the matchId and
     * formId arguments.
     */
    fun getFormValuesObservable(
        matchId: Long,
        formId: Long,
        second: List<EavData>?
    ): Observable<List<FormValues>> {
        return if (second.isNullOrEmpty()) {
            Observable.just(arrayListOf())
        } else {
            return interactor.getFormValues(
                data!!.matchId, data!!.formId, second.map { eav -> eav.id.toInt() }.toTypedArray()
            )
        }
    }

    /**
     * Dispatches each result by type; SaveFormSuccess needs no action, and the trigger types are
     * turned back into subject emissions so their streams run next.
     */
    override fun onSubscribe(item: Data) {
        if (item is AdapterData) {
            adapterLiveData.value = item
        } else if (item is CheckErrorFields) {
            checkErrorField.onNext(item)
        } else if (item is SaveFormSuccess) {
        } else if (item is ViewState) {
            viewStateLiveData.value = item
        } else if (item is MatchStatusState) {

            hideErrorLayout()
            matchViewStatusMutableData.value = item
        } else if (item is BottomSheetData) {
            _showBottomSheet.value = item
        } else if (item is Refresh) {
            // Reloads with the flags carried by the Refresh item.
            initData(data!!, item.forceRecreate, item.changeMode)
        } else if (item is SnackData) {
            _showSnack.value = item
        } else if (item is EmptyStateData) {
            isEmptyState.value = item
        } else if (item is TriggerStatusTransition) {
            _isLoading.value = true
            defaultMatchTransitionRotation.onNext(Unit)
        } else if (item is TriggerStatusTransitionList){
            _isLoading.value = true
            onDotsClick.onNext()
        } else if (item is DownloadPdf) {
            sendPdfClick.onNext()
        } else if (item is DialogData) {
            _showDialog.value = item
        }
    }

    /**
     * Reloads without forcing recreation; changeMode keeps its default of true.
     */
    override fun onRefresh() {
        initData(data!!, false)
    }

    fun initData(data: ExtraReportData, forceRecreate: Boolean, changeMode: Boolean = true) {
        // data must be stored before the emission, because the init chain reads this.data when the
        // flatMap runs.
        this.data = data
        _isLoading.value = true
        initPublisher.onNext(Pair(forceRecreate, changeMode))
    }

    /**
     * Only invalid items that are mandatory count; mandatory comes from the survey, then the
     * attribute, else false, so an invalid optional item leaves the form valid.
     */
    private fun isFormValid(): Boolean {
        return adapterLiveData.value?.items?.firstOrNull { !it.isValid && (it.survey.mandatory ?: it.survey.eavAttribute.mandatory ?: false) } == null
    }

    /**
     * defaultTransitionId is -1 without a default transition; the title prefers the set-to text
     * for the default transition's target, then the current status name, then an empty string; a
     * missing timestamp is formatted as -1.
     */
    internal fun mapTransitionStatus(it: MatchTransitionStatus) = MatchStatusState(
        defaultTransitionId = it.defaultTransition?.id ?: -1,
        statusTitle = when {
            it.defaultTransition?.toStatusName != null -> resources.getString(
                R.string.set_to_placeholder,
                it.defaultTransition?.toStatusName
            )

            it.currentStatus != null -> it.currentStatus!!.name ?: ""
            else -> ""
        },
        userFullName = it.currentStatus?.userFullName ?: "",
        changeDate = formatTime(
            it.currentStatus?.dateTimeUTC ?: -1.toLong(),
            UserSessionManager.getPreferences()?.dateTimeFormat ?: "",
            locale
        ),
        currentStatus = it.defaultTransition?.defaultTransition ?: false,
        descRequired = it.defaultTransition?.descRequired ?: false,
        defaultTransition = it.defaultTransition,
        otherTransitions = it.otherTransitions ?: listOf()
    )

    /**
     * Writes into the matching item's fieldValuePost in place, which is what userUpload later
     * reads; postValue is not used and an unknown id changes nothing.
     */
    override fun setValue(
        id: Long, value: String, uri: Uri?, bitmap: Bitmap?, postValue: String
    ) {
        val quiz = adapterLiveData.value?.items?.firstOrNull { it.id == id }?.survey?.fieldValuePost
        quiz?.value = value
        quiz?.uri = uri
        quiz?.bitmap = bitmap
    }

    override fun onFocusChange(
        id: Long, value: String, uri: Uri?, bitmap: Bitmap?, postValue: String
    ) {
    }

    /**
     * Shows loading, then routes to the copy or delete stream; both streams emit NoOp when there
     * are no items.
     */
    override fun onOccurrenceClick(id: Long, isAddAction: Boolean, eav: EAV) {
        _isLoading.value = true
        if (isAddAction) copyGroup.onNext(eav) else deleteGroup.onNext(eav)
    }

    /**
     * Goes through checkErrorField so the validation gate runs before the transitions sheet opens.
     */
    fun onDotsClick() {
        checkErrorField.onNext(TriggerStatusTransitionList)
    }
    /**
     * Same validation gate, then the default transition.
     */
    fun onStatusClick() {
        checkErrorField.onNext(TriggerStatusTransition)
    }

    fun userActionClick() {
        _isLoading.value = true
        hideKeyboard()
        // The same click either opens edit or saves, decided by actionButtonText in the userAction
        // stream.
        userActionClick.onNext()
    }

    fun sendPdfClick() {
        _isLoading.value = true
        // Starts with the permission check rather than the download; a granted result loops back
        // to sendPdfClick.
        checkPermissionsPublisher.onNext(Unit)
    }

    private fun formObservable(changeMode: Boolean = true): Observable<Data> {
        // In edit mode openEdit returns the entity id, which is stored in data before saveForm and
        // getFieldValue use it as the entity and xAxisId.
        return if (viewStateLiveData.value!!.actionButtonText == R.string.edit) {
            interactor.openEdit(
                data!!.matchId, data!!.formId
            ).flatMap {
                data!!.entityId = it.id
                interactor.getReportMatchTransitions(data!!.matchId, data!!.formId)
            }.map {
                val list = DataList()
                list.add(mapTransitionStatus(it) as Data)
                // Switches the adapter to editable, the button to save, and shows save only when
                // any status information exists.
                if (changeMode) {
                    list.add(adapterLiveData.value!!.copy(forceRecycle = true, isEditEnabled = true) as Data)
                    list.add(
                        viewStateLiveData.value!!.copy(
                            actionButtonText = R.string.save,
                            isSaveVisible = (it.currentStatus != null || it.defaultTransition != null || it.otherTransitions != null),
                            isEditable = false
                        ) as Data
                    )
                }
                list as Data
            }
        } else {
            getFormSaveObservable(false)
        }
    }

    /**
     * Every item's error and validity are reset before the returned errors are applied, so errors
     * fixed since the last save disappear.
     */
    private fun getFormSaveObservable(
        isFromStatus: Boolean
    ): Observable<Data> {
        return userUpload(adapterLiveData.value?.items)
            .map { errorList ->
                val list = DataList()
                adapterLiveData.value?.items?.forEach {
                    // Errors are matched by itemQuestionId against survey.id; an item becomes
                    // invalid only when its error has a message.
                    val errorItem = errorList.find { error -> error?.itemQuestionId == it.survey.id }
                    it.survey.errorMessage = null
                    it.isValid = true
                    if (errorItem != null) {
                        it.survey.errorMessage = errorItem.errorMsg
                        if (errorItem.errorMsg != null) {
                            it.isValid = false
                        }
                    }
                }
                val isRefresh = adapterLiveData.value?.items?.firstOrNull { !it.isValid }
                // A reload is requested only when no item is invalid, so invalid fields keep their
                // error state on screen.
                if (isRefresh == null) {
                    list.add(
                        Refresh(
                            forceRecreate = false
                        ) as Data
                    )
                }
                // The success snack depends only on isFromStatus.
                if (!isFromStatus) list.add(
                    SnackData(
                        resources.getString(R.string.form_saved),
                        R.color.green
                    ) as Data
                )
                list as Data
            }
    }

    private fun userUpload(items: List<EAV>?): Observable<List<CacheData>> {
        // Section and FILE items are left out of the value save; FILE items are sent one by one
        // below.
        val eavList = items?.filter { it.type != "TYPE_SECTION" }?.filter { it.type != "FILE" }
        val fileList = items?.filter { it.type == "FILE" }

        return if (fileList.isNullOrEmpty()) {
            interactor.saveForm(
                data!!.matchId, data!!.formId, data!!.entityId, getFieldValue(eavList ?: listOf())
            )
        } else {
            val formList = mutableListOf<Observable<List<CacheData>>>()
            fileList.forEach { eav ->
                if (eav.survey.fieldValuePost?.uri == null && eav.survey.fieldValuePost?.bitmap == null) {
                    if (eav.survey.fieldValuePost?.value.isNullOrEmpty()
                        && eav.survey.fieldValuePost?.uri == null && eav.survey.fieldValuePost?.bitmap == null
                    ) {
                        formList.add(deleteFile(
                            data!!.matchId, data!!.formId, eav.survey.fieldValuePost?.formQuestionId ?: -1
                        ))
                    }
                } else {
                    formList.add(
                        saveFile(
                            data!!.matchId,
                            data!!.formId,
                            eav.survey.fieldValuePost?.formQuestionId ?: -1,
                            getFileMultipart(eav)
                        ))
                }
            }
            // The field value save is always added last, after the file requests.
            formList.add(
                interactor.saveForm(
                    data!!.matchId,
                    data!!.formId,
                    data!!.entityId,
                    getFieldValue(eavList ?: listOf())
                )
            )
            // The zip waits for every request and fails if any fails; file requests contribute
            // empty lists, so the result holds only saveForm's entries.
            Observable.zip(formList) { result -> result.flatMap { it as List<CacheData> } }
        }
    }

    private fun getFieldValue(eav: List<EAV>): MutableList<PostMatrix> {
        val list = mutableListOf<PostMatrix>()
        // Items without fieldValuePost are skipped; DATETIME values are reformatted from the UTC
        // pattern to the offset pattern, others are sent as they are or as an empty string.
        eav.forEach { element ->
            if (element.survey.fieldValuePost != null) {
                val quiz = element.survey.fieldValuePost
                if(element.survey.eavAttribute.eavDatatype.name == "DATETIME"){
                    list += PostMatrix(
                        xAxisId = data!!.entityId.toString(),
                        yAxisId = quiz?.formQuestionId ?: -1,
                        value = convertToOtherTimestamp(element.survey.fieldValuePost?.value ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ",UserSessionManager.getLocale())
                    )
                }else{
                    list += PostMatrix(
                        xAxisId = data!!.entityId.toString(),
                        yAxisId = quiz?.formQuestionId ?: -1,
                        value = quiz?.value ?: ""
                    )
                }
            }
        }
        // Keeps the first entry for each question id; items lacking formQuestionId all share -1,
        // so only the first of them is sent.
        return list.distinctBy { it.yAxisId }.toMutableList()
    }

    private fun deleteFile(
        matchId: Long, formId: Long, formQuestionId: Long,
    ): Observable<List<CacheData>> {
        // The response is replaced by an empty list so the delete request fits the zip in
        // userUpload.
        return interactor.fileDelete(
                matchId,
                formId,
                formQuestionId,
            ).flatMap {
                Observable.just(emptyList<CacheData>())
        }
    }

    private fun saveFile(
        matchId: Long, formId: Long, formQuestionId: Long, file: MultipartBody.Part
    ): Observable<List<CacheData>> {
        // The response is replaced by an empty list so the upload fits the zip in userUpload.
        return interactor.fileUpload(
                matchId,
                formId,
                formQuestionId,
                file,
            ).flatMap {
                Observable.just(emptyList<CacheData>())
        }
    }

    /**
     * userUpload calls this only when a uri or bitmap is set, which the bitmap !! relies on; with
     * no uri the file is built from the bitmap, using the value as its name.
     */
    private fun getFileMultipart(eav: EAV): MultipartBody.Part {
        var type = "image/jpeg".toMediaTypeOrNull()
        val mediaTypePng = "image/png".toMediaTypeOrNull()
        val mediaTypePdf = "application/pdf".toMediaTypeOrNull()

        val file = if (eav.survey.fieldValuePost?.uri != null) contentResolver.getFileCopy(
            eav.survey.fieldValuePost?.uri!!
        ) else contentResolver.getFileFromBitmap(
            eav.survey.fieldValuePost?.value ?: "", eav.survey.fieldValuePost!!.bitmap!!
        )
        // The media type follows the extension: pdf gives application/pdf, png gives image/png,
        // anything else stays image/jpeg.
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.toString())

        if (extension == TYPE_PDF) {
            type = mediaTypePdf
        } else if (extension == TYPE_PNG) {
            type = mediaTypePng
        }
        val requestFile: RequestBody = file.asRequestBody(type)

        // The part is named "multipartFile" and carries the field value as its file name.
        return MultipartBody.Part.createFormData(
            "multipartFile", eav.survey.fieldValuePost?.value ?: "", requestFile
        )
    }

    fun onBackClick() {
        _backPress.call()
    }
}
