/*
 * Exercises the store from sign-in to payment. The private helpers chain: openCheckout defaults to
 * openCart, which defaults to openStore, which signs in as referee, so one call walks to the
 * checkout. Each step is judged by the visible texts and by the JSON the backend keeps per user,
 * storeCart and orders, or by its request log. setUp resets the backend and clears the static
 * records on PaymentSheet and QuickPayActivity before every test, because those outlast a test
 * within one JVM.
 */
package de.fennotix.newCometMobile

import android.view.View
import android.widget.EditText
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.common.app_header.AppHeaderView
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.find
import de.fennotix.newCometMobile.AppTestSupport.tabFragment
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import net.quickpay.quickpaysdk.QuickPayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import play.store.cart.ui.CartFragment
import play.store.checkout.ui.CheckoutFragment
import play.store.store.store.ui.StoreFragment
import play.store.store_single.ui.StoreSingleFragment
import play.store.web_view.ui.WebViewFragment

/** The store tab, an item, the cart, checkout and the payment methods (P1-P9), against the backend stand-in. */
// a tall screen, so that the checkout's rows are all laid out
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    @Before
    fun setUp() {
        // The backend must be running before reset is called on it, so every test starts from the
        // same data.
        AppTestSupport.startBackend()
        backend.reset()
        // nextResult and presented live in a companion object. Without clearing, one test's queued
        // result or presented secrets would leak into the next.
        PaymentSheet.nextResult = null
        PaymentSheet.presented.clear()
        QuickPayActivity.openedLinks.clear()
    }

    @After
    fun tearDown() {
        AppTestSupport.finish()
    }

    @Test
    fun storeTabShowsItemsAssignedToMeAndForSaleAndAddsOneToTheCart() {
        val referee = openStore()
        val texts = AppTestSupport.visibleTexts(referee)
        // Passing texts.toString() as the message prints every visible text when the check fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("Referee licence fee 2027", "Assigned to you", "Card set", "8,00 EUR")))
        // row() climbs from the "Card set" text to the nearest parent holding a cart button, so
        // the click hits that item's button and not another row's.
        row(referee, "Card set").findViewById<View>(R.id.clCartButton).performClick()
        // The proof is the referee's storeCart JSON on the backend, not the screen.
        waitUntil { cart().contains("CARDS") }
    }

    @Test
    fun aStoreThatFailsToLoadShowsTheErrorAndTryAgainLoadsIt() {
        val referee = AppTestSupport.signIn("referee", "referee123")
        // the user's details (api/userDetails), which the store's load asks for first, answer 404
        val member = backend.userData("referee", "member")
        backend.setUserData("referee", "member", null)
        AppTestSupport.openTab(referee, R.id.store_container)
        waitUntil { AppTestSupport.visibleTexts(referee).containsAll(listOf("Unexpected error", "No member for this user", "Try again")) }
        backend.setUserData("referee", "member", member)
        AppTestSupport.click(referee, R.id.tvRefresh)
        // Recovery needs both conditions: the error root gone from the view tree, so findIn gives
        // null, and the store's items shown again.
        waitUntil { AppTestSupport.findIn<View>(referee, R.id.rlErrorRoot) == null && AppTestSupport.visibleTexts(referee).contains("Card set") }
    }

    @Test
    fun anItemShowsItsPricesAndGoesIntoTheCart() {
        val referee = openStore()
        AppTestSupport.clickText(referee, "Card set")
        waitUntil { tabFragment(referee) is StoreSingleFragment && AppTestSupport.visibleTexts(referee).contains("Three sets") }
        val texts = AppTestSupport.visibleTexts(referee)
        assertTrue(texts.toString(), texts.containsAll(listOf("Yellow and red cards with a wallet.", "20,00 EUR", "Minimum quantity: 3")))
        AppTestSupport.click(referee, R.id.tvCartTitle)
        waitUntil { cart().contains("CARDS") }
    }

    @Test
    fun theHeadersCartIconOpensTheCartWhereAnItemIsRemoved() {
        val referee = openCart()
        val texts = AppTestSupport.visibleTexts(referee)
        assertTrue(texts.toString(), texts.containsAll(listOf("Referee shirt", "Whistle", "45,00 EUR")))
        // The row is the nearest parent of "Whistle" that holds a remove icon, so only that line
        // is removed.
        row(referee, "Whistle", R.id.ivRemoveCart).findViewById<View>(R.id.ivRemoveCart).performClick()
        // Removal must reach both the backend cart and the list. SHIRT staying in the cart then
        // shows that only the one line went.
        waitUntil { !cart().contains("WHISTLE") && !AppTestSupport.visibleTexts(referee).contains("Whistle") }
        assertTrue(cart().contains("SHIRT"))
    }

    @Test
    fun checkoutPlacesAnOrderPaidByBankTransfer() {
        val referee = openCheckout()
        val texts = AppTestSupport.visibleTexts(referee)
        assertTrue(texts.toString(), texts.containsAll(listOf("Referee shirt", "Whistle", "Bank transfer", "PayPal", "Place order")))
        AppTestSupport.clickText(referee, "Bank transfer")
        AppTestSupport.clickText(referee, "Place order")
        // P9: the result dialog, with the manual payment's instructions
        waitUntil { AppTestSupport.visibleTexts(referee).contains("Order placed") }
        assertTrue(AppTestSupport.visibleTexts(referee).any { it.contains("by bank transfer") })
        val order = placedOrder()
        // A bank-transfer order is stored UNPAID at the cart's full total of 45.0, the 45,00 EUR
        // shown.
        assertTrue(order, order.contains("\"nameCode\":\"UNPAID\"") && order.contains("\"amountTotal\":45.0"))
        // Placing the order empties the HNS shop's entry in the cart to an empty JSON array.
        assertEquals("[]", cartOf("HNS-SHOP"))
    }

    @Test
    fun theSecondShopsCheckoutShowsItsOwnCartAndPlacesItsOwnOrder() {
        val referee = openCheckout(shop = 1)
        val texts = AppTestSupport.visibleTexts(referee)
        // The second shop's checkout must not show the first shop's Whistle.
        assertTrue(texts.toString(), texts.containsAll(listOf("Laws of the game 2026/27", "Referee academy")) && !texts.contains("Whistle"))
        AppTestSupport.clickText(referee, "Bank transfer")
        AppTestSupport.clickText(referee, "Place order")
        waitUntil { AppTestSupport.visibleTexts(referee).contains("Order placed") }
        assertTrue(placedOrder(), placedOrder().contains("\"merchantCode\":\"ACADEMY-SHOP\"") && placedOrder().contains("LAWS-BOOK"))
        assertEquals("[]", cartOf("ACADEMY-SHOP"))
        // Only the ordered shop's cart is cleared; the HNS shop's Whistle stays.
        assertTrue(cartOf("HNS-SHOP").contains("WHISTLE"))
    }

    @Test
    fun anOrderPlacedInTheStoreIsListedInMyOrdersAndOpensWithWhatItStillOwes() {
        val referee = payWith("Bank transfer")
        waitUntil { AppTestSupport.visibleTexts(referee).contains("Order placed") }
        // The order number is read from the backend's JSON so the same order can be found in My
        // orders.
        val number = com.google.gson.JsonParser.parseString(placedOrder()).asJsonObject.get("orderNum").asString
        // OK closes the result dialog before the settings tab is opened.
        AppTestSupport.clickText(referee, "OK")
        AppTestSupport.openTab(referee, R.id.settings_container)
        AppTestSupport.clickText(referee, "My orders")
        waitUntil { AppTestSupport.visibleTexts(referee).contains(number) }
        AppTestSupport.clickText(referee, number)
        waitUntil { tabFragment(referee) is CheckoutFragment && AppTestSupport.visibleTexts(referee).contains("Complete payment") }
        // nothing paid yet: it owes its total
        val texts = AppTestSupport.visibleTexts(referee)
        // The detail shows the number with a leading "#", while the list at the wait above matches
        // it bare.
        assertTrue(texts.toString(), texts.containsAll(listOf("#$number", "Referee shirt", "Whistle", "45,00 EUR", "No payments yet")))
    }

    @Test
    fun placeOrderWaitsForAPaymentMethod() {
        // The orders JSON is taken before anything happens, to prove afterwards that choosing a
        // method placed no order.
        val orders = backend.userData("referee", "orders")
        val referee = openCheckout()
        assertFalse(find<View>(referee, R.id.tvButton).isEnabled)
        AppTestSupport.clickText(referee, "PayPal")
        // Choosing PayPal only enables the button; it is never pressed, so the orders must be
        // unchanged.
        waitUntil { find<View>(referee, R.id.tvButton).isEnabled }
        assertEquals(orders, backend.userData("referee", "orders"))
    }

    @Test
    fun aCancelledStripeSheetLeavesTheOrderUnpaid() {
        // setUp left PaymentSheet.nextResult null, so the sheet answers Canceled.
        val referee = payWith("Card (Stripe)")
        waitUntil { AppTestSupport.visibleTexts(referee).contains("Payment failed") }
        // There must be exactly one presentation; a retried or second payment would make this 2.
        assertEquals(1, PaymentSheet.presented.size)
        // The order exists before the payment, so a cancel leaves it placed but UNPAID.
        assertTrue(placedOrder().contains("\"nameCode\":\"UNPAID\""))
    }

    @Test
    fun aCompletedStripePaymentIsValidatedAndPaysTheOrder() {
        // This result is queued before the order is placed. The sheet takes it on its one
        // presentation and answers Completed.
        PaymentSheet.nextResult = PaymentSheetResult.Completed
        val referee = payWith("Card (Stripe)")
        // a new order keeps the texts of its placing for the success dialog
        waitUntil { placedOrder().contains("\"nameCode\":\"PAID\"") }
        waitUntil { AppTestSupport.visibleTexts(referee).contains("Order placed") }
        assertTrue(backend.requests().any { it.contains("stripe/validate-payment/pi_PERSON_kcreferee0001_") })
        assertTrue(placedOrder().contains("45,50 EUR"))
    }

    @Test
    fun payPalOpensItsPageInTheWebView() {
        val referee = payWith("PayPal")
        // PayPal opens a WebViewFragment inside the tab.
        waitUntil { tabFragment(referee) is WebViewFragment }
        // lastLoadedUrl is Robolectric's record of the last loadUrl and stays null until the page
        // is requested.
        waitUntil { shadowOf(find<WebView>(referee, R.id.webView)).lastLoadedUrl != null }
        val url = shadowOf(find<WebView>(referee, R.id.webView)).lastLoadedUrl
        // The URL must be the backend's PayPal page for the HNS shop and carry a redirectUrl
        // query.
        assertTrue(url, url.contains("/mobile-payment/paypal/HNS-SHOP/") && url.contains("redirectUrl="))
        assertTrue(backend.requests().any { it.contains("pay-pal/create-order/PERSON_kc-referee-0001_") })
        // Nothing here finishes the PayPal page, so the order stays UNPAID.
        assertTrue(placedOrder().contains("\"nameCode\":\"UNPAID\""))
    }

    @Test
    fun quickPayGetsThePaymentLinkAndTheOrderStaysUnpaid() {
        payWith("QuickPay")
        // setUp cleared openedLinks, so its first entry is this order's link.
        waitUntil { QuickPayActivity.openedLinks.isNotEmpty() }
        // url!! throws if the link came without a URL, which fails the test.
        assertTrue(QuickPayActivity.openedLinks[0].url!!.startsWith("quickpay-standin:PERSON_kc-referee-0001_"))
        assertTrue(placedOrder().contains("\"nameCode\":\"UNPAID\""))
    }

    @Test
    fun anExternalPaymentLinkIsOfferedInTheResultDialog() {
        val referee = payWith("Pay online (browser)")
        // This method offers its link in the result dialog rather than opening a page.
        waitUntil { AppTestSupport.visibleTexts(referee).contains("Pay in the browser") }
        assertTrue(backend.requests().any { it.contains("sales-backend/api/payment-gateway/link/requestPayment") })
    }

    @Test
    fun anItemsQuestionnaireIsAnsweredBeforeItGoesIntoTheCart() {
        val referee = openStore()
        // The item page opens first; its cart title then opens the questionnaire, where "*" marks
        // the required field.
        AppTestSupport.clickText(referee, "Training top with your name")
        waitUntil { AppTestSupport.visibleTexts(referee).contains("A training top, printed with your name and number.") }
        AppTestSupport.click(referee, R.id.tvCartTitle)
        waitUntil { AppTestSupport.visibleTexts(referee).contains("Name on the back *") }
        answer(referee, "Name on the back *", "HORVAT")
        answer(referee, "Number on the back", "7")
        AppTestSupport.click(referee, R.id.tvAddToCart)
        waitUntil { cart().contains("TRAINING-TOP") }
        // Answers are stored in the cart as question/value pairs. The question text has no
        // trailing " *", unlike the label.
        assertTrue(cart(), cart().contains("{\"question\":\"Name on the back\",\"value\":\"HORVAT\"}")
            && cart().contains("{\"question\":\"Number on the back\",\"value\":\"7\"}"))
    }

    @Test
    fun theAnswersAreEditedAtCheckout() {
        val store = openStore()
        addTrainingTop(store, "HORVAT", "7")
        // Waits until the answer is in the cart and the questionnaire dialog has closed, so the
        // header's cart icon can be reached.
        waitUntil { cart().contains("HORVAT") && AppTestSupport.dialogs(store).isEmpty() }
        // Passing the open activity avoids the default openStore(), which would sign in again.
        val referee = openCheckout(openCart(store))
        AppTestSupport.clickText(referee, "Edit answers")
        waitUntil { AppTestSupport.visibleTexts(referee).contains("HORVAT") }
        answer(referee, "Name on the back *", "KOVAC")
        // Cancel only closes the dialog; the edit typed before it must already be saved, so the
        // cart holds KOVAC and no HORVAT.
        AppTestSupport.click(referee, R.id.tvCancel)
        waitUntil { AppTestSupport.dialogs(referee).isEmpty() }
        assertTrue(cart(), cart().contains("\"value\":\"KOVAC\"") && !cart().contains("HORVAT"))
    }

    @Test
    fun anItemWithARequiredAnswerLeftEmptyCantBeAdded() {
        val referee = openSurvey()
        // With only the optional answer given, Add to cart stays disabled until the required name
        // is filled.
        answer(referee, "Number on the back", "7")
        assertFalse(find<View>(referee, R.id.tvAddToCart).isEnabled)
        answer(referee, "Name on the back *", "HORVAT")
        assertTrue(find<View>(referee, R.id.tvAddToCart).isEnabled)
    }

    @Test
    fun aNumberOutOfRangeIsRefusedAndTheItemStaysOutOfTheCart() {
        val referee = openSurvey()
        answer(referee, "Name on the back *", "HORVAT")
        // 120 lies outside 1 to 99. The refusal comes after the answers are sent, so the test
        // waits for that request and settles before checking the message and the cart.
        answer(referee, "Number on the back", "120")
        AppTestSupport.click(referee, R.id.tvAddToCart)
        waitUntil { backend.requests().any { it.contains("survey/cache/update/multiple") } }
        AppTestSupport.settle()
        assertTrue(AppTestSupport.visibleTexts(referee).contains("Enter a number from 1 to 99"))
        assertFalse(cart().contains("TRAINING-TOP"))
    }

    @Test
    fun aDonationBelowTheMinimumIsRefusedAndAFreeAmountGoesIntoTheCart() {
        val referee = openStore()
        row(referee, "Donation to young referees").findViewById<View>(R.id.clCartButton).performClick()
        // The donation row's cart button opens an amount dialog that states its minimum of 5.00.
        waitUntil { AppTestSupport.visibleTexts(referee).contains("Minimal amount: 5.00 Euro") }
        AppTestSupport.type(referee, R.id.etValue, "2")
        AppTestSupport.click(referee, R.id.tvAddToCart)
        // 2 is below the minimum of 5, so the field shows the error and nothing reaches the cart.
        waitUntil { find<TextInputLayout>(referee, R.id.tilValue).error == "The minimum amount is 5,00 EUR" }
        assertFalse(cart().contains("YOUTH-DONATION"))
        AppTestSupport.type(referee, R.id.etValue, "25")
        AppTestSupport.click(referee, R.id.tvAddToCart)
        waitUntil { cart().contains("YOUTH-DONATION") }
        // 25 is stored as the string "25.00", with a dot and two decimals, unlike the displayed
        // "5,00 EUR".
        assertTrue(cart(), cart().contains("\"price\":\"25.00\""))
    }

    /** Opens the training top's questionnaire from its row's cart button. */
    private fun openSurvey(referee: MainActivity = openStore()): MainActivity {
        // The default argument is a fresh openStore(), so a call without an activity signs in
        // first.
        row(referee, "Training top with your name").findViewById<View>(R.id.clCartButton).performClick()
        waitUntil { AppTestSupport.visibleTexts(referee).contains("Name on the back *") }
        return referee
    }

    /**
     * Nothing here confirms the top reached the cart; callers do their own waiting.
     */
    private fun addTrainingTop(referee: MainActivity, name: String, number: String) {
        openSurvey(referee)
        answer(referee, "Name on the back *", name)
        answer(referee, "Number on the back", number)
        AppTestSupport.click(referee, R.id.tvAddToCart)
    }

    /** Types [value] into the questionnaire's field labelled [label]. */
    private fun answer(activity: MainActivity, label: String, value: String) {
        // row() climbs to the parent holding an answer field, so the EditText next to this label
        // is the one filled.
        row(activity, label, R.id.etEnterValue).findViewById<EditText>(R.id.etEnterValue).setText(value)
        // Idling after each answer lets checks made right after, such as the button's enabled
        // state, see its effect.
        AppTestSupport.idle()
    }

    /**
     * Places the order without waiting; each caller waits for the outcome its method leads to.
     */
    private fun payWith(method: String): MainActivity {
        val referee = openCheckout()
        AppTestSupport.clickText(referee, method)
        AppTestSupport.clickText(referee, "Place order")
        return referee
    }

    private fun openStore(): MainActivity {
        val referee = AppTestSupport.signIn("referee", "referee123")
        AppTestSupport.openTab(referee, R.id.store_container)
        // Both conditions are required: the tab must show the StoreFragment and an item must have
        // loaded.
        waitUntil { tabFragment(referee) is StoreFragment && AppTestSupport.visibleTexts(referee).contains("Card set") }
        return referee
    }

    private fun openCart(referee: MainActivity = openStore()): MainActivity {
        // The cart is reached through the cart icon inside the app header, not through a tab.
        find<AppHeaderView>(referee, R.id.clHeader).findViewById<View>(R.id.ivCart).performClick()
        AppTestSupport.idle()
        // Whistle is in the cart every test starts with, so its text marks the cart as loaded.
        waitUntil { tabFragment(referee) is CartFragment && AppTestSupport.visibleTexts(referee).contains("Whistle") }
        return referee
    }

    /** Taps the Checkout row of the cart's [shop]th shop (the seeded cart: the HNS shop's, then the academy's). */
    private fun openCheckout(referee: MainActivity = openCart(), shop: Int = 0): MainActivity {
        // childCount counts only the rows the RecyclerView has laid out, so a Checkout row off
        // screen would not be found.
        val list = find<RecyclerView>(referee, R.id.epRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvCheckout) != null }[shop].performClick()
        waitUntil { tabFragment(referee) is CheckoutFragment && AppTestSupport.visibleTexts(referee).contains("Bank transfer") }
        return referee
    }

    /** The list row around the shown text (the nearest parent holding [id]). */
    private fun row(activity: MainActivity, text: String, id: Int = R.id.clCartButton): View {
        // Starts at the view showing text and climbs parents until one contains a view with id.
        var v: View = AppTestSupport.findText(activity, text)
        // If no ancestor contains id, the cast fails once the climb passes the root view.
        while (v.findViewById<View>(id) == null) v = v.parent as View
        return v
    }

    /**
     * Missing cart data reads as an empty string, so contains() checks fail instead of throwing.
     */
    private fun cart() = backend.userData("referee", "storeCart") ?: ""

    /** The newest of the user's orders (a placed order goes first). */
    private fun placedOrder() = com.google.gson.JsonParser.parseString(backend.userData("referee", "orders")).asJsonArray[0].toString()

    /**
     * Parses the cart as a JSON object keyed by merchant code and returns that merchant's entry as
     * JSON text, for example "[]" once its order is placed.
     */
    private fun cartOf(merchant: String) =
        com.google.gson.JsonParser.parseString(cart()).asJsonObject.get(merchant).toString()
}
