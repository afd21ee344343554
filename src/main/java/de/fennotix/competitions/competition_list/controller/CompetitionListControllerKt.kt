/*
 * Row type tags for AdapterItem; the controller compares each row's type to these to pick its view
 * model.
 */
@file:JvmName("CompetitionListControllerKt")

package de.fennotix.competitions.competition_list.controller

const val TYPE_COMPETITION_TOP = "TYPE_COMPETITION_TOP"
const val TYPE_COMPETITION_MIDDLE = "TYPE_COMPETITION_MIDDLE"
const val TYPE_COMPETITION_SINGLE_BOTTOM = "TYPE_COMPETITION_SINGLE_BOTTOM"
const val TYPE_COMPETITION_BOTTOM = "TYPE_COMPETITION_BOTTOM"
const val TYPE_LOADER = "TYPE_LOADER"
