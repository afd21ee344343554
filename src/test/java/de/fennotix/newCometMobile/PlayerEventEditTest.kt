/*
 * Tests adding, editing and deleting player events and club events on a match's club sheets, as
 * the referee would do them. Helpers reach the screens in order: openHomeTab signs in and opens
 * the home club's players, substitutionOf goes from a player's list to a substitution form, and
 * openClubEvents opens the away club's events. number fills any minute or stoppage row through its
 * number sheet. shown, text and alert probe the current view tree. Each outcome is checked twice,
 * on screen and in the backend's request log. The log is matched by HTTP method prefix and by a
 * path suffix built from players or club.
 */
package de.fennotix.newCometMobile

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.click
import de.fennotix.newCometMobile.AppTestSupport.clickText
import de.fennotix.newCometMobile.AppTestSupport.visibleTexts
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import de.fennotix.matches.R as M

/** A player's events (SM16) added, edited and deleted from Dinamo's club sheet in Dinamo - Hajduk (match 9001):
 *  Josip Jurić has no events, Mario Božić a goal (30') and a yellow card for dissent (55'), Petar Horvat a substitution.
 *  Club events (SM17) are added, edited and deleted from Hajduk's (the Away tab's) club events: a time-out at 20'. */
@RunWith(RobolectricTestRunner::class)
// a tall screen, so that the whole club sheet is laid out
@Config(qualifiers = "w411dp-h3000dp")
class PlayerEventEditTest {

    /**
     * Path suffixes for the home club's player roles and for the away club. Tests add a role or
     * event id and compare with endsWith, so the host and base path don't affect the match.
     */
    private val players = "api/v2/match/9001/matchClub/home/matchRole"
    private val club = "api/v2/match/9001/matchClub/away"

    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun aGoalIsAddedWithItsTimePhaseAndStatement() {
        val referee = openHomeTab()
        // a player without events gets the event types straight away
        clickText(referee, "Josip Jurić")
        // A player with no events opens the event types directly instead of an event list.
        waitUntil { visibleTexts(referee).containsAll(listOf("Goal", "Own goal")) }
        clickText(referee, "Goal")
        // The add screen is ready once its minutes row is shown and its header names both the
        // event type and the player.
        waitUntil { shown(referee, M.id.llMinutes) && visibleTexts(referee).containsAll(listOf("Goal", "Josip Jurić")) }

        // Minute 23 with stoppage 1 appears in the player's list as "23' +1", which is checked at
        // the end.
        number(referee, M.id.llMinutes, "23")
        number(referee, M.id.llStoppage, "1")
        click(referee, M.id.tvMatchPhase)
        waitUntil { visibleTexts(referee).contains("Second half") }
        clickText(referee, "Second half")
        waitUntil { text(referee, M.id.tvMatchPhase) == "Second half" }
        click(referee, M.id.llStatement)
        waitUntil { shown(referee, M.id.etStatement) }
        AppTestSupport.type(referee, M.id.etStatement, "Header from a corner")
        // Lets the typed statement settle before Done is tapped, as number does for numbers.
        AppTestSupport.settle(1000)
        click(referee, M.id.ivDone)
        waitUntil { text(referee, M.id.tvStatementEntry) == "Header from a corner" }
        click(referee, M.id.tvSave)

        // back on the club sheet; his events now open his list, with the goal in it
        waitUntil { backend.requests().any { it.startsWith("POST") && it.endsWith("$players/3001/matchEvent/save") } }
        // the reloaded row, with his goal mark: the row from before the save would open the event types
        waitUntil { runCatching { goalMarkShown(referee, "Josip Jurić") }.getOrDefault(false) }
        clickText(referee, "Josip Jurić")
        // The player's list shows the event type, its formatted time and the statement.
        waitUntil { visibleTexts(referee).containsAll(listOf("Goal", "23' +1", "Header from a corner")) }
    }

    @Test
    fun anEventIsEditedAndAnotherDeleted() {
        val referee = openHomeTab()
        clickText(referee, "Mario Božić")
        // This player already has a goal and a card, so his name opens his list, and each event is
        // labelled by its subtype and minute.
        waitUntil { visibleTexts(referee).containsAll(listOf("Goal", "30'", "Dissent", "55'")) }

        // the yellow card: a later minute and another reason
        clickText(referee, "Dissent")
        // The edit screen starts filled with the saved minute and subtype.
        waitUntil { text(referee, M.id.tvMinutes) == "55" && text(referee, M.id.tvSubtypes) == "Dissent" }
        number(referee, M.id.llMinutes, "58")
        click(referee, M.id.tvSubtypes)
        waitUntil { visibleTexts(referee).contains("Unsporting behaviour") }
        clickText(referee, "Unsporting behaviour")
        waitUntil { text(referee, M.id.tvSubtypes) == "Unsporting behaviour" }
        click(referee, M.id.tvSave)
        waitUntil { visibleTexts(referee).containsAll(listOf("Unsporting behaviour", "58'", "Goal")) }
        // The old minute must be gone, so the card was changed and not added again.
        assertTrue(!visibleTexts(referee).contains("55'"))

        // the goal: deleted from its screen
        clickText(referee, "Goal")
        waitUntil { shown(referee, M.id.ivDelete) }
        click(referee, M.id.ivDelete)
        // A deletion is a DELETE to the event's id under the player's role path.
        waitUntil { backend.requests().any { it.startsWith("DELETE") && it.endsWith("$players/3003/matchEvent/611") } }
        // The edited card at 58' stays while the goal disappears.
        waitUntil { visibleTexts(referee).contains("58'") && !visibleTexts(referee).contains("Goal") }
    }

