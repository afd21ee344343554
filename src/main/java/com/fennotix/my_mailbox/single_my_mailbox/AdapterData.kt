/*
 * Pairs a mutable, reassignable list of adapter items with a page number.
 */
package com.fennotix.my_mailbox.single_my_mailbox

import com.fennotix.my_mailbox.controller.AdapterItem
import com.renvifen.papercut.view_model.Data

data class AdapterData(
    var list: MutableList<AdapterItem>,
    val page: Int
):Data()
