/*
 * Field-less singleton Data that the add and delete success mappers append last.
 */
package de.fennotix.availability.availability_container

import com.renvifen.papercut.view_model.Data

object Success: Data()
