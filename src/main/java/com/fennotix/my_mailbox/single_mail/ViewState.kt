/*
 * Immutable state holding only a title, built on papercut's Data type.
 */
package com.fennotix.my_mailbox.single_mail

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val title: String
):Data()
