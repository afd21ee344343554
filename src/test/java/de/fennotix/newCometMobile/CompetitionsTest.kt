/*
 * Drives the referee's settings entries through the running app under Robolectric. Each test signs
 * in, opens an entry through openFromSettings, waits on the visible texts, and then checks the
 * screen together with the requests or user data that the test backend recorded. Loads finish
 * asynchronously, so every assertion follows a waitUntil on the state it depends on. The private
 * helpers walk the view tree to find the calendar's month grid and its day cells, to test whether
 * a later-drawn view hides a row, and to read the destination of the tabs' nav host.
 */
package de.fennotix.newCometMobile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.renvifen.app_common.pickers.DatePickerFragment
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.visibleTexts
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Settings → Competitions (C1-C3), the calendar (K1-K2), the unavailabilities (V1), adding (V2), editing and
 * deleting (V3) one, and the referee's availability tab.
 */
@RunWith(RobolectricTestRunner::class)
// a tall screen: the calendar's month grid and the chosen day's entries below it both fit
@Config(qualifiers = "w360dp-h1200dp")
class CompetitionsTest {

    /**
     * JUnit wraps this rule from AppTestSupport around every test method in the class.
     */
    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun competitionsListTheOfficialsOwnByTabAndExpandAParent() {
        val referee = openFromSettings("Competitions")
        waitUntil { visibleTexts(referee).contains("Prva liga") }
        val texts = visibleTexts(referee)
        // The screen's texts are passed as the failure message, so a missing tab or competition
        // shows what was actually listed.
        assertTrue(texts.toString(), texts.containsAll(listOf("National", "International", "Regional", "Kup", "Futsal liga")))
        // a competition the official is not in is left out until "All"
        assertFalse(texts.contains("Druga liga"))
        // a parent competition shows its children under it
        AppTestSupport.clickText(referee, "Kup")
        // Expanding the parent loads its children. The request check for competition 8's elements
        // therefore comes only after the child rows appear.
        waitUntil { visibleTexts(referee).containsAll(listOf("Kup - Group A", "Kup - Group B")) }
        assertTrue(backend.requests().any { it.endsWith("api/v2/competition/8/elements") })
    }

    @Test
    fun theSearchFiltersTheListAndAllShowsEveryCompetition() {
        val referee = openFromSettings("Competitions")
        waitUntil { visibleTexts(referee).contains("Prva liga") }
        // The filter runs on the server: the typed text is sent as nameFilter on the national page
        // request.
        AppTestSupport.type(referee, R.id.etSearch, "futsal")
        waitUntil { visibleTexts(referee).contains("Futsal liga") && !visibleTexts(referee).contains("Prva liga") }
        assertTrue(backend.requests().any { it.contains("paginated/national?") && it.contains("nameFilter=futsal") })
        // Clearing the search brings back the unfiltered list before All is tapped. A row that
        // appears afterwards is then due to showAll alone.
        AppTestSupport.type(referee, R.id.etSearch, "")
        waitUntil { visibleTexts(referee).contains("Prva liga") }
        AppTestSupport.click(referee, R.id.tvAll)
        waitUntil { visibleTexts(referee).contains("Druga liga") }
        assertTrue(backend.requests().any { it.contains("showAll=true") })
    }

    @Test
    fun aSearchThatFindsNothingShowsItsEmptyTextOverTheEarlierRows() {
        val referee = openFromSettings("Competitions")
        waitUntil { visibleTexts(referee).contains("Prva liga") }
        // This name matches no seeded competition, so the filtered request comes back empty.
        AppTestSupport.type(referee, R.id.etSearch, "Zzyzx")
        // Both the empty state's title and its subtitle are awaited.
        waitUntil { visibleTexts(referee).containsAll(listOf("The list is empty", "Nothing matches your search")) }
        assertTrue(backend.requests().any { it.contains("paginated/national?") && it.contains("nameFilter=Zzyzx") })
        // the empty state lies over the list, so the rows of the earlier load are not seen
        assertTrue(covered(AppTestSupport.findText(referee, "Prva liga")))
    }

