/*
 * Status strings that payment validation returns and compares against the response body.
 */
package com.renvifen.api_common.interactors.stripe

const val ERROR: String = "ERROR"
const val SUCCEEDED: String = "SUCCEEDED"
