/*
 * One shared Data instance with no fields, so only its type matters.
 */
package de.fennotix.courses.courses_list

import com.renvifen.papercut.view_model.Data

object Clear : Data()
