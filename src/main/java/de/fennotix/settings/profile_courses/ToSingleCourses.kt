/*
 * Data wrapper whose only payload is one Bundle of values.
 */
package de.fennotix.settings.profile_courses

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToSingleCourses(val bundle: Bundle): Data()
