/*
 * Robolectric tests on a tall screen for the settings area. They cover the profile card and its
 * edit form, course and licence lists with PDF downloads, the paged and searchable orders list,
 * and paying what is left of an order in checkout. They also cover account settings: password
 * reset, profile photo and two-factor authentication. Tests drive the UI through AppTestSupport
 * and then check the visible text together with the backend's request log and stored user data, so
 * they confirm what the app sent. Helpers open screens in order: openSettings first, then
 * openMyProfile, openOrder or openAccountSettings. field finds edit-form inputs by label.
 * downloads and download read the requests recorded by the DownloadManager shadow.
 */
package de.fennotix.newCometMobile

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.renvifen.api_common.models.Checkout
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.bottomNavHost
import de.fennotix.newCometMobile.AppTestSupport.dialogs
import de.fennotix.newCometMobile.AppTestSupport.find
import de.fennotix.newCometMobile.AppTestSupport.tabFragment
import de.fennotix.newCometMobile.AppTestSupport.visibleTexts
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import de.fennotix.settings.disable_2FA_dialog.Disable2FADialogFragment
import de.fennotix.settings.login_information.ui.LoginInformationFragment
import de.fennotix.settings.my_orders.ui.MyOrdersFragment
import de.fennotix.settings.my_profile.ui.MyProfileFragment
import de.fennotix.settings.my_profile_edit.ui.MyProfileEditFragment
import de.fennotix.settings.settings_container.ui.SettingsContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import play.store.checkout.ui.CheckoutFragment
import java.io.File

