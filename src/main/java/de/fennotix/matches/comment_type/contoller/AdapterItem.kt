/*
 * One selectable row: its stable id, shown label and comment type name.
 */
package de.fennotix.matches.comment_type.contoller

data class AdapterItem(
    val id: Long,
    val label: String,
    val type: String
)
