/*
 * Wraps a course status that carries only a nullable name.
 */
package com.renvifen.api_common.models

data class SingleCourseStatus(
    val name: String?
)
