/*
 * Drives one month page of a calendar: it builds a 42-cell grid that starts on a Monday, loads the
 * events for that grid's date range, attaches each event to every day it covers, and lists the
 * selected day's events in sections. A caller starts it with initPublisher(data, isUnailability).
 * The initPublisher and renderPublisher subjects then run a load, and InitRenderMapper or
 * RenderPublisherMapper turns the result into Data, which onSubscribe writes into
 * adapterViewModel. Day taps go through onItemClick to fill liveAdapterData, and row taps go
 * through onAdapterItemClick to navigation or a snack. The streams share data, isFirstRun,
 * personId and the grid in adapterViewModel, so data must be set before anything is emitted.
 */
package de.fennotix.calendar.calendar_item.ui

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.availability.AvailabilityInteractor
import com.renvifen.api_common.interactors.calendar.CalendarInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.models.DayEvent
import com.renvifen.app_common.chips.ChipsFactory
import com.renvifen.app_common.extensions.capitalizeFirst
import com.renvifen.app_common.utils.calendarToDate
import com.renvifen.app_common.utils.formatTime
import com.renvifen.app_common.utils.formatTimeApi
import com.renvifen.app_common.utils.formatToCalendarWithTimeZone
import com.renvifen.app_common.utils.getBeggingOfTheDay
import com.renvifen.app_common.utils.getDateTime
import com.renvifen.app_common.utils.getDaysNames
import com.renvifen.app_common.utils.getMonthBeginning
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import de.fennotix.calendar.R
import de.fennotix.calendar.calendar_container.controller.CalendarControllerListener
import de.fennotix.calendar.calendar_container.ui.ToAvailability
import de.fennotix.calendar.calendar_item.controller.AdapterItem
import de.fennotix.calendar.calendar_item.controller.CalendarItemListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.Pair

/**
 * Works in one of two modes chosen by isUnailability: unavailability entries only, from
 * AvailabilityInteractor, or every event type from CalendarInteractor after the user has been
 * loaded.
 */
