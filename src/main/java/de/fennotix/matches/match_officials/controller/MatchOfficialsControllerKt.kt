/*
 * Row-kind keys matched against typeId; JvmName names the Java class holding them.
 */
@file:JvmName("MatchOfficialsControllerKt")

package de.fennotix.matches.match_officials.controller

/**
 * Items must carry this string value, which differs from the constant's name.
 */
const val TYPE_PLAYER_OFFICIAL = "TYPE_OFFICIAL"
const val TYPE_ADD_ADDITIONAL = "TYPE_ADD_ADDITIONAL"
const val TYPE_COPY_FROM_PREVIOUS = "TYPE_COPY_FROM_PREVIOUS"
