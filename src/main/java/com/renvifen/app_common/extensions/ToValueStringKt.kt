/*
 * Joins each element's toString with no separator, so [1, 2] gives 12.
 */
package com.renvifen.app_common.extensions

fun <T> Array<T>.toValueString() : String{
    var result = ""
    for (element in this) {
        result += element.toString()
    }
    return result
}
