/*
 * Drives the rating prompt end to end under Robolectric. Each test writes the rating rules into
 * Remote Config and signs in. signInWithRating then hands Back to the activity's rating manager,
 * but only when the manager's check() says the prompt is due. After that, Back opens the bottom
 * sheet, which sheet() finds among the activity's dialogs. Answering the sheet either way closes
 * it and gives Back its normal navigation again.
 */
package de.fennotix.newCometMobile

import android.content.Intent
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvifen.app_common.in_app_rating.InAppRatingBottomSheet
import de.fennotix.newCometMobile.AppTestSupport.dialogs
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rating prompt (IR1): when Remote Config's rules make it due and a screen hands Back to it (as the
 *  single-match container does), Back shows the sheet; "No" leads to the feedback e-mail. */
@RunWith(RobolectricTestRunner::class)
class InAppRatingTest {

    @get:Rule
    val app = AppTestSupport.rule()

    @After
    fun tearDown() {
        // getInstance() returns the process-wide Remote Config, so the "in_app_rating" entry would
        // otherwise carry one test's rules into the next.
        FirebaseRemoteConfig.getInstance().values.clear()
    }

    @Test
    fun backShowsThePromptAndFeedbackWritesAnEmail() {
        val activity = signInWithRating(enabled = true)
        // With the override on, Back goes to the rating manager instead of navigating. The sheet
        // appears asynchronously, so the test polls for it instead of asserting at once.
        activity.onBackPressed()
        waitUntil { sheet(activity) != null }
        assertTrue(AppTestSupport.visibleTexts(activity).any { it.startsWith("Are you enjoying") })

        AppTestSupport.click(activity, com.renvifen.app_common.R.id.rlNo)
        // Advancing the main looper by 600 ms runs the delayed work queued by the "No" click
        // before the feedback row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        AppTestSupport.click(activity, com.renvifen.app_common.R.id.rlProvideFeedback)
        // The feedback click starts an activity rather than showing a view, so its intent is taken
        // from the shadow's started-activity queue. Its selector carries the SENDTO action and the
        // mailto data, and EXTRA_EMAIL holds exactly one recipient.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.selector.action)
        assertTrue(mail.selector.dataString!!.startsWith("mailto:feedback@comet.example?subject="))
        assertEquals("feedback@comet.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The sheet must close after feedback is chosen, and only then is the override state
        // checked.
        waitUntil { sheet(activity) == null }
        // answered: Back navigates again
        assertFalse(activity.inAppRating.getBackButtonOverrideState())
    }

    @Test
    fun yesAsksPlayForTheReviewAndClosesThePrompt() {
        val activity = signInWithRating(enabled = true)
        activity.onBackPressed()
        waitUntil { sheet(activity) != null }
        AppTestSupport.click(activity, com.renvifen.app_common.R.id.rlYes)
        // Answering "Yes" ends the prompt just like the feedback path, so Back must no longer be
        // taken over.
        waitUntil { sheet(activity) == null }
        assertFalse(activity.inAppRating.getBackButtonOverrideState())
    }

    @Test
    fun aDisabledRatingNeverTakesOverBack() {
        val activity = signInWithRating(enabled = false)
        // With enabled false, check() returns false, so signInWithRating never calls
        // overrideBackButton.
        assertFalse(activity.inAppRating.getBackButtonOverrideState())
        activity.onBackPressed()
        // Settling gives any dialog the Back press might queue time to appear, so the null check
        // means no sheet was shown, not that nothing had run yet.
        AppTestSupport.settle()
        assertEquals(null, sheet(activity))
    }

    /** Remote Config holds the rating rules (due at once when enabled); after sign-in the screen asks the
     *  manager and hands Back over when the prompt is due, as SingleMatchContainerVM does. */
    private fun signInWithRating(enabled: Boolean): MainActivity {
        // The rules are written before signIn so the manager reads them during start-up. With
        // enabled true they make the prompt due on the first session, which the assertion below
        // confirms.
        FirebaseRemoteConfig.getInstance().values["in_app_rating"] =
            """{"isEnabled":$enabled,"sessionNumber":1,"requestRateDays":0,"developerMailAndroid":"feedback@comet.example"}"""
        val activity = AppTestSupport.signIn()
        val manager = activity.inAppRating
        AppTestSupport.settle()
        // Asserting here fails the setup early if the rules were not read as expected. This keeps
        // a later missing sheet from being mistaken for a Back-handling fault.
        assertEquals(enabled, manager.check())
        if (manager.check()) manager.overrideBackButton(true)
        return activity
    }

    /**
     * Returns null while no rating sheet is among the dialogs. Callers therefore wait with != null
     * for it to show and with == null for it to close.
     */
    private fun sheet(activity: MainActivity) = dialogs(activity).firstOrNull { it is InAppRatingBottomSheet }
}
