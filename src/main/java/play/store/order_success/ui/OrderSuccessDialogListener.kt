/*
 * Callback through which the success dialog reports a confirmed action and optional link.
 */
package play.store.order_success.ui

interface OrderSuccessDialogListener {
    fun onOkClick(action: Int, link: String?)
}
