/*
 * Data row holding text fields and a type tag, plus var flags and a drawable resource that can
 * change after construction.
 */
package com.fennotix.my_mailbox.controller

data class AdapterItem (val type: String,
                        val id: Long = -1L,
                        val title: String = "",
                        val body: String = "",
                        val senderName: String = "",
                        val date: String = "",
                        var hasAttachment: Boolean = false,
                        var visibleIndicator: Boolean = false,
                        var backgroundDrawable: Int = -1,
                        var uuid: String= "")
