/*
 * Signs a user in and checks what follows. A member with terms to accept must either accept them
 * or log out from the terms dialog. A user whose tokens the backend has revoked gets the
 * forced-logout dialog and lands on the login screen. Each test ends on the tabs or the login
 * screen and checks the backend's request log, its stored data, or the session's refresh token.
 */
package de.fennotix.newCometMobile

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fennotix.common.app_header.AppHeaderView
import com.renvifen.api.session.UserSessionManager
import com.renvifen.app_common.dialogs.ForceLogoutDialog
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.dialogs
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import de.fennotix.newCometMobile.dialog.TosDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The terms and conditions after sign-in (A7) and the forced logout when the session can't be renewed (A8). */
@RunWith(RobolectricTestRunner::class)
class TermsAndLogoutTest {

    /**
     * The annotation must target the getter; on the backing field JUnit would refuse the rule.
     */
    @get:Rule
    val app = AppTestSupport.rule()

    /** The member (2FA, terms to accept) signs in with the code and lands on the tabs under the terms dialog. */
    private fun signInWithTermsToAccept(): MainActivity {
        val activity = AppTestSupport.signInWithCode()
        waitUntil { dialogs(activity).any { it is TosDialog } }
        return activity
    }

    @Test
    fun acceptTheTerms() {
        val activity = signInWithTermsToAccept()
        assertTrue(AppTestSupport.visibleTexts(activity).any { it.trim() == "Terms and conditions of HNS." })
        // Accept stays off until the box is ticked
        assertFalse(AppTestSupport.find<View>(activity, R.id.tvAccept).isEnabled)
        // The box is ticked first because Accept stays disabled until then.
        AppTestSupport.click(activity, R.id.cbCheckBox)
        AppTestSupport.click(activity, R.id.tvAccept)

        waitUntil { dialogs(activity).none { it is TosDialog } }
        // Accepting posts to the HNS tenant's terms endpoint, and the member's stored flag then
        // reads false.
        assertTrue(backend.requests().contains("POST /HNS/api/termsAndConditions"))
        assertTrue(backend.userData("member", "termsAndConditions")!!.contains("\"termsAndConditionsRequiredForUser\":false"))
        assertTrue(AppTestSupport.isOnTabs(activity))
    }

    @Test
    fun logOutFromTheTerms() {
        val activity = signInWithTermsToAccept()
        AppTestSupport.click(activity, R.id.tvLogout)

        waitUntil { AppTestSupport.isOnLogin(activity) }
        // Logging out from the dialog must not accept the terms, and it clears the stored refresh
        // token.
        assertFalse(backend.requests().contains("POST /HNS/api/termsAndConditions"))
        assertEquals(null, UserSessionManager.getRefreshToken())
    }

    @Test
    fun aRefusedRefreshLogsOut() {
        val activity = AppTestSupport.signIn()
        backend.revokeTokens("referee")

        // the next call (the menu's) gets a 401 and the refresh is refused
        AppTestSupport.find<AppHeaderView>(activity, R.id.clHeader).performClick()
        waitUntil { dialogs(activity).any { it is ForceLogoutDialog } }
        // The fragment's dialog is an AlertDialog, so its message is read from its window and its
        // OK is the positive button.
        val dialog = dialogs(activity).first { it is ForceLogoutDialog }.dialog as AlertDialog
        assertTrue(AppTestSupport.visibleTexts(dialog.window!!.decorView).contains("Your session has expired. Please log in again."))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { AppTestSupport.isOnLogin(activity) }
        // The refresh was attempted against the hns realm's token endpoint before the logout.
        assertTrue(backend.requests().any { it.startsWith("POST /auth/realms/hns/protocol/openid-connect/token") })
    }
}
