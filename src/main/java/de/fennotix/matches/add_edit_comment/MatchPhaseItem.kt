/*
 * Parcelable wrapper of an OutsideMatchPhase with an id and label; only isSelected is mutable.
 */
package de.fennotix.matches.add_edit_comment

import android.os.Parcelable
import com.renvifen.api.models.OutsideMatchPhase
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchPhaseItem(
    val id: String,
    val label: String,
    var isSelected: Boolean,
    val payload: OutsideMatchPhase,
) : Parcelable
