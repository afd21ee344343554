/*
 * Like Pair, except that second can be reassigned after creation.
 */
package com.renvifen.app_common.models

data class Pairs<A, B>(val first: A, var second: B)
