/*
 * Callbacks the controller forwards from list rows; item and action clicks pass the adapter
 * position and the row's entity id.
 */
package de.fennotix.matches.match_officials.controller

interface MatchOfficialListener {

    fun onCopyFromPreviousClick()

    fun addAdditionalOfficials()

    fun onItemClick(position: Int, id: Long)

    fun onActionClick(position: Int, id: Long)
}
