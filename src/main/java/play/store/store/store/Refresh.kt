/*
 * Field-less signal; StoreVM's onSubscribe reloads the list from page 0.
 */
package play.store.store.store

import com.renvifen.papercut.view_model.Data

object Refresh : Data()
