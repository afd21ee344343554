/*
 * Header state of name, subtitle, photo URL and cart visibility; only imageUrl is mutable.
 */
package com.fennotix.common.app_header

data class AppHeaderVS(val userName: String,
                       val subtitle: String,
                       var imageUrl: String,
                       val isCartVisible: Boolean)