    @Test
    fun aCompetitionShowsItsUpcomingAndPreviousMatches() {
        val referee = openFromSettings("Competitions")
        waitUntil { visibleTexts(referee).contains("Prva liga") }
        AppTestSupport.clickText(referee, "Prva liga")
        // the two pages load apart and both name these teams: wait for each page's own round
        waitUntil { visibleTexts(referee).containsAll(listOf("Dinamo", "Hajduk", "Rijeka", "Round 12", "Round 11")) }
        assertTrue(visibleTexts(referee).containsAll(listOf("Upcoming", "Previous", "Round 12")))
        // The upcoming and previous pages of competition 7 are each requested from page 1.
        assertTrue(backend.requests().any { it.contains("api/v2/competition/7/matches/paginated/upcoming?page=1") })
        assertTrue(backend.requests().any { it.contains("api/v2/competition/7/matches/paginated/previous?page=1") })
    }

    @Test
    fun aCompetitionMatchOpensItsVenueInMapsAndTheMatch() {
        val referee = openFromSettings("Competitions")
        waitUntil { visibleTexts(referee).contains("Prva liga") }
        AppTestSupport.clickText(referee, "Prva liga")
        waitUntil { visibleTexts(referee).contains("Dinamo") }
        // The pin starts a maps activity. Robolectric only records it, so nextStartedActivity
        // returns the intent instead of opening another app.
        AppTestSupport.click(referee, R.id.clPin)
        // Gives the click's handler time to run before the recorded intent is read.
        AppTestSupport.settle(300)
        val intent = shadowOf(referee).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The venue is passed as a geo URI, the form that map apps handle with ACTION_VIEW.
        assertEquals("geo", intent.data!!.scheme)
        AppTestSupport.clickText(referee, "Dinamo")
        // The match opens inside the tabs' nav host, which destination reads.
        waitUntil { destination(referee) == R.id.single_match_containers_fragment }
    }

    @Test
    fun theCalendarShowsTodaysMatchesCoursesAndUnavailabilities() {
        val referee = openFromSettings("My calendar")
        // Today holds a seeded match, a course and an unavailability, and all three come from one
        // events/all request.
        waitUntil { visibleTexts(referee).containsAll(listOf("Dinamo - Hajduk", "Referee seminar", "Family holiday")) }
        assertTrue(backend.requests().any { it.contains("api/calendar/events/all?") })
        // a calendar entry opens what it is
        AppTestSupport.clickText(referee, "Dinamo - Hajduk")
        waitUntil { destination(referee) == R.id.single_match_containers_fragment }
    }

