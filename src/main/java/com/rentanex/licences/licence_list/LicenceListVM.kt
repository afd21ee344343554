/*
 * Drives a licence list screen: it loads the user's licences, filters them by a search keyword and
 * downloads a licence PDF while showing a loading state on that item. Each user action is pushed
 * into a PublishSubject, addObservable maps each subject to a stream of Data, and onSubscribe
 * turns each Data into LiveData updates for the view. originalList keeps the last loaded list for
 * searching, while liveAdapterData holds what is shown and is what download handling reads and
 * mutates. A download passes the permission step first, and its DownloadItem comes back through
 * onSubscribe into onDownloadClick.
 */
package com.rentanex.licences.licence_list

import android.Manifest
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.licences.LicencesInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.models.Licence
import com.renvifen.app_common.bus.CommonBus
import com.renvifen.app_common.download_manager.DownloadManager
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.app_common.utils.getColorHexCode
import com.renvifen.app_common.utils.getDateCustom
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SetTextData
import com.renvifen.papercut.view_model.SnackData
import com.rentanex.licences.controller.AdapterItem
import com.rentanex.licences.controller.LicencesListener
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import com.tbruyelle.rxpermissions3.RxPermissions
import de.comet.licences.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

class LicenceListVM(
    val downloadManager: DownloadManager,
    val interactor: LicencesInteractor,
    val sharedPreferencesInteractor: SharedPrefsInteractor,
    val rxCommonBus: CommonBus
) : PapercutViewModel(), DombaEditorActionListener, LicencesListener {

    /**
     * Must be set before a download below Android 11, since the permission step dereferences it
     * with !!.
     */
    var rxPermissions: RxPermissions? = null

    val initPublisher = PublishSubject.create<Unit>()
    val onSearch = PublishSubject.create<String>()
    val liveAdapterData = MutableLiveData<List<AdapterItem>>()
    val checkPermissionsPublisher = PublishSubject.create<DownloadItem>()
    val onDownloadClick = PublishSubject.create<DownloadItem>()
    /**
     * Full list from the last load; searches always filter this list, never the shown one.
     */
    var originalList: List<AdapterItem> = emptyList()
    private val locale = UserSessionManager.getLocale()
    /**
     * Last search text; empty means the full list is shown.
     */
    private var keyWord = ""
    private val clearClick = PublishSubject.create<Unit>()
    protected var _scrollToTop = SingleLiveEvent<Unit>()
    val scrollToTop: LiveData<Unit> get() = _scrollToTop
    private var headers: Headers? = null

    /**
     * Hides the keyboard for any editor action and returns true so the action counts as handled.
     */
    override fun onEditorAction(id: Int, actionCode: Int): Boolean {
        _hideKeyboard.call()
        return true
    }

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val getInfoObs = initPublisher.flatMap {
            // Falls back to -1 when no user is stored.
            val personId = sharedPreferencesInteractor.getUser()?.personId ?: -1L
            // onErrorReturn sits inside flatMap, so a failed load becomes OnError without ending
            // the initPublisher stream, and later refreshes still work.
            interactor.getLicencesItems(personId).map {
                originalList = it.map { createItems(it) }
                if (originalList.isEmpty()) EmptyStateData(
                    true,
                    description = resources.getString(R.string.default_empty_description)
                )
                else AdapterData(originalList)
            }.offToMainThread().onErrorReturn { OnError(ErrorLayout, it) }
        }
        // The keyword is stored before handleData runs, because handleData reads it rather than
        // taking it as an argument.
        val getSearch = onSearch.map<Data> { it ->
            keyWord = it
            if (originalList.isEmpty()) {
                EmptyStateData(true, description = resources.getString(R.string.default_empty_description))
            } else {
                handleData(originalList)
            }
        }

        // Storage permission is only requested below Android 11
        val downloadPdf = checkPermissionsPublisher.flatMap { data ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // The grant result is written into the DownloadItem, which is emitted as Data and
                // forwarded by onSubscribe to onDownloadClick.
                rxPermissions!!.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).map {
                    data.hasPermission = it
                    data
                }
            } else {
                data.hasPermission = true
                Observable.just(data)
            }
        }.map { it as Data }
        val clear = clearClick.map<Data> { Clear }

        val downloadClicked = onDownloadClick.map { data ->
            if (data.hasPermission) {
                // position indexes the shown list, so after a search it refers to the filtered
                // item.
                val item = liveAdapterData.value!![data.position]
                // replace collapses a doubled slash, e.g. base "x/" gives "x//api/person/..."
                // which becomes "x/api/person/...".
                val downloadId = downloadManager.downloadFile(
                    UserSessionManager.getAppUrl().plus("/api/person/license/print/${item.id}")
                        .replace("//api", "/api"),
                    item.title,
                    "application/pdf",
                    UserSessionManager.getAuthToken() ?: ""
                )
                // The download id lets pdfDownloadFinish find this item later; the item is changed
                // in place and the same list is re-emitted to redraw it.
                item.downloadDiplomaId = downloadId
                item.isDiplomaLoading = true
                AdapterData(liveAdapterData.value!!)
            } else {
                SnackData(
                    resources.getString(R.string.permission_denied),
                    R.color.red_brick
                )
            }
        }

        // Stops the loading state of the item whose download has finished
        val pdfDownloadFinish = rxCommonBus.downloaderPublisher.map<Data> { id ->
            var item: AdapterItem? = null
            // Matches the first shown item with the finished download's id; a null id matches no
            // item.
            liveAdapterData.value?.firstOrNull {
                id != null && it.downloadDiplomaId == id
            }?.let {
                item = it
            }
            if (id == item?.downloadDiplomaId) {
                item!!.isDiplomaLoading = false
            }

            // The shown list is re-emitted so the cleared loading flag is drawn; an empty list is
            // used when nothing is shown.
            val newlist = liveAdapterData.value ?: ArrayList()
            AdapterData(newlist)
        }

        list.add(getInfoObs)
        list.add(downloadClicked)
        list.add(getSearch)
        list.add(clear)
        list.add(downloadPdf)
        list.add(pdfDownloadFinish)
        return list

    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                // Every AdapterData, including those from download clicks and finishes, also
                // scrolls to the top and hides the empty state.
                liveAdapterData.value = data.list
                _scrollToTop.call()
                hideEmptyState()
            }
            is EmptyStateData -> this.isEmptyState.value = data
            is Clear -> this._setText.value = SetTextData(R.id.etSearch, "")
            is Refresh -> initData()
            is BottomSheetData -> _showBottomSheet.value = data
            is SnackData -> this._showSnack.value = data
            is DownloadItem -> onDownloadClick.onNext(data)
        }
    }

    override fun onRefresh() {
        initData()
    }

    fun initData() {
        // Sets the loading flag before the fetch is triggered through initPublisher.
        _isLoading.value = true
        initPublisher.onNext(Unit)
    }

    override fun onPdfDownload(position: Int) {
        // The hasPermission value given here is replaced by the permission step before
        // onDownloadClick reads it.
        checkPermissionsPublisher.onNext(DownloadItem(true, position, false))
    }


    /**
     * Builds the date text as "from - to" from "yyyy-MM-dd" dates, or only the start date when
     * dateToLd is null. A missing status label or colour becomes an empty string.
     */
    fun createItems(it: Licence): AdapterItem {
        return AdapterItem(
            it.id,
            it.type,
            if (it.dateToLd != null) getDateCustom(
                it.dateFromLd, "yyyy-MM-dd", 2, locale
            ) + " - " + getDateCustom(it.dateToLd!!, "yyyy-MM-dd", 2, locale) else getDateCustom(
                it.dateFromLd, "yyyy-MM-dd", 2, locale
            ),
            it.statusLabel ?: "",
            getColorHexCode(it.statusColor ?: "") ?: "",
            it.showPrintLicense,
            false,
            it.id
        )
    }

    /**
     * The argument is only checked for emptiness, and filtering reads originalList and keyWord.
     * Matching is a case-insensitive substring test on title or status, so keyword "act" keeps an
     * item whose status is "Active".
     */
    private fun handleData(it: List<AdapterItem>): DataList {
        return DataList().apply {
            if (it.isEmpty()) {
                add(
                    EmptyStateData(
                        true, description = resources.getString(R.string.default_empty_description)
                    )
                )
                add(AdapterData(ArrayList()))
            } else {
                if (keyWord.isEmpty()) {
                    add(AdapterData(originalList))
                } else {
                    val newList = ArrayList<AdapterItem>()
                    originalList.forEach {
                        if (it.title.contains(
                                keyWord, true
                            ) || it.status.contains(keyWord, true)
                        ) newList.add(it)
                    }
                    // When nothing matches, an empty adapter list is sent together with the empty
                    // state, so stale rows are cleared.
                    if (newList.isEmpty()) {
                        add(AdapterData(ArrayList()))
                        add(
                            EmptyStateData(
                                true,
                                description = resources.getString(R.string.default_empty_description)
                            )
                        )
                    } else {
                        add(AdapterData(newList))
                    }
                }
            }
        }
    }

    fun clearSearch() {
        clearClick.onNext(Unit)
    }

    fun initBindingsObservables(observer: InitialValueObservable<TextViewTextChangeEvent>) {
        // skipInitialValue stops the field's current text from triggering a search. With the 400
        // ms debounce, typing "abc" quickly sends one search for "abc".
        val textChanges = observer.skipInitialValue()
            .debounce(400, TimeUnit.MILLISECONDS)
            .map { it.text.toString() }.offToMainThread()
            .subscribe { onSearch.onNext(it) }
        // The subscription is held with the view model's medium disposables so it is disposed with
        // them.
        addMediumDisposable(textChanges)
    }

    fun onBackClick() {
        _backPress.call()
    }

    companion object {
        val PERSON_STUB = "Person_"
    }

}
