/*
 * Describes one list row; type selects the layout, and fields a row does not use keep empty
 * defaults, so a label row sets only id and type.
 */
package play.store.store_single.controller

data class AdapterItem(
        val id: Long,
        val type: String,
        val title: String = "",
        val description: String = "",
        val productUrl: String = "",
        val price: String = "",
        val validFrom: String = "",
        val isValidFromVisible: Boolean = false,
        val validTo: String = "",
        val isValidToVisible: Boolean = false,
        val quantity: String = ""
)
