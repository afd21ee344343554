/*
 * Field-less singleton Data value with no payload beyond its type.
 */
package de.fennotix.matches.single_lineup_player

import com.renvifen.papercut.view_model.Data

internal object Success: Data()
