/*
 * A Data value wrapping a Bundle, which is compared by reference.
 */
package de.fennotix.courses.courses_list

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToCart(val bundle: Bundle): Data()
