package de.fennotix.newCometMobile

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.common.menu_bottom_sheet.ui.MenuBottomSheet
import com.renvifen.app_common.dialogs.LeavingAppDialog
import de.fennotix.newCometMobile.AppTestSupport.dialogs
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import de.fennotix.settings.news_guides.ui.NewsGuidesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app menu's News & Guides (ST8), log out (ST9) and linked app (ST10). */
@RunWith(RobolectricTestRunner::class)
class MenuLinksTest {

    @Before
    fun setUp() {
        AppTestSupport.startBackend()
    }

    @After
    fun tearDown() {
        AppTestSupport.finish()
    }

    @Test
    fun newsAndGuidesListsTheActiveItemsAndOpensTheirLinks() {
        val activity = AppTestSupport.signIn()
        openMenu(activity)
        tapMenuRow(activity, "News and guides")
        waitUntil { screen(activity) is NewsGuidesFragment && AppTestSupport.visibleTexts(activity).contains("How to fill in a match report") }
        val texts = AppTestSupport.visibleTexts(activity)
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
        val dialog = dialogs(activity).first { it is LeavingAppDialog }.dialog as AlertDialog
        // "Yes" sits on the negative button
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppTestSupport.idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString
    }

    private fun screen(activity: MainActivity) =
        AppTestSupport.currentFragment(activity)?.childFragmentManager
            ?.findFragmentById(R.id.nav_host_bottom_nav_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun openMenu(activity: MainActivity) {
        AppTestSupport.click(activity, R.id.clHeader)
        waitUntil { dialogs(activity).any { it is MenuBottomSheet } && menuRows(activity).isNotEmpty() }
    }

    private fun menuRows(activity: MainActivity): List<View> {
        val list = dialogs(activity).firstOrNull { it is MenuBottomSheet }?.view?.findViewById<RecyclerView>(R.id.epRecyclerView)
            ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun tapMenuRow(activity: MainActivity, label: String) {
        menuRows(activity).first { it.findViewById<TextView>(R.id.tvName).text.toString() == label }.performClick()
        AppTestSupport.idle()
    }
}
