/*
 * Payload-free checkout event object; every emission is the same instance.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data

object Refresh : Data()
