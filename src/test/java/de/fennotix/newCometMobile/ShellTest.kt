/*
 * Exercises the main shell after sign-in: which bottom-navigation tabs a user gets, the header's
 * cart and message badges, the app menu's rows and logout, switching profile, and the confirmation
 * shown before an external link leaves the app. Tests read the screen through AppTestSupport
 * helpers and the small private readers at the bottom. They verify side effects through the fake
 * backend's request log and its stored user data. Asynchronous UI is handled by polling with
 * waitUntil and by running queued work with idle after direct clicks.
 */
package de.fennotix.newCometMobile

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.common.menu_bottom_sheet.ui.MenuBottomSheet
import com.fennotix.common.profile_bottom_sheet.ui.ProfileBottomSheet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renvifen.api.session.UserSessionManager
import com.renvifen.app_common.dialogs.LeavingAppDialog
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.dialogs
import de.fennotix.newCometMobile.AppTestSupport.find
import de.fennotix.newCometMobile.AppTestSupport.menuRows
import de.fennotix.newCometMobile.AppTestSupport.openMenu
import de.fennotix.newCometMobile.AppTestSupport.tapMenuRow
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import de.fennotix.newCometMobile.dialog.TosDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shell after sign-in: the tabs (S1), the app menu (S2), switching profile (S3), leaving the app (S4). */
@RunWith(RobolectricTestRunner::class)
class ShellTest {

    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun aRefereeWithEventsAndStoreHasEveryTab() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        // Waiting on the count first lets the tab menu finish building before the exact order is
        // compared.
        waitUntil { tabIds(referee).size == 5 }
        // The list is compared by position, so the tabs must appear in exactly this sequence.
        assertEquals(
            listOf(R.id.matches_container, R.id.availability_container, R.id.course_container, R.id.store_container, R.id.settings_container),
            tabIds(referee)
        )
        // terms required by the tenant but already accepted by the user: no terms dialog
        assertTrue(dialogs(referee).none { it is TosDialog })
        // the header's badges: three items in the carts, one unread message
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvCartBadge)?.text.toString() == "3" }
        // As with the cart badge, findIn reads null as the text "null" until the header is in
        // place, so the wait keeps polling instead of failing.
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvMessageBadge)?.text.toString() == "1" }
    }

    @Test
    fun aClubUserWithoutEventsAndStoreHasNoAvailabilityCoursesOrStoreTab() {
        // the Demo tenant's user
        val demo = AppTestSupport.signInDemo()
        // The whole list is compared inside the wait, so any extra tab keeps it from passing.
        waitUntil { tabIds(demo) == listOf(R.id.matches_container, R.id.settings_container) }
        // no cart for this user
        assertEquals(null, AppTestSupport.findIn<View>(demo, R.id.clCart))
    }

    @Test
    fun theAppMenuOpensAndItsItemsAct() {
        val activity = AppTestSupport.signIn()
        openMenu(activity)
        // Compared by position, so both the set of rows and their order are checked.
        assertEquals(listOf("Change profile", "Account settings", "News and guides", "Wiki", "COMET Live"), menuLabels(activity))
        // Opening the menu must have made the instance-app lookup whose path prefix is checked
        // here.
        assertTrue(backend.requests().any { it.startsWith("GET /HNS/api/instanceApp/type/COMETLIVE") })

        // Logging out must return to the login screen, close the menu sheet and clear the stored
        // refresh token; the three checks below follow in that order.
        AppTestSupport.click(activity, R.id.tvLogout)
        waitUntil { AppTestSupport.isOnLogin(activity) }
        assertTrue(dialogs(activity).none { it is MenuBottomSheet })
        assertEquals(null, UserSessionManager.getRefreshToken())
    }

    @Test
    fun theMenuOffersOnlyWhatTheUserHas() {
        // one profile and no wiki link: no "Change profile" and no "Wiki"
        val activity = AppTestSupport.signInDemo()
        openMenu(activity)
        assertEquals(listOf("Account settings", "News and guides", "COMET Live"), menuLabels(activity))
    }

    @Test
    fun switchProfile() {
        val activity = AppTestSupport.signIn()
        openMenu(activity)
        tapMenuRow(activity, "Change profile")
        // profileRows returns an empty list until the sheet and its list exist, so polling for two
        // rows cannot throw.
        waitUntil { profileRows(activity).size == 2 }
        assertEquals(listOf("Croatian Football Federation", "NK Primjer"), profileRows(activity).map { it.findViewById<TextView>(R.id.tvProfileName).text.toString() })

        // Selects the second profile; idle runs the queued click handling before the done button
        // confirms the choice.
        profileRows(activity)[1].findViewById<View>(R.id.clSubRoot).performClick()
        AppTestSupport.idle()
        AppTestSupport.click(activity, R.id.ivDone)
        waitUntil { dialogs(activity).none { it is ProfileBottomSheet } }
        // Confirming sends a PUT to the userProfiles endpoint for id 2.
        assertTrue(backend.requests().any { it.startsWith("PUT /HNS/api/userProfiles/2") })
        // the header shows the new profile's user
        waitUntil { find<TextView>(activity, R.id.tvTitle).text.toString() == "Ivan Horvat (NK Primjer)" }
        // The backend's stored user details carry the new organisation's short name, so the switch
        // is checked server-side as well as on screen.
        assertTrue(backend.userData("referee", "userDetails")!!.contains("\"organizationShortName\":\"NKP\""))
    }

    @Test
    fun anExternalLinkAsksBeforeLeavingTheApp() {
        val activity = AppTestSupport.signIn()
        openMenu(activity)
        tapMenuRow(activity, "Wiki")
        waitUntil { dialogs(activity).any { it is LeavingAppDialog } }
        // The fragment's dialog is cast to AlertDialog to reach its buttons; the cast throws if
        // the dialog is of another kind.
        val dialog = dialogs(activity).first { it is LeavingAppDialog }.dialog as AlertDialog
        assertTrue(AppTestSupport.visibleTexts(dialog.window!!.decorView).contains("You are now leaving Comet"))

        // "Yes" sits on the negative button
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppTestSupport.idle()
        // nextStartedActivity takes the next intent from the shadow's queue of started activities;
        // null would mean that confirming launched nothing.
        val chooser = shadowOf(activity).nextStartedActivity
        assertNotNull(chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The link is wrapped in a chooser, so the actual view intent is read from its
        // EXTRA_INTENT.
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://wiki.example/comet", view.dataString)
    }

    /**
     * Reads the bottom navigation's menu item ids in display order.
     */
    private fun tabIds(activity: MainActivity): List<Int> {
        val menu = find<BottomNavigationView>(activity, R.id.bottomNavigation).menu
        return (0 until menu.size()).map { menu.getItem(it).itemId }
    }

    private fun menuLabels(activity: MainActivity) =
        menuRows(activity).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    private fun profileRows(activity: MainActivity): List<View> {
        // A null at any step (sheet not shown, its view not created, list missing) yields an empty
        // list instead of throwing.
        val list = dialogs(activity).firstOrNull { it is ProfileBottomSheet }?.view?.findViewById<RecyclerView>(R.id.epRecyclerView)
            ?: return emptyList()
        // Only attached children are returned, that is, the rows the RecyclerView has laid out.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
