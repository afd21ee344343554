/*
 * Holds the row-kind keys that SingleCourseController compares with AdapterItem.type, and each
 * key's value is the same as its name.
 */
@file:JvmName("SingleCourseControllerKt")

package de.fennotix.courses.single_courses.controller

const val TYPE_LABEL = "TYPE_LABEL"

const val TYPE_INFO = "TYPE_INFO"

const val TYPE_ASSESSMENT = "TYPE_ASSESSMENT"

const val TYPE_STORE_ITEM =  "TYPE_STORE_ITEM"

const val TYPE_ORDER_ITEM =  "TYPE_ORDER_ITEM"

const val TYPE_APPLICATION = "TYPE_APPLICATION"
