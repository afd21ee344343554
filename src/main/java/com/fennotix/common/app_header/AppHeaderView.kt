package com.fennotix.common.app_header

const val EXTRA_USER_ID = "EXTRA_USER_ID"
const val EXTRA_MERCHANT_CODE = "EXTRA_MERCHANT_CODE"
const val EXTRA_CUSTOMER_KEY = "EXTRA_CUSTOMER_KEY"
/**
 * Integer tag for the pendings type; callers compare against this value.
 */
const val TYPE_PENDINGS = 2
