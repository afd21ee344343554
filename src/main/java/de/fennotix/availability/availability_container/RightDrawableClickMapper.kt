/*
 * Turns a view id into SetTextData that sets that view's text to empty.
 */
package de.fennotix.availability.availability_container

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.SetTextData

object RightDrawableClickMapper : (Int) -> Data {
    override fun invoke(viewId: Int) = SetTextData(viewId, "")
}
