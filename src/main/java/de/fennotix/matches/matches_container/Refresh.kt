/*
 * Singleton signal that makes the container view model rebuild its tabs.
 */
package de.fennotix.matches.matches_container

import com.renvifen.papercut.view_model.Data

object Refresh : Data()
