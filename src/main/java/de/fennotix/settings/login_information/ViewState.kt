/*
 * Immutable Data snapshot of what the login information screen displays, mostly preformatted
 * strings plus one visibility flag and one drawable resource id. As a data class, copy() changes
 * single fields, and equality compares every value.
 */
package de.fennotix.settings.login_information

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val impersonetedBy: String,
    val firstName: String,
    val lastName: String,
    val organisation: String,
    val username: String,
    val lastLogin: String,
    val tenant: String,
    val tenantType: String,
    val email: String,
    val imageUrl: String,
    val roles: String,
    val buildNumber: String,
    val isChangeProfileVisible: Boolean,
    val twoFADescription: String,
    val twoFAButtonText: String,
    val twoButtonDrawable: Int,
    val clubImage: String,
) : Data()
