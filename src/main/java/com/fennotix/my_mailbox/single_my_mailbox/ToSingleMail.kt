/*
 * Carries a Bundle inside a Data value for the papercut view-model layer.
 */
package com.fennotix.my_mailbox.single_my_mailbox

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToSingleMail(val bundle: Bundle) : Data()