    @Test
    fun theMonthsFirstDayStandsUnderItsWeekdayHeading() {
        val referee = openFromSettings("My calendar")
        // This is the short weekday name, in the default locale, of the current month's first day.
        // For a month that starts on a Wednesday in an English locale it is "Wed", and it must
        // match the grid's heading text.
        val weekday = SimpleDateFormat("EEE", Locale.getDefault()).format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.time)
        // Waits until the grid is found and its day 1 cell is laid out; both helpers return null
        // until then.
        waitUntil { monthGrid(referee)?.let { firstDay(it) } != null }
        val grid = monthGrid(referee)!!
        // first throws if no heading carries that weekday name, which fails the test.
        val heading = cells(grid).first { it.findViewById<TextView>(R.id.tvDayName)?.text?.toString() == weekday }
        // The same left edge means the first day sits in the heading's column.
        assertEquals(heading.left, firstDay(grid)!!.left)
    }

    @Test
    fun unavailabilitiesListTheOfficialsOwn() {
        val referee = openFromSettings("Unavailabilities")
        waitUntil { visibleTexts(referee).contains("Family holiday") }
        assertTrue(backend.requests().any { it.contains("api/availability/user?") })
        // The calendar's match is not an unavailability, so it must not appear in this list.
        assertFalse(visibleTexts(referee).contains("Dinamo - Hajduk"))
    }

    @Test
    fun aNewUnavailabilityIsSavedAndListed() {
        val referee = openFromSettings("Unavailabilities")
        waitUntil { visibleTexts(referee).contains("Family holiday") }
        AppTestSupport.click(referee, R.id.tvAdd)
        waitUntil { visibleTexts(referee).contains("Add unavailability") }
        // The type field opens its chooser on a tap rather than through a click listener.
        AppTestSupport.tap(AppTestSupport.find<View>(referee, R.id.etList))
        waitUntil { visibleTexts(referee).contains("Illness") }
        AppTestSupport.clickText(referee, "Illness")
        // The chosen type is written back into the field as its label.
        waitUntil { AppTestSupport.find<EditText>(referee, R.id.etList).text.toString() == "Illness" }
        pickToday(referee, R.id.etDateFrom)
        AppTestSupport.type(referee, R.id.etDescription, "Cup final trip")
        AppTestSupport.click(referee, R.id.tvDone)
        // Back on the list, the new entry shows beside the seeded one.
        waitUntil { visibleTexts(referee).containsAll(listOf("Unavailabilities", "Cup final trip", "Family holiday")) }
        val saved = backend.userData("referee", "unavailabilities")
        // The type is stored under its upper-case name, while the screen shows the label
        // "Illness".
        assertTrue(saved, saved.contains("\"description\":\"Cup final trip\"") && saved.contains("\"name\":\"ILLNESS\""))
    }

    @Test
    fun theRefereesAvailabilityTabRefusesANewUnavailabilityWithoutDescription() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        // Choosing the availability item is enough; the tab opens straight on the add form.
        AppTestSupport.find<BottomNavigationView>(referee, R.id.bottomNavigation).selectedItemId = R.id.availability_container
        AppTestSupport.settle()
        waitUntil { visibleTexts(referee).contains("Add unavailability") }
        assertTrue(backend.requests().any { it.contains("api/availability/unavailabilityDaysConfig") })
        pickToday(referee, R.id.etDateFrom)
        // A date is set but the description is left empty.
        AppTestSupport.click(referee, R.id.tvDone)
        waitUntil { visibleTexts(referee).contains("This field is required") }
        // Validation stops the save before any request is sent, so the form stays open.
        assertFalse(backend.requests().any { it.contains("api/availability/save") })
        assertTrue(visibleTexts(referee).contains("Add unavailability"))
    }

    @Test
    fun anEditedUnavailabilityIsSavedAndListed() {
        val referee = openFromSettings("Unavailabilities")
        waitUntil { visibleTexts(referee).contains("Family holiday") }
        AppTestSupport.clickText(referee, "Family holiday")
        // The form is filled from the chosen entry before it is edited.
        waitUntil { AppTestSupport.findIn<EditText>(referee, R.id.etDescription)?.text?.toString() == "Family holiday" }
        assertTrue(visibleTexts(referee).containsAll(listOf("Edit unavailability", "Vacation")))
        AppTestSupport.type(referee, R.id.etDescription, "Family trip")
        AppTestSupport.click(referee, R.id.tvDone)
        waitUntil { visibleTexts(referee).containsAll(listOf("Unavailabilities", "Family trip")) }
        assertFalse(visibleTexts(referee).contains("Family holiday"))
        // Read only once the list shows the new text, which is after the save.
        val saved = backend.userData("referee", "unavailabilities")
        // the same entry, changed in place
        assertEquals(saved, 1, JsonParser.parseString(saved).asJsonArray.size())
        assertTrue(saved, saved.contains("\"description\":\"Family trip\""))
    }

    @Test
    fun aDeletedUnavailabilityLeavesTheList() {
        val referee = openFromSettings("Unavailabilities")
        waitUntil { visibleTexts(referee).contains("Family holiday") }
        AppTestSupport.clickText(referee, "Family holiday")
        waitUntil { visibleTexts(referee).contains("Edit unavailability") }
        AppTestSupport.click(referee, R.id.ivDelete)
        waitUntil { visibleTexts(referee).contains("Unavailabilities") && !visibleTexts(referee).contains("Family holiday") }
        // The recorded request string starts with its HTTP method. Here it deletes the seeded
        // entry with id 1.
        assertTrue(backend.requests().any { it.startsWith("DELETE") && it.endsWith("api/availability/1") })
    }

    /** This month's grid, the one that marks today (the pager's other months lie beside it). */
    private fun monthGrid(activity: MainActivity): RecyclerView? {
        // Walks the tree depth first from the decor view and returns the first epRecyclerView that
        // has a shown tvSelectedNumber cell. Grids without one are skipped, and the search goes on
        // into their siblings.
        fun walk(v: View): RecyclerView? {
            if (v.id == R.id.epRecyclerView && cells(v as RecyclerView).any { it.findViewById<View>(R.id.tvSelectedNumber)?.isShown == true }) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        // Returns null when no grid qualifies yet, so a surrounding waitUntil keeps polling.
        return walk(activity.window.decorView)
    }

    /**
     * Only attached children, that is laid-out cells, are covered, not every adapter item.
     */
    private fun cells(grid: RecyclerView): List<View> = (0 until grid.childCount).map { grid.getChildAt(it) }

    /** The grid's first cell numbered 1: the month's first day (the cells before it end the month before). */
    private fun firstDay(grid: RecyclerView): View? =
        cells(grid).firstOrNull { it.findViewById<TextView>(R.id.tvDayNumber)?.text?.toString() == "1" }

    /** Opens the date picker of [field] and confirms the date it offers (today). */
    private fun pickToday(activity: MainActivity, field: Int) {
        // The tap opens a DatePickerFragment, which is found among the shown dialogs.
        AppTestSupport.tap(AppTestSupport.find<View>(activity, field))
        waitUntil { AppTestSupport.dialogs(activity).any { it is DatePickerFragment } }
        (AppTestSupport.dialogs(activity).first { it is DatePickerFragment }.dialog as DatePickerDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the picked date is written into the field.
        waitUntil { AppTestSupport.find<EditText>(activity, field).text.isNotEmpty() }
    }

    /** Signs the referee in, opens the settings tab and taps its entry [entry]. */
    /** Whether a shown view with an opaque background, drawn after [view], covers all of it. */
    private fun covered(view: View): Boolean {
        // The target's top-left corner on screen, compared against the corner of each later view.
        val box = IntArray(2).also { view.getLocationOnScreen(it) }
        var child = view
        // Climbs one ancestor at a time. At each level only the siblings after the current child
        // are tested, since they are drawn later in the default child order.
        while (child.parent is ViewGroup) {
            val parent = child.parent as ViewGroup
            for (i in parent.indexOfChild(child) + 1 until parent.childCount) {
                val over = parent.getChildAt(i)
                val at = IntArray(2).also { over.getLocationOnScreen(it) }
                // A view without a background gets a null opacity and never counts. For example, a
                // row at (0,300) sized 360x48 is covered by a view at (0,200) sized 360x800,
                // because 0≤0, 200≤300, 360≥360 and 1000≥348.
                if (over.isShown && over.background?.opacity == PixelFormat.OPAQUE && at[0] <= box[0] && at[1] <= box[1] &&
                    at[0] + over.width >= box[0] + view.width && at[1] + over.height >= box[1] + view.height) return true
            }
            child = parent
        }
        // Reached after the root level with no covering view found.
        return false
    }

    private fun openFromSettings(entry: String): MainActivity {
        val referee = AppTestSupport.signIn("referee", "referee123")
        // Setting selectedItemId switches the tab just as a tap on the bottom bar would.
        AppTestSupport.find<BottomNavigationView>(referee, R.id.bottomNavigation).selectedItemId = R.id.settings_container
        AppTestSupport.settle()
        // The entry is tapped only once its text is on screen. Callers then wait for the
        // destination they need.
        waitUntil { visibleTexts(referee).contains(entry) }
        AppTestSupport.clickText(referee, entry)
        return referee
    }

    /** The destination the tabs' nav host shows. */
    private fun destination(activity: MainActivity): Int? =
        (AppTestSupport.currentFragment(activity)?.childFragmentManager
            ?.findFragmentById(R.id.nav_host_bottom_nav_fragment) as? NavHostFragment)
            ?.navController?.currentDestination?.id
}