    @Test
    fun aSecondSubstitutionOfAPlayerIsSavedOnlyOnceConfirmed() {
        // This player already has a substitution, so saving another one needs confirmation.
        val referee = substitutionOf("Petar Horvat")
        pickPlayerOff(referee, "Mario Božić")
        click(referee, M.id.tvSave)
        // Save first sends a check. Its answer brings up the "Already substituted" alert before
        // anything is saved.
        waitUntil { alert(referee)?.isShowing == true && visibleTexts(referee).contains("Already substituted") }

        // "No" leaves it unsaved
        alert(referee)!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppTestSupport.settle()
        // After "No" nothing was saved, and the form is still open for another try.
        assertTrue(backend.requests().none { it.endsWith("$players/3004/matchEvent/save") })
        assertTrue(shown(referee, M.id.tvSave))

        click(referee, M.id.tvSave)
        waitUntil { alert(referee)?.isShowing == true }
        // The positive button confirms the second substitution.
        alert(referee)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { backend.requests().count { it.startsWith("POST") && it.endsWith("$players/3004/matchEvent/save") } == 1 }
        // Two check requests, one per Save tap, show that the check is sent again for the
        // confirmed attempt.
        assertEquals(2, backend.requests().count { it.endsWith("$players/3004/matchEvent/check") })
    }

    @Test
    fun aSubstitutionWithoutThePlayerGoingOffIsRefused() {
        // No player going off is picked, so the form must refuse to save.
        val referee = substitutionOf("Mario Božić")
        click(referee, M.id.tvSave)

        // The form shows a validation message, stays open and sends no save request.
        waitUntil { visibleTexts(referee).contains("Pick the player who goes off") }
        assertTrue(shown(referee, M.id.tvSave))
        assertTrue(backend.requests().none { it.endsWith("$players/3003/matchEvent/save") })
    }

    @Test
    fun aClubEventIsAddedToItsPhase() {
        val referee = openClubEvents()
        clickText(referee, "Add event")
        // "Add event" opens a dialog listing the club event types.
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() && visibleTexts(referee).contains("Accumulated foul") }
        clickText(referee, "Accumulated foul")
        // The club event form names the club instead of a player.
        waitUntil { shown(referee, M.id.llMinutes) && visibleTexts(referee).contains("Hajduk") }
        number(referee, M.id.llMinutes, "38")
        click(referee, M.id.tvMatchPhase)
        waitUntil { visibleTexts(referee).contains("Second half") }
        clickText(referee, "Second half")
        waitUntil { text(referee, M.id.tvMatchPhase) == "Second half" }
        click(referee, M.id.tvSave)

