/*
 * Drives the signed-in referee through the UI under Robolectric to the registrations screen and
 * checks three flows against the fake backend: opening a registration's detail dialog, adding its
 * fee to the cart and removing it again, and jumping from an ordered registration to checkout.
 * Every test starts from openRegistrations, which signs in and navigates there. Each test then
 * polls with waitUntil, because every screen and request finishes asynchronously.
 */
package de.fennotix.newCometMobile

import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.clickText
import de.fennotix.newCometMobile.AppTestSupport.tabFragment
import de.fennotix.newCometMobile.AppTestSupport.visibleTexts
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import de.fennotix.registrations.registrations.ui.RegistrationFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import play.store.checkout.ui.CheckoutFragment

/** One registration's detail (R2), its fee in the cart (R3) and an ordered one's order, from my registrations (R1):
 *  Settings → My profile → Registrations. */
// tall enough for My profile's Registrations row
@Config(qualifiers = "w400dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class RegistrationsTest {

    /**
     * JUnit applies this rule around every test, so each test starts from the state that
     * AppTestSupport.rule sets up.
     */
    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun aRegistrationOpensItsDetail() {
        val referee = openRegistrations()
        // The list loads asynchronously, so the row is waited for before it is tapped; tapping
        // earlier would find no such text.
        waitUntil { visibleTexts(referee).contains("Referee 2027") }
        clickText(referee, "Referee 2027")
        // The detail opens as a dialog and its fields fill in afterwards, so a second wait on a
        // label comes before the values are asserted.
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() }
        waitUntil { visibleTexts(referee).contains("Organisation FIFA ID") }
        // The first argument is the failure message, so a failing run prints every visible text.
        assertTrue(visibleTexts(referee).toString(), visibleTexts(referee).containsAll(listOf("Organisation", "FIFA-10", "Parent organisation", "UEFA")))
    }

    @Test
    fun aRegistrationFeeGoesIntoTheCartAndOut() {
        val referee = openRegistrations()
        waitUntil { visibleTexts(referee).contains("Add to cart") }
        clickText(referee, "Add to cart")
        // The cart is kept as JSON text in the backend's stored user data; the substring match
        // needs that exact compact form, with no spaces around the colon.
        waitUntil { backend.userData("referee", "storeCart")?.contains("\"referenceId\":\"601\"") == true }
        // The button becomes Remove item only after the add has gone through, so the screen is
        // checked after the backend.
        waitUntil { visibleTexts(referee).contains("Remove item") }
        clickText(referee, "Remove item")
        waitUntil { !backend.userData("referee", "storeCart")!!.contains("\"referenceId\":\"601\"") }
        waitUntil { visibleTexts(referee).contains("Add to cart") }
    }

    @Test
    fun anOrderedRegistrationShowsItsOrderAndCompletesIt() {
        val referee = openRegistrations()
        waitUntil { visibleTexts(referee).contains("Club official 2026") }
        clickText(referee, "Club official 2026")
        // Both conditions sit in one wait, so it passes only once the dialog is open and its order
        // data has loaded.
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() && visibleTexts(referee).containsAll(listOf("NK Zagreb", "Ordered")) }
        clickText(referee, "Complete order")
        // Completing the order replaces the tab's fragment with checkout; the order number and the
        // payment button show that the order loaded.
        waitUntil { tabFragment(referee) is CheckoutFragment && visibleTexts(referee).containsAll(listOf("#ORD-702", "Complete payment")) }
        assertTrue(visibleTexts(referee).toString(), visibleTexts(referee).containsAll(listOf("Club official 2026", "50,00 EUR", "Complete payment")))
        // The exact method and path confirm that checkout fetched order 702 from the sales
        // backend.
        assertTrue(backend.requests().contains("GET /HNS/sales-backend/api/order/single/702"))
    }

    /**
     * Signs in, opens Settings, then My profile, then Registrations, waiting for each screen
     * before tapping into it. It returns the activity once the tab shows RegistrationFragment.
     */
    private fun openRegistrations(): MainActivity {
        val referee = AppTestSupport.signIn("referee", "referee123")
        AppTestSupport.openTab(referee, R.id.settings_container)
        waitUntil { visibleTexts(referee).contains("My profile") }
        clickText(referee, "My profile")
        waitUntil { visibleTexts(referee).contains("Registrations") }
        clickText(referee, "Registrations")
        waitUntil { tabFragment(referee) is RegistrationFragment }
        return referee
    }
}
