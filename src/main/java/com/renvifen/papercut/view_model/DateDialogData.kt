package com.renvifen.papercut.view_model

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A date dialog to show with tag; a non-null bundle replaces its arguments.
 */
data class DateDialogData(
    val dialogClass: DialogFragment,
    val tag: String,
    val bundle: Bundle? = null
) : Data()
