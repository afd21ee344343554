package de.fennotix.availability.availability_container

import com.fennotix.eav_android.EavAttributeItem
import com.renvifen.api_common.models.SingleAvailability
import com.renvifen.api_common.models.UnavailabilityType
import com.renvifen.app_common.utils.getDateCustom
import com.renvifen.app_common.utils.getTimeCustom
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.SetTextData
import de.fennotix.availability.R
import java.text.SimpleDateFormat

/**
 * Turns a loaded availability and its types into the screen's view state, and stores both on the
 * view model as a side effect.
 */
class ViewStateMapper(
    private val viewModel: AvailabilityContainerVM
) : (Pair<SingleAvailability, List<UnavailabilityType>>) -> Data {

    override fun invoke(pair: Pair<SingleAvailability, List<UnavailabilityType>>): Data {

        // These are written before the view state is built, so the view model holds the same
        // availability the screen shows.
        viewModel.availability = pair.first
        viewModel.unavailabilityTypeList = pair.second

        val data = DataList()

        //ViewState
        val daysConfig = pair.first.daysConfig!!
        data.add(
            ViewState(
                title = viewModel.resources.getString(
                    if (viewModel.isEditMode) R.string.edit_availability else R.string.add_availability
                ),
                btnText = viewModel.resources.getString(R.string.save),
                mondayBg = viewModel.getWeekDayDrawable(daysConfig[0].isSelected),
                tuesdayBg = viewModel.getWeekDayDrawable(daysConfig[1].isSelected),
                wednesdayBg = viewModel.getWeekDayDrawable(daysConfig[2].isSelected),
                thursdayBg = viewModel.getWeekDayDrawable(daysConfig[3].isSelected),
                fridayBg = viewModel.getWeekDayDrawable(daysConfig[4].isSelected),
                saturdayBg = viewModel.getWeekDayDrawable(daysConfig[5].isSelected),
                sundayBg = viewModel.getWeekDayDrawable(daysConfig[6].isSelected),
                mondayText = daysConfig[0].name,
                tuesdayText = daysConfig[1].name,
                wednesdayText = daysConfig[2].name,
                thursdayText = daysConfig[3].name,
                fridayText = daysConfig[4].name,
                saturdayText = daysConfig[5].name,
                sundayText = daysConfig[6].name,
                etTimeDrawableEndEnabled = !viewModel.isEditMode || (pair.first.timeTo == null && pair.first.timeFrom == null),
                etUnavailabilityHasValue = pair.second.isNotEmpty(),
                etUnavailabilityId = pair.first.unavailabilityType?.id ?: -1,
                etUnavailabilityText = pair.first.unavailabilityType?.displayName ?: "",
                unavailabilityList = pair.second.mapIndexed { index, it ->
                    EavAttributeItem(it.id, keyName = it.nameKey, editable = true,
                        sort = index, name = it.name, displayName = it.displayName)
                }.toMutableList(),
                removingBtnVisible = viewModel.isEditMode
            )
        )

        // Each field is filled only when its value is non-empty, so a blank value leaves the field
        // as it is.
        if (!pair.first.description.isNullOrEmpty()) {
            data.add(SetTextData(R.id.etDescription, pair.first.description!!))
        }

        if (!pair.first.timeFrom.isNullOrEmpty()) {
            data.add(SetTextData(R.id.etTimeFrom, getTimeCustom(pair.first.timeFrom!!, locale = viewModel.locale)))
        }

        if (!pair.first.timeTo.isNullOrEmpty()) {
            data.add(SetTextData(R.id.etTimeTo, getTimeCustom(pair.first.timeTo!!, locale = viewModel.locale)))
        }

        // Dates are shown in the MEDIUM style of the view model's locale.
        if (!pair.first.dateFrom.isNullOrEmpty()) {
            data.add(SetTextData(R.id.etDateFrom, getDateCustom(pair.first.dateFrom!!,
                style = SimpleDateFormat.MEDIUM, locale = viewModel.locale)))
        }

        if (!pair.first.dateTo.isNullOrEmpty()) {
            data.add(SetTextData(R.id.etDateTo, getDateCustom(pair.first.dateTo!!, style = SimpleDateFormat.MEDIUM, locale = viewModel.locale)))
        }


        return data
    }
}
