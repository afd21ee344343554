/*
 * A Data message whose only payload is one item id, held as a Long.
 */
package play.store.cart

import com.renvifen.papercut.view_model.Data

data class SendRxBus(val itemId: Long) : Data()
