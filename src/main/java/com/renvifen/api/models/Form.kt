/*
 * Immutable model for one form, holding display flags, labels, lists of selectable types and match
 * phases, and the currently selected minute, second, phase and order number, which are kept as
 * strings rather than numbers.
 */
package com.renvifen.api.models

/**
 * Only id, name, fcdName, matchRolePickerLabel, showMinutes and showMinutesTotal are non-nullable;
 * every other property may be null, so readers must supply their own defaults.
 */
data class Form(
    val id: Long,
    val name: String,
    val fcdName: String,
    val showSubTypes: Boolean?,
    val showStatshowStatementement: Boolean?,
    val pickerRequired: Boolean?,
    val subTypes: List<Type>?,
    val matchRoles: List<Type>?,
    val pickerLabel: String?,
    val matchRolePickerLabel: String,
    val statementLabel: String?,
    val showSeconds: Boolean?,
    val showStoppageTime: Boolean?,
    val showMinutes: Boolean,
    val showMatchPhases: Boolean?,
    val showMinutesTotal: Boolean,
    val showOrderNumber: Boolean?,
    val showBeforeMatchPhase: Boolean?,
    val occurrenceLabel: String?,
    val useCountdownTime: Boolean?,
    val statementRequired: Boolean?,
    val showMatchRolePicker: Boolean?,
    val showStatement: Boolean?,
    val outsideMatchPhases: List<OutsideMatchPhase>?,
    val beforeMatchPhases: List<MatchPhasesType>?,
    val matchPhases: List<MatchPhasesType>?,
    val currentMinute: String?,
    val currentSecond: String?,
    val currentMatchPhase: MatchPhasesType?,
    val currentStoppageTime: String?,
    val currentOutsideMatchPhase: OutsideMatchPhase?,
    val currentBeforeMatchPhase: MatchPhasesType?,
    val currentOrderNumber: String?
)
