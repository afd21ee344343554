/*
 * Shared page size, an empty-string value and two numeric error-type codes.
 */
package com.renvifen.api_common.constant

const val PAGE_SIZE = 30

const val EMPTY_STRING = ""

const val ERROR_TYPE_DUPLICATE_UUID = 100

const val ERROR_TYPE_DUPLICATE_TOKEN_ID = 101
