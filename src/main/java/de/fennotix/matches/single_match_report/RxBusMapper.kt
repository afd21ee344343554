/*
 * Maps RxBus integer events to screen updates. Only the reload form reports action yields a green
 * status changed snack followed by a refresh; every other value, including null, yields NoOp.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.SnackData
import de.fennotix.matches.R
import com.renvifen.papercut.rx_bus.RxBus

/** When the status-changed RxBus event arrives, refresh the screen and show a success snack. */
internal object RxBusMapper : (Int?) -> Data {
    override fun invoke(integer: Int?): Data {
        return if (integer != null && integer == RxBus.ACTION_RELOAD_FORM_REPORTS) {
            DataList().apply {
                add(
                    SnackData(
                        R.string.status_changed,
                        R.color.green
                    )
                )
                add(Refresh(false))
            }
        } else NoOp()
    }
}
