/*
 * Holds one list row for the picker controller: a numeric id and the name shown.
 */
package de.fennotix.matches.single_match_container.bottom_sheet.controller

data class AdapterItem(var id: Long, val name: String)
