/*
 * Wraps an email string array; data-class equality compares that array by reference.
 */
package com.fennotix.my_mailbox.single_my_mailbox

import com.renvifen.papercut.view_model.Data

data class Refresh(
    val emailList: Array<String>
):Data()
