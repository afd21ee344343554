/*
 * Pairs an entity's current status with an optional list of next statuses.
 */
package com.renvifen.api_common.models

import com.renvifen.api.models.TransitionStatus

data class CourseStatus(
	val entityId : Long?,
	val currentStatus: Status,
	val nextStatuses: List<TransitionStatus>?)
