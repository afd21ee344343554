/*
 * Carries a course order item: its user, optional price and currency, and required reference,
 * description and sales-code strings.
 */
package com.renvifen.api_common.models

data class CoursePost(
	val itemUser : ItemUser,
	val price : Double?,
	val currency : String?,
	val itemCode : String?,
	val orderItemReferenceId : String?,
	val referenceId: String,
	val referenceDescription : String,
	val salesCodeForCurrentUser: String,
	val orderItemDescription: String
)
