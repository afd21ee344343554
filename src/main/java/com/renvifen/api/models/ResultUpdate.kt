/*
 * Same three fields as Result, kept as a distinct type for updates.
 */
package com.renvifen.api.models

data class ResultUpdate(val homeTeamResult: String?, val awayTeamResult: String?, val resultSupplement: String)
