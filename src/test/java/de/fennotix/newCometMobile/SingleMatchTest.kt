/*
 * Opens the referee's first upcoming match and checks its screens against the fake backend: the
 * header and tabs, the Info tab's contents, the PDF download and each edit sheet. Every edit test
 * follows the same order: tap the row, wait for the sheet's field, type, tap done, then wait for
 * the request in the backend log and for the new value on screen. Requests are matched by a method
 * prefix and a path suffix, which leaves the host and any prefix before the path open. Private
 * helpers find rows by their visible text and walk the view tree to the cell or action to tap.
 */
package de.fennotix.newCometMobile

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.renvifen.app_common.pickers.DatePickerFragment
import com.renvifen.app_common.pickers.TimePickerFragment
import de.fennotix.matches.R as MR
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.clickText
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

/** One match opened from the matches list (SM1-SM11): its header and tabs, the PDF sheet, the Info tab
 *  and what it edits (date and time, status, attendance, summary, result, live clock, phases), and the
 *  match officials. The referee's first upcoming match is Dinamo - Hajduk (id 9001). */
@RunWith(RobolectricTestRunner::class)
class SingleMatchTest {

    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun aMatchRowOpensTheMatchWithItsHeaderAndTabs() {
        val referee = openMatch()
        val texts = visibleTexts(referee)
        // Each text is a separate view, so the separator between the team names is matched as its
        // own string with its surrounding spaces.
        assertTrue(texts.toString(), texts.containsAll(listOf("Dinamo", " - ", "Hajduk", "Prva liga", "Info", "Home", "Away", "Live")))
        // no reports: no Forms tab
        assertFalse(texts.contains("Forms"))
        // The Info tab must have been loaded from the match-info endpoint for match 9001.
        assertTrue(backend.requests().any { it.startsWith("GET ") && it.endsWith("api/v2/match/9001/info") })
    }

    @Test
    fun theInfoTabShowsVenueStatusSummaryPhasesAndOfficials() {
        val referee = openMatch()
        val texts = visibleTexts(referee)
        assertTrue(texts.toString(), texts.containsAll(listOf("St. Dinamo", "1200", "A hard-fought derby.", "Ivan Horvat",
            "Referee", "Set to Played", "1st half", "2nd half", "Start game")))
        // the time the status was set (seed-singlematch.json), in the user's date-time format
        val statusTime = java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(java.util.Date(1765789200000))
        assertTrue(texts.toString(), texts.contains(statusTime))
    }

    @Test
    fun thePdfSheetDownloadsTheSummaryWithTheTokenAndLocale() {
        val referee = openMatch()
        AppTestSupport.click(referee, MR.id.ivPdf)
        waitUntil { visibleTexts(referee).contains("Match summary") }
        assertTrue(visibleTexts(referee).contains("Match report"))
        clickText(referee, "Match summary")
        // The download goes through the system DownloadManager, whose Robolectric shadow records
        // requests instead of fetching them.
        val manager = referee.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
        waitUntil { shadowOf(manager).requestCount == 1 }
        // The request is looked up by trying ids 0 to 2; firstNotNullOf throws if none of them
        // holds one.
        val request = shadowOf((0L..2L).firstNotNullOf { shadowOf(manager).getRequest(it) })
        // The regex accepts any host and any prefix before the path, but only the summary endpoint
        // for match 9001.
        assertTrue(request.uri.toString(), request.uri.toString().matches(Regex("http://[^/]+/.*api/v2/match/9001/print/summary")))
        // Only the presence of the Authorization header with the Bearer scheme and of a locale
        // header is checked, not their values.
        assertTrue(request.requestHeaders.toString(), request.requestHeaders.any { it.first == "Authorization" && it.second.startsWith("Bearer ") })
        assertTrue(request.requestHeaders.toString(), request.requestHeaders.any { it.first == "locale" })
    }

