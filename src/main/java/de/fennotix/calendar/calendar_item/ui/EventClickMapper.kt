/*
 * Maps every event-click position to NoOp, so event clicks cause no change in the view.
 */
package de.fennotix.calendar.calendar_item.ui

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp

object EventClickMapper : (Int) -> Data {
    override fun invoke(it: Int): Data {
        return NoOp()
    }

}
