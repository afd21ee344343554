/*
 * Declares four top-level string constants, each valued as its own name.
 */
package com.renvifen.api.models

const val IN_PROGRESS = "IN_PROGRESS"
const val NA = "NA"
const val BREAK = "BREAK"
const val FULL_TIME = "FULL_TIME"