        // back on the list, which the stand-in now answers with the foul in the second half
        waitUntil { backend.requests().any { it.startsWith("POST") && it.endsWith("$club/matchEvent") } }
        // The list shows the existing time-out and the new foul, each with its minute.
        waitUntil { visibleTexts(referee).containsAll(listOf("Time-out", "20'", "Accumulated foul", "38'")) }
    }

    @Test
    fun aClubEventIsEditedAndThenDeleted() {
        val referee = openClubEvents()
        // Club events are grouped under their phase. Tapping the phase shows its items, labelled
        // "type: minute".
        clickText(referee, "First half")
        waitUntil { visibleTexts(referee).contains("Time-out: 20'") }
        clickText(referee, "Time-out: 20'")
        // The edit screen starts filled with the event's minute and phase.
        waitUntil { text(referee, M.id.tvMinutes) == "20" && text(referee, M.id.tvMatchPhase) == "First half" }
        number(referee, M.id.llMinutes, "25")
        click(referee, M.id.tvSave)
        waitUntil { visibleTexts(referee).contains("25'") && !visibleTexts(referee).contains("20'") }

        // The phase is opened again to reach the item, which now carries the edited minute.
        clickText(referee, "First half")
        waitUntil { visibleTexts(referee).contains("Time-out: 25'") }
        clickText(referee, "Time-out: 25'")
        waitUntil { shown(referee, M.id.ivDelete) }
        click(referee, M.id.ivDelete)
        // The delete goes to the club event's id under the club path.
        waitUntil { backend.requests().any { it.startsWith("DELETE") && it.endsWith("$club/matchEvent/511") } }
        // The phase header stays after its only event is gone.
        waitUntil { visibleTexts(referee).contains("First half") && !visibleTexts(referee).contains("25'") }
    }

    @Test
    fun aClubEventWithoutItsPhaseIsRefused() {
        val referee = openClubEvents()
        clickText(referee, "Add event")
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() && visibleTexts(referee).contains("Accumulated foul") }
        clickText(referee, "Accumulated foul")
        waitUntil { shown(referee, M.id.llMinutes) }
        number(referee, M.id.llMinutes, "38")
        // The phase was never picked, so saving must be refused.
        click(referee, M.id.tvSave)

        waitUntil { visibleTexts(referee).contains("Pick the phase of the event") }
        // The refused form stays open with its Save button.
        assertTrue(shown(referee, M.id.tvSave))
    }

    // ---- helpers ----

    /** Signs in as the referee, opens Dinamo - Hajduk, its Away tab and Hajduk's club events. */
    private fun openClubEvents(): MainActivity {
        val referee = AppTestSupport.openMatch()
        // Tabs are found by their text, and clicking a tab's view selects it; first throws if
        // there is no "Away" tab.
        val tabs = AppTestSupport.find<TabLayout>(referee, M.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Away" }.view.performClick()
        waitUntil { visibleTexts(referee).contains("Club events") }
        clickText(referee, "Club events")
        // The away club's existing event, a time-out at 20' in the first half, marks the list as
        // loaded.
        waitUntil { visibleTexts(referee).containsAll(listOf("Time-out", "First half", "20'")) }
        return referee
    }

    /** Signs in as the referee, opens Dinamo - Hajduk from the matches list and its Home tab. */
    private fun openHomeTab(): MainActivity {
        // After signing in, the match is opened from the matches list by tapping the home club's
        // name.
        val referee = AppTestSupport.signIn("referee", "referee123")
        waitUntil { visibleTexts(referee).contains("Dinamo") }
        clickText(referee, "Dinamo")
        waitUntil { visibleTexts(referee).contains("Home") }
        clickText(referee, "Home")
        waitUntil { visibleTexts(referee).contains("Josip Jurić") }
        return referee
    }

    /** The add screen of a substitution (at 75') for [player], who has events: from his list's add button. */
    private fun substitutionOf(player: String): MainActivity {
        val referee = openHomeTab()
        clickText(referee, player)
        // A player who has events opens his list, and fabAdd there adds another event.
        waitUntil { shown(referee, M.id.fabAdd) }
        click(referee, M.id.fabAdd)
        waitUntil { visibleTexts(referee).contains("Substitution") }
        clickText(referee, "Substitution")
        // The substitution form has a roles row for the player going off; the minute is set to 75.
        waitUntil { shown(referee, M.id.llRoles) && visibleTexts(referee).contains("Player off") }
        number(referee, M.id.llMinutes, "75")
        return referee
    }

    /**
     * Opens the roles picker, chooses [name], and waits until the roles row shows it.
     */
    private fun pickPlayerOff(referee: MainActivity, name: String) {
        click(referee, M.id.tvRoles)
        waitUntil { visibleTexts(referee).contains(name) && AppTestSupport.dialogs(referee).isNotEmpty() }
        clickText(referee, name)
        waitUntil { text(referee, M.id.tvRoles) == name }
    }

    /** Enters [value] in the number sheet that the row [row] opens. */
    private fun number(referee: MainActivity, row: Int, value: String) {
        // Waiting for the sheet to close keeps the next click from landing on the sheet.
        click(referee, row)
        waitUntil { shown(referee, M.id.etNumber) }
        AppTestSupport.type(referee, M.id.etNumber, value)
        AppTestSupport.settle(1000)
        click(referee, M.id.ivDone)
        waitUntil { !shown(referee, M.id.etNumber) }
    }

    /** Whether the club sheet's row of [name] shows its goal mark. */
    private fun goalMarkShown(referee: MainActivity, name: String): Boolean =
        generateSequence(AppTestSupport.inRow(referee, name, M.id.tvNumber)) { it.parent as? View }
            .first { it.id == M.id.clRoot }.findViewById<View>(M.id.tvGoals).isShown

    /**
     * True when findIn returns a view with this id.
     */
    private fun shown(activity: MainActivity, id: Int): Boolean = AppTestSupport.findIn<View>(activity, id) != null

    /**
     * Null when no TextView with this id is found.
     */
    private fun text(activity: MainActivity, id: Int): String? = AppTestSupport.findIn<TextView>(activity, id)?.text?.toString()

    /**
     * The first dialog fragment whose dialog is an AlertDialog, or null if there is none.
     */
    private fun alert(activity: MainActivity): AlertDialog? =
        AppTestSupport.dialogs(activity).mapNotNull { it.dialog as? AlertDialog }.firstOrNull()
}
