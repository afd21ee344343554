/*
 * Backs a screen that lists a user's courses and lets them search the list, open a course, and
 * download its diploma or certificate PDF. Each UI event enters through a PublishSubject, is
 * mapped to a Data value in addObservable, and the resulting values are the cases handled in
 * onSubscribe, which updates LiveData or navigates. originalList holds the last loaded items, and
 * keyWord holds the last search text; a search filters originalList. Download clicks pass a
 * permission check first, start a DownloadManager job, and mark the item as loading. The loading
 * mark is cleared when the common bus reports that download id.
 */
package de.fennotix.settings.profile_courses

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.courses.CoursesInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.models.person_courses.PersonCoursesItem
import com.renvifen.app_common.bus.CommonBus
import com.renvifen.app_common.download_manager.DownloadManager
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.utils.getColorHexCode
import com.renvifen.app_common.utils.getDateCustom
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SetTextData
import com.renvifen.papercut.view_model.SnackData
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import com.tbruyelle.rxpermissions3.RxPermissions
import de.fennotix.settings.R
import de.fennotix.settings.profile_courses.controller.AdapterItem
import de.fennotix.settings.profile_courses.controller.ProfileCoursesListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Plays three roles: the view model, the keyboard-action listener for the search field, and the
 * list item listener, so item clicks and download clicks arrive straight from the adapter.
 */
