package de.fennotix.matches.single_match_club

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp

// Only the bus event with this code triggers a reload
internal object RxBusReloadMapper : (Int?) -> Data by { if (it == 10041941) Reload else NoOp() }
