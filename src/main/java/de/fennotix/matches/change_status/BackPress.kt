/*
 * Carries the new match role; ChangeStatusVM.onSubscribe broadcasts it, then dismisses the dialog.
 */
package de.fennotix.matches.change_status

import com.renvifen.api.models.MatchRole
import com.renvifen.papercut.view_model.Data

data class BackPress(val matchRole: MatchRole) : Data()
