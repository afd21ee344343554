/*
 * Groups a default transition, other transitions and the current status, each nullable.
 */
package com.renvifen.api.models

const val TYPE_PLAYED = "PLAYED"

data class MatchTransitionStatus(
        val defaultTransition: TransitionStatus?,
        val otherTransitions: List<TransitionStatus>?,
        val currentStatus: TransitionStatus?
)
