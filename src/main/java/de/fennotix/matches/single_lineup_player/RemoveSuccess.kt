/*
 * Field-less singleton Data value that carries only its type.
 */
package de.fennotix.matches.single_lineup_player

import com.renvifen.papercut.view_model.Data

internal object RemoveSuccess: Data()
