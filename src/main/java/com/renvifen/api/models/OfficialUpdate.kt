/*
 * Holds a single non-null id; unlike Official, it is not Parcelable.
 */
package com.renvifen.api.models

data class OfficialUpdate (
        val id: Long
)
