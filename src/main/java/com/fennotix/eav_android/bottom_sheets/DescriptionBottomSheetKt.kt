/*
 * Bundle keys the description sheet reads for its title and body text.
 */
package com.fennotix.eav_android.bottom_sheets

const val EXTRA_TITLE = "EXTRA_TITLE"

const val EXTRA_DATA = "EXTRA_DATA"
