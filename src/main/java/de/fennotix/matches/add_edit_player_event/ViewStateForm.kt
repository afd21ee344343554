/*
 * Bundles visibility flags, label texts and enabled flags into one Data value describing a form.
 * Most fields are fixed at construction; five can be reassigned afterward.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.papercut.view_model.Data

/**
 * As a data class, copy can change one flag and keep the rest. Equals and hashCode cover all
 * nineteen properties, including the mutable ones, so reassigning one changes both.
 */
data class ViewStateForm(val showOutsideMatchPhase: Boolean,
                         val showMatchPhases: Boolean,
                         var showBeforeMatchPhases: Boolean,
                         val showSubTypes: Boolean,
                         val showMatchRoles: Boolean,
                         val showStatement: Boolean,
                         val showMinutes: Boolean,
                         val showSeconds: Boolean,
                         val showStoppageTime: Boolean,
                         val showTime: Boolean,
                         val showOrderNumber: Boolean,
                         val occurranceLabel: String,
                         val subtypeLabel: String,
                         val matchRolesLabel: String,
                         val statementLabel: String,
                         var isMinutesEnabled: Boolean,
                         var isSecondsEnabled: Boolean,
                         var isStoppageTimeEnabled: Boolean,
                         var isBeforeMatchPhasesEnabled: Boolean) : Data()
