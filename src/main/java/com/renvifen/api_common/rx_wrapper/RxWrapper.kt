/*
 * Pairs a value with an optional throwable, which defaults to null.
 */
package com.renvifen.api_common.rx_wrapper

data class RxWrapper<T>(val value: T, val throwable: Throwable? = null)
