/*
 * Being a (T) -> R function type, any mapper can stand where a lambda is expected.
 */
package de.fennotix.matches.add_edit_player_event

/**
 * One step of AddEditPlayerEventVM's streams, split out of it: turns what a call gave (or the
 * error it failed with) into the Data the screen shows.
 */
internal interface Mapper<T, R> : (T) -> R {
    override fun invoke(model: T): R
}
