/*
 * Mutable tuple of six independently typed values, each reassignable after construction.
 */
package com.renvifen.api_common.models

data class Sixth<A, B, C, D, E, F>(
    var first: A,
    var second: B,
    var third: C,
    var fourth: D,
    var fifth: E,
    var sixth: F
)
