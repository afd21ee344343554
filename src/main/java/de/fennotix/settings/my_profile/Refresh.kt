/*
 * Field-less singleton Data value, so every use shares one instance.
 */
package de.fennotix.settings.my_profile

import com.renvifen.papercut.view_model.Data

object Refresh : Data()
