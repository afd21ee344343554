/*
 * Describes one snapshot of an availability screen: two titles, a background drawable and a name
 * for each weekday, an all-day flag, a type with its id, two visibility flags and a list of
 * attribute items.
 */
package de.fennotix.availability.availability_container

import com.fennotix.eav_android.EavAttributeItem
import com.renvifen.papercut.view_model.Data
import de.fennotix.availability.R

/**
 * Monday to Friday default to the blue circle background and Saturday and Sunday to the iron one;
 * copy() passes on the same attribute list instance, so changing it changes every state that
 * shares it.
 */
data class ViewState(
    val title: String,
    val saveTitle: String,

    val moBackground: Int = R.drawable.circle_rounded_blue,
    val tuBackground: Int = R.drawable.circle_rounded_blue,
    val weBackground: Int = R.drawable.circle_rounded_blue,
    val thBackground: Int = R.drawable.circle_rounded_blue,
    val frBackground: Int = R.drawable.circle_rounded_blue,
    val saBackground: Int = R.drawable.circle_rounded_iron,
    val suBackground: Int = R.drawable.circle_rounded_iron,

    val moName: String = "",
    val tuName: String = "",
    val weName: String = "",
    val thName: String = "",
    val frName: String = "",
    val saName: String = "",
    val suName: String = "",

    val isAllDayEnabled: Boolean = true,
    val type: String = "",
    val typeId: Long = -1L,

    val isTypeVisible: Boolean = false,
    val eavAttributeList: MutableList<EavAttributeItem> = ArrayList(),
    val isDeleteVisible: Boolean = false,
    ) : Data() {
}
