/*
 * Warns that a link leaves the app and, if the user agrees, opens the URL stored under EXTRA_URL
 * through an app chooser. The title includes the app's own label.
 */
package com.renvifen.app_common.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvifen.app_common.R

// used to show user that once they click a link they are leaving app into external browser

class LeavingAppDialog : DialogFragment() {

    companion object {
        const val TAG = "LeavingAppDialogFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.MyDialogTheme)
            .setTitle(
                getString(
                    R.string.you_are_now_leaving,
                    requireContext().applicationInfo.loadLabel(requireActivity().packageManager).toString()
                )
            )
            .setMessage(getString(R.string.you_are_now_leaving_description))
            .setPositiveButton(resources.getText(R.string.no)) { _, _ ->
                this.dismiss()
            }
            .setNegativeButton(resources.getText(R.string.yes)) { _, _ ->
                startActivity(
                    Intent.createChooser(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(requireArguments().getString(EXTRA_URL))
                        ), getString(R.string.chooses)
                    )
                )
            }

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

}
