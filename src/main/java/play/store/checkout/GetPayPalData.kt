/*
 * Singleton Data object passing true to its parent and holding no fields.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data

object GetPayPalData: Data(true)
