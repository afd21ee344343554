package com.renvifen.api.models

/**
 * Body of the match official and team official save requests: the chosen person and the role type.
 */
data class AddOfficial(
    val id: Long,
    val refTypeId: Long
)
