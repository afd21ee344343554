/*
 * Parcelable value holder for an item type, carrying its tax type and definition model.
 */
package com.renvifen.api_common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemType(
    val editable: Boolean?,
    val deletable: Boolean?,
    val id: Long?,
    val active: Boolean?,
    val code: String?,
    val name: String?,
    val displayName: String?,
    val merchantCode: String?,
    val taxType: TaxType?,
    val itemTypeDefinitionModel: ItemTypeDefinitionModel?,
) : Parcelable
