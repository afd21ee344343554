/*
 * Wraps a list of adapter items as one Data payload.
 */
package de.fennotix.courses.single_courses

import com.renvifen.papercut.view_model.Data

import de.fennotix.courses.single_courses.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
