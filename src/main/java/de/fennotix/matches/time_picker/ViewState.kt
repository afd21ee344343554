/*
 * Holds what the time picker screen draws: its title, the three wheel values, which wheels show,
 * and their value ranges.
 */
package de.fennotix.matches.time_picker

import com.renvifen.papercut.view_model.Data

data class ViewState(
    var title: String,
    var hours: Int,
    var minutes: Int,
    var seconds: Int,
    var isHoursVisible: Boolean,
    var isMinutesVisible: Boolean,
    var isSecondsVisible: Boolean,
    var hoursMinValue: Int,
    var hoursMaxValue: Int,
    var minAndSecMinValue: Int,
    var maxAndSecMinValue: Int
) : Data()
