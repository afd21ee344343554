package de.fennotix.matches.single_match_club.controller

/**
 * Row type keys stored in AdapterItem.type; each constant's value equals its name, so renaming one
 * changes what it matches.
 */
const val TYPE_LABEL = "TYPE_LABEL"
const val TYPE_LABEL_TEXT = "TYPE_LABEL_TEXT"
const val TYPE_KIT = "TYPE_KIT"
const val TYPE_ITEM_SINGLE_TOP = "TYPE_ITEM_SINGLE_TOP"
const val TYPE_ITEM_BOTTOM = "TYPE_ITEM_BOTTOM"
const val TYPE_ITEM_TOP = "TYPE_ITEM_TOP"
const val TYPE_ITEM_MIDDLE = "TYPE_ITEM_MIDDLE"
/**
 * FULL_ variants mirror the plain types for the full-screen layout.
 */
const val TYPE_FULL_LABEL = "TYPE_FULL_LABEL"
const val TYPE_FULL_KIT = "TYPE_FULL_KIT"
const val TYPE_FULL_ITEM_SINGLE_TOP = "TYPE_FULL_ITEM_SINGLE_TOP"
const val TYPE_FULL_ITEM_BOTTOM = "TYPE_FULL_ITEM_BOTTOM"
const val TYPE_FULL_ITEM_TOP = "TYPE_FULL_ITEM_TOP"
const val TYPE_FULL_ITEM_MIDDLE = "TYPE_FULL_ITEM_MIDDLE"
const val TYPE_CLUB_EVENT = "TYPE_CLUB_EVENT"
const val TYPE_FULL_CLUB_EVENT = "TYPE_FULL_CLUB_EVENT"
