/*
 * A payload-free Data signal; as an object, every use is the same instance.
 */
package play.store.cart

import com.renvifen.papercut.view_model.Data

object Refresh : Data()
