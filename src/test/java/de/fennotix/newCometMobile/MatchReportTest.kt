/*
 * Exercises a match form reached through match 9002's Forms tab. openForm signs the referee in,
 * puts a MatchReportsFragment into the bottom-navigation host, opens "Referee report" and waits in
 * read mode, with the save button reading "Edit". edit() switches the button to "Save". The tests
 * then change inputs found by field()/fields(), save, and check answers(). answers() cuts the
 * form's "values" object out of the stored forms data and keeps it up to the first closing brace.
 * Inputs are found by scanning llSurvey's direct children for a shown label. sections(), addBlock
 * and deleteLastBlock scan the same children for the repeatable group's headers. PickedFiles
 * answers the name-and-size query for a picked file.
 */
package de.fennotix.newCometMobile

import android.app.Activity
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import com.fennotix.eav_android.bottom_sheets.DescriptionBottomSheet
import androidx.navigation.fragment.NavHostFragment
import com.renvifen.app_common.pickers.DatePickerFragment
import de.fennotix.matches.match_reports.ui.MatchReportsFragment
import com.renvifen.app_common.pickers.TimePickerFragment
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import de.fennotix.matches.R as MR

/** A match form (SM20) with its pickers (E1-E4), reached after signing in through the match's Forms tab:
 *  match 9002's "Referee report" (seed-forms.json) has a required text, a list, a date-time, a switch, a file
 *  and a repeatable "Injuries" group. */
@RunWith(RobolectricTestRunner::class)
class MatchReportTest {

    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun aFormIsEditedAndSaved() {
        val referee = openForm()
        // Read mode already shows the seeded remarks, the list answer and the label of the next
        // status.
        assertTrue(visibleTexts(referee).containsAll(listOf("Referee's remarks *", "Calm match, no incidents.", "Sunny", "Set to Submitted")))
        edit(referee)
        // The text is set directly on the question's EditText, the same input a user would type
        // into.
        field(referee, "Referee's remarks *").setText("Two yellow cards, no injuries.")
        AppTestSupport.click(referee, MR.id.tvSave)

        // Saving writes the answer under question id 7011 and switches the button back to "Edit".
        // Both are awaited together so the later checks see the finished save.
        waitUntil { answers().contains("\"7011\":\"Two yellow cards, no injuries.\"") && saveButton(referee) == "Edit" }
        // The save posts to the form's "multiple" endpoint with masterId=71 as its query.
        assertTrue(backend.requests().any { it.startsWith("POST") && it.endsWith("api/eav-match-form/match/9002/form/701/multiple?masterId=71") })
        assertTrue(visibleTexts(referee).contains("Two yellow cards, no injuries."))
    }

    @Test
    fun aListAnswerIsPickedFromTheValueList() {
        val referee = openForm()
        edit(referee)
        // tap() sends the touch a user would, and it opens a dialog holding the question's value
        // list.
        AppTestSupport.tap(field(referee, "Weather"))
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() && visibleTexts(referee).containsAll(listOf("Rain", "Snow")) }
        clickText(referee, "Rain")

