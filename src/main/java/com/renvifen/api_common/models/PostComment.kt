/*
 * Holds one commentary entry: minute and stoppage time are required strings, every other field is
 * nullable.
 */
package com.renvifen.api_common.models

import com.renvifen.api.models.OutsideMatchPhase

data class PostComment(
    val id: Long?,
    val minute: String,
    val stoppageTime: String,
    val commentary: String?,
    val link: String?,
    val type: CommentType?,
    val image: String?,
    val outsideMatchPhase: OutsideMatchPhase?,
)
