/*
 * Declares the kit API for one side of a match, where playerOrGoalkeeper selects which kind of kit
 * is read, listed, saved or removed.
 */
package com.renvifen.api_common.interactors.kit

import com.renvifen.api.models.NullWrapper
import com.renvifen.api.models.SVG

import io.reactivex.rxjava3.core.Observable

/**
 * String constants usable as the playerOrGoalkeeper argument; the parameter is a plain String, so
 * nothing restricts callers to these two values.
 */
const val TYPE_GOALKEEPER = "goalkeeper"
const val TYPE_PLAYER = "player"

interface KitInteractor {
    /**
     * The kit is wrapped in NullWrapper so that "no kit" can be emitted, since RxJava 3
     * Observables cannot emit null.
     */
    fun getKit(
        matchId: Long,
        homeOrAway: String,
        playerOrGoalkeeper: String
    ): Observable<NullWrapper<SVG>>

    fun getAvailableKits(
        matchId: Long,
        homeOrAway: String,
        playerOrGoalkeeper: String
    ): Observable<List<SVG>>

    fun saveKit(
        matchId: Long,
        homeOrAway: String,
        playerOrGoalkeeper: String,
        kit: SVG
    ): Observable<SVG>

    fun removeClubKit(
        matchId: Long,
        homeOrAway: String,
        playerOrGoalkeeper: String
    ): Observable<SVG>
}
