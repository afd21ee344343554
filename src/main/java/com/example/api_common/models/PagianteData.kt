/*
 * Holds one page of items in data, along with an integer count supplied with them.
 */
package com.example.api_common.models

class PagianteData<T>(
    val data: ArrayList<T>,
    val count: Int
)
