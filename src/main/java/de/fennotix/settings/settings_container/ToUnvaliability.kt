/*
 * Navigation request for the calendar whose bundle becomes the destination arguments.
 */
package de.fennotix.settings.settings_container

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToUnvaliability(val bundle: Bundle) : Data()
