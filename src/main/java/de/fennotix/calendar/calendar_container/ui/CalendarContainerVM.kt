/*
 * Builds a pager with one page per month, from 24 months before today to 24 after, and feeds it to
 * the UI through LiveData. initData or onRefresh pushes a mode flag into initPublisher. The
 * addObservable chain turns that flag into a PagerData of month bundles and a ViewState of title
 * and visibility flags, and onSubscribe sends each Data to its LiveData. Page changes rewrite the
 * selected index on the current PagerData in place. Add clicks become navigation to the
 * availability screen.
 */
package de.fennotix.calendar.calendar_container.ui

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.session.UserSessionManager
import com.renvifen.app_common.extensions.DombaPageChangedListener
import com.renvifen.app_common.extensions.DombaPageScrolledListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.utils.formatTimeApi
import com.renvifen.app_common.utils.getMonthName
import com.renvifen.app_common.utils.monthBegining
import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.calendar.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Calendar
import java.util.Locale

class CalendarContainerVM: PapercutViewModel(), DombaPageChangedListener, DombaPageScrolledListener {

    companion object {
        /**
         * Shifts now by this many months each way; once both ends are moved to month start, the
         * loop below makes 49 pages, current month included.
         */
        private const val OFFSET_MONTHS = 24
    }

    private val initPublisher = PublishSubject.create<Boolean>()
    private val onAddClick = PublishSubject.create<Unit>()
    /**
     * Stored by initData so onRefresh can replay it; it stays false until initData runs.
     */
    private var isUnavailabilityMode = false

    var pagerLiveData: MutableLiveData<PagerData> = MutableLiveData()
    var viewState: MutableLiveData<ViewState> = MutableLiveData()
    private val locale = UserSessionManager.getLocale()


    /**
     * Set when loading starts; endTime is set when PagerData arrives; both stay -1 until then.
     */
    var startTime = -1L
    var endTime = -1L

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val observableInitPublisher: Observable<Data> = initPublisher
            .map { isUnavailability ->
                val data = DataList()
                val monthList = arrayListOf<PagerWrapper>()
                val (lowerBound, upperBound) = findDownAndUpperLimit()
                val downLimit = lowerBound.monthBegining()
                val upperLimit = upperBound.monthBegining()
                // Cloned so that the add calls in the loop leave downLimit unchanged.
                val calendar = downLimit.clone() as Calendar

                // One page per month between the lower and upper limit
                while (calendar.timeInMillis <= upperLimit.timeInMillis) {
                    val bundle = Bundle()
                    // Calendar.MONTH is zero-based, so January goes into the bundle as 0.
                    bundle.putInt("EXTRA_MONTH", calendar.get(Calendar.MONTH))
                    bundle.putInt("EXTRA_YEAR", calendar.get(Calendar.YEAR))
                    bundle.putBoolean("EXTRA_IS_UNAVAILABILITY", isUnavailability)

                    monthList.add(
                        PagerWrapper(
                            bundle = bundle,
                            tabTitle = "${getMonthName(
                                calendar.timeInMillis,
                                locale
                            )} ${calendar.formatTimeApi("yyyy", locale)}"
                        )
                    )
                    calendar.add(Calendar.MONTH, 1)
                }

                // Matches on the title strings, so the index refers to the order of monthList as
                // built.
                val preselect = getPreselectPosition(monthList.map { it.tabTitle!! })

                // Pages are shown in reverse order for right-to-left layouts
                data.add(
                    PagerData(
                        if (resources.getBoolean(R.bool.is_right_to_left)) monthList.asReversed() else monthList,
                        preselect
                    )
                )
                // In unavailability mode the add action is shown and the header hidden; in
                // calendar mode it is the other way round.
                data.add(
                    ViewState(
                        if (isUnavailability) resources.getString(R.string.unavailabilities) else resources.getString(
                            R.string.my_calendar
                        ), isUnavailability, !isUnavailability
                    )
                )

                data
            }

        val observableAddClick: Observable<Data> = onAddClick.map {
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_IS_EDIT", false)
            ToAvailability(bundle)
        }

        // Both streams are added to the list the base class passes in, so existing entries are
        // kept.
        list.add(observableAddClick)
        list.add(observableInitPublisher)

        return list
    }

    /**
     * Each end is a fresh Calendar at the current time, shifted by the offset; day and time are
     * dropped later by monthBegining.
     */
    private fun findDownAndUpperLimit(): Pair<Calendar, Calendar> {
        val downLimit = Calendar.getInstance(locale)
        downLimit.add(Calendar.MONTH, -OFFSET_MONTHS)

        val upperLimit = Calendar.getInstance(locale)
        upperLimit.add(Calendar.MONTH, OFFSET_MONTHS)

        return Pair(downLimit, upperLimit)
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is PagerData -> {
                // Marks when the pager arrived, the counterpart of startTime.
                endTime = Calendar.getInstance().timeInMillis
                hideErrorLayout()
                // A new pager always clears the empty state; only CalendarStateData can turn it
                // on.
                isEmptyState.value = EmptyStateData(false, R.string.empty_calendar)
                pagerLiveData.value = data
            }
            is CalendarStateData -> {
                hideErrorLayout()
                isEmptyState.value = EmptyStateData(data.isEmpty, R.string.empty_calendar)
            }
            is ToAvailability ->
                _navigation.value = NavigationCommand.To(
                    R.id.availability_container,
                    data.bundle,
                    false,
                    R.id.nav_host_bottom_nav_fragment
                )
            is ViewState -> viewState.value = data
        }
    }

    override fun onRefresh() {
        startTime = Calendar.getInstance().timeInMillis
        _isLoading.value = true
        // A refresh rebuilds in the mode initData last used.
        initPublisher.onNext(isUnavailabilityMode)
    }

    /**
     * Saves the mode before publishing so a later onRefresh rebuilds the same mode.
     */
    fun initData(isUnvailability: Boolean) {
        isUnavailabilityMode = isUnvailability
        startTime = Calendar.getInstance().timeInMillis
        _isLoading.value = true
        initPublisher.onNext(isUnvailability)
    }

    private fun getPreselectPosition(list: List<String>): Int {
        val calendar = Calendar.getInstance(locale)
        val preselected =
            list.indexOf(
                "${getMonthName(calendar.timeInMillis, locale)} ${calendar.formatTimeApi(
                    "yyyy",
                    locale
                )}"
            )

        // Falls back to the last page when the current month's title is missing; for an empty list
        // lastIndex is -1, so -1 is returned.
        return if (preselected == -1) list.lastIndex else preselected
    }

    fun isAdapterInitialized(isInitialized: Boolean) {
        // Does nothing while no PagerData has been posted.
        pagerLiveData.value?.isInitialized = isInitialized
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageChanged(position: Int) {
        // Changes the existing PagerData and posts it again so observers see the new index;
        // isInitialized carries over.
        pagerLiveData.value = pagerLiveData.value?.apply {
            preselect = position
        }
    }

    fun onBackPress() {
        _backPress.call()
    }

    fun onAddClick() {
        onAddClick.onNext()
    }
}
