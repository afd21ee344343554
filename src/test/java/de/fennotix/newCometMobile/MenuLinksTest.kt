/*
 * Drives the signed-in app through its menu in a Robolectric run and checks three entries: the
 * news and guides list, logging out, and the link to another app. Each test signs in, opens the
 * menu and taps a row. The two link tests share leaveTheApp, which waits for the leaving-app
 * dialog, confirms it and reads the address from the chooser the activity started. The log-out
 * test also presses back, to show that the tabs are no longer under the login screen.
 */
package de.fennotix.newCometMobile

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.renvifen.app_common.dialogs.LeavingAppDialog
import de.fennotix.newCometMobile.AppTestSupport.dialogs
import de.fennotix.newCometMobile.AppTestSupport.openMenu
import de.fennotix.newCometMobile.AppTestSupport.tabFragment
import de.fennotix.newCometMobile.AppTestSupport.tapMenuRow
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import de.fennotix.settings.news_guides.ui.NewsGuidesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app menu's News & Guides (ST8), log out (ST9) and linked app (ST10). */
@RunWith(RobolectricTestRunner::class)
class MenuLinksTest {

    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun newsAndGuidesListsTheActiveItemsAndOpensTheirLinks() {
        val activity = AppTestSupport.signIn()
        openMenu(activity)
        tapMenuRow(activity, "News and guides")
        // The wait checks both the fragment type and a guide title, because the items can arrive
        // after the fragment is shown.
        waitUntil { tabFragment(activity) is NewsGuidesFragment && AppTestSupport.visibleTexts(activity).contains("How to fill in a match report") }
        val texts = AppTestSupport.visibleTexts(activity)
        // Filtering to known headers and titles makes the check about order and membership only;
        // the inactive item is in the filter, so if it were shown the lists would differ.
        assertEquals(listOf("News", "New season registration is open", "Guides", "How to fill in a match report"),
            texts.filter { it in listOf("News", "Guides", "New season registration is open", "How to fill in a match report", "Old announcement") })

        AppTestSupport.clickText(activity, "How to fill in a match report")
        assertEquals("https://guides.example/match-report", leaveTheApp(activity))
    }

    @Test
    fun logOutLeadsToTheLoginScreenForGood() {
        val activity = AppTestSupport.signIn()
        openMenu(activity)
        AppTestSupport.click(activity, R.id.tvLogout)
        waitUntil { AppTestSupport.isOnLogin(activity) }
        // the tabs are gone from the back stack
        activity.onBackPressed()
        AppTestSupport.idle()
        // Back from the login screen must not return to the tabs.
        assertFalse(AppTestSupport.isOnTabs(activity))
    }

    @Test
    fun theLinkedAppOpensThroughTheLeavingAppDialog() {
        val activity = AppTestSupport.signIn()
        openMenu(activity)
        tapMenuRow(activity, "COMET Live")
        assertEquals("https://play.example/store/apps/details?id=comet.live", leaveTheApp(activity))
    }

    /** Answers "Yes" in the leaving-app dialog; the address the chooser is asked to view. */
    private fun leaveTheApp(activity: MainActivity): String? {
        waitUntil { dialogs(activity).any { it is LeavingAppDialog } }
        // The dialog fragment's dialog is cast to AlertDialog to reach its buttons.
        val dialog = dialogs(activity).first { it is LeavingAppDialog }.dialog as AlertDialog
        // "Yes" sits on the negative button
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppTestSupport.idle()
        // The shadow returns the most recently started intent; if nothing was started it is null
        // and the action check fails.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real view intent in EXTRA_INTENT; that intent's data string is
        // the address being opened.
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString
    }
}
