/*
 * Payload-free checkout event object built with Data's default constructor.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data

object ToCorses : Data()
