/*
 * Receives row and button taps, each identified by adapter position.
 */
package de.fennotix.registrations.controller

interface RegistrationsListener {
    fun onClick(position: Int)
    fun onActionClick(position: Int)
    fun addToCartClick(position: Int)
}
