/*
 * Mutable request parameters; MyOrdersVM reuses a single instance and changes only page.
 */
package de.fennotix.settings.my_orders

data class Params(
    var page: Int,
    var sortBy: String,
    var sortType: String,
    var searchTerm: String
)
