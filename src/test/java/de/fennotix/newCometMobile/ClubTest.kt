/*
 * Exercises one match's home side end to end. Each test signs in as the referee through the real
 * UI, drives the club screens with AppTestSupport, then checks both what is shown and what
 * BackendServer stored for that user under clubs. The helpers at the bottom are the shared ways
 * in, each waiting for a text that proves its screen has loaded, while club and lineupOf parse the
 * stored JSON by match id and side. The tall-screen qualifier matters because every check reads
 * only the views that are shown.
 */
package de.fennotix.newCometMobile

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.clickText
import de.fennotix.newCometMobile.AppTestSupport.inRow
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

/** A match's Home tab: the club sheet (SM12), the lineup (SM13), the team officials (SM14) and the kit (SM15) of Dinamo in Dinamo - Hajduk (match 9001 of seed-club.json). */
@RunWith(RobolectricTestRunner::class)
// a tall screen, so that the whole club sheet is laid out
@Config(qualifiers = "w411dp-h3000dp")
class ClubTest {

    /**
     * Resets the server before each test, and tears down the activity and Koin after it.
     */
    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun theHomeTabShowsTheClubSheetAndMarksASubstituteAsPlayed() {
        val referee = openHomeTab()
        val texts = visibleTexts(referee)
        // Passing texts.toString() as the message prints the whole visible list when a name is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("Starting lineup", "Josip Jurić", "Mario Božić", "Substitutions",
            "Petar Horvat", "Team officials", "Zoran Petrović", "Head coach", "Kits")))
        // the club status button offers the default next status
        assertTrue(texts.toString(), texts.any { it.contains("Lineup submitted") })
        // starters come before the substitutes
        assertTrue(texts.indexOf("Mario Božić") < texts.indexOf("Substitutions"))
        // indexOf can compare positions because visibleTexts walks in layout order; the
        // containsAll above rules out a -1 from a missing text.
        assertTrue(texts.indexOf("Substitutions") < texts.indexOf("Petar Horvat"))
        // the flying substitute's "played" mark: tapping it stores the flag and the sheet reloads with it set
        inRow(referee, "Petar Horvat", M.id.tvPL).performClick()
        // Polls the backend's stored JSON until the tap's request has landed; the lineup is keyed
        // by string ids.
        waitUntil { lineupOf("9001", "home").getAsJsonObject("3004").get("played").asBoolean }
        // runCatching because the row can vanish while the sheet reloads, which makes inRow throw;
        // activated is the mark's set state.
        waitUntil { runCatching { inRow(referee, "Petar Horvat", M.id.tvPL).isActivated }.getOrDefault(false) }
        // the club status: the button moves the club to its default next status through the status sheet
        clickText(referee, "Set to Lineup submitted")
        // etDescription belongs to the status sheet, so its presence means the sheet is up.
        waitUntil { AppTestSupport.findIn<View>(referee, M.id.etDescription) != null }
        AppTestSupport.click(referee, M.id.ivDone)
        // The stored current status must be non-null and point to toStatusId 1.
        waitUntil { club("9001", "home").getAsJsonObject("status").get("current").let { !it.isJsonNull && it.asJsonObject.get("toStatusId").asLong == 1L } }
        waitUntil { visibleTexts(referee).any { it.contains("Lineup confirmed") } }
        // the reloaded sheet keeps the first player's name in his row; the status's user shows in the status bar
        waitUntil { AppTestSupport.findIn<View>(referee, M.id.fabStatusPlayed)?.findViewById<TextView>(M.id.tvName)?.text?.toString() == "Ivan Horvat" }
        // A shirt number of 1 in that row confirms that the reload kept each number with its
        // player.
        assertEquals("1", (inRow(referee, "Josip Jurić", M.id.tvNumber) as TextView).text.toString())
    }

    @Test
    fun aPickedPlayerJoinsTheLineupWithTheShirtNumberGivenHim() {
        val referee = openLineup()
        inRow(referee, "Filip Radić", M.id.ivAction).performClick()
        // idle lets the pick render before the number row is looked up.
        AppTestSupport.idle()
        // the picked player gets the number sheet from his number
        inRow(referee, "Filip Radić", M.id.tvNumber).performClick()
        waitUntil { AppTestSupport.findIn<View>(referee, M.id.etShirtNumber) != null }
        AppTestSupport.type(referee, M.id.etShirtNumber, "17")
        // A real-time pause before Done, since the entered number reaches the sheet's state
        // through the field's rxbinding stream on another thread.
        AppTestSupport.settle(1000)
        AppTestSupport.click(referee, M.id.ivDone)
        // The closed sheet together with the shown number means the number has reached the list
        // row.
        waitUntil { AppTestSupport.dialogs(referee).isEmpty() && visibleTexts(referee).contains("17") }
        AppTestSupport.click(referee, M.id.fabAdd)
        // The stored entry appears only once the add request is done.
        waitUntil { lineupOf("9001", "home").has("3005") }
        assertEquals("17", lineupOf("9001", "home").getAsJsonObject("3005").get("shirtNumber").asString)
    }

    @Test
    fun playersPickedBeforeASearchAllJoinTheLineup() {
        val referee = openLineup()
        inRow(referee, "Filip Radić", M.id.ivAction).performClick()
        inRow(referee, "Nikola Marić", M.id.ivAction).performClick()
        AppTestSupport.idle()
        // the search hides Nikola Marić, who stays picked
        AppTestSupport.type(referee, M.id.etSearch, "Radić")
        // Waiting for the filtered list makes sure the search ran before adding.
        waitUntil { !visibleTexts(referee).contains("Nikola Marić") }
        AppTestSupport.click(referee, M.id.fabAdd)
        waitUntil { lineupOf("9001", "home").has("3005") }
        // Both new entries are stored, although the search hid one of the picked rows.
        assertTrue(lineupOf("9001", "home").has("3006"))
    }

    @Test
    fun aLineupPlayerIsMadeCaptainInHisSheet() {
        val referee = openLineup()
        clickText(referee, "Lineup")
        waitUntil { visibleTexts(referee).contains("Ante Vuković") }
        clickText(referee, "Ante Vuković")
        waitUntil { AppTestSupport.findIn<View>(referee, M.id.sCP) != null }
        // Toggles the captain switch, then confirms; the stored captain flag on entry 3002 is the
        // proof.
        AppTestSupport.click(referee, M.id.sCP)
        AppTestSupport.click(referee, M.id.ivDone)
        waitUntil { lineupOf("9001", "home").getAsJsonObject("3002").get("captain").asBoolean }
    }

    @Test
    fun aSuspendedPlayerCannotBePicked() {
        val referee = openLineup()
        inRow(referee, "Luka Blažević", M.id.ivAction).performClick()
        // The refusal message shows instead of the pick.
        waitUntil { visibleTexts(referee).contains("Luka Blažević is suspended for this match") }
        // the row still offers "add": it was not picked
        assertTrue(AppTestSupport.findIn<View>(referee, M.id.tvSL) == null)
    }

    @Test
    fun theKitSheetSavesThePlayersKit() {
        val referee = openHomeTab()
        inRow(referee, "Kits", M.id.tvEdit).performClick()
        waitUntil { visibleTexts(referee).containsAll(listOf("Home", "Away", "Third")) }
        // Picks the Third kit for the players before confirming.
        inRow(referee, "Third", M.id.ivImage).performClick()
        AppTestSupport.click(referee, M.id.ivDone)
        waitUntil { AppTestSupport.dialogs(referee).isEmpty() }
        val kit = club("9001", "home").getAsJsonObject("kit")
        // Only the players' kit is set, to id 303; the goalkeeper kit stays JSON null.
        assertEquals(303L, kit.getAsJsonObject("player").get("id").asLong)
        assertTrue(kit.get("goalkeeper").isJsonNull)
    }

    @Test
    fun aShirtNumberAnotherLineupPlayerWearsIsRefused() {
        val referee = openLineup()
        inRow(referee, "Filip Radić", M.id.ivAction).performClick()
        AppTestSupport.idle()
        inRow(referee, "Filip Radić", M.id.tvNumber).performClick()
        waitUntil { AppTestSupport.findIn<View>(referee, M.id.etShirtNumber) != null }
        // Mario Božić wears 10
        AppTestSupport.type(referee, M.id.etShirtNumber, "10")
        AppTestSupport.settle(1000)
        AppTestSupport.click(referee, M.id.ivDone)
        // The number sheet accepts the taken number; the refusal comes only when the players are
        // added.
        waitUntil { AppTestSupport.dialogs(referee).isEmpty() }
        AppTestSupport.click(referee, M.id.fabAdd)
        waitUntil { visibleTexts(referee).contains("Shirt number 10 is already taken") }
        // Nothing is stored for the refused player.
        assertTrue(!lineupOf("9001", "home").has("3005"))
    }

    @Test
    fun aTeamOfficialIsAddedForARole() {
        val referee = openTeamOfficials()
        assertTrue(visibleTexts(referee).containsAll(listOf("Head coach", "Assistant coach", "Unassigned")))
        clickText(referee, "Add an official")
        waitUntil { visibleTexts(referee).containsAll(listOf("Team manager", "Doctor")) }
        // The role row leads to a picker listing the people who can fill that role.
        inRow(referee, "Team manager", M.id.ivAction).performClick()
        waitUntil { visibleTexts(referee).containsAll(listOf("Select Team manager", "Hrvoje Miler", "Sanja Vidić")) }
        inRow(referee, "Hrvoje Miler", M.id.ivAction).performClick()
        waitUntil { visibleTexts(referee).containsAll(listOf("Zoran Petrović", "Hrvoje Miler")) }
        // The new official is matched by name, and a null name is skipped without failing.
        assertTrue(club("9001", "home").getAsJsonArray("officials").any { it.asJsonObject.get("name").let { n -> !n.isJsonNull && n.asString == "Hrvoje Miler" } })
    }

    @Test
    fun theTeamOfficialsAreCopiedFromThePreviousMatchAndOneIsRemoved() {
        val referee = openTeamOfficials()
        clickText(referee, "Copy from the previous match")
        waitUntil { visibleTexts(referee).containsAll(listOf("Zoran Petrović", "Dario Šimić", "Ana Marković")) }
        inRow(referee, "Zoran Petrović", M.id.ivAction).performClick()
        // Waiting for the name to leave the screen makes sure the removal reached the backend
        // before it is read.
        waitUntil { !visibleTexts(referee).contains("Zoran Petrović") }
        // The entry with regTypeId 31 keeps its slot but loses its id once removed.
        val headCoach = club("9001", "home").getAsJsonArray("officials").first { it.asJsonObject.get("regTypeId").asLong == 31L }
        assertTrue(headCoach.asJsonObject.get("id").isJsonNull)
    }

    // ---- helpers ----

    /** Signs in as the referee, opens Dinamo - Hajduk from the matches list and its Home tab. */
    private fun openHomeTab(): MainActivity {
        val referee = AppTestSupport.openMatch()
        clickText(referee, "Home")
        // A name from the club sheet shows that the Home tab's data has loaded.
        waitUntil { visibleTexts(referee).contains("Josip Jurić") }
        return referee
    }

    /** The lineup screen, from the Home tab's starting lineup label. */
    private fun openLineup(): MainActivity {
        val referee = openHomeTab()
        // inRow finds the tvEdit nearest to the label in the tree, the edit button of that
        // section.
        inRow(referee, "Starting lineup", M.id.tvEdit).performClick()
        waitUntil { visibleTexts(referee).contains("Filip Radić") }
        return referee
    }

    /** The team officials screen, from the Home tab's team officials label. */
    private fun openTeamOfficials(): MainActivity {
        val referee = openHomeTab()
        inRow(referee, "Team officials", M.id.tvEdit).performClick()
        // The copy action's label marks the team officials screen as open.
        waitUntil { visibleTexts(referee).contains("Copy from the previous match") }
        return referee
    }

    /**
     * userData returns the user's stored clubs document as a JSON string, keyed by match id and
     * then by side; it is parsed fresh on every call, so polls see new writes.
     */
    private fun club(match: String, side: String): JsonObject =
        JsonParser.parseString(backend.userData("referee", "clubs")).asJsonObject.getAsJsonObject(match).getAsJsonObject(side)

    /**
     * Reads the side's lineup object, keyed by string ids, from a fresh parse each time.
     */
    private fun lineupOf(match: String, side: String): JsonObject = club(match, side).getAsJsonObject("lineup")

}
