/*
 * Pairs a page's result of any type with a total that may be null.
 */
package com.renvifen.api_common.models

class PaginatedData<T>(
    val result: T,
    val total: Int?
)
