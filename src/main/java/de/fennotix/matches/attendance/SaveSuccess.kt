/*
 * Wraps the Attendance returned by updateAttendance; onSubscribe publishes it and dismisses.
 */
package de.fennotix.matches.attendance

import com.renvifen.api.models.Attendance
import com.renvifen.papercut.view_model.Data

data class SaveSuccess(val attendance: Attendance): Data()
