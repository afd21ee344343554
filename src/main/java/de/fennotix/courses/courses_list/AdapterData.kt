/*
 * Wraps the whole list of adapter items as one Data value.
 */
package de.fennotix.courses.courses_list

import com.renvifen.papercut.view_model.Data

import de.fennotix.courses.courses_list.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
