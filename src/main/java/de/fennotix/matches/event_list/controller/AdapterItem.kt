/*
 * Holds one list row: a stable id, its label text, a drawable icon resource and a Type payload.
 */
package de.fennotix.matches.event_list.controller

import androidx.annotation.DrawableRes

import com.renvifen.api.models.Type

data class AdapterItem(val id : Long, val event : String, @DrawableRes val eventIcon : Int, val payload : Type)
