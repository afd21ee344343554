/*
 * Carries the rebuilt status rows from the view model's streams to its live list.
 */
package de.fennotix.courses.transition_status_list

import com.renvifen.papercut.view_model.Data

import de.fennotix.courses.transition_status_list.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
