/*
 * Field-less singleton Data signal; being an object, all uses share one instance.
 */
package play.store.store.store

import com.renvifen.papercut.view_model.Data

object CheckBadge : Data()
