package com.renvifen.papercut.view_model

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet to show with tag; a non-null bundle replaces its arguments.
 */
data class BottomSheetData(
    val bottomSheetClass: BottomSheetDialogFragment,
    val tag: String,
    val bundle: Bundle? = null
) : Data()
