package com.renvifen.app_common.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvifen.app_common.R

// asks the user to confirm an action; the listener receives the choice together with
// the EXTRA_ID stored in the arguments of this dialog

class YesAndNoDialog() : DialogFragment() {

    // to send yes or no to implementer
    var listener: YesAndNoListener? = null

    // set once a button has reported the choice
    private var answered = false

    companion object {
        const val TAG = "YesAndNoDialog"

        /**
         * The bundle should carry EXTRA_TITLE, EXTRA_MESSAGE and EXTRA_ID; missing title or
         * message show empty, a missing id is sent as -1.
         */
        fun newInstance(bundle: Bundle): YesAndNoDialog {
            val yesAndNoDialog = YesAndNoDialog()
            yesAndNoDialog.arguments = bundle
            return yesAndNoDialog
        }
    }

    /**
     * Both buttons report a choice and then dismiss, so onDismiss also fires afterwards.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.DarkDialogTheme)
            .setTitle(requireArguments().getString(EXTRA_TITLE, ""))
            .setMessage(requireArguments().getString(EXTRA_MESSAGE, ""))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                answered = true
                listener?.userAction(true, requireArguments().getLong(EXTRA_ID, -1))
            }
            .setNegativeButton(getString(R.string.no)) { _, _ ->
                answered = true
                listener?.userAction(false, requireArguments().getLong(EXTRA_ID, -1))
            }

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    // dismissing the dialog is reported as a "no"
    override fun onDismiss(dialog: DialogInterface) {
        // Fires after every close; a choice already sent by a button is not sent again.
        if (!answered) {
            listener?.userAction(false, requireArguments().getLong(EXTRA_ID, -1))
        }
        super.onDismiss(dialog)
    }

}
