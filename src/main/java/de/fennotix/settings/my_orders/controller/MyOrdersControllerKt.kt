/*
 * Row type tags the controller matches to choose order or loader models.
 */
@file:JvmName("MyOrdersControllerKt")

package de.fennotix.settings.my_orders.controller

const val TYPE_ORDER_ITEM = "TYPE_ORDER_ITEM"
const val TYPE_LOADER = "TYPE_LOADER"
