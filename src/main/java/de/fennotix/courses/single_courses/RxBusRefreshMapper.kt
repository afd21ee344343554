package de.fennotix.courses.single_courses

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.rx_bus.RxBus

/**
 *  Int     -> data
 *  6985622 -> Refresh, reloads the data;
 *  anything else, or null, -> NoOp
 */
internal object RxBusRefreshMapper : (Int?) -> Data {
    /**
     * A null payload falls through to the elvis and becomes NoOp, the same as any unmatched code.
     */
    override fun invoke(payload: Int?): Data = payload?.let {
        when (it) {
            // Only this exact payload value triggers a reload; other bus events for other screens
            // are ignored.
            RxBus.ACTION_RELOAD_SINGLE_COURSES -> Refresh
            else -> NoOp()
        }
    } ?: NoOp()
}