    @Test
    fun theDateAndTimePickersRescheduleTheMatch() {
        val referee = openMatch()
        AppTestSupport.click(referee, MR.id.clDateTime)
        waitUntil { AppTestSupport.dialogs(referee).any { it is DatePickerFragment } }
        val date = AppTestSupport.dialogs(referee).first { it is DatePickerFragment }.dialog as DatePickerDialog
        // DatePicker months count from zero, so 0 is January.
        date.updateDate(2028, 0, 15)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
        // Confirming the date opens the time picker next, and this wait depends on that.
        waitUntil { AppTestSupport.dialogs(referee).any { it is TimePickerFragment } }
        val time = AppTestSupport.dialogs(referee).first { it is TimePickerFragment }.dialog as TimePickerDialog
        time.updateTime(18, 30)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
        // The dateTime POST is awaited only after both dialogs have been confirmed.
        waitUntil { backend.requests().any { it.startsWith("POST ") && it.endsWith("api/v2/match/9001/dateTime") } }
        // The date on screen is polled for the new year, which shows that the saved value came
        // back.
        waitUntil { AppTestSupport.find<TextView>(referee, MR.id.tvDate).text.contains("2028") }
    }

    @Test
    fun aStatusThatNeedsAReasonIsChangedOnceOneIsGiven() {
        val referee = openMatch()
        AppTestSupport.click(referee, MR.id.ivMoreOptions)
        waitUntil { visibleTexts(referee).contains("Postponed") }
        clickText(referee, "Postponed")
        AppTestSupport.click(referee, MR.id.ivDone)
        // no reason yet: the field says so and nothing is sent
        waitUntil { AppTestSupport.find<TextInputLayout>(referee, MR.id.tilReason).error != null }
        // Checked as soon as the error shows; any transition request by then would mean the empty
        // reason had been sent.
        assertFalse(backend.requests().any { it.startsWith("POST ") && it.endsWith("status/transition") })
        AppTestSupport.type(referee, MR.id.etReason, "Frozen pitch")
        AppTestSupport.click(referee, MR.id.ivDone)
        waitUntil { backend.requests().any { it.startsWith("POST ") && it.endsWith("api/v2/match/9001/status/transition") } }
        // reloaded: the match is postponed, its default transition is back to scheduled
        waitUntil { visibleTexts(referee).contains("Set to Scheduled") }
    }

    @Test
    fun theAttendanceSheetSavesTheAttendance() {
        val referee = openMatch()
        AppTestSupport.click(referee, MR.id.clAttendance)
        // The attendance sheet uses the etShirtNumber id for its number field.
        waitUntil { AppTestSupport.findIn<EditText>(referee, MR.id.etShirtNumber) != null }
        AppTestSupport.type(referee, MR.id.etShirtNumber, "15000")
        AppTestSupport.click(referee, MR.id.ivDone)
        waitUntil { AppTestSupport.find<TextView>(referee, MR.id.tvAttendance).text.toString() == "15000" }
        assertTrue(backend.requests().any { it.startsWith("POST ") && it.endsWith("api/v2/match/9001/attendance") })
    }

    @Test
    fun anEmptyAttendanceIsNotSent() {
        val referee = openMatch()
        AppTestSupport.click(referee, MR.id.clAttendance)
        waitUntil { AppTestSupport.findIn<EditText>(referee, MR.id.etShirtNumber) != null }
        AppTestSupport.type(referee, MR.id.etShirtNumber, "")
        AppTestSupport.click(referee, MR.id.ivDone)
        // settle is used instead of waitUntil because the absence of a request cannot be polled
        // for; queued work is run out before checking that no POST was made.
        AppTestSupport.settle()
        assertFalse(backend.requests().any { it.startsWith("POST ") && it.endsWith("api/v2/match/9001/attendance") })
    }

