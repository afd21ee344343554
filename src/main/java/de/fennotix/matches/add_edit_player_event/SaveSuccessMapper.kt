/*
 * Maps a finished save to Success; the list of saved Parcelable items is not used.
 */
package de.fennotix.matches.add_edit_player_event

import android.os.Parcelable

import com.renvifen.papercut.view_model.Data

internal object SaveSuccessMapper : Mapper<List<Parcelable>, Data> {

    override fun invoke(model: List<Parcelable>): Data {
        return Success
    }

}