/** My profile (ST2), editing it (ST3), course history (ST4), my orders (ST5) and paying one's rest (P5-P9), account settings
 *  (ST6), 2FA (ST7), licences (L1). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ProfileTest {

    /**
     * The AppTestSupport rule prepares the app and its backend for each test.
     */
    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun myProfileShowsThePersonAndExpands() {
        val activity = openMyProfile()
        val texts = visibleTexts(activity)
        assertTrue(texts.containsAll(listOf("First name:", "Ivan", "Date of birth:", "12.04.1985", "Country:", "Croatia")))
        // 12 fields: the card starts with the first 10
        assertFalse(texts.contains("Position:"))
        // rlExpand shows the fields below the first ten, and the card also lists the
        // registrations, licences and courses sections.
        AppTestSupport.click(activity, R.id.rlExpand)
        waitUntil { visibleTexts(activity).containsAll(listOf("Club:", "NK Primjer", "Position:", "Referee")) }
        assertTrue(visibleTexts(activity).containsAll(listOf("Registrations", "Licences", "Courses")))
    }

    @Test
    fun editMyDataAndSave() {
        val activity = openMyProfile()
        AppTestSupport.click(activity, R.id.ivProfileEdit)
        // The wait covers both the fragment switch and the form building its Phone row, since
        // field returns null until that row exists.
        waitUntil { tabFragment(activity) is MyProfileEditFragment && field(activity, "Phone") != null }
        field(activity, "Phone")!!.setText("+385 91 222 333")
        // tvRegister acts as the edit form's save button.
        AppTestSupport.click(activity, R.id.tvRegister)

        // Saving returns to the profile, which then shows the new phone number.
        waitUntil { tabFragment(activity) is MyProfileFragment && visibleTexts(activity).contains("+385 91 222 333") }
        assertTrue(backend.requests().any { it.startsWith("POST /HNS/api/user-person-profile/updatePerson/5001") })
        // The backend stored the person with the new phone number in its JSON.
        assertTrue(backend.userData("referee", "person")!!.contains("\"phone\":\"+385 91 222 333\""))
    }

    @Test
    fun aRequiredFieldLeftEmptyCantBeSaved() {
        val activity = openMyProfile()
        AppTestSupport.click(activity, R.id.ivProfileEdit)
        waitUntil { field(activity, "First name") != null }
        // Save starts enabled. Clearing a required field disables it, and no update request is
        // ever sent.
        assertTrue(find<View>(activity, R.id.tvRegister).isEnabled)
        field(activity, "First name")!!.setText("")
        waitUntil { !find<View>(activity, R.id.tvRegister).isEnabled }
        assertFalse(backend.requests().any { it.contains("updatePerson") })
    }

    @Test
    fun theRegionsFollowTheCountryTappedInTheEditForm() {
        val activity = openMyProfile()
        AppTestSupport.click(activity, R.id.ivProfileEdit)
        // Country is a list field (etList) that opens a picker instead of taking typed text.
        waitUntil { field(activity, "Country", R.id.etList) != null }
        AppTestSupport.tap(field(activity, "Country", R.id.etList)!!)
        waitUntil { AppTestSupport.dialogs(activity).isNotEmpty() && visibleTexts(activity).contains("Slovenia") }
        AppTestSupport.clickText(activity, "Slovenia")

        // The wait needs the picked value shown and the picker closed before the form refreshes.
        waitUntil { field(activity, "Country", R.id.etList)?.text.toString() == "Slovenia" && AppTestSupport.dialogs(activity).isEmpty() }
        // the regions come with the form refreshed for the new country, which shows nothing else
        waitUntil { backend.requests().any { it.endsWith("viewProfile?changedProperty=country") } }
        // Lets the refreshed form settle before Region is tapped.
        AppTestSupport.settle()
        AppTestSupport.tap(field(activity, "Region", R.id.etList)!!)
        waitUntil { AppTestSupport.dialogs(activity).isNotEmpty() && visibleTexts(activity).contains("Ljubljana") }
        // Only regions of the newly picked country are offered.
        assertFalse(visibleTexts(activity).contains("Split-Dalmatia"))
    }

    @Test
    fun courseHistoryFiltersAndDownloadsADiploma() {
        val activity = openMyProfile()
        AppTestSupport.clickText(activity, "Courses")
        waitUntil { visibleTexts(activity).containsAll(listOf("Referee licence course A", "Passed", "VAR introduction")) }

        // The search text filters the course entries, so non-matching courses drop out.
        AppTestSupport.type(activity, R.id.etSearch, "futsal")
        waitUntil { !visibleTexts(activity).contains("VAR introduction") }
        assertTrue(visibleTexts(activity).contains("Futsal refereeing seminar"))

        // Tapping Certificate hands a request to Android's download manager instead of opening the
        // file in the app.
        AppTestSupport.clickText(activity, "Certificate")
        waitUntil { downloads().isNotEmpty() }
        // single() fails if more than one request was made; the address is the failure message.
        assertTrue(downloads().single(), downloads().single().endsWith("/HNS//api/seminar-participation/print-certificate/4102"))
        // "%PDF" is the start of every PDF file, so the served body is a PDF.
        assertTrue(download().startsWith("%PDF"))
    }

    @Test
    fun myOrdersSearchPageAndOpenOneToPay() {
        val activity = openSettings()
        AppTestSupport.clickText(activity, "My orders")
        waitUntil { tabFragment(activity) is MyOrdersFragment && visibleTexts(activity).contains("ORD-2026032") }
        assertTrue(visibleTexts(activity).containsAll(listOf("Partially paid", "45,00 EUR")))
        // The first page is requested with page=0.
        assertTrue(backend.requests().any { it.startsWith("GET /HNS/sales-backend/api/order/customer?page=0") })

        // the next page comes when the list reaches its end
        val list = find<RecyclerView>(activity, R.id.epRecyclerView)
        // Scrolling to the last item makes the list ask for the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { backend.requests().any { it.contains("order/customer?page=1") } }
        // Scrolling is repeated inside the wait, because appended items lengthen the list until
        // the oldest order appears.
        waitUntil {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            visibleTexts(activity).contains("ORD-2026001")
        }

        // Searching by status text leaves only unpaid orders.
        AppTestSupport.type(activity, R.id.etSearch, "unpaid")
        waitUntil { !visibleTexts(activity).contains("ORD-2026032") && visibleTexts(activity).contains("ORD-2026029") }
        assertFalse(visibleTexts(activity).any { it == "Paid" || it == "Partially paid" })

        AppTestSupport.clickText(activity, "ORD-2026029")
        // The tap navigates to the checkout destination of the bottom navigation host.
        waitUntil { bottomNavHost(activity).navController.currentDestination?.id == R.id.checkout_fragment }
        // The order reaches checkout as a Parcelable Checkout argument under EXTRA_ORDER, with the
        // amount left already formatted.
        val order = tabFragment(activity)!!.requireArguments().getParcelable<Checkout>("EXTRA_ORDER")!!
        assertEquals("ORD-2026029", order.orderNum)
        assertEquals("55,00 EUR", order.displayFormattedAmountLeft)
    }

    @Test
    fun theRestOfAnOrderIsPaidByLinkTransferAndCard() {
        // This order has 20,00 EUR paid and 25,00 EUR left.
        val activity = openOrder(openSettings(), "ORD-2026032")
        assertTrue(visibleTexts(activity).toString(), visibleTexts(activity).containsAll(listOf("Paid so far", "20,00 EUR", "To be paid", "25,00 EUR")))
        payRest(activity, "Pay online (browser)")
        // The browser method asks the backend for a payment check and then waits, so it is
        // cancelled before the next method is tried.
        waitUntil { visibleTexts(activity).contains("Complete the payment in the browser") }
        assertTrue(backend.requests().toString(), backend.requests().any { it.startsWith("POST") && it.endsWith("/sales-backend/api/payment-gateway/link/requestPaymentCheck") })
        AppTestSupport.click(activity, R.id.tvCancel)
        payRest(activity, "Bank transfer")
        // Bank transfer shows the amount left and uses the order number as the reference.
        waitUntil { visibleTexts(activity).contains("Please pay 25,00 EUR by bank transfer with the reference ORD-2026032.") }
        // The backend recorded payment method 501 and left the order partially paid.
        assertTrue(order9032().contains("\"paymentMethodModel\":{\"id\":501") && order9032().contains("\"nameCode\":\"PARTIALLY_PAID\""))
        AppTestSupport.clickText(activity, "OK")

        // Sets the result the card payment sheet reports, before that sheet is opened.
        PaymentSheet.nextResult = PaymentSheetResult.Completed
        // Passing the same activity reuses its session to return to the order.
        payRest(openOrder(openSettings(activity), "ORD-2026032"), "Card (Stripe)")
        waitUntil { visibleTexts(activity).contains("Payment successful") }
        // After the card payment, the order is paid and its total is 25.0.
        assertTrue(order9032(), order9032().contains("\"nameCode\":\"PAID\"") && order9032().contains("\"amountTotal\":25.0"))
    }

    @Test
    fun aChangedRemainingAmountAsksBeforePaying() {
        val activity = openOrder(openSettings(), "ORD-2026032")
        // meanwhile a payment of 10,00 EUR is recorded on the order
        backend.setUserData("referee", "orders", backend.userData("referee", "orders")!!.replace("\"amountLeft\":25.0", "\"amountLeft\":15.0"))
        payRest(activity, "Bank transfer")
        // Before paying, the app compares the amount it showed with the current one and asks.
        waitUntil { visibleTexts(activity).contains("Order ORD-2026032 now has 15,00 EUR left to pay, not 25,00 EUR.") }
        // Cancel closes the question without paying, so the same choice asks again.
        AppTestSupport.click(activity, R.id.tvCancel)
        waitUntil { dialogs(activity).isEmpty() }
        payRest(activity, "Bank transfer")
        waitUntil { visibleTexts(activity).contains("Pay anyway") }
        AppTestSupport.clickText(activity, "Pay anyway")
        // "Pay anyway" continues with the new amount of 15,00 EUR.
        waitUntil { visibleTexts(activity).contains("Please pay 15,00 EUR by bank transfer with the reference ORD-2026032.") }
    }

    @Test
    fun accountSettingsSendThePasswordResetEmail() {
        val activity = openAccountSettings()
        // The screen shows the user's name, role and e-mail address.
        assertTrue(visibleTexts(activity).containsAll(listOf("Ivan Horvat", "(referee)", "ivan.horvat@hns.example")))
        AppTestSupport.click(activity, R.id.tvRequestPasswordButton)
        waitUntil { visibleTexts(activity).contains("We sent you an e-mail to change your password") }
        // The backend keeps the password reset requests; the sent one names the referee's account
        // id.
        val sent = backend.userData("referee", "passwordUpdateRequests")!!
        assertTrue(sent, sent.contains("\"keycloakId\":\"kc-referee-0001\""))
    }

    @Test
    fun aNewProfilePhotoThroughTheCropper() {
        val activity = openAccountSettings()
        AppTestSupport.click(activity, R.id.ivEdit)
        // The edit icon starts the cropper activity for a result, recorded by the shadow.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertTrue(started.intent.component!!.className.startsWith("com.canhub.cropper"))

        // Four bytes in the cache directory play the part of the cropped image.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "cropped.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // A cropper result that points at that file; its other fields are empty or zero.
        val result = CropImage.ActivityResult(null, Uri.fromFile(photo), null, floatArrayOf(), Rect(), 0, Rect(), 1)
        // The result is returned as RESULT_OK under the CROP_IMAGE_EXTRA_RESULT extra.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result))

        waitUntil { backend.userData("referee", "photos") != null }
        // The backend received exactly those four bytes as one uploaded photo.
        assertEquals("[[1,2,3,4]]", backend.userData("referee", "photos"))
        // The user details now point at the new photo's file id.
        assertTrue(backend.userData("referee", "userDetails")!!.contains("\"photoPath\":\"/file?id=photo-referee-1\""))
    }

    @Test
    fun turnTwoFactorAuthenticationOn() {
        val activity = openAccountSettings()
        waitUntil { visibleTexts(activity).contains("Two-factor authentication: off") }
        AppTestSupport.clickText(activity, "Turn 2FA on")
        waitUntil { visibleTexts(activity).contains("Send the 2FA e-mail again") }
        // Turning 2FA on only starts a request that is finished from the e-mail, and it can be
        // sent again.
        assertTrue(visibleTexts(activity).contains("Two-factor authentication: requested, finish it from the e-mail we sent you"))
        assertTrue(backend.userData("referee", "twoFARequests")!!.contains("kc-referee-0001"))
    }

    @Test
    fun turnTwoFactorAuthenticationOffAfterConfirming() {
        // The member, who signs in with a 2FA code, is used here because 2FA must already be on.
        val activity = openAccountSettings(signInWithCode())
        waitUntil { visibleTexts(activity).contains("Two-factor authentication: on") }
        AppTestSupport.clickText(activity, "Turn 2FA off")
        waitUntil { dialogs(activity).any { it is Disable2FADialogFragment } }
        // Turning 2FA off happens only after "Yes" in its confirmation dialog.
        AppTestSupport.clickText(activity, "Yes")

        waitUntil { visibleTexts(activity).contains("Turn 2FA on") }
        // The remove request is sent for the member's account id.
        assertTrue(backend.requests().contains("POST /HNS/api/accounts-new/security/2FA/kc-member-0002/remove"))
        // signing in asks for no code any more
        assertEquals("null", backend.userData("member", "totp"))
    }

    @Test
    fun licencesFilterAndDownloadAPdf() {
        val activity = openMyProfile()
        AppTestSupport.clickText(activity, "Licences")
        waitUntil { visibleTexts(activity).containsAll(listOf("Referee licence A", "Expired", "Futsal referee licence")) }

        // Searching "expired" hides the valid licence, and an empty search shows it again.
        AppTestSupport.type(activity, R.id.etSearch, "expired")
        waitUntil { !visibleTexts(activity).contains("Referee licence A") }
        AppTestSupport.type(activity, R.id.etSearch, "")
        waitUntil { visibleTexts(activity).contains("Referee licence A") }

        AppTestSupport.clickText(activity, "PDF")
        waitUntil { downloads().isNotEmpty() }
        // The PDF address is the licence's print endpoint.
        assertTrue(downloads().single(), downloads().single().endsWith("/HNS/api/person/license/print/5101"))
        assertTrue(download().startsWith("%PDF"))
    }

    // ---- helpers ----

    private fun openSettings(activity: MainActivity = AppTestSupport.signIn("referee", "referee123")): MainActivity {
        AppTestSupport.openTab(activity, R.id.settings_container)
        waitUntil { tabFragment(activity) is SettingsContainerFragment && visibleTexts(activity).contains("My profile") }
        return activity
    }

    private fun openMyProfile(): MainActivity {
        val activity = openSettings()
        AppTestSupport.clickText(activity, "My profile")
        waitUntil { tabFragment(activity) is MyProfileFragment && visibleTexts(activity).contains("First name:") }
        return activity
    }

    /** My orders → the order [number]: its checkout. */
    private fun openOrder(activity: MainActivity, number: String): MainActivity {
        AppTestSupport.clickText(activity, "My orders")
        waitUntil { tabFragment(activity) is MyOrdersFragment && visibleTexts(activity).contains(number) }
        AppTestSupport.clickText(activity, number)
        // Checkout is ready once its fragment is shown with the Complete payment button.
        waitUntil { tabFragment(activity) is CheckoutFragment && visibleTexts(activity).contains("Complete payment") }
        return activity
    }

    /** Chooses the payment [method] in the order's checkout and taps Complete payment. */
    private fun payRest(activity: MainActivity, method: String) {
        // Both taps happen without waiting, so the method and the button must already be on
        // screen.
        AppTestSupport.clickText(activity, method)
        AppTestSupport.clickText(activity, "Complete payment")
    }

    private fun order9032() =
        com.google.gson.JsonParser.parseString(backend.userData("referee", "orders")).asJsonArray.first { it.asJsonObject["id"].asLong == 9032L }.toString()

    /** The member signs in with the 2FA code and accepts the terms. */
    private fun signInWithCode(): MainActivity {
        val activity = AppTestSupport.signInWithCode()
        // After the code, the terms screen must be accepted. Its check box disappearing shows it
        // was accepted.
        waitUntil { AppTestSupport.findIn<View>(activity, R.id.cbCheckBox) != null }
        AppTestSupport.click(activity, R.id.cbCheckBox)
        AppTestSupport.click(activity, R.id.tvAccept)
        waitUntil { AppTestSupport.findIn<View>(activity, R.id.cbCheckBox) == null }
        return activity
    }

    /** Menu → Account settings. */
    private fun openAccountSettings(activity: MainActivity = AppTestSupport.signIn("referee", "referee123")): MainActivity {
        AppTestSupport.openMenu(activity)
        AppTestSupport.clickText(activity, "Account settings")
        waitUntil { tabFragment(activity) is LoginInformationFragment && visibleTexts(activity).contains("Change password") }
        // Waits for tvCHButton to have text, so tests that read or tap it start after it is filled
        // in.
        waitUntil { AppTestSupport.findIn<TextView>(activity, R.id.tvCHButton)?.text?.isNotEmpty() == true }
        return activity
    }

    /** The text field [id] of the form field labelled [label] (a required one shows "label *"). */
    private fun field(activity: MainActivity, label: String, id: Int = R.id.etEnterValue): EditText? {
        // llContainer holds one child row per form field; without it there is no form yet.
        val form = AppTestSupport.findIn<ViewGroup>(activity, R.id.llContainer) ?: return null
        for (i in 0 until form.childCount) {
            val row = form.getChildAt(i)
            // Rows without a tvLabel are skipped.
            val shown = row.findViewById<TextView>(R.id.tvLabel)?.text?.toString() ?: continue
            // A required label gets a suffix, so "First name *" matches "First name" through the
            // startsWith check with a trailing space.
            if (shown == label || shown.startsWith("$label ")) return row.findViewById(id)
        }
        return null
    }

    /** The addresses of the files handed to Android's download manager. */
    private fun downloads(): List<String> {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val shadow = shadowOf(manager)
        // Ids from 0 to requestCount inclusive are tried, and getRequest returns null for unused
        // ids, so every recorded request is found whichever id the first one got.
        return (0L..shadow.requestCount).mapNotNull { shadow.getRequest(it) }.map { shadowOf(it).uri.toString() }
    }

    /** What the stand-in answers to the download manager's request (its address and headers): a 200's body. */
    private fun download(): String {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Takes the first recorded request, whatever its id.
        val request = shadowOf((0L..shadowOf(manager).requestCount).firstNotNullOf { shadowOf(manager).getRequest(it) })
        // Fetches the recorded address with the recorded headers, so the backend serves it as it
        // would serve the download manager.
        val connection = java.net.URL(request.uri.toString()).openConnection() as java.net.HttpURLConnection
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        // Anything other than 200 fails the test before the body is read.
        assertEquals(200, connection.responseCode)
        return connection.inputStream.bufferedReader().readText()
    }
}
