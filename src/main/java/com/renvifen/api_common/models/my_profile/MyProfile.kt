/*
 * Gson-decoded wrapper holding the FormField list found under the JSON key formFields.
 */
package com.renvifen.api_common.models.my_profile

import com.google.gson.annotations.SerializedName

data class MyProfile(
    @SerializedName("formFields")
    val formFields: List<FormField>
)
