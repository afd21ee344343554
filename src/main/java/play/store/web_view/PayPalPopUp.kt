/*
 * Parcelable title and discount texts, passable through a Bundle or Intent.
 */
package play.store.web_view

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PayPalPopUp(
    val title: String,
    val discount: String
) : Parcelable
