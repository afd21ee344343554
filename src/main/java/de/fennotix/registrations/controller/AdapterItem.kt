/*
 * Holds one registration row as display-ready strings plus the action to offer, the source
 * registration and its store, with text fields defaulting to empty strings.
 */
package de.fennotix.registrations.controller

import com.renvifen.api_common.models.RegistrationItem
import com.renvifen.api_common.models.StoreItem

data class AdapterItem(
    val id: Long,
    val title: String = "",
    val description: String = "",
    val price: String = "",
    val orderText: String = "",
    val date: String = "",
    val status: String = "",
    val imageUrl: String = "",
    val chipColor: String = "",
    var isDelete: Boolean = false,
    val action: RegistrationAction,
    val payload: RegistrationItem?,
    var store: StoreItem?
)
