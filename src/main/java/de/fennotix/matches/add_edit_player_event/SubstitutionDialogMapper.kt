/*
 * Decides whether a substitution needs confirmation. When the check says no dialog is needed, it
 * yields SubEventChecked. Otherwise it builds a yes/no dialog carrying the check's title and
 * description, with the view model as its listener.
 */
package de.fennotix.matches.add_edit_player_event

import android.os.Bundle

import com.renvifen.api.models.CheckSubstitution
import com.renvifen.app_common.dialogs.YesAndNoDialog
import com.renvifen.app_common.dialogs.YesAndNoListener
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DialogData

internal class SubstitutionDialogMapper(
    private val vm: AddEditPlayerEventVM,
) : Mapper<CheckSubstitution, Data> {

    override fun invoke(model: CheckSubstitution): Data {
        return if (!model.showDialog) {
            SubEventChecked
        } else {
            val bundle = Bundle().apply {
                putString("EXTRA_TITLE", model.title)
                putString("EXTRA_MESSAGE", model.description)
            }
            DialogData(YesAndNoDialog().apply {
                // The view model must implement YesAndNoListener; otherwise this cast throws
                // ClassCastException, and only when a dialog is needed.
                listener = vm as YesAndNoListener
            }, "YesAndNoDialog", bundle)
        }
    }
}
