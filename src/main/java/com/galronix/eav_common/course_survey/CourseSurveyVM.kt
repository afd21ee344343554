/*
 * Loads a course survey's questions and saved answers into an editable item list, saves the
 * answers back with any file uploads or deletions, and then changes the course's status. Public
 * calls such as iniData, getData, onSaveClick, setValue and onOccurrenceClick push events into
 * publish subjects. addObservable turns each subject into a chain of interactor requests that
 * yields Data objects, and onSubscribe reacts to each one by updating LiveData or firing the next
 * event. The item list in adapterLiveData is shared state: the save, copy and delete chains read
 * it and do nothing useful until a load has filled it. The ids stay -1 until iniData sets them.
 */
package com.galronix.eav_common.course_survey

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.FieldValuePost
import com.fennotix.eav_android.listeners.EavValueInteractor
import com.fennotix.eav_android.models.PostMatrix
import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.courses.CoursesInteractor
import com.renvifen.api_common.interactors.eav_validation_interactor.EavValidationInteractor
import com.renvifen.api_common.models.StatusToApi
import com.renvifen.app_common.di.ContentResolver
import com.renvifen.app_common.models.Pairs
import com.renvifen.app_common.utils.convertToOtherTimestamp
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.SnackData
import com.galronix.eav_common.R
import com.galronix.eav_common.base.AdapterData
import com.galronix.eav_common.base.BaseEavVM
import com.galronix.eav_common.cart_survey.Refresh
import com.galronix.eav_common.utils.bindValues
import com.galronix.eav_common.utils.createItems
import com.galronix.eav_common.utils.getFileMultipart
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.MultipartBody

