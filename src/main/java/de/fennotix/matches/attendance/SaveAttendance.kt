/*
 * Carries an AttendanceUpdate; onSubscribe hides the keyboard and sends it.
 */
package de.fennotix.matches.attendance

import com.renvifen.api.models.AttendanceUpdate
import com.renvifen.papercut.view_model.Data

data class SaveAttendance(val attendance: AttendanceUpdate) : Data()
