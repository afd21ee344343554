/*
 * Field-less signal; StoreVM clears the endless-listener flag and loads page 0.
 */
package play.store.store.store

import com.renvifen.papercut.view_model.Data

object RefreshData : Data()
