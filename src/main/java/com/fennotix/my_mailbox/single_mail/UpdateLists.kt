/*
 * Singleton Data signal that SingleMailVM handles by publishing its loaded message.
 */
package com.fennotix.my_mailbox.single_mail

import com.renvifen.papercut.view_model.Data

object UpdateLists : Data()
