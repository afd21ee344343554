/*
 * Checkout event carrying the QuickPay payment link returned by the SDK.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data
import net.quickpay.quickpaysdk.networking.quickpayapi.quickpaylink.models.QPPaymentLink

data class QuickPaySuccess(val link: QPPaymentLink) : Data()
