package com.renvifen.papercut.view_model

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog to show with tag; bundle always replaces its arguments.
 */
data class DialogData(
    val dialogInstance: DialogFragment,
    val tag: String,
    val bundle: Bundle? = null
) : Data()
