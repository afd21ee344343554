/*
 * Covers the matches tab and its pending nominations. Tests sign in through signInToMatches or
 * signIn. They then count the match list with rows(), which is the list adapter's item count,
 * league titles and matches together, or -1 while no list is found. Nominations are answered
 * through the status sheet's Accept or Decline followed by ivDone. Results are checked in the
 * pending badge's text, in the requests the backend recorded and in the user data it stored. One
 * test trims the seeded matches before sign-in to empty the Previous tab.
 */
package de.fennotix.newCometMobile

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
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

/** The matches tab: the official's upcoming matches under their league titles with the pending badge (M1),
 *  the pending nominations from the badge (M2), accepting or declining one (M3), the venue in maps (M4). */
@RunWith(RobolectricTestRunner::class)
class MatchesTest {

    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun theStartTabListsTheUpcomingMatchesUnderTheirLeaguesWithThePendingBadge() {
        val referee = AppTestSupport.signInToMatches()
        val texts = visibleTexts(referee)
        // the first league title heads its group, the first match follows it
        assertTrue(texts.toString(), texts.containsAll(listOf("Upcoming", "Previous", "Prva liga", "Round 12", "Dinamo", "Hajduk", "St. Dinamo", "Referee")))
        // Each league title must come before the first match of its group in the visible texts.
        assertTrue(texts.toString(), texts.indexOf("Prva liga") < texts.indexOf("Dinamo"))
        // four upcoming matches in three league/round groups: 3 titles + 4 rows; the past ones are not among them
        waitUntil { rows(referee) == 7 }
        assertFalse(texts.toString(), texts.contains("Osijek"))
        // Match list paging starts at page=1.
        assertTrue(backend.requests().toString(), backend.requests().any { it.contains("api/v2/match/my/paginated/upcoming?page=1") })
        // the pending badge counts the official's open nominations
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvPendingMatches)?.text.toString() == "3" }
    }

    @Test
    fun thePendingBadgeOpensTheNominationsWaitingForAnAnswer() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        // ?.text.toString() gives the string "null" when the badge is missing, so the comparison
        // just fails and polling continues.
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvPendingMatches)?.text.toString() == "3" }
        AppTestSupport.click(referee, R.id.clPendingMatches)
        waitUntil { visibleTexts(referee).contains("Pending nominations") }
        // three pending nominations in three groups (the confirmed Rijeka - Osijek is left out): 3 titles + 3 rows
        waitUntil { rows(referee) == 6 }
        assertTrue(visibleTexts(referee).toString(), visibleTexts(referee).containsAll(listOf("Prva liga", "Dinamo", "Kup", "Round 3")))
        // The pending list comes from its own paginated endpoint, also starting at page=1.
        assertTrue(backend.requests().any { it.contains("api/v2/match/my/paginated/pending?page=1") })
    }

    @Test
    fun theUpcomingDeepLinkOpensThePendingNominationsOnceTheTabsAreUp() {
        val referee = AppTestSupport.signInToMatches()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/upcoming"))
        // onNewIntent is protected in Activity, so reflection delivers the link to the running
        // activity as a new launch would.
        MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(referee, link)
        // idle() runs the navigation the intent triggers before polling.
        AppTestSupport.idle()
        waitUntil { visibleTexts(referee).contains("Pending nominations") }
        waitUntil { rows(referee) == 6 }
    }

    @Test
    fun acceptingANominationChangesItsStatusAndTheBadge() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvPendingMatches)?.text.toString() == "3" }
        waitUntil { rows(referee) == 7 }
        // the first row is the pending Dinamo - Hajduk; its status opens the sheet with the role's transitions
        AppTestSupport.click(referee, R.id.rlStatus)
        waitUntil { visibleTexts(referee).containsAll(listOf("Accept", "Decline")) }
        AppTestSupport.clickText(referee, "Accept")
        // ivDone confirms the selected transition, and the change is sent only then.
        AppTestSupport.click(referee, R.id.ivDone)
        // The badge drops from 3 to 2 once the backend has taken the change.
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvPendingMatches)?.text.toString() == "2" }
        // The change goes to match 9001's endpoint for official 900100.
        assertTrue(backend.requests().any { it.endsWith("api/v2/match/9001/matchOfficial/900100/status/change") })
        assertTrue(backend.userData("referee", "matches")!!.contains("\"statusName\":\"Confirmed\""))
        // the accepted match stays in the list
        waitUntil { AppTestSupport.dialogs(referee).isEmpty() }
        // The accepted match stays in the list: 3 titles plus 4 rows still give 7.
        assertEquals(7, rows(referee))
    }

    @Test
    fun decliningANominationNeedsAReasonAndTakesTheMatchOffTheList() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        waitUntil { rows(referee) == 7 }
        AppTestSupport.click(referee, R.id.rlStatus)
        waitUntil { visibleTexts(referee).contains("Decline") }
        AppTestSupport.clickText(referee, "Decline")
        waitUntil { visibleTexts(referee).contains("Enter a reason") }
        // Done without the reason the decline requires: the field says so and nothing is sent
        AppTestSupport.click(referee, R.id.ivDone)
        // The required-field error shows first, and no status change may have been sent yet.
        waitUntil { visibleTexts(referee).contains("This field is required") }
        assertFalse(backend.requests().any { it.contains("status/change") })
        // A reason is entered, and Done is pressed again to send the decline.
        AppTestSupport.type(referee, R.id.etReason, "Injured")
        AppTestSupport.click(referee, R.id.ivDone)
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvPendingMatches)?.text.toString() == "2" }
        // The reason is stored with the declined match as its description.
        assertTrue(backend.userData("referee", "declinedMatches")!!.contains("\"description\":\"Injured\""))
        // the declined Dinamo - Hajduk leaves the list: 3 titles + 3 rows
        waitUntil { rows(referee) == 6 }
    }

    @Test
    fun theVenuePinOpensTheMapsAtTheStadium() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        waitUntil { rows(referee) == 7 }
        AppTestSupport.click(referee, R.id.clPin)
        // A longer settle lets the click start the maps activity before its intent is read.
        AppTestSupport.settle(300)
        val intent = shadowOf(referee).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The maps intent is a geo URI, and its text includes the venue's name.
        assertEquals("geo", intent.data!!.scheme)
        assertTrue(intent.data.toString(), intent.data!!.toString().contains("Stadion Dinamo"))
    }

    @Test
    fun aPreviousTabWithoutPastMatchesShowsItsEmptyText() {
        // the official has no past matches (the seed's Hajduk - Rijeka and Osijek - Dinamo are taken out)
        val matches = JsonParser.parseString(backend.userData("referee", "matches")).asJsonArray
        // dateTimeUTC is compared with System.currentTimeMillis(), so every match dated before now
        // is removed.
        matches.removeAll { it.asJsonObject["dateTimeUTC"].asLong < System.currentTimeMillis() }
        // The trimmed list is written back before sign-in so the first load already lacks past
        // matches.
        backend.setUserData("referee", "matches", matches.toString())
        val referee = AppTestSupport.signInToMatches()
        val tabs = AppTestSupport.find<TabLayout>(referee, R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Previous" }.view.performClick()
        // The Previous tab shows its empty text and loads from the previous endpoint with page=1.
        waitUntil { visibleTexts(referee).contains("No previous matches found") }
        assertTrue(backend.requests().any { it.contains("api/v2/match/my/paginated/previous?page=1") })
    }

    /** The rows of the match list on screen (league titles and matches). */
    private fun rows(activity: MainActivity): Int =
        AppTestSupport.findIn<RecyclerView>(activity, R.id.epRecyclerView)?.adapter?.itemCount ?: -1
}
