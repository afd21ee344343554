/*
 * Merchant keys and user identity passed to every store and cart request; StoreVM builds it once
 * and caches it.
 */
package play.store.store.store

data class Headers(
        val customerKey: String,
        val xMerchantApiKry: String,
        val merchantCode: String,
        val userId: String,
        val firstName: String,
        val lastName: String,
        val displayName: String) {

}
