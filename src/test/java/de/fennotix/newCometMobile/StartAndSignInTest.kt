/*
 * Drives MainActivity through the start and sign-in screens under Robolectric. Each test launches
 * the activity, acts by tapping, typing or firing an editor action, and waits for the expected
 * screen, dialog or field error. It then asserts on the visible texts, on the tenant or token that
 * UserSessionManager holds, or on the requests and resets the backend recorded. Every test runs
 * inside the JUnit rule from AppTestSupport.rule(), so nothing in a test happens outside it.
 */
package de.fennotix.newCometMobile

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.example.authorisation.R as AuthR
import com.example.authorisation.otp.ui.OtpBottomSheet
import com.example.authorisation.forgot_password.ui.ForgotPasswordBottomSheet
import com.google.android.material.textfield.TextInputLayout
import com.renvifen.api.session.UserSessionManager
import com.renvifen.app_common.dialogs.UpdateDialogFragment
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.click
import de.fennotix.newCometMobile.AppTestSupport.dialogs
import de.fennotix.newCometMobile.AppTestSupport.enterCredentials
import de.fennotix.newCometMobile.AppTestSupport.find
import de.fennotix.newCometMobile.AppTestSupport.clickText
import de.fennotix.newCometMobile.AppTestSupport.isOnLogin
import de.fennotix.newCometMobile.AppTestSupport.isOnTabs
import de.fennotix.newCometMobile.AppTestSupport.launch
import de.fennotix.newCometMobile.AppTestSupport.type
import de.fennotix.newCometMobile.AppTestSupport.visibleTexts
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs A1-A6: the start and the sign-in screens, from MainActivity against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {

    /**
     * The annotation must target the getter. On a plain Kotlin property it would land on the
     * private backing field, which JUnit refuses as a rule.
     */
    @get:Rule
    val app = AppTestSupport.rule()

    /** A1: a fresh install goes to login; a stored session goes straight to the tabs. */
    @Test
    fun a1_freshInstallLogsInThenStoredSessionGoesToTabs() {
        val first = launch()
        assertTrue(isOnLogin(first))
        // containsAll ignores order and any other texts on screen, so only the presence of both
        // tenant names is checked.
        assertTrue(visibleTexts(first).containsAll(listOf("HNS", "NFS")))

        enterCredentials(first, "referee", "referee123")
        waitUntil { isOnTabs(first) }
        // Counts the token requests made so far, sign-in included, so the relaunch can be checked
        // for exactly one more.
        val tokenCalls = backend.requests().count { it.endsWith("/token") }

        // The next start refreshes the stored session and skips the login screen.
        val second = launch()
        assertTrue(isOnTabs(second))
        // Example: if the sign-in made 1 token request, the second launch must bring the count to
        // exactly 2. No refresh, or a refresh plus a new login, fails here.
        assertEquals(tokenCalls + 1, backend.requests().count { it.endsWith("/token") })
    }

    /** A1: an app older than the repository's last valid version gets the update dialog. */
    @Test
    fun a1_oldVersionGetsUpdateDialog() {
        // The test relies on 9.9.999 being higher than the app's own version, so the start must
        // stop at the update dialog.
        backend.setLastValidVersion("9.9.999")
        val activity = launch()
        waitUntil { dialogs(activity).any { it is UpdateDialogFragment } }
        assertTrue(visibleTexts(activity).contains("The app is out of date"))
        // While the update is required, the login screen must not be reached.
        assertFalse(isOnLogin(activity))
    }

    /** A2: tapping a tenant selects it; the switch shows the Demo tenants and signs in there. */
    @Test
    fun a2_pickTenantAndSwitchToDemo() {
        val activity = launch()
        // Tapping the second tenant must move the pager to page 1 and make NFS the session's
        // tenant. Both are awaited rather than checked at once.
        clickText(activity, "NFS")
        waitUntil { find<ViewPager>(activity, AuthR.id.viewPager).currentItem == 1 }
        waitUntil { UserSessionManager.getTenantId() == "NFS" }

        // NFS is the second Live tenant and the Demo list has one: the switch takes the first.
        click(activity, AuthR.id.scSwitch)
        waitUntil { visibleTexts(activity).contains("Demo") }
        // This is checked only after Demo shows, so the tenant change has had time to land.
        assertEquals("DEMO", UserSessionManager.getTenantId())

        // These credentials sign in against the DEMO tenant selected just above.
        enterCredentials(activity, "demo", "demo123")
        waitUntil { isOnTabs(activity) }
    }

    /** A3: a wrong password shows the server's message; the right one reaches the tabs. */
    @Test
    fun a3_logIn() {
        val activity = launch()
        enterCredentials(activity, "referee", "wrong")
        // The server's message goes on the password field, and the same text is expected on the
        // username field right after.
        waitUntil { find<TextInputLayout>(activity, AuthR.id.tilPassword).error?.toString() == "Invalid user credentials" }
        assertEquals("Invalid user credentials", find<TextInputLayout>(activity, AuthR.id.tilUsername).error?.toString())
        // A refused sign-in must leave the login screen in place.
        assertTrue(isOnLogin(activity))

        // Only the password is retyped; the username from the first attempt stays in its field.
        type(activity, AuthR.id.etPassword, "referee123")
        click(activity, AuthR.id.tvLoginButton)
        waitUntil { isOnTabs(activity) }
    }

    /** A4: a user with 2FA is asked for the code and gets in with it. */
    @Test
    fun a4_twoFactorCode() {
        val activity = launch()
        enterCredentials(activity, "member", "member123")
        // For this user the credentials alone open the OTP sheet instead of the tabs.
        waitUntil { dialogs(activity).any { it is OtpBottomSheet } }
        // The sheet's texts must include the username being signed in.
        assertTrue(visibleTexts(activity).contains("member"))

        // Typing the code and pressing the login button finishes the two-step sign-in.
        type(activity, AuthR.id.etOtp, "123456")
        click(activity, AuthR.id.tvLoginButton)
        waitUntil { isOnTabs(activity) }
    }

    /** A5: forgot password refuses the empty field and an unknown user, then sends the reset for a known one. */
    @Test
    fun a5_forgotPassword() {
        val activity = launch()
        click(activity, AuthR.id.tvForgotPassword)
        // The sheet opens asynchronously, hence the wait before any of its views is touched.
        waitUntil { dialogs(activity).any { it is ForgotPasswordBottomSheet } }

        // The button stays disabled while the field is empty; the keyboard's action submits anyway.
        assertFalse(find<View>(activity, AuthR.id.tvSubmit).isEnabled)
        // onEditorAction with IME_ACTION_DONE fires the field's editor action as the keyboard
        // would, which bypasses the disabled button.
        find<EditText>(activity, AuthR.id.etMail).onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { find<TextInputLayout>(activity, AuthR.id.tilMail).error?.toString() == "This field is required" }
        // The empty field must be refused on the device, so no reset request reaches the backend.
        assertTrue(backend.passwordResets().isEmpty())

        // An unknown user: the server's message goes on the field.
        type(activity, AuthR.id.etMail, "nobody")
        click(activity, AuthR.id.tvSubmit)
        waitUntil { find<TextInputLayout>(activity, AuthR.id.tilMail).error?.toString() == "No account with this e-mail address or username" }

        // Retyping replaces "nobody"; this time the reset must be recorded for referee.
        type(activity, AuthR.id.etMail, "referee")
        click(activity, AuthR.id.tvSubmit)
        waitUntil { backend.passwordResets().contains("referee") }
        // The waits run in order: first the backend has the reset, then the sheet is dismissed,
        // then its message shows.
        waitUntil { dialogs(activity).none { it is ForgotPasswordBottomSheet } }
        // the sheet is gone, its message stays on the login screen
        waitUntil { visibleTexts(activity).contains("We have sent you an e-mail with a link to reset your password.") }
    }

    /** A6: the privacy policy link opens the external page. */
    @Test
    fun a6_privacyPolicy() {
        val activity = launch()
        click(activity, AuthR.id.tvPrivacyPolicy)
        // Robolectric records started activities instead of launching them. nextStartedActivity
        // hands out the next one not yet taken.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The link must open as a plain ACTION_VIEW on exactly this URL.
        assertEquals("https://www.vendor.example/privacy", intent.dataString)
    }
}
