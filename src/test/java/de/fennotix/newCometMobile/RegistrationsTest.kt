package de.fennotix.newCometMobile

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.clickText
import de.fennotix.newCometMobile.AppTestSupport.find
import de.fennotix.newCometMobile.AppTestSupport.visibleTexts
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import de.fennotix.registrations.registrations.ui.RegistrationFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One registration's detail (R2) and its fee in the cart (R3), from my registrations (R1). My profile, which opens
 *  the registrations, is not in this build: the tests go to the settings tab's My profile entry and from there
 *  to the registrations destination that My profile navigates to. */
@RunWith(RobolectricTestRunner::class)
class RegistrationsTest {

    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun aRegistrationOpensItsDetail() {
        val referee = openRegistrations()
        waitUntil { visibleTexts(referee).contains("Referee 2027") }
        clickText(referee, "Referee 2027")
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() }
        waitUntil { visibleTexts(referee).contains("Organisation FIFA ID") }
        assertTrue(visibleTexts(referee).toString(), visibleTexts(referee).containsAll(listOf("Organisation", "FIFA-10", "Parent organisation", "UEFA")))
    }

    @Test
    fun aRegistrationFeeGoesIntoTheCartAndOut() {
        val referee = openRegistrations()
        waitUntil { visibleTexts(referee).contains("Add to cart") }
        clickText(referee, "Add to cart")
        waitUntil { backend.userData("referee", "storeCart")?.contains("\"referenceId\":\"601\"") == true }
        waitUntil { visibleTexts(referee).contains("Remove item") }
        clickText(referee, "Remove item")
        waitUntil { !backend.userData("referee", "storeCart")!!.contains("\"referenceId\":\"601\"") }
        waitUntil { visibleTexts(referee).contains("Add to cart") }
    }

    private fun openRegistrations(): MainActivity {
        val referee = AppTestSupport.signIn("referee", "referee123")
        find<BottomNavigationView>(referee, R.id.bottomNavigation).selectedItemId = R.id.settings_container
        AppTestSupport.settle()
        waitUntil { visibleTexts(referee).contains("My profile") }
        clickText(referee, "My profile")
        AppTestSupport.settle()
        (tabs(referee).findFragmentById(R.id.nav_host_bottom_nav_fragment) as NavHostFragment).navController.navigate(R.id.registrations)
        AppTestSupport.settle()
        waitUntil { tabs(referee).findFragmentById(R.id.nav_host_bottom_nav_fragment)!!.childFragmentManager.primaryNavigationFragment is RegistrationFragment }
        return referee
    }

    private fun tabs(activity: MainActivity) = AppTestSupport.currentFragment(activity)!!.childFragmentManager
}
