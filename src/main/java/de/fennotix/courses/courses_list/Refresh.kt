/*
 * A Data value holding a single isAllActive flag, compared by value.
 */
package de.fennotix.courses.courses_list

import com.renvifen.papercut.view_model.Data

data class Refresh(val isAllActive: Boolean): Data()
