/*
 * Field-less singleton Data value that DismissMapper returns for every dismiss.
 */
package de.fennotix.availability.availability_container

import com.renvifen.papercut.view_model.Data

object ClearFocusData : Data()
