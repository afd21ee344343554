/*
 * Holds a list with a separately given size; nothing ties size to result.size.
 */
package com.renvifen.api.models

data class ResultArray<T>(val result: List<T>, val size: Int)
