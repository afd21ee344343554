/*
 * Wraps the profile edit form as a Gson-parsed list of FormField entries, and defines string
 * constants naming field kinds.
 */
package com.renvifen.api_common.models.my_profile_edit

import com.google.gson.annotations.SerializedName

/**
 * Field kind names, kept as top-level constants of this package.
 */
const val TYPE_FORM_TEXT: String = "text"
const val TYPE_FORM_DATE: String = "date"
const val TYPE_FORM_EMAIL: String = "email"
const val TYPE_FORM_DROP_DOWN: String = "dropdown"
const val TYPE_FORM_PASSWORD: String = "password"

data class MyProfileEdit(
    @SerializedName("formFields")
    val formFields: List<FormField>
)
