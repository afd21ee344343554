/*
 * Checks that the settings tab builds its entries from the signed-in user's data. A referee with a
 * cart sees every entry and the unread-message badge, while the demo tenant's user has no cart and
 * so no My orders entry. Tapping Competitions must move the tab away from the settings container.
 * openSettings opens the tab and waits for its fragment before any text is read.
 */
package de.fennotix.newCometMobile

import android.widget.TextView
import de.fennotix.newCometMobile.AppTestSupport.tabFragment
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import de.fennotix.settings.settings_container.ui.SettingsContainerFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings tab (ST1): its entries follow the user's data. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun aRefereeWithACartSeesEveryEntry() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        openSettings(referee)
        // The wait targets My orders, the entry that depends on the cart, before the texts are
        // read, so the checks below do not race the load.
        waitUntil { AppTestSupport.visibleTexts(referee).contains("My orders") }
        val texts = AppTestSupport.visibleTexts(referee)
        listOf("Competitions", "Unavailabilities", "My profile", "My orders").forEach {
            // The message names the missing entry together with the whole set of visible texts.
            assertTrue("$it in $texts", texts.contains(it))
        }
        // the tab's header shows the unread announcements
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvMessageBadge)?.text.toString() == "1" }
    }

    @Test
    fun aUserWithoutACartHasNoOrdersEntry() {
        // the Demo tenant's user
        val member = AppTestSupport.signInDemo()
        openSettings(member)
        // Absence can only be asserted once the screen has loaded, so the wait targets an entry
        // this user does get.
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
        // Checks only that the tab no longer shows the settings container, not which destination
        // replaced it.
        waitUntil { tabFragment(referee) !is SettingsContainerFragment }
    }

    private fun openSettings(activity: MainActivity) {
        AppTestSupport.openTab(activity, R.id.settings_container)
        waitUntil { tabFragment(activity) is SettingsContainerFragment }
    }
}
