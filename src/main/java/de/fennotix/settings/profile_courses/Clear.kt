/*
 * Data signal with no payload; as an object, every use shares one instance.
 */
package de.fennotix.settings.profile_courses

import com.renvifen.papercut.view_model.Data

object Clear : Data()
