/*
 * Comma-separated item type codes that the store listings send as their filter.
 */
package com.renvifen.api_common.interactors.store

const val ITEM_TYPE_CODE_LIST = "MERCHANDISE,DONATION,OTHER"
