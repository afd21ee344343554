package de.fennotix.newCometMobile

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.visibleTexts
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The matches tab: the official's upcoming matches under their league titles with the pending badge (M1),
 *  the pending nominations from the badge (M2). */
@RunWith(RobolectricTestRunner::class)
class MatchesTest {

    @Before
    fun setUp() {
        AppTestSupport.startBackend()
    }

    @After
    fun tearDown() {
        AppTestSupport.finish()
    }

    @Test
    fun theStartTabListsTheUpcomingMatchesUnderTheirLeaguesWithThePendingBadge() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        waitUntil { visibleTexts(referee).contains("Dinamo") }
        val texts = visibleTexts(referee)
        // the first league title heads its group, the first match follows it
        assertTrue(texts.toString(), texts.containsAll(listOf("Upcoming", "Previous", "Prva liga", "Round 12", "Dinamo", "Hajduk", "St. Dinamo", "Referee")))
        assertTrue(texts.toString(), texts.indexOf("Prva liga") < texts.indexOf("Dinamo"))
        // four upcoming matches in three league/round groups: 3 titles + 4 rows; the past ones are not among them
        waitUntil { rows(referee) == 7 }
        assertFalse(texts.toString(), texts.contains("Osijek"))
        assertTrue(backend.requests().toString(), backend.requests().any { it.contains("api/v2/match/my/paginated/upcoming?page=1") })
        // the pending badge counts the official's open nominations
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvPendingMatches)?.text.toString() == "3" }
    }

    @Test
    fun thePendingBadgeOpensTheNominationsWaitingForAnAnswer() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvPendingMatches)?.text.toString() == "3" }
        AppTestSupport.click(referee, R.id.clPendingMatches)
        waitUntil { visibleTexts(referee).contains("Pending nominations") }
        // three pending nominations in three groups (the confirmed Rijeka - Osijek is left out): 3 titles + 3 rows
        waitUntil { rows(referee) == 6 }
        assertTrue(visibleTexts(referee).toString(), visibleTexts(referee).containsAll(listOf("Prva liga", "Dinamo", "Kup", "Round 3")))
        assertTrue(backend.requests().any { it.contains("api/v2/match/my/paginated/pending?page=1") })
    }

    @Test
    fun theUpcomingDeepLinkOpensThePendingNominationsOnceTheTabsAreUp() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        waitUntil { visibleTexts(referee).contains("Dinamo") }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/upcoming"))
        MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(referee, link)
        AppTestSupport.idle()
        waitUntil { visibleTexts(referee).contains("Pending nominations") }
        waitUntil { rows(referee) == 6 }
    }

    /** The rows of the match list on screen (league titles and matches). */
    private fun rows(activity: MainActivity): Int =
        AppTestSupport.findIn<RecyclerView>(activity, R.id.epRecyclerView)?.adapter?.itemCount ?: -1
}
