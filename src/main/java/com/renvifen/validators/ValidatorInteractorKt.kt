/*
 * Shared constants: the empty default string and validation type codes.
 */
@file:JvmName("ValidatorInteractorKt")

package com.renvifen.validators

const val EMPTY_STRING = ""

private const val INIT_INT = -1

const val TYPE_GROUP = 1
const val TYPE_SINGLE = 2
const val TYPE_SINGLE_AND_GROUP = 0