class ProfileCoursesVM(val interactor: CoursesInteractor,
                       val downloadManager: DownloadManager,
                       val sharedPreferencesInteractor: SharedPrefsInteractor,
                       val rxCommonBus: CommonBus) :
    PapercutViewModel(), DombaEditorActionListener, ProfileCoursesListener {

    /**
     * Must be set before a diploma or certificate click on devices below Android R, because the
     * permission request dereferences it with !!.
     */
    var rxPermissions: RxPermissions? = null

    private val locale: Locale = UserSessionManager.getLocale()
    /**
     * Each onNext reloads the courses from the interactor; initData and onRefresh send it.
     */
    val initPublisher: PublishSubject<Unit> = PublishSubject.create()
    /**
     * The full, unfiltered result of the last load; searching always filters this list, never the
     * displayed one.
     */
    var originalList: List<AdapterItem> = listOf()
    private val clearClick: PublishSubject<Unit> = PublishSubject.create()
    val onDownloadClick: PublishSubject<DownloadItem> = PublishSubject.create()
    val onSearch: PublishSubject<String> = PublishSubject.create()
    val liveAdapterData: MutableLiveData<List<AdapterItem>> = MutableLiveData()
    /**
     * The first stop for download clicks; it fills in hasPermission and re-emits the same
     * DownloadItem as Data.
     */
    val checkPermissionsPublisher: PublishSubject<DownloadItem> = PublishSubject.create()
    val itemClick: PublishSubject<Int> = PublishSubject.create()
    /**
     * Stored so a later handleData call still applies the current filter.
     */
    private var keyWord: String = ""
    protected var _scrollToTop = SingleLiveEvent<Unit>()
    val scrollToTop: LiveData<Unit>
        get() = _scrollToTop

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        initPublisher.flatMap {
            // Falls back to personId -1 when no user is stored.
            interactor.getPersonCourses(sharedPreferencesInteractor.getUser()?.personId ?: -1)
                .map {
                    // Replaced on every load; a search typed before the first load finishes sees
                    // an empty list and gets the empty state.
                    originalList = it.map { it1 -> createItems(it1) }
                    return@map if(originalList.isEmpty()){
                        EmptyStateData(true, null, resources.getString(R.string.default_empty_description))
                    } else {
                        AdapterData(originalList)
                    }
                }.offToMainThread()
                .onErrorReturn { OnError(ErrorLayout, it) }
        }?.let { it1 -> list.add(it1) }

        onSearch.map<Data> {
            // Stored before filtering because handleData reads keyWord, not its argument.
            keyWord = it
            if (originalList.isEmpty()) {
                return@map EmptyStateData(true, null, resources.getString(R.string.default_empty_description))
            } else {
                return@map handleData(originalList)
            }
        }?.let { it1 -> list.add(it1) }

        clearClick.map<Data> { Clear }?.let { it1 -> list.add(it1) }

        onDownloadClick.map<Data> {
            when {
                it.hasPermission == false -> SnackData(
                    resources.getString(R.string.permission_denied),
                    R.color.red_brick
                )
                else -> {
                    // The position indexes the displayed list, which may be filtered, so it
                    // matches the adapter row that was clicked.
                    val item: AdapterItem = liveAdapterData.value!![it.position]
                    when {
                        // A second diploma tap while that download runs falls through to NoOp, so
                        // only one job starts per item and document type.
                        it.isDiploma && item.isDiplomaLoading == false -> {
                            // The returned id is kept on the item so the bus event in the
                            // downloader stream can find it when the download finishes.
                            item.downloadDiplomaId = downloadManager.downloadFile(
                                getDownloadUrl(
                                    it.isDiploma,
                                    item.id
                                ), item.title, "application/pdf", UserSessionManager.getAuthToken() ?: ""
                            )
                            item.isDiplomaLoading = true
                            // The same list is re-emitted after the item was changed in place, so
                            // the adapter shows the loading state.
                            AdapterData(liveAdapterData.value!!)
                        }
                        it.isDiploma == false && item.isCertificateLoading == false -> {
                            item.downloadCertificateId = downloadManager.downloadFile(
                                getDownloadUrl(
                                    it.isDiploma,
                                    item.id
                                ), item.title, "application/pdf", UserSessionManager.getAuthToken() ?: ""
                            )
                            item.isCertificateLoading = true
                            AdapterData(liveAdapterData.value!!)
                        }
                        else -> NoOp()
                    }
                }
            }
        }?.let { it1 -> list.add(it1) }

        rxCommonBus.downloaderPublisher.map<Data> {
            // Finds the item that owns this download id as either its diploma or its certificate;
            // a null id matches no item.
            val item: AdapterItem? = liveAdapterData.value?.firstOrNull {item -> it != null && (item.downloadDiplomaId == it || item.downloadCertificateId == it)}
            if(it == item?.downloadDiplomaId){
                item!!.isDiplomaLoading = false
            }
            if(it == item?.downloadCertificateId){
                item!!.isCertificateLoading = false
            }
            // Re-emits the list even when no item matched, so an unknown id only refreshes the
            // list.
            AdapterData(liveAdapterData.value ?: arrayListOf())
        }.let { it1 -> list.add(it1) }

        list.add(
            checkPermissionsPublisher.flatMap {
                // Below Android R the storage permission is requested at runtime; from R on the
                // request is treated as granted without asking.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    rxPermissions!!.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .map { t: Boolean ->
                            it.hasPermission = t
                            it
                        }
                } else {
                    it.hasPermission = true
                    Observable.just(it)
                }
            }.map {
                it
            })

        list.add(itemClick.map {
            val bundle = Bundle()
            // The course's eventId is passed under "EXTRA_DATA" for the single-course screen.
            bundle.putLong("EXTRA_DATA", liveAdapterData.value!![it].eventId)
            ToSingleCourses(bundle)
        })

        return list
    }

    override fun onSubscribe(data: Data) {
        when {
            data is AdapterData -> {
                liveAdapterData.value = data.list
                // Fires for every AdapterData, including the re-emits caused by download state
                // changes.
                _scrollToTop.call()
                // An empty list does not clear the empty state; handleData sends EmptyStateData
                // alongside it in that case.
                if(data.list.isNotEmpty()) hideEmptyState()
            }
            data is ToSingleCourses -> _navigation.value =
                NavigationCommand.To(R.id.single_courses_fragment, bundle = data.bundle,
                    actionNavHost = R.id.nav_host_bottom_nav_fragment)
            data is EmptyStateData -> (isEmptyState as MutableLiveData<EmptyStateData>).value = data
            data is Clear -> _setText.value = SetTextData(R.id.etSearch, "")
            // Completes the permission round trip by feeding the checked item into the download
            // stream.
            data is DownloadItem -> onDownloadClick.onNext(data)
        }
    }

    override fun onRefresh() {
        initData()
    }

    fun initData(){
        // The flag is raised before the reload is triggered.
        _isLoading.value = true
        initPublisher.onNext()
    }

    fun initBindingsObservables(observer: InitialValueObservable<TextViewTextChangeEvent>) {
        // The initial text is skipped so binding does not run a search, and typing is debounced
        // for 400 ms so only the pause after typing filters.
        val observable = observer.skipInitialValue()
            .debounce(400, TimeUnit.MILLISECONDS)
            .map { t: TextViewTextChangeEvent ->
                t.text.toString()
            }
        observable.offToMainThread()
            ?.subscribe { o: String ->
                onSearch.onNext(o)
            }?.let { addMediumDisposable(it) }
    }

    /**
     * Converts an API course into a row with both loading flags cleared. The date is parsed as
     * "yyyy-MM-dd" with the session locale, and chipColor becomes "" when no hex code can be
     * derived.
     */
    private fun createItems(it: PersonCoursesItem): AdapterItem {
        return AdapterItem(
            id = it.id,
            eventId = it.eventId,
            title = it.eventName,
            date = getDateCustom(it.eventDate, "yyyy-MM-dd", 2, locale),
            status = it.statusLabel,
            chipColor = getColorHexCode(it.statusColor) ?: "",
            isDiplomaVisible = it.showPrintDiploma,
            isCertificateVisible = it.showPrintCertificateOfAttendance,
            isDiplomaLoading = false,
            isCertificateLoading = false
        )
    }

    fun clearSearch() {
        clearClick.onNext(Unit)
    }

    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        // Any editor action only hides the keyboard; returning true consumes it.
        _hideKeyboard.call()
        return true
    }

    fun onBackClick() {
        _backPress.call()
    }

    /**
     * Returns one or two Data values. The unfiltered or filtered list is sent alone; an empty
     * filtered result sends an empty AdapterData first and then EmptyStateData. For example,
     * keyWord "bio" matches the title "Biology" because the comparison ignores case.
     */
    private fun handleData(it: List<AdapterItem>): DataList {
        val list = DataList()

        if (it.isEmpty()) {
            list.add(EmptyStateData(true, null, resources.getString(R.string.default_empty_description)))
            list.add(AdapterData(arrayListOf()))
        } else {
            if (keyWord.isEmpty()) {
                list.add(AdapterData(originalList))
            } else {
                val l = originalList.filter { item ->
                    item.title.contains(keyWord, true) || item.title.contains(keyWord, true) || item.status.contains(keyWord, true)
                }
                when {
                    l.isEmpty() -> {
                        list.add(AdapterData(arrayListOf()))
                        list.add(EmptyStateData(true, null, resources.getString(R.string.default_empty_description)))
                    }
                    else -> list.add(AdapterData(l))
                }
            }
        }
        return list
    }

    /**
     * Builds the print endpoint for a participation id: with id 42 and isDiploma true the path
     * ends in /print-diploma/42, and otherwise in /print-certificate/42.
     */
    fun getDownloadUrl(isDiploma: Boolean, id: Long) : String =
        if(isDiploma){
            "${UserSessionManager.getAppUrl()}/api/seminar-participation/print-diploma/$id"
        } else {
            "${UserSessionManager.getAppUrl()}/api/seminar-participation/print-certificate/$id"
        }

    /**
     * Routes a diploma click through the permission check; the certificate handler below differs
     * only in its first argument.
     */
    override fun onDiplomaClick(position: Int) { checkPermissionsPublisher.onNext(DownloadItem(true, position, false)) }

    override fun onCertificateClick(position: Int) { checkPermissionsPublisher.onNext(DownloadItem(false, position, false)) }

    override fun onItemClick(position: Int) {
        itemClick.onNext(position)
    }
}
