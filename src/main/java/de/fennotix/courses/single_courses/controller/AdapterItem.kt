/*
 * Holds one item's display values as strings, flags and drawable resource IDs, plus optional model
 * objects such as a Checkout or a StoreItem. Every field except id and type has a default, so a
 * caller sets only what it needs; strings default to empty, flags to false, payloads to null. Only
 * cartRes and payload can be reassigned after construction.
 */
package de.fennotix.courses.single_courses.controller

import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.CourseStatus
import com.renvifen.api_common.models.SingleCourses
import com.renvifen.api_common.models.StoreItem
import de.fennotix.courses.R

/**
 * Equality, hashCode and copy cover every constructor property, including the mutable cartRes and
 * payload, so changing either changes how the item compares.
 */
data class AdapterItem(
    val id: Long,
    val type: String,
    val title: String = "",
    val status: String = "",
    val buttonLabel: String = "",
    val seats: String = "",
    val period: String = "",
    val mode: String = "",
    val info: String = "",
    val visibleButton: Boolean = false,
    val visibleSurvey: Boolean = false,
    val typeString: String = "",

    val organisation: String = "",
    val duration: String = "",
    val managers: String = "",

    val note: String = "",
    val productUrl: String = "",
    var cartRes: Int = R.drawable.ic_cart_add,   // image resource ID
    val backgroundSrc: Int = R.drawable.double_rounded,

    val assignedToYou: Boolean = false,

    val itemType: String = "",
    val price: String = "",
    val merchant: String = "",
    val subtitle: String = "",

    val name: String = "",
    val itemName: String = "",
    val customerName: String = "",
    val color: String = "",
    val time: String = "",
    val memberName: String = "",
    val workspaceName: String = "",
    val showHeader: Boolean = false,
    val location: String = "",
    val backgroundId: Int = R.drawable.back_holder_blue_moon_bottom,
    var payload: Checkout?  = null,

    val statusPayload: CourseStatus?  = null,
    val storeItemPayload: StoreItem?  =null,
    val coursePayload: SingleCourses?  =null
)
