package com.galronix.eav_common.cart_survey

/**
 * Action keys shared by the survey screen.
 */
const val ACTION_ADD_TO_CART = "ACTION_ADD_TO_CART"
const val ACTION_ADD = 23424
const val TYPE_DONATION = "user"