class CourseSurveyVM(
    val interactor: CoursesInteractor,
    val eavInteractor: CoursesInteractor,
    val contentResolver: ContentResolver,
    val eavValidationInteractor: EavValidationInteractor,
    val rxBus: RxBus
) : BaseEavVM(), EavValueInteractor {
    /**
     * Course id, used for getSurvey and changeCourseStatus.
     */
    private var id: Long = -1L
    /**
     * Used for getSurveyResults and as the target of saveEavValues.
     */
    private var surveyId: Long = -1L
    /**
     * Passed into every AdapterData; a load emits CheckErrorFields only when this is true.
     */
    private var isEditMode = false
    /**
     * Starts empty, so save, copy and delete see no items until the first load result arrives.
     */
    override var adapterLiveData =  MutableLiveData(AdapterData(emptyList(), isEditMode, true))
    private var title: String = ""
    private var buttonTitle: String = ""
    /**
     * Supplies the entity id, transition id and description for the status change that follows a
     * successful save.
     */
    private var status: StatusTransitionUpdate? = null
    var viewState = MutableLiveData<ViewState>()
    private val initPublisher = PublishSubject.create<Boolean>()
    /**
     * The emitted Boolean is refs. When it is true, the current items are passed to createItems
     * and the new AdapterData is flagged with it.
     */
    private val loadDataPublisher = PublishSubject.create<Boolean>()
    val copyGroup = PublishSubject.create<EAV>()
    val deleteGroup = PublishSubject.create<EAV>()
    val onSaveClick = PublishSubject.create<Unit>()
    val onSaveStatus = PublishSubject.create<Unit>()
    /**
     * Sent as a string in every PostMatrix and used as the form-to-personal id for file uploads.
     */
    private var personalId: Long = -1L
    private var extraData: SurveyExtraData? = null
    /**
     * Pairs of an item's currentID and a count of extra occurrences. Copying a group increments
     * the count and deleting the last occurrence decrements it. The list is handed to createItems
     * on each load.
     */
    private var occurrenceCache = mutableListOf<Pairs<Long, Int>>()
    private var matchId: Long = -1L
    private var type: String = ""

    override fun addObservable(list: ArrayList<Observable<Data>>) =
        list.apply {
            // Emits the view state followed by GetData, which onSubscribe turns into a getData
            // call, so every init or Refresh also reloads the data.
            val initO = initPublisher
                .map<Data> {
                    val dataList = DataList()
                    dataList.add(ViewState(title, buttonTitle, isEditMode))
                    dataList.add(GetData(it))
                    dataList
                }
                .onErrorReturn{
                    it.printStackTrace()
                    NoOp()
                }

            // zipWith emits only after both the survey definition and its saved results arrive,
            // and pairs them one to one.
            val loadDataO = loadDataPublisher.flatMap<Data> { refs ->
                interactor.getSurvey(id)
                    .zipWith(interactor.getSurveyResults(surveyId, personalId)) { survey, es ->
                        val dataList = DataList()
                        // A null question list becomes empty, so the adapter gets no rows instead
                        // of failing.
                        val questions = survey.questions?.sortedBy { it.position } ?: listOf()
                        questions.bindValues(es)

                        // The lambda gives each question a FieldValuePost that carries its
                        // surveyQuestionId (-1 when null), its id and its current value, or ""
                        // when there is none.
                        val adapterList = createItems(questions, null, occurrenceCache,
                            if(refs) adapterLiveData.value?.items ?: arrayListOf() else null) { _, question ->
                            FieldValuePost(
                                "",
                                "",
                                question.surveyQuestionId ?: -1L,
                                question.id,
                                question.value ?: "",
                                null,
                                null,
                                null
                            )
                        }

                        dataList.add(AdapterData(adapterList, isEditMode, refs))

                        // Outside edit mode no validation pass is requested after loading.
                        if(isEditMode)
                            dataList.add(CheckErrorFields)

                        dataList
                    }
                    .map<Data> { it }
                    .onErrorReturn {
                        it.printStackTrace()
                        OnError(ErrorLayout, it)
                    }
                    .offToMainThread()
            }.onErrorReturn {
                it.printStackTrace()
                NoOp()
            }

            val onSave = onSaveClick
                .flatMap<Data> {
                    // If adapterLiveData has no value, both checks below compare null with null
                    // and pass. The size is then 0, so the flow goes straight to SaveStatus.
                    val formData = adapterLiveData.value?.items
                    val isFormValid = adapterLiveData.value?.items?.firstOrNull { !it.isValid } == null
                    val isExtraFormValid = adapterLiveData.value?.items?.firstOrNull { !it.isExtraValidationValid } == null
                    when {
                        // The save is blocked when either the standard check or the extra
                        // validation fails. It goes ahead only when both of them pass.
                        !isFormValid || !isExtraFormValid -> Observable.just(SnackData(resources.getString(R.string.form_cannot_be_saved), R.color.red_brick))
                        (formData?.size ?: 0) > 0 -> formObservable()
                            .onErrorReturn {
                                it.printStackTrace()
                                OnError(ErrorSnack(), it)
                            }
                            .offToMainThread()
                        else -> Observable.just(SaveStatus)
                    }
                }
                .onErrorReturn {
                    it.printStackTrace()
                    NoOp()
                }

            val onSaveStatusO = onSaveStatus
                .flatMap<Data> {
                    // A missing entityId and an entityId of -1 are both sent as null. The
                    // transition id defaults to -1 and the description to "".
                    val statusId = if((status?.entityId ?: -1L) == -1L) null else status!!.entityId!!
                    interactor.changeCourseStatus(id, StatusToApi(statusId, status?.statusTransitionId ?: -1L, status?.description ?: ""))
                        .map<Data> {
                            // Success closes the screen and publishes a reload event through
                            // onSubscribe.
                            RefreshSingleCourses
                        }
                        .onErrorReturn {
                            OnError(ErrorSnack(), it)
                        }
                        .offToMainThread()
                }

            // Each copy request sends the number of section items already in the same template
            // group. For example, two sections of that group lead to copyCourseGroup(2, …).
            val copyGroupO = copyGroup
                .flatMap<Data> {
                    val items = adapterLiveData.value?.items
                    // A missing or empty item list makes the request a NoOp, so the loading flag
                    // set by onOccurrenceClick is not cleared here.
                    if (items?.size ?: 0 > 0) {
                        Observable.just(it)
                            .flatMap<Data> { survey ->
                                val eavAll = items!!.filter { item ->
                                    item.type == "TYPE_SECTION" &&
                                            survey.survey.eavTemplateGroup?.id == item.survey.eavTemplateGroup?.id
                                }
                                eavInteractor.copyCourseGroup(eavAll.size, survey.survey)
                                    .map<Data> {
                                        // The count for the clicked item's currentID is bumped
                                        // only after the server copy succeeds. Refresh(true) then
                                        // rebuilds the list with the extra occurrence.
                                        val occ = occurrenceCache.find { pair -> pair.first == survey.currentID }!!
                                        occ.second += 1
                                        Refresh(true)
                                    }
                            }
                            .onErrorReturn { error ->
                                OnError(ErrorSnack(), error)
                            }
                            .offToMainThread()
                    }
                    else Observable.just(NoOp())
                }

            val deleteGroupO = deleteGroup
                .flatMap<Data> {
                    val items = adapterLiveData.value?.items
                    // The delete request carries one PostMatrix with the personal id, the item's
                    // formQuestionId (-1 when absent) and a null value.
                    if (items?.size ?: 0 > 0) {
                        Observable.just(it)
                            .flatMap<Data> { survey ->
                                eavInteractor.deleteCourseGroup(
                                    arrayOf(
                                        PostMatrix(
                                            personalId.toString(),
                                            survey.survey.fieldValuePost?.formQuestionId ?: -1L,
                                            null
                                        )
                                    )
                                ).map<Data> {
                                    // Finds the last item that belongs to a multi-occurrence group
                                    // with the same template group id. No match leaves the cache
                                    // and the values unchanged.
                                    val last = items?.findLast { eav ->
                                        eav.survey.eavTemplateGroup?.multipleOccurrence == true &&
                                                eav.survey.eavTemplateGroup?.id == survey.survey.eavTemplateGroup?.id
                                    }
                                    last?.let { eav ->
                                        if (eav.survey.occurrence == survey.survey.occurrence) {
                                            val occ = occurrenceCache.find { pair -> pair.first == survey.currentID }!!
                                            if (occ.second > 0) occ.second -= 1
                                            else {
                                                // the last remaining occurrence is only cleared, not removed
                                                adapterLiveData.value!!.items.filter { eavTmp ->
                                                    eavTmp.survey.eavTemplateGroup?.id == survey.survey.eavTemplateGroup?.id &&
                                                            eavTmp.survey.occurrence == survey.survey.occurrence
                                                }.forEach {
                                                    it.value = ""
                                                    it.survey.fieldValuePost?.value = ""
                                                }
                                            }
                                        } else {
                                            // A deleted occurrence that is not the last one keeps
                                            // its place; only its values are blanked.
                                            adapterLiveData.value!!.items.filter { eavTmp ->
                                                eavTmp.survey.eavTemplateGroup?.id == survey.survey.eavTemplateGroup?.id &&
                                                        eavTmp.survey.occurrence == survey.survey.occurrence
                                            }.forEach {
                                                it.value = ""
                                                it.survey.fieldValuePost?.value = ""
                                            }
                                        }
                                    }
                                    // Every successful delete ends in a full reload with
                                    // forceRecreate set.
                                    Refresh(true) as Data
                                }

                            }
                            .onErrorReturn { error ->
                                OnError(ErrorSnack(), error)
                            }
                            .offToMainThread()
                    }
                    else Observable.just(NoOp())
                }

            // Subscribes all chains, including the inherited checkErrorFieldObservable that
            // CheckErrorFields and setValue feed.
            add(onSave); add(initO); add(loadDataO); add(onSaveStatusO); add(checkErrorFieldObservable); add(copyGroupO); add(deleteGroupO)
        }

    override fun onSubscribe(data: Data) {
        // The base class sees every Data first; the branches below add this screen's reactions.
        super.onSubscribe(data)
        when (data) {
            is AdapterData -> {
                // Fresh items mean loading has finished, so any earlier error layout is removed.
                _isLoading.value = false
                hideErrorLayout()
            }
            is ViewState -> viewState.value = data
            is GetData -> getData(data.forceRecreate)
            is CheckErrorFields -> checkErrorField.onNext(Unit)
            is OnBack -> _backPress.call()
            is SaveStatus -> {
                // Reached either when the item list is empty or after a valid save, so the loading
                // indicator stays on through the status change.
                _isLoading.value = true
                onSaveStatus.onNext(Unit)
            }
            is RefreshSingleCourses -> {
                _isLoading.value = false
                dismiss()
                // bus event id for the course refresh
                rxBus.publishInt(RxBus.ACTION_RELOAD_SINGLE_COURSES)
            }
            is Refresh -> iniData(isEditMode, title, status, id, surveyId, personalId, buttonTitle, data.forceRecreate)
        }
    }

    /**
     * Reloads with refs false, so createItems gets no existing items.
     */
    override fun onRefresh() = getData()

    fun iniData(
        isEditMode: Boolean,
        title: String,
        status: StatusTransitionUpdate?,
        id: Long,
        surveyId: Long,
        personalId: Long,
        buttonTitle: String,
        forceRecreate: Boolean = false
    ) {
        // Stores every argument before emitting, because initO and the following load read these
        // fields when they run.
        this.isEditMode = isEditMode
        this.title = title
        this.status = status
        this.id = id
        this.surveyId = surveyId
        this.personalId = personalId
        this.buttonTitle = buttonTitle
        _isLoading.value = true
        initPublisher.onNext(forceRecreate)
    }

    fun getData(forceRecreate: Boolean = false) {
        _isLoading.value = true
        loadDataPublisher.onNext(forceRecreate)
    }

    /**
     * Writes the new value, uri and bitmap into the matching item's post. An unknown id changes
     * nothing, but validation still runs afterwards.
     */
    override fun setValue(id: Long, value: String, uri: Uri?, bitmap: Bitmap?, postValue: String) {
        adapterLiveData.value?.items?.firstOrNull { it.id == id }
            ?.survey?.fieldValuePost?.apply {
                this.value = value
                this.uri = uri
                this.bitmap = bitmap
            }
        checkErrorField.onNext(Unit)
    }

    fun onSaveClick() {
        // The loading flag is cleared when AdapterData arrives or the screen is dismissed; the
        // snack path does not clear it here.
        _isLoading.value = true
        onSaveClick.onNext(Unit)
    }

    /**
     * Ignores the cache data the save returns. It re-emits the current items with the fourth
     * AdapterData flag set, requests validation, and adds SaveStatus only when every non-section
     * item is valid.
     */
    private fun formObservable() =
        performSaveForm(adapterLiveData.value?.items)
            .map<Data> { value ->
                val dataList = DataList()
                dataList.add(AdapterData(adapterLiveData.value?.items ?: arrayListOf(), isEditMode, false, true))
                dataList.add(CheckErrorFields)
                if(adapterLiveData.value?.items?.filter { it.type != "TYPE_SECTION" }?.firstOrNull {!it.isValid} == null)
                    dataList.add(SaveStatus)
                dataList as Data
            }

    /**
     * Sections are never posted. FILE items go through upload or delete calls and all other items
     * through one saveEavValues call.
     */
    private fun performSaveForm(items: List<EAV>?): Observable<List<CacheData>> {
        val notFiles = items?.filter { it.type != "FILE" && it.type != "TYPE_SECTION" }
        val files = items?.filter {  it.type == "FILE" }
        // Without any FILE items the save is a single request, and no zip is needed.
        return if(files == null || files.isEmpty()){
            eavInteractor.saveEavValues(surveyId, (notFiles ?: listOf()).getFieldValue())
        } else {
            val observables = mutableListOf<Observable<List<CacheData>>>()
            files.forEach { file ->
                val post = file.survey.fieldValuePost
                // a file without uri or bitmap is uploaded never; it is deleted only when its value is empty too
                if(post?.uri != null || post?.bitmap != null)
                    // New content, given as a uri or a bitmap, is uploaded as a multipart part
                    // built from the item through the content resolver.
                    observables.add(saveFile(file.id, personalId, getFileMultipart(file, contentResolver)))
                else if(post?.value.isNullOrEmpty())
                    observables.add(deleteFile(post?.itemQuestionId ?: -1L))
            }
            observables.add(eavInteractor.saveEavValues(surveyId, (notFiles ?: listOf()).getFieldValue()))
            // Waits for every upload, delete and the value save, then joins their lists in order.
            // Uploads and deletes add nothing, so the result is the value save's cache data. A
            // failed upload fails the whole zip and shows an error snack in onSave.
            Observable.zip(
                (observables as List<Observable<List<CacheData>>>)
            ) {
                val eavCache = arrayListOf<CacheData>()
                it.forEach {toAdd ->
                    eavCache.addAll(toAdd as List<CacheData>)
                }
                eavCache
            }
        }
    }

    /**
     * Looser than the check in onSave: only mandatory items count. Mandatory comes from the survey
     * entry, then from the attribute, then defaults to false.
     */
    override fun isFormValid(): Boolean =
        adapterLiveData.value?.items?.filter { it.type != "TYPE_SECTION" }?.firstOrNull { eav ->
            !eav.isValid && (eav.survey.mandatory ?: eav.survey.eavAttribute.mandatory ?: false)
        } == null

    private fun deleteFile(questionToItemId: Long): Observable<List<CacheData>> =
        interactor.deleteEavFile(questionToItemId)
            .flatMap {
                // A successful delete adds no cache data.
                Observable.just(listOf<CacheData>())
            }
            .onErrorReturn {
                // A failed delete becomes an empty result, so it does not stop the rest of the
                // save.
                listOf()
            }

    private fun saveFile(questionToItemId: Long, formToPersonalId: Long, file: MultipartBody.Part): Observable<List<CacheData>> =
        interactor.eavFileUpload(questionToItemId, formToPersonalId, file)
            .flatMap {
                Observable.just(listOf<CacheData>())
            }

    private fun List<EAV>.getFieldValue(): List<PostMatrix> {
        val postList = mutableListOf<PostMatrix>()
        forEach { eav ->
            val post = eav.survey.fieldValuePost ?: return@forEach
            val formQuestionId = post.formQuestionId ?: -1L
            // DATETIME values are converted from the UTC 'Z' pattern to an offset pattern using
            // the session locale. All other values are sent as they are, with null becoming "".
            postList.add(
                PostMatrix(
                    personalId.toString(),
                    formQuestionId,
                    if(eav.survey.eavAttribute.eavDatatype.name == "DATETIME")
                        convertToOtherTimestamp(
                            post.value ?: "",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ",
                            UserSessionManager.getLocale()
                        )
                    else
                        post.value ?: ""
                )
            )
        }
        // Keeps only the first entry for each yAxisId.
        return postList.distinctBy { it.yAxisId }.toMutableList()
    }

    override fun onOccurrenceClick(id: Long, isAddAction: Boolean, eav: EAV) {
        // The id parameter is not used; the EAV alone decides which group is copied or deleted.
        _isLoading.value = true
        if(isAddAction)
            copyGroup.onNext(eav)
        else
            deleteGroup.onNext(eav)
    }
}
