/*
 * Drives a match detail screen built from tabs. initData stores the id and fires initPublisher,
 * which loads the match and builds the tab pages (Info, Home, Away, Live, and Forms when the match
 * has reports), reversing them for right-to-left layouts, then emits a PagerData and a header
 * ViewState. Page changes, PDF clicks and rating checks arrive through their own subjects and are
 * each mapped to a Data item, which onSubscribe hands to LiveData, the bottom sheet or the rating
 * manager. The PDF visibility and picker streams read match and the last ViewState, so they rely
 * on a load from initData having succeeded first.
 */
package de.fennotix.matches.single_match_container

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.Match
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.app_common.extensions.DombaPageChangedListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.in_app_rating_manager.InAppRatingManager
import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.matches.R
import de.fennotix.matches.single_match_container.bottom_sheet.ui.PdfBottomSheetData
import de.fennotix.matches.single_match_container.bottom_sheet.ui.PdfPickerBottomSheet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SingleMatchContainerVM(val interactor: MatchInteractor, val inAppRatingManager: InAppRatingManager) :
    PapercutViewModel(),
    DombaPageChangedListener {

    /**
     * Stays -1 until initData runs; onRefresh reloads with the last stored id.
     */
    private var id: Long = -1
    val initPublisher = PublishSubject.create<Unit>()
    private lateinit var match: Match
    /**
     * Position of the Info tab after any right-to-left reversal. It is written in the load stream
     * and read in the page stream, and those may run on different threads.
     */
    @Volatile
    private var infoIndex: Int = 0
    val pagePublisher = PublishSubject.create<Int>()
    val onPdfClick = PublishSubject.create<Unit>()

    val pagerLiveData = MutableLiveData<PagerData>()
    val viewStateData = MutableLiveData<ViewState>()
    var checkInAppRatingCase = PublishSubject.create<Unit>()

    /**
     * Appends four streams to the list passed in by the base class and returns that same list.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val initObservable = initPublisher
            .flatMap {
                interactor.getMatchInfo(id)
                    .map<Data> {
                        // Cached so the PDF picker stream can read the id and the summary flag
                        // later.
                        match = it

                        val pagerList = ArrayList<PagerWrapper>()

                        val infoArgs = Bundle().apply {
                            putLong("EXTRA_ID", id)
                            putParcelable("EXTRA_PARCEL", match)
                        }
                        val infoTitle = resources.getString(R.string.info)
                        val infoPager = PagerWrapper(infoArgs, infoTitle)
                        pagerList.add(infoPager)

                        val homeArgs = Bundle().apply {
                            putLong("EXTRA_ID", id)
                            putString("EXTRA_DATA", "home")
                        }
                        val liveText = resources.getString(R.string.home)
                        val homePager = PagerWrapper(homeArgs, liveText)
                        pagerList.add(homePager)

                        val awayArgs = Bundle().apply {
                            putLong("EXTRA_ID", id)
                            putString("EXTRA_DATA", "away")
                        }
                        val awayText = resources.getString(R.string.away)
                        val awayPager = PagerWrapper(awayArgs, awayText)
                        pagerList.add(awayPager)

                        // The Live tab gets only the id, with no EXTRA_DATA side.
                        val liveArgs = Bundle().apply {
                            putLong("EXTRA_ID", id)
                        }
                        val liveTitle = resources.getString(R.string.live_title)
                        val livePager = PagerWrapper(liveArgs, liveTitle)
                        pagerList.add(livePager)

                        // Forms is added only when reports exist, so there are 4 or 5 tabs.
                        if (match.hasReports) {
                            val formArgs = Bundle().apply {
                                putLong("EXTRA_ID", id)
                            }
                            val formTitle = resources.getString(R.string.forms)
                            val formPager = PagerWrapper(formArgs, formTitle)
                            pagerList.add(formPager)
                        }

                        val isRtl = resources.getBoolean(R.bool.is_right_to_left)
                        // Without reports, LTR gives [Info, Home, Away, Live] with startPos 0. RTL
                        // shows the reversed view [Live, Away, Home, Info] with startPos 3
                        // (lastIndex), so Info is still preselected.
                        var pager = if (isRtl) pagerList.asReversed() else pagerList
                        val startPos = if (isRtl) pagerList.lastIndex else 0
                        infoIndex = startPos


                        val dataList = DataList()
                        val pagerObj = PagerData(
                            list = pager,
                            preselect = startPos
                        )
                        dataList.add(pagerObj)
                        val homeTeam = match.homeTeam ?: ""
                        val awayTeam = match.awayTeam ?: ""
                        val competitionName = match.competition?.name ?: ""
                        // PDF starts visible because the pager opens on the Info tab.
                        val viewStateObj = ViewState(
                            home = homeTeam,
                            away = awayTeam,
                            cometition = competitionName,
                            isPdfVisible = true
                        )
                        dataList.add(viewStateObj)
                        dataList
                    }
                    .onErrorReturn { OnError(ErrorLayout, it) }
                    .offToMainThread()
            }

        // Only a positive check emits the marker that makes onSubscribe take over the back button;
        // onPause releases it again.
        val inAppRatingObservable = checkInAppRatingCase.map {
            if (inAppRatingManager.check())
                ShowInAppRatingOnBack
            else
                NoOp()
        }

        val pageObservable = pagePublisher.map<Data> {
            // Copies the header that the load stream stored, so team and competition names stay
            // and only isPdfVisible changes.
            val currentState = viewStateData.value!!
            // Only the Info page shows the PDF action; with RTL reversal, Info is the last tab.
            if (it != null && it == infoIndex)
                currentState.copy(isPdfVisible = true)
            else
                currentState.copy(isPdfVisible = false)
        }

        val pdfObservable = onPdfClick.map<Data> {
            val args = Bundle().apply {
                putParcelable(
                    "EXTRA_DATA", PdfBottomSheetData(
                        id = match.id,
                        title = resources.getString(R.string.select),
                        hasMatchSummary = match.hasMatchSummary,
                        hasReports = true
                    )
                )
            }
            val pdfBottomSheet = PdfPickerBottomSheet()
            // The sheet is sent with a fixed tag and the args bundle.
            BottomSheetData(pdfBottomSheet, "PdfPickerBottomSheet", args)
        }

        list.add(inAppRatingObservable)
        list.add(initObservable)
        list.add(pageObservable)
        list.add(pdfObservable)

        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is PagerData -> {
                // A pager arriving means a load succeeded, so any error layout from an earlier
                // failure is removed.
                hideErrorLayout()
                pagerLiveData.value = data
            }

            is ViewState -> viewStateData.value = data

            is ShowInAppRatingOnBack ->
                inAppRatingManager.overrideBackButton(true)

            is BottomSheetData -> _showBottomSheet.value = data
        }
    }

    override fun onRefresh() {
        initData(id)
    }

    fun initData(id: Long) {
        // Sets loading before firing, so the flag is raised before the request starts.
        _isLoading.value = true
        this.id = id
        initPublisher.onNext()
    }

    fun isAdapterInitialized(isInitialized: Boolean) {
        // Sets the flag on the current PagerData; does nothing if no pager has loaded yet.
        pagerLiveData.value?.isInitialized = isInitialized
    }

    fun checkInAppRatingCase() {
        checkInAppRatingCase.onNext(Unit)
    }

    fun onPause() {
        inAppRatingManager.overrideBackButton(false)
    }

    /**
     * Forwards pager position changes into the stream that toggles PDF visibility.
     */
    override fun onPageChanged(position: Int) {
        pagePublisher.onNext(position)
    }

    fun onPdfClick() {
        onPdfClick.onNext()
    }
}
