/*
 * Has the same shape as PagianteData, but stores the items under result.
 */
package com.example.api_common.models

class PagianteResultData<T>(
    val result: ArrayList<T>,
    val count: Int
)
