/*
 * Field-less singleton Data value, so every emission is the same instance.
 */
package de.fennotix.availability.availability_container

import com.renvifen.papercut.view_model.Data

object CheckDaysValidation: Data()
