/*
 * View state bundling five mutable strings: three match-phase strings, a sub type and roles.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.papercut.view_model.Data

data class PickerViewState(
    var matchPhase: String,
    var outsideMatchPhase: String,
    var beforeMatchPhase: String,
    var subType: String,
    var roles: String
) : Data()
