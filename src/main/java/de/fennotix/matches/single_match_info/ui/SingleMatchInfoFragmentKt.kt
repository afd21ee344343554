/*
 * Holds one compile-time Int constant, exposed to Java as SingleMatchInfoFragmentKt.
 */
@file:JvmName("SingleMatchInfoFragmentKt")

package de.fennotix.matches.single_match_info.ui

const val SINGLE_INFO_MATCH = 1312313
