/*
 * Wraps a list of adapter items as a view-model Data payload.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data

import play.store.checkout.adapter.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
