package de.fennotix.courses.single_courses

/**
 * Bundle keys shared between this screen and the screens it opens.
 */
const val EXTRA_MERCHANT_CODE = "EXTRA_MERCHANT_CODE"
const val EXTRA_CUSTOMER_KEY = "EXTRA_CUSTOMER_KEY"
const val COLOR_TRANSPARENT = "00FFFFFF"
const val EXTRA_IS_FROM_COURSES = "EXTRA_IS_FROM_COURSES"
const val EXTRA_ORDER = "EXTRA_ORDER"
const val EXTRA_USER_ID = "EXTRA_USER_ID"
