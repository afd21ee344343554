/*
 * Carries a list of MessageAdapterItem entries as papercut view-model Data.
 */
package com.fennotix.my_mailbox.single_mail

import com.fennotix.my_mailbox.controller.MessageAdapterItem
import com.renvifen.papercut.view_model.Data

data class AdapterData(val list: List<MessageAdapterItem>): Data()
