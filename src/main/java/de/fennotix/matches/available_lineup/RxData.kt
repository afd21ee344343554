/*
 * View model data that carries one integer action id and nothing else.
 */
package de.fennotix.matches.available_lineup

import com.renvifen.papercut.view_model.Data

data class RxData(val actionId: Int): Data()
