/*
 * Implements the kit API over RestInterface. getKit reads the raw response body and parses it with
 * Gson, turning both an empty body and an HTTP 404 into an empty NullWrapper. getAvailableKits and
 * saveKit forward directly, with saveKit calling saveClubKit. removeClubKit replaces whatever the
 * server returns with a placeholder SVG.
 */
package com.renvifen.api_common.interactors.kit

import com.renvifen.api.models.NullWrapper
import com.renvifen.api.models.SVG
import com.renvifen.api_common.RestInterface
import com.google.gson.Gson

import io.reactivex.rxjava3.core.Observable

import retrofit2.adapter.rxjava3.HttpException

/**
 * KitInteractorImpl
 * Implementation of KitInteractor
 *
 * @property restInterface
 */
class KitInteractorImpl(val restInterface: RestInterface) : KitInteractor {
    override fun getKit(
        matchId: Long,
        homeOrAway: String,
        playerOrGoalkeeper: String
    ): Observable<NullWrapper<SVG>> {
        return restInterface.getKit(
            matchId = matchId,
            homeOrAway = homeOrAway,
            playerOrGoalkeeper = playerOrGoalkeeper
        ).map<NullWrapper<SVG>> { body ->
            val string = body.string()
            // An empty body becomes NullWrapper(null) without attempting to parse it.
            if (string.isEmpty()) {
                NullWrapper(null)
            } else {
                // A new Gson instance is created for each emission; malformed JSON throws inside
                // map, reaches onErrorReturn as a non-HttpException and is rethrown to the
                // subscriber.
                val resp = Gson().fromJson(string, SVG::class.java)
                NullWrapper(resp)
            }
        }.onErrorReturn { throwable ->
            if (throwable is HttpException) {
                // Status 404 is mapped to NullWrapper(null) and the stream completes normally; any
                // other status is rethrown so the subscriber's onError receives it.
                when (throwable.code()) {
                    404 -> {
                        NullWrapper(null)
                    }
                    else -> {
                        throw throwable
                    }
                }
            } else {
                throw throwable
            }
        }
    }

    override fun getAvailableKits(
        matchId: Long,
        homeOrAway: String,
        playerOrGoalkeeper: String
    ): Observable<List<SVG>> {
        return restInterface.getAvailableKits(
            matchId = matchId,
            homeOrAway = homeOrAway,
            playerOrGoalkeeper = playerOrGoalkeeper
        )
    }

    override fun saveKit(
        matchId: Long,
        homeOrAway: String,
        playerOrGoalkeeper: String,
        kit: SVG
    ): Observable<SVG> {
        return restInterface.saveClubKit(
            matchId = matchId,
            homeOrAway = homeOrAway,
            playerOrGoalkeeper = playerOrGoalkeeper,
            kit = kit
        )
    }

    override fun removeClubKit(
        matchId: Long,
        homeOrAway: String,
        playerOrGoalkeeper: String
    ): Observable<SVG> {
        // The server's response is discarded; each emission becomes SVG(-1, "", ""), so callers
        // learn only that the removal call emitted, not what it returned.
        return restInterface.removeClubKit(
            matchId = matchId,
            homeOrAway = homeOrAway,
            playerOrGoalkeeper = playerOrGoalkeeper
        ).map {
            SVG(-1, "", "")
        }
    }
}
