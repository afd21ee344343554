/*
 * Describes a competition with its id, short name and logo path, and nests its child competitions
 * recursively as a tree.
 */
package com.example.api_common.models

data class SimpleCompetitions (
    val id:Long,
    val shortNameINT: String,
    val logoPath: String,
    val children:ArrayList<SimpleCompetitions>
        )
