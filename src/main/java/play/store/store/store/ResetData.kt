/*
 * Field-less signal; StoreVM replaces the list with an empty one and resets the endless-listener
 * flag.
 */
package play.store.store.store

import com.renvifen.papercut.view_model.Data

object ResetData : Data()
