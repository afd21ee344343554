/*
 * Bundles a fragment with its tag, host id, back-stack choice and optional argument bundle.
 */
package com.renvifen.papercut.view_model

import android.os.Bundle
import androidx.fragment.app.Fragment

data class FragmentData(
    val fragment: Fragment,
    val tag: String,
    val hostId: Int,
    val addToBackstack: Boolean = false,
    val bundle: Bundle? = null
)
