/*
 * Data event that carries the bundle for a pending-matches navigation.
 */
package de.fennotix.matches.matches_container

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToPendingFragment(
    val bundle: Bundle
) : Data()