        // Choosing a value closes the list and writes the value into the field.
        waitUntil { field(referee, "Weather").text.toString() == "Rain" }
        AppTestSupport.click(referee, MR.id.tvSave)
        // The chosen value is stored under question id 7012.
        waitUntil { answers().contains("\"7012\":\"Rain\"") }
    }

    @Test
    fun aDateIsPickedForTheKickOff() {
        val referee = openForm()
        edit(referee)
        AppTestSupport.tap(field(referee, "Kick-off time"))
        waitUntil { picker<DatePickerFragment>(referee) != null }
        (picker<DatePickerFragment>(referee)!!.dialog as DatePickerDialog).apply {
            // DatePickerDialog months are zero-based, so 11 means December. The date picked is 24
            // December 2027, and the stored check below expects "2027-12-2".
            updateDate(2027, 11, 24)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Confirming the date opens the time picker as a separate dialog, so the test waits for
        // it.
        waitUntil { picker<TimePickerFragment>(referee) != null }
        (picker<TimePickerFragment>(referee)!!.dialog as TimePickerDialog).apply {
            // the dialog's shown picker, turned as a user's fingers do
            findViewById<TimePicker>(com.renvifen.app_common.R.id.timePicker).apply { hour = 17; minute = 45 }
            // Setting hour and minute on the picker view, rather than calling the dialog's update,
            // takes the same path as a user's input.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        // The field shows the year once both pickers are confirmed. The message passed to the next
        // assertion prints the field's text if 17:45 is missing.
        waitUntil { field(referee, "Kick-off time").text.contains("2027") }
        assertTrue(field(referee, "Kick-off time").text.toString(), field(referee, "Kick-off time").text.contains("17:45"))
        AppTestSupport.click(referee, MR.id.tvSave)
        // The stored value starts with year, month and the day's first digit. The exact stored
        // hour is not asserted; only the minutes, seconds and milliseconds are, as ":45:00.000".
        waitUntil { answers().contains("\"7013\":\"2027-12-2") }
        assertTrue(answers(), answers().contains(":45:00.000"))
    }

    @Test
    fun aFileIsAttachedThroughThePickerAndUploadedOnSave() {
        // Registering PickedFiles under "picked.files" lets the app's query for the picked URI
        // return the display name "match-sheet.pdf".
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
        val picked = Uri.parse("content://picked.files/match-sheet.pdf")
        // The file's bytes come through the resolver's shadow: a provider's ParcelFileDescriptor needs java.io opened.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(picked) { "%PDF-1.4\n%%EOF\n".byteInputStream() }
        val referee = openForm()
        edit(referee)
        AppTestSupport.tap(field(referee, "Match sheet photo"))
        // Tapping the file question offers three sources, and "File" is the document picker.
        waitUntil { visibleTexts(referee).containsAll(listOf("Photo", "Gallery", "File")) }
        clickText(referee, "File")

        // "File" starts an ACTION_GET_CONTENT activity for result. receiveResult then returns the
        // picked URI as though a user had chosen it.
        val started = shadowOf(referee).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        shadowOf(referee).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The field shows the DISPLAY_NAME that PickedFiles returns, and the chooser dialog has
        // closed.
        waitUntil { field(referee, "Match sheet photo").text.toString() == "match-sheet.pdf" && AppTestSupport.dialogs(referee).isEmpty() }

        AppTestSupport.click(referee, MR.id.tvSave)
        waitUntil { answers().contains("\"7015\":\"match-sheet.pdf\"") }
        // The upload goes to the file endpoint of question 7015, the same question whose answer
        // holds the file name.
        assertTrue(backend.requests().any { it.startsWith("POST") && it.endsWith("api/eav-match-form/match/9002/form/701/question/7015/file/upload") })
    }

    @Test
    fun aFieldsInfoIconShowsItsDescription() {
        val referee = openForm()
        val label = AppTestSupport.findText(referee, "Referee's remarks *")
        // An ACTION_UP at x = label.right + 1 and y = 1, in the label's own coordinates, is
        // dispatched to the label itself. Here the info icon's touch area is past the label's
        // right edge, not in a separate view.
        val up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, label.right + 1f, 1f, 0)
        label.dispatchTouchEvent(up)
        // idle() runs the work the touch queued before the test polls for the sheet.
        AppTestSupport.idle()

        waitUntil { AppTestSupport.dialogs(referee).any { it is DescriptionBottomSheet } }
        // The description sheet shows the help text of the "Referee's remarks *" question.
        assertTrue(visibleTexts(referee).contains("Write down every incident the disciplinary committee must know about."))
    }

    @Test
    fun aRepeatableGroupIsCopiedAndTheCopyDeleted() {
        val referee = openForm()
        edit(referee)
        // A freshly opened form has a single "Injuries" block, so one input is labelled "Injured
        // player".
        assertEquals(1, fields(referee, "Injured player").size)
        addBlock(referee)
        waitUntil { fields(referee, "Injured player").size == 2 }
        // Copying a block posts to copy-group-elements for occurrence 1.
        assertTrue(backend.requests().any { it.startsWith("POST") && it.endsWith("api/eav-match-form/copy-group-elements/match/9002/occurrence/1") })
        addBlock(referee)
        waitUntil { fields(referee, "Injured player").size == 3 }
        // each block under its own shown heading (the first with the copy icon), right above the block's field
        val survey = AppTestSupport.find<ViewGroup>(referee, MR.id.llSurvey)
        // For each header, the view right after it in llSurvey must hold one of the "Injured
        // player" inputs, and the header must be shown. With three blocks this gives three true
        // values.
        assertEquals(listOf(true, true, true), sections(referee).map { it.isShown && fields(referee, "Injured player").contains(editIn(survey.getChildAt(survey.indexOfChild(it) + 1))) })
        // The copy icon is shown on the first header, which is why addBlock always clicks the
        // first one.
        assertTrue(sections(referee).first().findViewById<View>(com.fennotix.eav_android.R.id.ivEndImage).isShown)

        // Deleting the last block clicks the clear icon on the last header, leaving two inputs.
        deleteLastBlock(referee)
        waitUntil { fields(referee, "Injured player").size == 2 }
        // A delete posts to delete-groups-elements, which has no match or form id in its path.
        assertTrue(backend.requests().any { it.startsWith("POST") && it.endsWith("api/eav-match-form/delete-groups-elements") })
    }

    @Test
    fun aBlockWithATypedAnswerIsCopiedAndKeepsTheAnswer() {
        val referee = openForm()
        edit(referee)
        // The answer is typed before copying, so the copy shows whether the original block keeps
        // its text.
        field(referee, "Injured player").setText("Luka Perić")
        addBlock(referee)
        waitUntil { fields(referee, "Injured player").size == 2 }
        // The original block keeps its typed text and the new copy starts empty.
        assertEquals(listOf("Luka Perić", ""), fields(referee, "Injured player").map { it.text.toString() })
        AppTestSupport.click(referee, MR.id.tvSave)
        // Saving stores the first block's answer under question id 7016.
        waitUntil { answers().contains("\"7016\":\"Luka Perić\"") }
    }

    @Test
    fun theStatusButtonMovesTheFormToItsNextStatus() {
        val referee = openForm()
        // The status button opens the status sheet, and ivDone confirms the transition it offers.
        AppTestSupport.click(referee, MR.id.fabStatus)
        waitUntil { visibleTexts(referee).contains("Change the form status") }
        AppTestSupport.click(referee, MR.id.ivDone)

        // findIn is polled because the status text view may be rebuilt after the transition.
        waitUntil { AppTestSupport.findIn<TextView>(referee, MR.id.tvMatchStatus)?.text?.toString() == "Submitted" }
        // The transition is posted to the form's status/transition endpoint.
        assertTrue(backend.requests().any { it.startsWith("POST") && it.endsWith("api/eav-match-form/match/9002/form/701/status/transition") })
        // the change's own time (today), not the seed's
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        val shown = AppTestSupport.find<TextView>(referee, MR.id.tvMatchDateTime).text.toString()
        assertTrue(shown, shown.startsWith(today))
    }

    @Test
    fun thePdfIsDownloadedWithTheUsersToken() {
        val referee = openForm()
        AppTestSupport.click(referee, MR.id.ivPdf)

        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitUntil { downloads.requestCount == 1 }
        // The id given to the download is not exposed, so ids 0 to 10 are scanned and the first
        // request found is used.
        val request = shadowOf((0L..10L).mapNotNull { downloads.getRequest(it) }.first())
        // The PDF comes from the form's print endpoint over plain http. The assertion message
        // prints the URI if the check fails.
        assertTrue(request.uri.toString(), request.uri.toString().startsWith("http://") && request.uri.toString().endsWith("/api/eav-match-form/match/9002/form/701/print"))
        // The download is titled with the form's name.
        assertEquals("Referee report", request.title)
        // The Authorization header must hold more than 7 characters, so a value is present beyond
        // a short prefix.
        assertTrue(request.requestHeaders.any { it.first == "Authorization" && it.second.length > 7 })
    }

    // ---- rules and error paths ----

    @Test
    fun theStatusCannotChangeWhileARequiredAnswerIsEmpty() {
        val referee = openForm()
        edit(referee)
        // Emptying the required remarks makes the form invalid before the status button is
        // pressed.
        field(referee, "Referee's remarks *").setText("")
        AppTestSupport.click(referee, MR.id.fabStatus)

        // The validation message appears in place of the status sheet.
        waitUntil { visibleTexts(referee).contains("The form cannot be saved") }
        // Settling gives a late status sheet the chance to appear, so the following negative
        // checks mean something.
        AppTestSupport.settle()
        assertFalse(visibleTexts(referee).contains("Change the form status"))
        // No transition request may reach the backend while the form is invalid.
        assertFalse(backend.requests().any { it.endsWith("/status/transition") })
    }

    // ---- the way in ----

    /** Signs the referee in and shows match 9002's Forms tab (as the match's pager does, see EventsTest), then
     *  taps the referee's form in its list. */
    private fun openForm(): MainActivity {
        val referee = AppTestSupport.signIn("referee", "referee123")
        // The home list must have loaded before the Forms tab is placed, so the host fragment
        // exists.
        waitUntil { visibleTexts(referee).contains("Dinamo") }
        // The tab is given match id 9002 as a Long under "EXTRA_ID".
        val tab = MatchReportsFragment().apply { arguments = Bundle().apply { putLong("EXTRA_ID", 9002) } }
        // The NavHostFragment sits in the current fragment's child manager under
        // nav_host_bottom_nav_fragment. The !! fails fast if no fragment is current.
        val host = AppTestSupport.currentFragment(referee)!!.childFragmentManager
            .findFragmentById(R.id.nav_host_bottom_nav_fragment) as NavHostFragment
        // commitNow attaches the tab at once, replacing the host's content, so the following wait
        // sees its list.
        host.childFragmentManager.beginTransaction().replace(host.id, tab).commitNow()
        waitUntil { visibleTexts(referee).contains("Referee report") }
        clickText(referee, "Referee report")
        // The opened form starts in read mode, which is when the button reads "Edit".
        waitUntil { visibleTexts(referee).contains("Referee's remarks *") && saveButton(referee) == "Edit" }
        return referee
    }

    /** Taps Edit and waits until the form's fields take input. */
    private fun edit(activity: MainActivity) {
        AppTestSupport.click(activity, MR.id.tvSave)
        // Waiting for the remarks input to be enabled as well as for the button to read "Save"
        // ensures later setText calls and taps reach an input that is open for editing.
        waitUntil { saveButton(activity) == "Save" && field(activity, "Referee's remarks *").isEnabled }
    }

    /**
     * Returns null while the button is not in the view tree. Comparing null to a string is simply
     * false, so polling callers keep waiting.
     */
    private fun saveButton(activity: MainActivity): String? =
        AppTestSupport.findIn<TextView>(activity, MR.id.tvSave)?.text?.toString()

    /** The stored answers of the referee's form, as the stand-in keeps them. */
    private fun answers(): String =
        backend.userData("referee", "forms").substringAfter("\"701\"").substringAfter("\"values\":").substringBefore("}")

    /** The input of the question labelled [label]. */
    private fun field(activity: MainActivity, label: String): EditText = fields(activity, label).first()

    /**
     * Only direct children of llSurvey count. A child qualifies when it is shown and its tvLabel
     * text equals label exactly. Example: with three "Injuries" blocks this returns three
     * EditTexts.
     */
    private fun fields(activity: MainActivity, label: String): List<EditText> {
        val survey = AppTestSupport.find<ViewGroup>(activity, MR.id.llSurvey)
        // Children without an EditText are dropped by mapNotNull, so labels with no input yield an
        // empty list.
        return (0 until survey.childCount).map { survey.getChildAt(it) }
            .filter { it.isShown && it.findViewById<TextView>(com.fennotix.eav_android.R.id.tvLabel)?.text?.toString() == label }
            .mapNotNull { holder -> editIn(holder) }
    }

    /**
     * A depth-first search that returns the first EditText found in child order. The view itself
     * counts, and null is returned when none exists.
     */
    private fun editIn(v: View): EditText? {
        if (v is EditText) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) editIn(v.getChildAt(i))?.let { return it }
        return null
    }

    /** The "Injuries" section headers (a block each). */
    private fun sections(activity: MainActivity): List<View> {
        // Headers are recognised by their tag's simple class name "SectionViewHolder" and by a
        // label reading "Injuries". The findViewById result is not null-checked, so a section
        // holder must have a tvLabel.
        val survey = AppTestSupport.find<ViewGroup>(activity, MR.id.llSurvey)
        return (0 until survey.childCount).map { survey.getChildAt(it) }
            .filter { it.tag?.javaClass?.simpleName == "SectionViewHolder" && it.findViewById<TextView>(com.fennotix.eav_android.R.id.tvLabel).text.toString() == "Injuries" }
    }

    private fun addBlock(activity: MainActivity) {
        // idle() after the click runs the copy request and the re-layout before callers poll.
        sections(activity).first().findViewById<View>(com.fennotix.eav_android.R.id.ivEndImage).performClick()
        AppTestSupport.idle()
    }

    private fun deleteLastBlock(activity: MainActivity) {
        // The last header belongs to the newest block, so this removes the most recent copy.
        sections(activity).last().findViewById<View>(com.fennotix.eav_android.R.id.ivClear).performClick()
        AppTestSupport.idle()
    }

    /**
     * reified lets filterIsInstance check T at runtime. The result is the first dialog of that
     * type, or null.
     */
    private inline fun <reified T> picker(activity: MainActivity): T? =
        AppTestSupport.dialogs(activity).filterIsInstance<T>().firstOrNull()

    /** The document picker's answer: one PDF, "match-sheet.pdf" (its name and size). */
    class PickedFiles : ContentProvider() {
        // Returning true marks the provider as started; it keeps no state.
        override fun onCreate() = true
        // The projection and selection are ignored, and one row is always returned. DISPLAY_NAME
        // is the URI's last path segment (for example "match-sheet.pdf") and SIZE is 12.
        // lastPathSegment!! throws for a URI without a path.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, 12)) }
        // Every URI is reported as a PDF, whatever its path.
        override fun getType(uri: Uri) = "application/pdf"
        // The write operations change nothing: insert returns null, and delete and update report 0
        // rows.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
