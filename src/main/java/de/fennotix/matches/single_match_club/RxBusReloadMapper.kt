package de.fennotix.matches.single_match_club

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.rx_bus.RxBus

// Only the bus event with this code triggers a reload
internal object RxBusReloadMapper : (Int?) -> Data by { if (it == RxBus.ACTION_RELOAD_LINEUP) Reload else NoOp() }
