/*
 * Holds two integer counts; as a plain class, instances compare by reference, not value.
 */
package com.renvifen.api_common.models

class AssignItems(
    val assignedItemsCount: Int,
    val assignedPricesCount: Int,
)
