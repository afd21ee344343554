/*
 * A Data subclass whose only value is one Android Bundle.
 */
package de.fennotix.matches.single_player_event

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToAddEditPlayerEvent(val bundle: Bundle): Data()
