/*
 * Shows a confirmation dialog for turning off two-factor authentication. A yes tap forwards to the
 * optional listener's disable2FAClick, and a no tap dismisses the dialog.
 */
package de.fennotix.settings.disable_2FA_dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.fennotix.settings.R

class Disable2FADialogFragment : DialogFragment() {

    /**
     * The host assigns this before showing the dialog; when it is null, a yes tap calls nothing.
     */
    var listener: Disable2FADialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity(), R.style.MyDialogTheme)
            .setTitle(getString(R.string.dialog_two_fa_title))
            .setMessage(getString(R.string.dialog_two_fa_description))
            .setPositiveButton(resources.getText(R.string.yes)) { _, _ ->
                listener?.disable2FAClick()
            }
            .setNegativeButton(resources.getText(R.string.no)) { _, _ -> dismiss() }
            .create()

        // Touches outside are ignored, so the user has to pick an answer.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    companion object {
        const val TAG = "LeavingAppDialogFragment"
    }
}
