/*
 * Builds the form's screen state from a loaded availability and the unavailability types. Each
 * invoke first stores both inputs on the view model. It then returns a DataList that starts with a
 * ViewState and is followed by one SetTextData for each non-empty text field. Labels and formats
 * are read from the view model's resources, locale and edit mode.
 */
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
 * Reads isEditMode, resources and locale from the view model, and writes its availability and
 * unavailabilityTypeList.
 */
class ViewStateMapper(
    private val viewModel: AvailabilityContainerVM
) : (Pair<SingleAvailability, List<UnavailabilityType>>) -> Data {

    override fun invoke(pair: Pair<SingleAvailability, List<UnavailabilityType>>): Data {

        // This side effect replaces whatever availability and type list the view model held
        // before.
        viewModel.availability = pair.first
        viewModel.unavailabilityTypeList = pair.second

        val data = DataList()

        //ViewState
        val daysConfig = pair.first.daysConfig!!
        // daysConfig must be non-null and have at least seven entries, mapped in order to the mo
        // through su fields. All-day is enabled when adding, or when editing an availability with
        // neither time set. For example, editing with only timeFrom set disables it. Without a
        // type, typeId falls back to -1. Each type becomes an editable EavAttributeItem sorted by
        // its list position.
        data.add(
            ViewState(
                title = viewModel.resources.getString(
                    if (viewModel.isEditMode) R.string.edit_availability else R.string.add_availability
                ),
                saveTitle = viewModel.resources.getString(R.string.save),
                moBackground = viewModel.getWeekDayDrawable(daysConfig[0].isSelected),
                tuBackground = viewModel.getWeekDayDrawable(daysConfig[1].isSelected),
                weBackground = viewModel.getWeekDayDrawable(daysConfig[2].isSelected),
                thBackground = viewModel.getWeekDayDrawable(daysConfig[3].isSelected),
                frBackground = viewModel.getWeekDayDrawable(daysConfig[4].isSelected),
                saBackground = viewModel.getWeekDayDrawable(daysConfig[5].isSelected),
                suBackground = viewModel.getWeekDayDrawable(daysConfig[6].isSelected),
                moName = daysConfig[0].name,
                tuName = daysConfig[1].name,
                weName = daysConfig[2].name,
                thName = daysConfig[3].name,
                frName = daysConfig[4].name,
                saName = daysConfig[5].name,
                suName = daysConfig[6].name,
                isAllDayEnabled = !viewModel.isEditMode || (pair.first.timeTo == null && pair.first.timeFrom == null),
                isTypeVisible = pair.second.isNotEmpty(),
                typeId = pair.first.unavailabilityType?.id ?: -1,
                type = pair.first.unavailabilityType?.displayName ?: "",
                eavAttributeList = pair.second.mapIndexed { index, it ->
                    EavAttributeItem(it.id, keyName = it.nameKey, editable = true,
                        sort = index, name = it.name, displayName = it.displayName)
                }.toMutableList(),
                isDeleteVisible = viewModel.isEditMode
            )
        )

        // Text fields are emitted only when non-empty. Times are reformatted for the view model's
        // locale, and dates use the MEDIUM style in that locale.
        if (!pair.first.description.isNullOrEmpty()) {
            data.add(SetTextData(R.id.etDescription, pair.first.description!!))
        }

        if (!pair.first.timeFrom.isNullOrEmpty()) {
            data.add(SetTextData(R.id.etTimeFrom, getTimeCustom(pair.first.timeFrom!!, locale = viewModel.locale)))
        }

        if (!pair.first.timeTo.isNullOrEmpty()) {
            data.add(SetTextData(R.id.etTimeTo, getTimeCustom(pair.first.timeTo!!, locale = viewModel.locale)))
        }

        if (!pair.first.dateFrom.isNullOrEmpty()) {
            data.add(SetTextData(R.id.etDateFrom, getDateCustom(pair.first.dateFrom!!,
                style = SimpleDateFormat.MEDIUM, locale = viewModel.locale)))
        }

        if (!pair.first.dateTo.isNullOrEmpty()) {
            data.add(SetTextData(R.id.etDateTo, getDateCustom(pair.first.dateTo!!, style = SimpleDateFormat.MEDIUM, locale = viewModel.locale)))
        }


        // ViewState always comes first, then description, time from, time to, date from and date
        // to, each only if present.
        return data
    }
}
