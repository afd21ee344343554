package de.fennotix.newCometMobile

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fennotix.newCometMobile.AppTestSupport.find
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import de.fennotix.settings.settings_container.ui.SettingsContainerFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings tab (ST1): its entries follow the user's data. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        AppTestSupport.startBackend()
    }

    @After
    fun tearDown() {
        AppTestSupport.finish()
    }

    @Test
    fun aRefereeWithACartSeesEveryEntry() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        openSettings(referee)
        waitUntil { AppTestSupport.visibleTexts(referee).contains("My orders") }
        val texts = AppTestSupport.visibleTexts(referee)
        listOf("Competitions", "Unavailabilities", "My profile", "My orders").forEach {
            assertTrue("$it in $texts", texts.contains(it))
        }
        // the tab's header shows the unread announcements
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvMessageBadge)?.text.toString() == "1" }
    }

    @Test
    fun aUserWithoutACartHasNoOrdersEntry() {
        // the Demo tenant's user
        val member = AppTestSupport.launch()
        find<SwitchCompat>(member, R.id.scSwitch).performClick()
        AppTestSupport.settle()
        AppTestSupport.enterCredentials(member, "demo", "demo123")
        openSettings(member)
        waitUntil { AppTestSupport.visibleTexts(member).contains("My profile") }
        val texts = AppTestSupport.visibleTexts(member)
        assertTrue(texts.contains("Competitions"))
        assertFalse(texts.contains("My orders"))
    }

    @Test
    fun competitionsOpensItsDestination() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        openSettings(referee)
        waitUntil { AppTestSupport.visibleTexts(referee).contains("Competitions") }
        AppTestSupport.clickText(referee, "Competitions")
        waitUntil { tabFragment(referee) !is SettingsContainerFragment }
    }

    /** The fragment shown by the bottom nav host inside the tabs. */
    private fun tabFragment(activity: MainActivity) =
        AppTestSupport.currentFragment(activity)?.childFragmentManager
            ?.findFragmentById(R.id.nav_host_bottom_nav_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun openSettings(activity: MainActivity) {
        waitUntil { AppTestSupport.isOnTabs(activity) }
        find<BottomNavigationView>(activity, R.id.bottomNavigation).selectedItemId = R.id.settings_container
        AppTestSupport.settle()
        waitUntil { tabFragment(activity) is SettingsContainerFragment }
    }
}
