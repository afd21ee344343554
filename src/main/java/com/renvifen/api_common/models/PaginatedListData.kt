/*
 * Pairs a page of items held as a list with a total that may be null.
 */
package com.renvifen.api_common.models

class PaginatedListData<T>(
    val result: List<T>,
    val total: Int?
)
