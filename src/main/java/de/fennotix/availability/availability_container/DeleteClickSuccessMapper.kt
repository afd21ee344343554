/*
 * Maps the bodiless Retrofit response of a delete to a green success snack followed by Success.
 * The response and its status code are not inspected.
 */
package de.fennotix.availability.availability_container

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.SnackData
import de.fennotix.availability.R
import retrofit2.Response

object DeleteClickSuccessMapper: (Response<Void>) -> Data {
    override fun invoke(response: Response<Void>) = DataList().apply {
        add(SnackData(R.string.success, R.color.green))
        add(Success)
    }
}
