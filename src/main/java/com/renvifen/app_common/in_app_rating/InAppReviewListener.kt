/*
 * Callback pair for a review request: a ReviewInfo on success, or a nullable message on error.
 */
package com.renvifen.app_common.in_app_rating

import com.google.android.play.core.review.ReviewInfo

interface InAppReviewListener {
    fun onSuccess(reviewInfo: ReviewInfo)
    fun onError(message: String?)
}
