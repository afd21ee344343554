/*
 * Payload-free singleton Data subtype; every reference is the same instance.
 */
package de.fennotix.settings.my_profile_edit

import com.renvifen.papercut.view_model.Data

object OnSuccess : Data()
