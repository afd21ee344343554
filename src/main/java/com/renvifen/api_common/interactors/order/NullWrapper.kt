/*
 * Wraps a possibly null value so an Observable, which cannot emit null, can still carry absence.
 */
package com.renvifen.api_common.interactors.order

data class NullWrapper<T : Any>(val value: T?)
