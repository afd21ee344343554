/*
 * Requests navigation to the checkout screen with the given bundle.
 */
package de.fennotix.courses.single_courses

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToCheckout(val bundle: Bundle) : Data()
