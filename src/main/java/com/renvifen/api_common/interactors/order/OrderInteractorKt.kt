/*
 * Shared string constants for payment status and sort direction.
 */
@file:JvmName("OrderInteractorKt")

package com.renvifen.api_common.interactors.order

const val PARTIALLY_PAID = "PARTIALLY_PAID"
const val UNPAID = "UNPAID"
const val TYPE_SRC = "asc"
const val TYPE_DESC = "desc"