    @Test
    fun theSummarySheetSavesTheSummary() {
        val referee = openMatch()
        AppTestSupport.click(referee, MR.id.vMatchSummary)
        waitUntil { AppTestSupport.findIn<EditText>(referee, MR.id.etSummary) != null }
        AppTestSupport.type(referee, MR.id.etSummary, "Two goals in the last minutes.")
        AppTestSupport.click(referee, MR.id.ivDone)
        // saved, then shown on the Info tab once the sheet has closed
        waitUntil { backend.requests().any { it.startsWith("POST ") && it.endsWith("api/v2/match/9001/matchSummary") } }
        // etMatchSummary is the Info tab's view, separate from the sheet's etSummary, so matching
        // it proves the value reached the screen.
        waitUntil { AppTestSupport.find<TextView>(referee, MR.id.etMatchSummary).text.toString() == "Two goals in the last minutes." }
    }

    @Test
    fun theResultSheetSavesTheFinalResult() {
        val referee = openMatch()
        AppTestSupport.click(referee, MR.id.clResult)
        waitUntil { AppTestSupport.findIn<EditText>(referee, MR.id.etHome) != null }
        AppTestSupport.type(referee, MR.id.etHome, "2")
        AppTestSupport.type(referee, MR.id.etAway, "1")
        AppTestSupport.click(referee, MR.id.ivDone)
        // The home value ends the wait; by then the away value and the request are expected to be
        // in place.
        waitUntil { AppTestSupport.find<TextView>(referee, MR.id.tvResultHome).text.toString() == "2" }
        assertEquals("1", AppTestSupport.find<TextView>(referee, MR.id.tvResultAway).text.toString())
        assertTrue(backend.requests().any { it.startsWith("POST ") && it.endsWith("api/v2/match/9001/result/save") })
    }

    @Test
    fun theLiveClockStartsBreaksAndEndsTheMatch() {
        val referee = openMatch()
        AppTestSupport.click(referee, MR.id.tvStartGame)
        waitUntil { AppTestSupport.findIn<View>(referee, MR.id.tvBreak) != null }
        // The break button appearing and the status reading In progress are separate waits,
        // because the panel changes before its status text does.
        waitUntil { liveStatus(referee) == "In progress" }
        AppTestSupport.click(referee, MR.id.tvBreak)
        waitUntil { liveStatus(referee) == "Break" }
        AppTestSupport.click(referee, MR.id.tvFullTime)
        waitUntil { AppTestSupport.findIn<View>(referee, MR.id.tvFullTimeButton) != null }
        // One POST per action: start, break and full time give exactly three liveStatus requests.
        assertTrue(backend.requests().count { it.startsWith("POST ") && it.endsWith("api/v2/match/9001/liveStatus") } == 3)
    }

    @Test
    fun phasesGetTimesAResultAndExtraTime() {
        val referee = openMatch()
        // start time of the first half
        phaseCell(referee, MR.id.tvStart).performClick()
        AppTestSupport.idle()
        waitUntil { AppTestSupport.findIn<NumberPicker>(referee, MR.id.npHours) != null }
        // Setting NumberPicker.value does not call its listener, so the shadow's listener is
        // called by hand (old 0, new 17) for the sheet to see the change.
        AppTestSupport.find<NumberPicker>(referee, MR.id.npHours).let { it.value = 17; shadowOf(it).onValueChangeListener.onValueChange(it, 0, 17) }
        AppTestSupport.click(referee, MR.id.ivDone)
        waitUntil { backend.requests().any { it.startsWith("POST ") && it.endsWith("api/v2/match/9001/matchPhase/save") } }
        // A leading 17 in the start cell confirms that the saved hour is shown.
        waitUntil { phaseCell(referee, MR.id.tvStart).text.startsWith("17") }
        // the phase result
        phaseCell(referee, MR.id.tvResult).performClick()
        AppTestSupport.idle()
        waitUntil { AppTestSupport.findIn<EditText>(referee, MR.id.etHome) != null }
        AppTestSupport.type(referee, MR.id.etHome, "1")
        AppTestSupport.type(referee, MR.id.etAway, "0")
        AppTestSupport.click(referee, MR.id.ivDone)
        // The phase result is shown as home, spaced colon, away: 1 and 0 give "1 : 0".
        waitUntil { phaseCell(referee, MR.id.tvResult).text.toString() == "1 : 0" }
        // extra time from the manage sheet
        AppTestSupport.click(referee, MR.id.ivSettings)
        waitUntil { visibleTexts(referee).contains("Extra time") }
        // The Extra time label and its action icon share a parent row, so the icon is found
        // through the label's parent.
        AppTestSupport.findText(referee, "Extra time").let { (it.parent as View).findViewById<View>(MR.id.ivAction).performClick() }
        AppTestSupport.idle()
        waitUntil { backend.requests().any { it.startsWith("POST ") && it.endsWith("api/v2/match/9001/matchPhase/extraTime/add") } }
        // Adding extra time must bring the phases list to four rows.
        waitUntil { phaseRows(referee) == 4 }
    }

