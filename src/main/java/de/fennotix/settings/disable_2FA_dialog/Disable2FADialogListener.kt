/*
 * Callback a host implements to act on a confirmed two-factor disable.
 */
package de.fennotix.settings.disable_2FA_dialog

interface Disable2FADialogListener {
    fun disable2FAClick()
}
