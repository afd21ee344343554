/*
 * Groups two key strings and a user id; equality compares all three.
 */
package de.fennotix.courses.courses_list

data class Headers(val customerKey: String, val xMerchantApiKry: String, val userId: Long)
