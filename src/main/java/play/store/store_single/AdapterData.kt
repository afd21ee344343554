/*
 * Wraps the list of rows built for the single-item screen as one emitted Data value.
 */
package play.store.store_single

import com.renvifen.papercut.view_model.Data
import play.store.store_single.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
