/*
 * Immutable result with nullable home and away values and a required supplement.
 */
package com.renvifen.api.models

data class Result(val homeTeamResult: String?, val awayTeamResult: String?, val resultSupplement: String)
