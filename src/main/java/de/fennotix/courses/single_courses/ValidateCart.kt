/*
 * Asks for a cart validation of a store item before it is added.
 */
package de.fennotix.courses.single_courses

import com.renvifen.api_common.models.StoreItem
import com.renvifen.papercut.view_model.Data

data class ValidateCart(val storeItem: StoreItem) : Data(true)
