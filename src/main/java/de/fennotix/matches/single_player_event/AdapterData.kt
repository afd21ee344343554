/*
 * Wraps the mapped event rows so they travel together as one Data item.
 */
package de.fennotix.matches.single_player_event

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.single_player_event.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
