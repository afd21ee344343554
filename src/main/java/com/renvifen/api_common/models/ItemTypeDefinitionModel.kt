/*
 * Parcelable holder of an item type's definition, nested inside ItemType.
 */
package com.renvifen.api_common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unlike ItemType, every field here is non-null, so each must be supplied.
 */
@Parcelize
data class ItemTypeDefinitionModel(
    val id: Long,
    val code: String,
    val typeDefinition: TypeDefinition,
    val isDefaultValue: Boolean,
    val pricingEnabled: Boolean,
    val amountSuggestion: Boolean,
    val displayName: String
) : Parcelable
