/*
 * Describes one picker row: an id, a display name and a selection flag. It also carries optional
 * payloads that travel with the row when it is published as the chosen item. Because it is
 * Parcelable, it can be placed in Android bundles.
 */
package de.fennotix.matches.add_edit_event_picker.controller

import android.os.Parcelable

import com.renvifen.api.models.MatchPhasesType
import com.renvifen.api.models.OutsideMatchPhase
import com.renvifen.api.models.Type

import de.fennotix.matches.add_edit_comment.MatchPhaseItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class AdapterItem (
    var id: Long,
    val name: String,
    var selected: Boolean,
    val typePayload: Type? = null,
    val rolesPayload: Type? = null,
    val outsideMatchPhasePayload: OutsideMatchPhase? = null,
    val matchPhasesTypePayload: MatchPhasesType? = null,
    val matchPhaseItemPayload: MatchPhaseItem? = null,
    val beforeMatchPhasePayload: MatchPhasesType? = null
): Parcelable
