/*
 * A request body holding the list of lineup players to add.
 */
package com.renvifen.api.models

data class PlayerToAddUpdate(
	val playersToAdd: List<LineupPlayerUpdate>
)
