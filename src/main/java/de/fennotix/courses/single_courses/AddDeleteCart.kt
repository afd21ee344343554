/*
 * Pairs one adapter item with its position in a Data payload.
 */
package de.fennotix.courses.single_courses

import com.renvifen.papercut.view_model.Data

import de.fennotix.courses.single_courses.controller.AdapterItem

data class AddDeleteCart(val adapterItem: AdapterItem, val position: Int) : Data()
