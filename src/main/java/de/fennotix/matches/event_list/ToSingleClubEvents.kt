/*
 * Wraps a Bundle in a Data subclass so it can travel wherever Data is expected.
 */
package de.fennotix.matches.event_list

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToSingleClubEvents(val bundle : Bundle): Data()
