/*
 * Carries the event list rows through the Data stream.
 */
package de.fennotix.matches.event_list

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.event_list.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>): Data()
