/*
 * Holds a course type by its optional name only.
 */
package com.renvifen.api_common.models

data class CourseType(
	val name: String?
)
