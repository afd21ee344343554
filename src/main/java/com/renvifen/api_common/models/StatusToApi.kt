/*
 * Payload naming a status transition, an optional entity and a description.
 */
package com.renvifen.api_common.models

class StatusToApi(
    val entityId: Long?,
    val statusTransitionId: Long,
    val description: String
)

/**
 * Puts matchRole into entityId and this status's id into statusTransitionId.
 */
fun com.renvifen.api.models.Status.mapToApi(message: String, matchRole: Long) =
    StatusToApi(
        matchRole,
        this.id,
        message,
    )