class CalendarItemVM(
    val rxBus: RxBus,
    val interactor: AvailabilityInteractor,
    val userInteractor: UserInteractor,
    val authorisationInteractor: AuthorisationInteractor,
    val calendarInteractor: CalendarInteractor) : PapercutViewModel(),
    CalendarControllerListener,
    CalendarItemListener {
    /**
     * Type codes compared with each fetched event's type in getObservable; events with any other
     * code are left out of the list.
     */
    companion object {
        const val SEMINARS = "SES"
        const val MATCH = "MSR"
        const val AVAILABILITY = "OAS"
    }

    /**
     * Year and zero-based month of the shown page, since the month is compared with
     * Calendar.MONTH. It is lateinit, so initPublisher(data, ...) must run before onRefresh or
     * either mapper reads it.
     */
    lateinit var data: Pair<Int, Int>
    /**
     * Mode flag read on every load; when true, only unavailabilities are loaded and
     * ACTION_RELOAD_MAIN_TABS is ignored.
     */
    private var isUnailability = false
    /**
     * A year-month emitted here loads events and builds a brand-new grid.
     */
    val initPublisher: PublishSubject<Pair<Int, Int>> = PublishSubject.create()
    /**
     * A year-month emitted here loads events into the grid already held in adapterViewModel.
     */
    val renderPublisher: PublishSubject<Pair<Int, Int>> = PublishSubject.create()
    /**
     * Positions in liveAdapterData of tapped rows, turned into navigation or a snack.
     */
    val onAdapterItemClick: PublishSubject<Int> = PublishSubject.create()
    /**
     * Rows for the selected day: a section header followed by its events, for each type that has
     * events.
     */
    val liveAdapterData = MutableLiveData<List<AdapterItem>>()
    /**
     * Carries a day's fullDayName; each value rebuilds liveAdapterData for that day.
     */
    val onItemClick: PublishSubject<String> = PublishSubject.create()
    private val onEventClick: PublishSubject<Int> = PublishSubject.create()

    /**
     * True until the first render. While it is true, renderUI also emits CalendarClick so the
     * preselected day's rows load without a tap. RefreshAll sets it back to true.
     */
    var isFirstRun = true
    /**
     * Holds -1 until getObservable loads the member. It stays -1 when the member has no person id,
     * and that blocks course navigation.
     */
    var personId: Long = -1

    /**
     * The 42-day grid. It is null until the first AdapterData arrives, and onRefresh uses that to
     * choose between a full build and a re-render.
     */
    val adapterViewModel = MutableLiveData<AdapterData>()
    var chipsFactory : ChipsFactory? = null
    private val locale = UserSessionManager.getLocale()
    private var  numberFormat: NumberFormat = NumberFormat.getInstance(locale)

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // Works out the grid's first and end days, fetches events for that span as yyyy-MM-dd
        // strings, and maps the result, or the error, into Data on the main thread; flatMap lets
        // overlapping loads run side by side.
        val observableInit: Observable<Data> = initPublisher.flatMap { dataDate ->
            getStartAndEnd(dataDate.first, dataDate.second)
                .let {
                    getObservable(it.first.formatTimeApi("yyyy-MM-dd",locale),
                        it.second.formatTimeApi("yyyy-MM-dd",locale), isUnailability)
                        .map { InitRenderMapper(this)(it) }
                        .onErrorReturn { InitErrorMapper(it) }
                        .offToMainThread()
                }
        }

        // Same load as the init stream, but the result refills the existing grid instead of
        // creating a new one.
        val observableRenderPublisher: Observable<Data> = renderPublisher.flatMap { dataDate ->
            getStartAndEnd(dataDate.first, dataDate.second)
                .let {
                    getObservable(it.first.formatTimeApi("yyyy-MM-dd",locale),
                        it.second.formatTimeApi("yyyy-MM-dd",locale), isUnailability)
                        .map { RenderPublisherMapper(this)(it) }
                        .onErrorReturn { RenderErrorMapper(it) }
                        .offToMainThread()
                }
        }

        // Finds the grid day whose fullDayName equals the tapped value and builds its sectioned
        // rows; an unknown value yields an empty list. adapterViewModel must already hold a grid.
        val onItemClickObservable: Observable<Data> = onItemClick.map { dateFullDay ->
            adapterViewModel.value!!.dayList.firstOrNull { it.fullDayName == dateFullDay }
                .let { day -> ArrayList<AdapterItem>()
                    .also { createAdapterItems(it, day?.eventsList ?: ArrayList()) }
                }
                .let { AdapterEventData(it) }
        }
        val onEventClickObservable: Observable<Data> = onEventClick.map(EventClickMapper)
        // Turns bus actions into refreshes of this page.
        val rxBus2Observable: Observable<Data> = rxBus.publisIntSubject.map {
            when(it){
                // Main-tab reloads are ignored in unavailability mode.
                RxBus.ACTION_RELOAD_MAIN_TABS ->{if(!isUnailability){RefreshAll}else NoOp()}
                RxBus.ACTION_RELOAD_UNAVAILABILITY_CALENDAR -> {RefreshAll}
                else ->{NoOp()}
            }
        }

        // Picks the destination from the row's subType: match rows open the match screen,
        // unavailability rows open the availability editor in edit mode, and every other row goes
        // to the course screen, but only once personId is known.
        val onAdapterItemClickObservable: Observable<Data> = onAdapterItemClick.map { position ->
            if(liveAdapterData.value!![position].subType == "TYPE_MATCH"){
                ToSingleMatchFragment(Bundle().apply { putLong("EXTRA_ID", liveAdapterData.value!![position].id) })
            }else if(liveAdapterData.value!![position].subType == "TYPE_UNAVAILABILITY"){
                ToAvailability(Bundle().apply { putBoolean("EXTRA_IS_EDIT", true)
                    putLong("EXTRA_ID", liveAdapterData.value!![position].id)})
            }
            else {
                // -1 means getObservable has not resolved a person id.
                if (personId == -1L){
                    SnackData(R.string.user_competition_error, R.color.red_brick)
                }
                else {
                    ToSingleCourses(Bundle().apply { putLong("EXTRA_DATA", liveAdapterData.value!![position].id) })
                }
            }
        }
        list.add(onItemClickObservable)
        list.add(observableInit)
        list.add(observableRenderPublisher)
        list.add(onEventClickObservable)
        list.add(rxBus2Observable)
        list.add(onAdapterItemClickObservable)
        return list
    }

    /**
     * Steps through the 42 grid days together with a calendar that starts on the grid's first day,
     * gives each day the events that cover it, and returns the grid, plus a CalendarClick on the
     * first run. item.dayList lines up with getStartAndEnd's first day because createAdapterData
     * applies the same backward offset.
     */
    internal fun renderUI(list : List<DayEvent>, item: AdapterData): DataList {
        val dataList = DataList()
        //sa kalendarom prosli kroz svaki mesec i ubacim u dane dogadjaje
        val (firstObjectOfList, _) = getStartAndEnd(data.first, data.second)
        val beggingOfMonth = firstObjectOfList.clone() as Calendar
        item.dayList.forEach {
            // An event that spans several days is attached to every day it covers.
            val tempDataList = checkRange(beggingOfMonth, list)
            // Keeps the first event for each id: hs.add returns false for an id it has already
            // seen, so repeated entries are dropped.
            val hs = HashSet<Long>()
            val eventsList = ArrayList<DayEvent>()
            for (a in tempDataList) {
                if (hs.add(a.id)) eventsList.add(a)
            }

            val eventsListUnique = eventsList.toMutableList()

            // The count and list are written straight into the Day objects, so a re-render
            // replaces the previous values in place.
            it.numberOfEvents = eventsListUnique.size
            it.eventsList = eventsListUnique
            beggingOfMonth.add(Calendar.DAY_OF_MONTH, 1)
        }
        dataList.add(item)

        // On the first render only, sends the selected day (today, when today falls in the shown
        // month) so its rows appear at once; when no day is selected, an empty date is sent.
        if (isFirstRun) {
            isFirstRun = false
            val firstSelectedDate = item.dayList.find {
                it.isSelected
            }
            val today = firstSelectedDate?.fullDayName ?: ""
            // onSubscribe passes this on to onItemClick.
            dataList.add(CalendarClick(today))
        }
        return dataList
    }

    /**
     * Returns the Monday that starts the grid and the day 42 days after it. DAY_OF_WEEK runs from
     * Sunday=1 to Saturday=7, so a month that starts on Wednesday (4) steps back 4-1-1=2 days, one
     * that starts on Sunday steps back 7-1=6 days, and one that starts on Monday steps back 0.
     */
    private fun getStartAndEnd(year: Int, month: Int): Pair<Calendar, Calendar> {
        val monthBeginning = getMonthBeginning(year, month, locale)
        val firstDayOfWeek = monthBeginning.get(Calendar.DAY_OF_WEEK)
        val beggingOfMonth = monthBeginning.clone() as Calendar

        beggingOfMonth.add(Calendar.DAY_OF_MONTH,
            -((if(firstDayOfWeek!=1){ firstDayOfWeek - 1 }else 7) - 1)) // Vraamo se unazad ofsetovano za calendar.

        val lastObjectOfList = beggingOfMonth.clone() as Calendar
        // 42 cells make six weeks; this end day is one day past the last cell.
        lastObjectOfList.add(Calendar.DAY_OF_MONTH, 42)
        return Pair(beggingOfMonth, lastObjectOfList)
    }

    /**
     * In unavailability mode, fetches only availability entries. Otherwise it loads the user
     * detail and the user data together, records personId, then fetches every event from the start
     * day at T00:00:00.000Z to the end day at T23:59:59.000Z and turns them into DayEvents grouped
     * by type.
     */
    fun getObservable(
        startDate: String,
        endData: String,
        isUnvailability: Boolean): Observable<List<DayEvent>> {
        return if(isUnvailability)
            interactor.getAvailabilityByDate(startDate, endData)
                .map(UnavailabilityMapper)
        else
            Observable.zip(userInteractor.getUserDetail(),
                authorisationInteractor.loadUserData()
            ) { member, user ->
                member.personId.also {
                    // Side effect inside the zip: personId is refreshed on every load and falls
                    // back to -1.
                    personId = it ?: -1
                }
                Pair(member, user)
            }.flatMap {
                calendarInteractor.getAllEventsByDate(
                    startDate + "T00:00:00.000Z",
                    endData + "T23:59:59.000Z"
                ).map {
                    val array = ArrayList<DayEvent>()
                    // Unavailabilities come first. The list is sorted by name and then by
                    // dateTimeFrom with a stable sort, so it ends up ordered by start time with
                    // name breaking ties. All-day entries use dateTimeFromUTCPlus12h_2 for both
                    // ends and so fall on a single day; the others use dateTimeFrom and
                    // dateTimeTo, with null taken as 0.
                    array.addAll(it.filter { it.type == AVAILABILITY }.sortedWith(UnavailabilityNameComparator()).sortedWith(UnavailabilityStartComparator()).map {del
                        ->
                        var displayRange = getDateTime(if (del.allDay) del.dateTimeFromUTCPlus12h_2 else del.dateTimeFrom ?: 0L, 0, if (del.allDay) -1 else 3, locale)
                        val displayRangeEnd = getDateTime(if (del.allDay) del.dateTimeFromUTCPlus12h_2 else del.dateTimeTo ?: 0L, 0, if (del.allDay) -1 else 3, locale)
                        // A range is shown only when the start and end text differ; an all-day
                        // entry, for example, shows a single value.
                        if (displayRange != displayRangeEnd) displayRange = displayRange + " - " + displayRangeEnd
                        DayEvent(
                            del.idLong,
                            "TYPE_UNAVAILABILITY",
                            formatTime(if (del.allDay) del.dateTimeFromUTCPlus12h_2 else del.dateTimeFrom ?: 0L,"yyyy-MM-dd",locale,TimeZone.getTimeZone(
                                "UTC")),
                            formatTime(if (del.allDay) del.dateTimeFromUTCPlus12h_2 else del.dateTimeTo ?: 0L,"yyyy-MM-dd",locale,TimeZone.getTimeZone(
                                "UTC")),
                            "",
                            "",
                            del.name,
                            displayRange,
                            "",
                            "",
                            del.color
                        )
                    })

                    // Matches use dateTimeFrom for both the start and the end date, so each match
                    // sits on one grid day, ordered by start time and then by name.
                    array.addAll(it.filter { it.type == MATCH }.sortedWith(MatchNameComparator()).sortedWith(MatchStartComparator()).map {del
                        ->
                        DayEvent(
                            del.idLong,
                            "TYPE_MATCH",
                            formatTime(del.dateTimeFrom ?: 0L,"yyyy-MM-dd",locale,TimeZone.getTimeZone(
                                "UTC")),
                            formatTime(del.dateTimeFrom ?: 0L,"yyyy-MM-dd",locale,TimeZone.getTimeZone(
                                "UTC")),
                            "",
                            "",
                            del.name,
                            getDateTime(del.dateTimeFrom ?: 0L, 0,0,locale),
                            "",
                            "",
                            del.color
                        )
                    })

                    // Courses take their day span and their display range from the UTCPlus12h_2
                    // fields, formatted in UTC, and are ordered by start time and then by name.
                    array.addAll(it.filter { it.type == SEMINARS }.sortedWith(CourseNameComparator()).sortedWith(CourseStartComparator()).map {
                            del->
                        var displayRange = getDateTime(del.dateTimeFromUTCPlus12h_2, 0,-1,locale,TimeZone.getTimeZone(
                            "UTC"))
                        val displayRangeEnd = getDateTime(del.dateTimeToUTCPlus12h_2, 0,-1,locale,TimeZone.getTimeZone(
                            "UTC"))
                        if (displayRange != displayRangeEnd) displayRange = displayRange + " - " + displayRangeEnd
                        DayEvent(
                            del.idLong,
                            "TYPE_COURSES",
                            formatTime(del.dateTimeFromUTCPlus12h_2,"yyyy-MM-dd",locale,TimeZone.getTimeZone(
                                "UTC")),
                            formatTime(del.dateTimeToUTCPlus12h_2,"yyyy-MM-dd",locale,TimeZone.getTimeZone(
                                "UTC")),
                            "",
                            "",
                            del.name,
                            displayRange,
                            "",
                            "",
                            del.color
                        )
                    })

                    array
                }
            }
    }

    /**
     * Builds 42 Day cells starting on the grid's Monday. Only cells of the shown month can be
     * preselected or marked as the current date, and only when they match today. it.second is
     * compared with Calendar.MONTH, so it is zero-based.
     */
    fun createAdapterData(it: Pair<Int, Int>): AdapterData {
        val list = ArrayList<Day>()
        repeat(42) { list.add(Day()) }
        val monthBeginning =
            getMonthBeginning(it.first, it.second, Locale.getDefault())   // first day of this month
        val firstDayOfWeek = monthBeginning.get(Calendar.DAY_OF_WEEK)

        val beggingOfMonth = monthBeginning.clone() as Calendar     // find first day of calendar

        beggingOfMonth.add(Calendar.DAY_OF_MONTH, -((if(firstDayOfWeek!=1){ firstDayOfWeek - 1 }else 7) - 1)) // Vraamo se unazad ofsetovano za calendar.

        repeat(42) { i ->
            val year = beggingOfMonth.get(Calendar.YEAR)
            val month = beggingOfMonth.get(Calendar.MONTH)

            val day = list[i]
            // Both branches fill the same text, action and colour fields; padding days from the
            // neighbouring months are always unselected.
            if (it.first == year && it.second == month) {
                day.day = beggingOfMonth.get(Calendar.DAY_OF_MONTH).toString()
                day.fullDayName = calendarToDate(beggingOfMonth,0, locale)
                day.action = getDayAction(beggingOfMonth, it.first, it.second)
                day.textColor = getDayTextColor(beggingOfMonth, it.first, it.second)
                day.isSelected = preselectDay(beggingOfMonth)
                day.currentDate = preselectDay(beggingOfMonth)
            } else {
                day.day = beggingOfMonth.get(Calendar.DAY_OF_MONTH).toString()
                day.fullDayName = calendarToDate(beggingOfMonth,0, locale)
                day.action = getDayAction(beggingOfMonth, it.first, it.second)
                day.textColor = getDayTextColor(beggingOfMonth, it.first, it.second)
                day.isSelected = false
            }
            beggingOfMonth.add(Calendar.DAY_OF_MONTH, 1)
        }
        return AdapterData(getDaysNames(locale), list)
    }

    /**
     * Routes each emitted Data to its LiveData: the grid, the day rows, a snack, a bottom sheet,
     * or navigation inside the bottom-nav host.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                hideErrorLayout()
                adapterViewModel.value = data
            }
            is AdapterEventData -> {
                liveAdapterData.value = data.list
            }
            is RefreshAll -> { isFirstRun = true
                onRefresh()}
            is CalendarClick -> onItemClick.onNext(data.date)
            is ToSingleMatchFragment -> _navigation.value =
                NavigationCommand.To(R.id.single_match_containers_fragment,data.bundle,actionNavHost = R.id.nav_host_bottom_nav_fragment)
            is ToAvailability -> _navigation.value =
                NavigationCommand.To(R.id.availability_container,data.bundle,actionNavHost = R.id.nav_host_bottom_nav_fragment)
            is SnackData -> _showSnack.value = data
            is ToSingleCourses -> _navigation.value =
                NavigationCommand.To(R.id.single_courses_fragment,data.bundle,actionNavHost = R.id.nav_host_bottom_nav_fragment)
            is BottomSheetData -> _showBottomSheet.value = data
        }
    }

    /**
     * Re-renders into the existing grid when there is one, and otherwise builds the grid from
     * scratch; both paths read data, so initPublisher(data, ...) must have run first.
     */
    override fun onRefresh() {
        _isLoading.value = true
        if(adapterViewModel.value != null){
            renderPublisher.onNext(data)
        }else{
            initPublisher.onNext(data)
        }
    }

    /**
     * Entry point. It stores the month and the mode before emitting, because the load reads
     * isUnailability and the mappers read data.
     */
    fun initPublisher(data: Pair<Int, Int>,isUnailability: Boolean) {
        this.data = data
        this.isUnailability = isUnailability
        _isLoading.value = true
        initPublisher.onNext(data)
    }

    /**
     * Returns the events whose day span covers sequentialDate. Their yyyy-MM-dd start and end
     * dates, with null taken as empty, are cut to the beginning of the day and compared with the
     * cell's time, inclusive at both ends. An event from day 2 to day 4, for example, matches the
     * cells for days 2, 3 and 4.
     */
    private fun checkRange(sequentialDate: Calendar, listCalendarItem: List<DayEvent>): List<DayEvent> {
        val listFilter = arrayListOf<DayEvent>()
        listCalendarItem.forEach {
            val startDate = getBeggingOfTheDay( formatToCalendarWithTimeZone(it.dateFrom ?: "","yyyy-MM-dd",locale))
            val endDate =  getBeggingOfTheDay(formatToCalendarWithTimeZone( it.dateTo ?: "","yyyy-MM-dd",locale))

            if (startDate.timeInMillis <= sequentialDate.timeInMillis && endDate.timeInMillis >= (sequentialDate.timeInMillis)) {
                listFilter.add(it)
            }
        }
        return listFilter
    }

    // region Helper functions
    private fun preselectDay(day: Calendar): Boolean {
        // True when the day has today's day of month, month and year by the device's current time.
        return day.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH) &&
                day.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) &&
                day.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
    }

    private fun getDayTextColor(calendar: Calendar, year: Int, month: Int): Int {
        // White for days of the shown month, gray for padding days.
        return if (calendar.get(Calendar.MONTH) == month && calendar.get(Calendar.YEAR) == year)
            R.color.white else {R.color.gray_pistol}
    }

    // -1 for the shown month, 0 for a day of the previous month, 1 for a day of the next month
    private fun getDayAction(calendar: Calendar, year: Int, month: Int): Int {
        return when {
            calendar.get(Calendar.MONTH) == month && calendar.get(Calendar.YEAR) == year -> -1
            // Year changes are handled by the second condition: when January (month 0) is shown, a
            // December padding cell has month 11 > 0 and a smaller year, which gives 0.
            calendar.get(Calendar.MONTH) < month && calendar.get(Calendar.YEAR) <= year ||
                    calendar.get(Calendar.MONTH) > month && calendar.get(Calendar.YEAR) < year -> 0
            else -> 1
        }
    }
    // endregion

    override fun onItemClick(actionId: Int, day: String, clickPayload: String, list: List<DayEvent>) {
        // Marks only the tapped day as selected.
        adapterViewModel.value?.dayList?.forEach {
            it.isSelected = it.fullDayName == day
        }
        // Setting the same instance again notifies observers of the changed flags.
        adapterViewModel.value = adapterViewModel.value
        // Then loads the rows for that day.
        onItemClick.onNext(day)
    }

    override fun onItemClick(position: Int) {
        onAdapterItemClick.onNext(position)
    }

    /**
     * Appends a section header and its rows for each type in the order matches, courses,
     * unavailabilities, and skips types with no events; within a type, rows keep the fetched
     * order. Headers carry an empty subType and id 0.
     */
    private fun createAdapterItems(adapterList: MutableList<AdapterItem>, nextEventList: List<DayEvent>) {
        val availabilityItem = nextEventList.filter { it.type == "TYPE_UNAVAILABILITY" }
        val matchItem = nextEventList.filter { it.type == "TYPE_MATCH" }
        val courseItem = nextEventList.filter { it.type == "TYPE_COURSES" }

        if (!matchItem.isNullOrEmpty()) {
            adapterList.add((AdapterItem("TYPE_SECTION", "",0,"", resources.getString(R.string.matches), "",0)))
            matchItem.forEach {
                adapterList.add(createAdapterItem(it,"TYPE_MATCH"))
            }
        }
        if (!courseItem.isNullOrEmpty()) {
            adapterList.add((AdapterItem("TYPE_SECTION", "",0,"", resources.getString(R.string.courses).capitalizeFirst(), "",0)))
            courseItem.forEach {
                adapterList.add(createAdapterItem(it,"TYPE_COURSES"))
            }
        }
        if (!availabilityItem.isNullOrEmpty()) {
            adapterList.add((AdapterItem("TYPE_SECTION", "",0,"",resources.getString(R.string.unavailabilities), "",0)))
            availabilityItem.forEach {
                adapterList.add(createAdapterItem(it, "TYPE_UNAVAILABILITY"))
            }
        }
    }

    /**
     * Maps a DayEvent to a calendar row. timeFrom and timeTo must be non-null; when both are empty
     * the row gets red_rounded, otherwise yellow_rounded.
     */
    private fun createAdapterItem(
        it: DayEvent,
        subType: String
    ) = AdapterItem(
        "TYPE_CALENDAR_ITEM",
        subType,
        it.id,
        it.displayTimeRange ?: "",
        resources.getString(
            R.string.time_space_holder,
            it.displayDateRange,
            it.displayDaysInWeek
        ),
        it.displayDescription ?: "",
        if (it.timeFrom!!.isEmpty() && it.timeTo!!.isEmpty()) R.drawable.red_rounded else R.drawable.yellow_rounded
    )
}
