/*
 * Carries the full row list, plus a flag telling the view to scroll to the top.
 */
package play.store.store.store

import com.renvifen.papercut.view_model.Data

import play.store.store.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>, var srollToTop: Boolean) : Data()
