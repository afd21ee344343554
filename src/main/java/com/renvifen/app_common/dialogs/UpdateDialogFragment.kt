/*
 * Blocks use of an out-of-date app with a non-cancelable dialog whose only button opens this
 * package's store listing. It tries the store app's market: URI first and falls back to the web
 * listing when nothing handles it. Every path that closes the dialog also finishes the host
 * activity.
 */
package com.renvifen.app_common.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.renvifen.app_common.R

class UpdateDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "UpdateDialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(resources.getString(R.string.app_is_out_of_date))
            .setCancelable(false)
            .setIcon(R.drawable.ic_google_play)
            .setMessage(resources.getString(R.string.app_is_out_of_date_description))
            .setPositiveButton(resources.getText(R.string.ok)) { _, _ ->
                // to open google play
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + requireContext().applicationContext.packageName)
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    //to open browser if google play is not present
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().applicationContext.packageName)
                        )
                    )
                }
                // The host activity is finished right after the store intent is sent.
                requireActivity().finish()
            }

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every close, including after the button and after a programmatic dismiss, so the
        // activity ends either way.
        requireActivity().finish()
    }
}
