/*
 * Shows a non-cancelable token-expired alert and asks a listener to log out whenever the dialog is
 * dismissed. The listener is either set by the caller or looked up in onCreate. The shared isShown
 * flag lets callers check for an open instance before showing another.
 */
package com.renvifen.app_common.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvifen.app_common.R

class ForceLogoutDialog(
) : DialogFragment() {

    companion object {
        const val TAG = "ForceLogoutDialog"
        /**
         * Shared by every instance in the process; true from onCreate until onDismiss.
         */
        var isShown = false

        fun newInstance(): ForceLogoutDialog {
            return ForceLogoutDialog()
        }
    }

    var listener: ForceLogoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShown = true
        if (listener == null) {
            // A listener set before creation is kept; otherwise the parent fragment is tried
            // before the activity, and if neither matches, no logout is sent.
            listener = parentFragment as? ForceLogoutListener ?: activity as? ForceLogoutListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.token))
            .setMessage(getString(R.string.token_expired_description))
            .setPositiveButton(getString(R.string.ok), null)
            .setCancelable(false)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShown = false
        listener?.logout()
        super.onDismiss(dialog)
    }

}
