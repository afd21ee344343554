/*
 * Maps a saved availability to a DataList holding a green success snack followed by Success. The
 * availability passed in is not read.
 */
package de.fennotix.availability.availability_container

import com.renvifen.api_common.models.SingleAvailability
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.SnackData
import de.fennotix.availability.R

object AddClickSuccessMapper: (SingleAvailability) -> Data {
    override fun invoke(availability: SingleAvailability) = DataList().apply {
        add(SnackData(R.string.success, R.color.green))
        add(Success)
    }
}
