/*
 * A field-less singleton Data value that carries no payload of its own.
 */
package de.fennotix.courses.single_courses

import com.renvifen.papercut.view_model.Data

object RefreshCartSize: Data()
