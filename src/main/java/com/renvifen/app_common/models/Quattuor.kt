/*
 * An immutable tuple of four values, each of its own type.
 */
package com.renvifen.app_common.models

data class Quattuor<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
