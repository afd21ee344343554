/*
 * Field-less singleton Data value, so every reference points to the same object.
 */
package de.fennotix.settings.my_profile

import com.renvifen.papercut.view_model.Data

object ToMyProfileEdit : Data()
