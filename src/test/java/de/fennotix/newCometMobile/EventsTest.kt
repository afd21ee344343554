/*
 * Tests the screens of match 9002 reached after signIntoMatches: the live commentary list and its
 * add, edit and delete flows, the forms tab, and the club and player event screens. Instead of
 * going through the match's pager, showTab places a tab fragment, with the match id as argument,
 * straight into the tabs' host. navigate opens the club and player screens with the same bundle
 * keys their callers use. Each test then waits on visible texts and checks the recorded backend
 * requests.
 */
package de.fennotix.newCometMobile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImageActivity
import de.fennotix.matches.comment_list.ui.CommentListFragment
import de.fennotix.matches.match_reports.ui.MatchReportsFragment
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.bottomNavHost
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

/** A match's live commentary (SM18), its forms (SM19), its club events per phase (SM17) and a player's events
 *  (SM16), reached after signing in from the match list: the match's tabs and club sheet are opened with the
 *  arguments their screens send. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {

    /**
     * JUnit applies this rule from AppTestSupport around every test.
     */
    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun theLiveTabListsTheCommentsAndPostsANewOne() {
        val referee = AppTestSupport.signInToMatches()
        // Puts the Live tab of match 9002 directly into the tabs' host.
        showTab(referee, CommentListFragment())
        waitUntil { visibleTexts(referee).contains("Rijeka open the scoring with a header") }
        // The minute labels include the stoppage time, as in "45' +2".
        assertTrue(visibleTexts(referee).containsAll(listOf("12'", "Half-time highlights", "45' +2", "https://example.org/highlights")))

        clickText(referee, "Add comment")
        waitUntil { visibleTexts(referee).containsAll(listOf("Text", "Image", "Link")) }
        clickText(referee, "Text")
        // Picking Text opens the form, with its occurrence set to during the match.
        waitUntil { visibleTexts(referee).containsAll(listOf("Add comment", "During the match")) }
        // laid out, the text comment's fields below the occurrence take room on the screen
        listOf(R.id.tilMatchPhase, R.id.tilMinute, R.id.tilStoppageTime, R.id.tilDescription).forEach {
            // The resource entry name in the message names whichever field collapsed to zero
            // height.
            assertTrue(referee.resources.getResourceEntryName(it), AppTestSupport.find<View>(referee, it).height > 0)
        }
        // This sets minute 50 with 2 minutes of stoppage time.
        AppTestSupport.type(referee, R.id.etMinute, "50")
        AppTestSupport.type(referee, R.id.etStoppageTime, "2")
        AppTestSupport.type(referee, R.id.etDescription, "Corner for Osijek")
        AppTestSupport.click(referee, R.id.tvSave)

        // back on the list, which reloads with the new comment as its third row
        waitUntil { visibleTexts(referee).contains("Add comment") && rows(referee) == 3 }
        assertTrue(visibleTexts(referee).contains("Corner for Osijek"))
        // The new comment is posted to match 9002's live commentary.
        assertTrue(backend.requests().any { it.startsWith("POST") && it.endsWith("api/match/9002/liveCommentary") })
    }

    @Test
    fun anImageCommentsFrameShowsAndATapOpensTheImagePicker() {
        val referee = newComment("Image")
        // A height above zero means the image frame has been laid out and can take a tap.
        waitUntil { (AppTestSupport.findIn<View>(referee, R.id.flRatio)?.height ?: 0) > 0 }
        AppTestSupport.tap(AppTestSupport.find(referee, R.id.flRatio))

        // Robolectric records the started activity instead of running it. The test peeks first and
        // only then consumes it.
        waitUntil { shadowOf(referee).peekNextStartedActivityForResult() != null }
        assertEquals(CropImageActivity::class.java.name, shadowOf(referee).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun aCommentWithoutTextIsNotPosted() {
        val referee = newComment("Text")
        waitUntil { visibleTexts(referee).contains("During the match") }
        AppTestSupport.type(referee, R.id.etMinute, "50")
        // A minute is given but no description.
        AppTestSupport.click(referee, R.id.tvSave)
        AppTestSupport.settle()

        // Without text, no comment is posted and the description field shows an error.
        assertFalse(backend.requests().any { it.startsWith("POST") && it.contains("liveCommentary") })
        assertTrue(AppTestSupport.find<com.google.android.material.textfield.TextInputLayout>(referee, R.id.tilDescription).error != null)
    }

    @Test
    fun aCommentIsDeletedFromItsEditScreen() {
        val referee = AppTestSupport.signInToMatches()
        showTab(referee, CommentListFragment())
        waitUntil { visibleTexts(referee).contains("Half-time highlights") }
        // Tapping a row opens that comment's edit screen.
        clickText(referee, "Rijeka open the scoring with a header")
        waitUntil { visibleTexts(referee).contains("Edit comment") }
        AppTestSupport.click(referee, R.id.ivDelete)

        // The seeded comment with id 1 is deleted by a DELETE request.
        waitUntil { backend.requests().any { it.startsWith("DELETE") && it.endsWith("api/match/9002/liveCommentary/1") } }
        // The list reloads without the deleted comment while the other one remains.
        waitUntil { visibleTexts(referee).contains("Half-time highlights") && !visibleTexts(referee).contains("Rijeka open the scoring with a header") }
    }

    @Test
    fun theFormsTabListsTheMatchForms() {
        val referee = AppTestSupport.signInToMatches()
        showTab(referee, MatchReportsFragment())
        waitUntil { visibleTexts(referee).containsAll(listOf("Referee report", "Delegate report")) }
        // The forms come from match 9002's form list request.
        assertTrue(backend.requests().any { it.endsWith("api/eav-match-form/match/9002/all") })
    }

    @Test
    fun theClubEventsShowPerPhaseAndTheAddButtonOffersTheClubsEventTypes() {
        val referee = AppTestSupport.signInToMatches()
        // These are the same argument keys the club sheet sends: the match id and which side, here
        // the away club.
        navigate(referee, R.id.singleClubEventsFragment, Bundle().apply {
            putLong("EXTRA_ID", 9002)
            putString("EXTRA_TYPE", "away")
        })
        // The phase's event minutes are joined into one text, as in "10', 33'".
        waitUntil { visibleTexts(referee).containsAll(listOf("Accumulated foul", "First half", "10', 33'")) }

        clickText(referee, "Add event")
        waitUntil { visibleTexts(referee).containsAll(listOf("Time-out", "Accumulated foul")) && AppTestSupport.dialogs(referee).isNotEmpty() }
        // The offered types come from the away club's available event types.
        assertTrue(backend.requests().any { it.endsWith("api/v2/match/9002/matchClub/away/matchEventType/available") })
    }

    @Test
    fun aPlayersEventsAreListedAndTheAddButtonOffersThePlayerEventTypes() {
        val referee = AppTestSupport.signInToMatches()
        // The player screen takes the side, the match id, the person id and the player as a
        // parcel.
        navigate(referee, R.id.singlePlayerEventFragment, Bundle().apply {
            putString("EXTRA_TYPE", "home")
            putLong("EXTRA_ID", 9002)
            putLong("EXTRA_PERSON_ID", 920201)
            putParcelable("EXTRA_PARCEL", com.renvifen.api.models.Player(920201, null, 5, "Ivan Horvat", "", "9", "Forward", null, null, null, null, null, null, null))
        })
        waitUntil { visibleTexts(referee).containsAll(listOf("Ivan Horvat", "Goal", "Yellow card")) }

        AppTestSupport.click(referee, R.id.fabAdd)
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() && visibleTexts(referee).containsAll(listOf("Red card", "Substitution")) }
        // The types are requested for this player's match role on the home club.
        assertTrue(backend.requests().any { it.endsWith("api/v2/match/9002/matchClub/home/matchRole/920201/matchEventType/available") })
    }

    // ---- the way in ----

    /** The rows of the list on screen. */
    /** Signs in, opens Rijeka - Osijek's Live tab, taps Add comment and picks the comment kind [kind]. */
    private fun newComment(kind: String): MainActivity {
        // Opens the Live tab, taps Add comment, and picks the kind once it is offered.
        val referee = AppTestSupport.signInToMatches()
        showTab(referee, CommentListFragment())
        waitUntil { visibleTexts(referee).contains("Add comment") }
        clickText(referee, "Add comment")
        waitUntil { visibleTexts(referee).contains(kind) }
        clickText(referee, kind)
        return referee
    }

    /**
     * Counts the adapter's items, not the visible rows. It returns -1 while the list or its
     * adapter is missing, so a wait for a real count keeps polling.
     */
    private fun rows(activity: MainActivity): Int =
        AppTestSupport.findIn<androidx.recyclerview.widget.RecyclerView>(activity, R.id.epRecyclerView)?.adapter?.itemCount ?: -1

    private fun navigate(activity: MainActivity, id: Int, args: Bundle) {
        // Navigates in the tabs' host with the given arguments and then idles until the screen is
        // shown.
        bottomNavHost(activity).navController.navigate(id, args)
        AppTestSupport.idle()
    }

    /** Shows a tab of match 9002 (as the match's pager does) in the tabs' host. */
    private fun showTab(activity: MainActivity, tab: Fragment) {
        // The tab reads the match id from its arguments, as it does when the match's pager creates
        // it.
        tab.arguments = Bundle().apply { putLong("EXTRA_ID", 9002) }
        val host = bottomNavHost(activity)
        // commitNow applies the replacement at once into the host's own container, before the idle
        // runs.
        host.childFragmentManager.beginTransaction().replace(host.id, tab).commitNow()
        AppTestSupport.idle()
    }
}
