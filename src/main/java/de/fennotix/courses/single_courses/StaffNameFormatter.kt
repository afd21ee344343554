/*
 * Formats a staff member as their displayName followed by a space and a newline.
 */
package de.fennotix.courses.single_courses

import com.renvifen.api_common.models.Staff

internal object StaffNameFormatter : (Staff) -> CharSequence {
    override fun invoke(staff: Staff): CharSequence {
        return "${staff.displayName} \n"
    }
}