    @Test
    fun officialsAreRemovedAndAppointed() {
        val referee = openMatch()
        AppTestSupport.click(referee, MR.id.clMatchOfficials)
        waitUntil { visibleTexts(referee).contains("Assistant referee") }
        // Filled roles show the person, and empty ones show Unassigned.
        assertTrue(visibleTexts(referee).containsAll(listOf("Ivan Horvat", "Referee", "Fourth official", "Unassigned")))
        // appoint an assistant referee
        officialAction(referee, "Assistant referee")
        waitUntil { visibleTexts(referee).contains("Select Assistant referee") }
        waitUntil { visibleTexts(referee).contains("Marko Kovač") }
        // The selection list for this role must leave out this seeded name.
        assertFalse(visibleTexts(referee).contains("Petar Jurić"))
        officialAction(referee, "Marko Kovač")
        // Both conditions together: the picked person now shows and the selection screen has
        // closed.
        waitUntil { visibleTexts(referee).contains("Marko Kovač") && !visibleTexts(referee).contains("Select Assistant referee") }
        // remove the referee
        officialAction(referee, "Ivan Horvat")
        waitUntil { !visibleTexts(referee).contains("Ivan Horvat") }
        // Removal is a DELETE on the official's own id; appointment is a POST to save.
        assertTrue(backend.requests().any { it.startsWith("DELETE ") && it.endsWith("api/v2/match/9001/matchOfficial/60001/remove") })
        assertTrue(backend.requests().any { it.startsWith("POST ") && it.endsWith("api/v2/match/9001/matchOfficial/save") })
    }

    /** Signs in as the referee and taps the first upcoming match, then waits for its Info tab. */
    private fun openMatch(): MainActivity {
        val referee = AppTestSupport.openMatch()
        // The second text, the first phase row, makes sure the phases list has loaded too, not
        // only the tab title.
        waitUntil { visibleTexts(referee).contains("Info") && visibleTexts(referee).contains("1st half") }
        return referee
    }

    /** The [id] cell of the first phase row ("1st half"). */
    private fun phaseCell(activity: MainActivity, id: Int): TextView =
        (AppTestSupport.findText(activity, "1st half").parent as View).findViewById(id)

    /** The live panel's status (the match header has a tvStatus too). */
    private fun liveStatus(activity: MainActivity): String =
        AppTestSupport.find<View>(activity, MR.id.clMatchPhasesButtons).findViewById<TextView>(MR.id.tvStatus).text.toString()

    /**
     * Gives -1 while the RecyclerView or its adapter is absent, so a wait on a row count keeps
     * polling instead of throwing.
     */
    private fun phaseRows(activity: MainActivity): Int =
        AppTestSupport.findIn<RecyclerView>(activity, MR.id.rcMatchPhases)?.adapter?.itemCount ?: -1

    /** Taps the add/remove action of the officials row that shows [text]. */
    private fun officialAction(activity: MainActivity, text: String) {
        // Walks up from the text to the enclosing clRoot row; the text must sit inside one, or the
        // walk climbs past the root view and the cast throws.
        var row: View = AppTestSupport.findText(activity, text)
        while (row.id != MR.id.clRoot) row = row.parent as View
        row.findViewById<View>(MR.id.ivAction).performClick()
        // idle lets the click's handling run before the caller's next wait or tap.
        AppTestSupport.idle()
    }
}
