/*
 * Drives a form for creating or editing an unavailability entry: start and end dates, start and
 * end times, an all-day switch, seven weekday toggles, a type picked from a bottom-sheet list and
 * a description. UI callbacks are pushed into PublishSubjects, and addObservable maps each subject
 * to Data objects such as new ViewState copies, dialog requests, validation results and text
 * updates. onSubscribe routes each Data kind to the matching LiveData. The current ViewState and
 * the six validation LiveData hold the form's state, which the picker setup and the save request
 * read back. initData must run first, because most handlers dereference viewState.value, which is
 * only filled once the init stream's ViewState reaches onSubscribe.
 */
package de.fennotix.availability.availability_container

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennotix.eav_android.EavAttributeItem
import com.fennotix.eav_android.value_list.ui.ValueDialogListener
import com.fennotix.eav_android.value_list.ui.ValueListBottomSheet
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.availability.AvailabilityInteractor
import com.renvifen.api_common.models.SingleAvailability
import com.renvifen.api_common.models.UnavailabilityType
import com.renvifen.app_common.extensions.DombaCheckListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.pickers.DatePickerFragment
import com.renvifen.app_common.pickers.DatePickerListener
import com.renvifen.app_common.pickers.TimePickerFragment
import com.renvifen.app_common.pickers.TimePickerListener
import com.renvifen.app_common.utils.formatDateToMillis
import com.renvifen.app_common.utils.formatOnlyDateApi
import com.renvifen.app_common.utils.formatOnlyTimeApi
import com.renvifen.app_common.utils.formatTimeToMillis
import com.renvifen.app_common.utils.getCurrentMillisForSpecificYear
import com.renvifen.app_common.utils.getDateCustom
import com.renvifen.app_common.utils.getDateTime
import com.renvifen.app_common.utils.getDefaultMillis
import com.renvifen.app_common.utils.getTimeCustom
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.DateDialogData
import com.renvifen.papercut.view_model.DialogData
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SetTextData
import com.renvifen.papercut.view_model.SnackData
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import de.fennotix.availability.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.DateFormat
import java.util.Calendar

class AvailabilityContainerVM(
    val validatorInteractor: ValidatorInteractor,
    val interactor: AvailabilityInteractor,
    val rxBus: RxBus
) : PapercutViewModel(), ValueDialogListener, DatePickerListener, TimePickerListener,
    DombaCheckListener {

    /**
     * Entry id, -1 until initData sets it; it is used for loading in edit mode and for deletion.
     */
    var id: Long = -1
    /**
     * Base object that saveObservable copies the form values into; saving requires it and its
     * daysConfig to be non-null.
     */
    internal var availability: SingleAvailability? = null
    /**
     * Used only at save time to turn the selected typeId back into an UnavailabilityType.
     */
    internal var unavailabilityTypeList: List<UnavailabilityType>? = null

    /**
     * Each subject turns one UI callback into a stream, and addObservable gives each one its
     * handling.
     */
    val initPublisher = PublishSubject.create<Unit>()
    val onDayClickPublisher = PublishSubject.create<Int>()
    val onSwitchClick = PublishSubject.create<Boolean>()
    val onListClickPublisher = PublishSubject.create<Unit>()
    val onValueSelectPublisher = PublishSubject.create<EavAttributeItem>()
    val clearTypeValuePublisher = PublishSubject.create<String>()
    val onDismissPublisher = PublishSubject.create<Unit>()
    val onDateClickPublisher = PublishSubject.create<Int>()
    val onDateSetPublisher = PublishSubject.create<Pair<Int, Long>>()
    val onTimeSetPublisher = PublishSubject.create<Triple<Int, Int, Int>>()
    val onAddClickPublisher = PublishSubject.create<Unit>()
    val onRightDrawablePublisher = PublishSubject.create<Int>()
    val onDeleteClickPublisher = PublishSubject.create<Unit>()

    /**
     * Most handlers read this with !!, so they throw if triggered before the initial ViewState has
     * arrived.
     */
    val viewState = MutableLiveData<ViewState>()
    val dateTimeValidation = PublishSubject.create<Int>()
    /**
     * Fired by onSubscribe whenever a CheckDaysValidation arrives, and re-checks the weekday
     * selection.
     */
    val daysValidation = PublishSubject.create<Unit>()

    /**
     * Each ValidateResult's value holds the text shown in its field, for example a
     * MEDIUM-formatted date, so these LiveData double as the form's stored input.
     */
    var dateFromValidation = MutableLiveData<ValidateResult>(ValidateResult())
    var dateToValidation = MutableLiveData<ValidateResult>(ValidateResult())
    var timeFromValidation = MutableLiveData<ValidateResult>(ValidateResult())
    var timeToValidation = MutableLiveData<ValidateResult>(ValidateResult())
    var allDayValidation = MutableLiveData<ValidateResult>(ValidateResult())
    var descriptionValidation = MutableLiveData<ValidateResult>(ValidateResult())

    /**
     * Read once when the view model is built; every date and time format and parse below uses it.
     */
    internal val locale = UserSessionManager.getLocale()
    var isEditMode = false

    /**
     * One-shot event fired when a ClearFocusData arrives in onSubscribe.
     */
    protected val _clearTilFocus = SingleLiveEvent<Unit>()
    val clearTilFocus: LiveData<Unit>
        get() = _clearTilFocus

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        // flatMap starts a new load on every initPublisher event, and zip waits for both the entry
        // and the type list before emitting one pair that ViewStateMapper turns into a ViewState.
        // Failures become whatever InitObservableErrorMapper returns instead of ending the stream.
        list.add(initPublisher.flatMap {
            Observable.zip(getObservable(), getUnavailabilityTypeObservable(),
                { t1, t2 ->
                    return@zip t1 to t2
                }).map { ViewStateMapper(this)(it) }
                .offToMainThread()
                .onErrorReturn(InitObservableErrorMapper)
        })

        // Toggles one weekday: blue means selected and iron means not selected, so each click
        // flips between the two. Any view id that does not match Monday through Saturday falls
        // into the else branch and toggles Sunday.
        list.add(onDayClickPublisher.map {
            viewState.value!!.let { state ->
                val newState = when (it) {
                    R.id.tvMo -> state.copy(
                        moBackground = if (viewState.value!!.moBackground == R.drawable.circle_rounded_blue)
                            R.drawable.circle_rounded_iron else R.drawable.circle_rounded_blue
                    )
                    R.id.tvTu -> state.copy(
                        tuBackground = if (viewState.value!!.tuBackground == R.drawable.circle_rounded_blue)
                            R.drawable.circle_rounded_iron else R.drawable.circle_rounded_blue
                    )
                    R.id.tvWe -> state.copy(
                        weBackground = if (viewState.value!!.weBackground == R.drawable.circle_rounded_blue)
                            R.drawable.circle_rounded_iron else R.drawable.circle_rounded_blue
                    )
                    R.id.tvTh -> state.copy(
                        thBackground = if (viewState.value!!.thBackground == R.drawable.circle_rounded_blue)
                            R.drawable.circle_rounded_iron else R.drawable.circle_rounded_blue
                    )
                    R.id.tvFr -> state.copy(
                        frBackground = if (viewState.value!!.frBackground == R.drawable.circle_rounded_blue)
                            R.drawable.circle_rounded_iron else R.drawable.circle_rounded_blue
                    )
                    R.id.tvSa -> state.copy(
                        saBackground = if (viewState.value!!.saBackground == R.drawable.circle_rounded_blue)
                            R.drawable.circle_rounded_iron else R.drawable.circle_rounded_blue
                    )
                    else -> state.copy(
                        suBackground = if (viewState.value!!.suBackground == R.drawable.circle_rounded_blue)
                            R.drawable.circle_rounded_iron else R.drawable.circle_rounded_blue
                    )
                } as Data
                // The new state is emitted together with CheckDaysValidation, so the days error is
                // recomputed after each toggle.
                return@map DataList().apply {
                    add(newState)
                    add(CheckDaysValidation)
                }
            }
        })

        // Emits a new state only when the switch value differs from the stored one, and NoOp
        // otherwise.
        list.add(onSwitchClick.map {
            if (viewState.value!!.isAllDayEnabled != it) {
                viewState.value!!.copy(isAllDayEnabled = it)
            } else {
                NoOp()
            }
        })

        // Opens the type list with the current type preselected by name and by position.
        list.add(onListClickPublisher.map {
            val dialog = ValueListBottomSheet().apply {
                listener = this@AvailabilityContainerVM
            }
            DialogData(dialogInstance = dialog, tag = "ValueListBottomSheet", bundle = Bundle().apply {
                putString("EXTRA_PRESELECT", viewState.value?.type ?: "")
                // indexOfFirst yields -1 when no item has the current typeId, and the elvis gives
                // -1 when the list itself is null.
                putInt("EXTRA_PRESELECT_BY_POSITION", viewState.value?.eavAttributeList?.indexOfFirst { item ->
                    item.id == viewState.value?.typeId
                } ?: -1)
                putParcelableArrayList(
                    "EXTRA_DATA",
                    ArrayList(viewState.value?.eavAttributeList ?: ArrayList())
                )
                putString("EXTRA_TITLE", resources.getString(R.string.select_type))
            })
        })

        // A null displayName is stored as an empty type name, and the item's id becomes the new
        // typeId.
        list.add(onValueSelectPublisher.map {
            viewState.value!!.copy(type = it.displayName.orEmpty(), typeId = it.id)
        })

        // Closing a dialog also re-runs the weekday check.
        list.add(onDismissPublisher.map { CheckDaysValidation })

        // Produces a clDays result that carries the isEmpty message only when every weekday is
        // unselected, and an empty message otherwise.
        list.add(daysValidation.map {
            areSelectedDaysValid().let { isValid ->
                ValidationData(
                    ValidateResult(
                        R.id.clDays, "", R.id.clDays, !isValid, if (!isValid) {
                            resources.getString(R.string.isEmpty)
                        } else {
                            ""
                        }
                    )
                )
            }
        })

        // The two date fields open a DatePickerFragment, and every other view id opens a
        // TimePickerFragment. The bundle holds the current value and the allowed range for the
        // chosen field.
        list.add(onDateClickPublisher.map {
            return@map when (it) {
                R.id.etDateFrom, R.id.etDateTo -> {
                    DatePickerFragment().apply {
                        delegate = this@AvailabilityContainerVM
                    }.let { fragmentDialog ->
                        DateDialogData(fragmentDialog, "DatePickerFragment", Bundle().apply {
                            // The end date cannot be earlier than the start date, which is 0 when
                            // empty. There is no upper limit.
                            if (it != R.id.etDateFrom) {
                                putString("EXTRA_TIMESTAMP", dateToValidation.value!!.value)
                                putInt("EXTRA_TYPE_SELECTION", DateFormat.SHORT)
                                putInt("EXTRA_ID", R.id.etDateTo)
                                val minDate = if (dateFromValidation.value!!.value.isNotEmpty())
                                    formatDateToMillis(
                                        dateFromValidation.value!!.value,
                                        locale = locale
                                    )
                                else 0L
                                putLong("EXTRA_MIN", minDate)
                                putLong("EXTRA_MAX", Long.MAX_VALUE)
                            } else {
                                putString("EXTRA_TIMESTAMP", dateFromValidation.value!!.value)
                                putInt("EXTRA_TYPE_SELECTION", DateFormat.SHORT)
                                putInt("EXTRA_ID", R.id.etDateFrom)
                                // The start date cannot be in the past, and it cannot be later
                                // than the end date when one is set.
                                putLong("EXTRA_MIN", System.currentTimeMillis())
                                val date = if (dateToValidation.value!!.value.isNotEmpty())
                                    formatDateToMillis(
                                        dateToValidation.value!!.value,
                                        locale = locale
                                    )
                                else
                                    Long.MAX_VALUE
                                putLong("EXTRA_MAX", date)
                            }
                        })
                    }
                }
                else -> {
                    TimePickerFragment().apply {
                        delegate = this@AvailabilityContainerVM
                    }.let { fragmentDialog ->
                        DateDialogData(fragmentDialog, "TimePickerFragment", Bundle().apply {
                            // The start time is bounded below by getDefaultMillis and above by the
                            // end time, or unbounded when no end time is set.
                            if (it == R.id.etTimeFrom) {
                                putInt("EXTRA_ID", R.id.etTimeFrom)
                                putInt("EXTRA_TYPE_SELECTION", DateFormat.SHORT)
                                putLong("EXTRA_MIN", getDefaultMillis(locale))
                                putLong(
                                    "EXTRA_MAX", if (timeToValidation.value!!.value.isNotEmpty())
                                        formatTimeToMillis(
                                            timeToValidation.value!!.value,
                                            DateFormat.SHORT,
                                            locale
                                        )
                                    else
                                        Long.MAX_VALUE
                                )
                                // current time is used only when it lies within the allowed range
                                val min = if (timeFromValidation.value!!.value.isNotEmpty())
                                    formatTimeToMillis(
                                        timeFromValidation.value!!.value,
                                        DateFormat.SHORT,
                                        locale
                                    )
                                else
                                    getCurrentMillisForSpecificYear(locale).let { result ->
                                        val default = getLong("EXTRA_MIN")
                                        // getLong reads back the EXTRA_MIN and EXTRA_MAX just put
                                        // into this same Bundle, so those puts must come first.
                                        val max = getLong("EXTRA_MAX")
                                        // When the current time falls outside the range, the
                                        // picker opens at the maximum. For example, with an end
                                        // time of 10:00 and a current time of 14:00, it opens at
                                        // 10:00.
                                        if (result in (default..max)) result else
                                            max
                                    }
                                putString(
                                    "EXTRA_TIMESTAMP", getDateTime(min, locale = locale)
                                )
                            } else {
                                // The end time is bounded below by the start time, or by
                                // getDefaultMillis when no start time is set, and it has no upper
                                // limit.
                                putInt("EXTRA_ID", R.id.etTimeTo)
                                putInt("EXTRA_TYPE_SELECTION", DateFormat.SHORT)
                                putLong(
                                    "EXTRA_MIN", if (timeFromValidation.value!!.value.isNotEmpty())
                                        formatTimeToMillis(
                                            timeFromValidation.value!!.value,
                                            DateFormat.SHORT,
                                            locale
                                        )
                                    else
                                        getDefaultMillis(locale)
                                )
                                putLong("EXTRA_MAX", Long.MAX_VALUE)
                                val time =
                                    if (timeToValidation.value!!.value.isNotEmpty())
                                        formatTimeToMillis(
                                            timeToValidation.value!!.value,
                                            DateFormat.SHORT,
                                            locale
                                        )
                                    else
                                        getCurrentMillisForSpecificYear(locale).let { result ->
                                            val default = getLong("EXTRA_MIN")
                                            val max = getLong("EXTRA_MAX")
                                            // When out of range, the picker falls back to the
                                            // minimum instead. For example, with a start time of
                                            // 16:00 and a current time of 14:00, it opens at
                                            // 16:00.
                                            if (result in (default..max)) result else default
                                        }
                                putString(
                                    "EXTRA_TIMESTAMP", getDateTime(time, locale = locale)
                                )
                            }
                        })
                    }
                }
            } as Data
        })

        // Stores the chosen date as MEDIUM text together with its millis, clears any error, and
        // writes the text into the field.
        list.add(onDateSetPublisher.map { result ->
            val dataList = DataList()
            getDateCustom(result.second, DateFormat.MEDIUM, locale = locale).let {
                if (result.first == R.id.etDateFrom) {
                    dataList.add(
                        ValidationData(
                            ValidateResult(
                                R.id.etDateFrom, it, R.id.etDateFrom, false, "", result.second
                            )
                        )
                    )
                    // When the end date is still empty, the start date is also copied into the end
                    // field's text. Only its text is set here, and no etDateTo ValidationData is
                    // emitted.
                    if (dateToValidation.value?.value.isNullOrEmpty()) {
                        dataList.add(SetTextData(viewId = R.id.etDateTo, value = it))
                    }
                    dataList.add(SetTextData(viewId = R.id.etDateFrom, value = it))
                } else {
                    dataList.add(
                        ValidationData(
                            ValidateResult(
                                R.id.etDateTo, it, R.id.etDateTo, false, "", result.second
                            )
                        )
                    )
                    dataList.add(SetTextData(viewId = R.id.etDateTo, value = it))
                }
            }

            return@map dataList
        })

        // The picker gives only hour and minute, so they are applied to the current calendar
        // instant. Seconds and the date stay those of now.
        list.add(onTimeSetPublisher.map { result ->
            Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, result.second)
                set(Calendar.MINUTE, result.third)
            }.let {
                val dataList = DataList()
                val time =
                    getTimeCustom(it.timeInMillis, DateFormat.SHORT, locale = locale)
                if (result.first == R.id.etTimeFrom) {
                    dataList.add(ValidationData(ValidateResult(
                        R.id.etTimeFrom, time, R.id.etTimeFrom, false, "", it.timeInMillis
                    )))
                    dataList.add(SetTextData(viewId = R.id.etTimeFrom, value = time))
                } else {
                    dataList.add(ValidationData(ValidateResult(
                        R.id.etTimeTo, time, R.id.etTimeTo, false, "", it.timeInMillis
                    )))
                    dataList.add(SetTextData(viewId = R.id.etTimeTo, value = time))
                }
                dataList
            }
        })

        // checkFormEntries marks empty fields before isFormValid reads them. On success
        // AddClickSuccessMapper maps the saved entry, errors go through AddClickErrorMapper, and
        // an invalid form emits NoOp without a request.
        list.add(onAddClickPublisher.flatMap {
            checkFormEntries()
            if (isFormValid()) saveObservable.map(AddClickSuccessMapper)
                .offToMainThread()
                .onErrorReturn(AddClickErrorMapper) else Observable.just(NoOp())
        })

        // Resets the clicked field's validation to an empty value with no error. The view id is
        // reused as the ValidateResult's id.
        list.add(onRightDrawablePublisher.map {
            ValidationData(
                ValidateResult(
                    it, "", it, false, ""
                )
            )
        })

        // Clearing the type sets an empty name and typeId -1, which matches no type when saving.
        list.add(clearTypeValuePublisher.map { viewState.value!!.copy(type = it, typeId = -1) })

        // Deletes using the id set by initData and maps the result or error to Data.
        list.add(onDeleteClickPublisher.flatMap {
            interactor.deleteAvailabilityById(id)
                .map(DeleteClickSuccessMapper)
                .offToMainThread()
                .onErrorReturn(DeleteClickErrorMapper)
        })

        return list
    }


    /**
     * Data kinds not listed here are ignored, and a ValidationData whose viewId matches none of
     * the six fields changes nothing.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is ViewState -> viewState.value = data
            is DialogData -> _showDialog.value = data
            is ClearFocusData -> _clearTilFocus.call()
            is CheckDaysValidation -> daysValidation.onNext()
            is ValidationData -> {
                when (data.validateResult.viewId) {
                    R.id.etDescription -> descriptionValidation.value = data.validateResult
                    R.id.clDays -> allDayValidation.value = data.validateResult
                    R.id.etDateFrom -> dateFromValidation.value = data.validateResult
                    R.id.etDateTo -> dateToValidation.value = data.validateResult
                    // Time results are always stored with hasError false and a null message, so
                    // results that arrive here never show an error on the time fields.
                    R.id.etTimeFrom -> timeFromValidation.value =
                        data.validateResult.copy(hasError = false, errorMessage = null)
                    R.id.etTimeTo -> timeToValidation.value =
                        data.validateResult.copy(hasError = false, errorMessage = null)
                }
            }
            is DateDialogData -> _showDateDialog.value = data
            is SetTextData -> _setText.value = data
            is SnackData -> _showSnack.value = data
            is Success -> {
                // Asks listeners on the bus to reload the unavailability calendar, then closes the
                // screen.
                rxBus.publishInt(RxBus.ACTION_RELOAD_UNAVAILABILITY_CALENDAR)
                _backPress.call()
            }
        }
    }

    /**
     * Builds a fresh save request from the current form state on each access. Display dates become
     * yyyy-MM-dd, times become empty when all-day is on, and each daysConfig entry gets its
     * selection flag by position.
     */
    private val saveObservable: Observable<SingleAvailability>
        get() = interactor.saveUnavailability(
            availability = availability!!.copy(
                dateFrom = getDateForSave(dateFromValidation.value?.value ?: ""),
                dateTo = getDateForSave(dateToValidation.value?.value ?: ""),
                timeFrom = getTimeForSave(timeFromValidation.value?.value ?: ""),
                timeTo = getTimeForSave(timeToValidation.value?.value ?: ""),
                unavailabilityType = getUnvailaibilityTypeForSave(),
                daysConfig = availability!!.daysConfig!!.mapIndexed { index, availabilityDays ->
                    availabilityDays.copy(
                        isSelected = getDaysState(index)
                    )
                },
                description = descriptionValidation.value?.value ?: ""
            )
        )

    /**
     * Index 0 is Monday through 5 for Saturday, and any other index reads Sunday. A day counts as
     * selected only when its drawable is blue.
     */
    private fun getDaysState(index: Int): Boolean {
        return when (index) {
            0 -> viewState.value!!.moBackground
            1 -> viewState.value!!.tuBackground
            2 -> viewState.value!!.weBackground
            3 -> viewState.value!!.thBackground
            4 -> viewState.value!!.frBackground
            5 -> viewState.value!!.saBackground
            else -> viewState.value!!.suBackground
        } == R.drawable.circle_rounded_blue
    }

    private fun getDateForSave(timeStamp: String): String {
        return formatOnlyDateApi(
            timeStamp, DateFormat.MEDIUM,
            serverFormat = "yyyy-MM-dd", locale = locale
        )
    }

    private fun getTimeForSave(timeStamp: String): String {
        // Times are sent only when all-day is explicitly off. A true value or a missing state both
        // give an empty string.
        if (viewState.value?.isAllDayEnabled == false) {
            return formatOnlyTimeApi(timeStamp, locale = locale)
        }

        return ""
    }

    private fun getUnvailaibilityTypeForSave(): UnavailabilityType? {
        // Returns null when the list is null or no type has the selected id, for example after
        // clearListType set it to -1.
        return unavailabilityTypeList?.firstOrNull { it.id == viewState.value?.typeId }
    }

    /**
     * getWeekDayDrawable and getWeekDayBoolean are inverse mappings between the selected flag and
     * the weekday drawable.
     */
    fun getWeekDayDrawable(isActive: Boolean): Int {
        return if (isActive) R.drawable.circle_rounded_blue else R.drawable.circle_rounded_iron
    }

    fun getWeekDayBoolean(drawableId: Int): Boolean {
        return drawableId == R.drawable.circle_rounded_blue
    }

    private fun getObservable(): Observable<SingleAvailability> {
        // Edit mode loads the stored entry by id. Otherwise the days configuration is fetched and
        // AvailabilityMapper builds a new entry from it.
        return if (isEditMode) {
            interactor.getAvailabilityById(id)
        } else {
            interactor.getUnavailabilityDaysConfig().map(AvailabilityMapper)
        }
    }

    private fun getUnavailabilityTypeObservable(): Observable<List<UnavailabilityType>> {
        // A null tenant is passed as an empty string.
        return interactor.getUnavailabilityTypes(UserSessionManager.getTenant() ?: "")
    }

    fun onRightDrawableClick(viewId: Int) {
        onRightDrawablePublisher.onNext(viewId)
    }

    /**
     * Despite its name, this routes every clicked view id to the date and time picker stream.
     */
    fun onViewClick(viewId: Int) {
        onDateClickPublisher.onNext(viewId)
    }

    override fun onRefresh() {
    }

    /**
     * Validator results skip the publisher list and go straight to onSubscribe as ValidationData.
     * The subscription is kept with addMediumDisposable.
     */
    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        addMediumDisposable(validatorInteractor.nonEmptyValidator(2, *observer)
            .offToMainThread()
            .subscribe {
                this.onSubscribe(ValidationData(it))
            })
    }

    override fun onDateSet(viewId: Int, time: Calendar, year: Int, month: Int, dayOfMonth: Int) {
        // Only the view id and the millis are forwarded, since the Calendar already holds the
        // year, month and day.
        onDateSetPublisher.onNext(viewId to time.timeInMillis)
    }

    override fun onTimeSet(viewId: Int, hourOfDay: Int, minute: Int) {
        onTimeSetPublisher.onNext(Triple(viewId, hourOfDay, minute))
    }

    /**
     * Each result is changed in place through apply before being posted, so isFormValid sees the
     * new hasError flags at once even though postValue notifies observers later. A null current
     * value is skipped.
     */
    private fun checkFormEntries() {
        dateFromValidation.postValue(dateFromValidation.value?.apply {
            hasError = this.value.isNullOrEmpty()
            errorMessage = if (hasError) {
                resources.getString(R.string.isEmpty)
            } else {
                ""
            }
        })
        dateToValidation.postValue(dateToValidation.value?.apply {
            hasError = this.value.isNullOrEmpty()
            errorMessage = if (hasError) {
                resources.getString(R.string.isEmpty)
            } else {
                ""
            }
        })
        timeFromValidation.postValue(timeFromValidation.value?.apply {
            hasError = this.value.isNullOrEmpty()
            errorMessage = if (hasError) {
                resources.getString(R.string.isEmpty)
            } else {
                ""
            }
        })
        timeToValidation.postValue(timeToValidation.value?.apply {
            hasError = this.value.isNullOrEmpty()
            errorMessage = if (hasError) {
                resources.getString(R.string.isEmpty)
            } else {
                ""
            }
        })
        allDayValidation.postValue(allDayValidation.value?.apply {
            // The days flag comes from the weekday drawables, not from the result's own value.
            hasError = !areSelectedDaysValid()
            errorMessage = if (hasError) {
                resources.getString(R.string.isEmpty)
            } else {
                ""
            }
        })
        descriptionValidation.postValue(descriptionValidation.value?.apply {
            hasError = this.value.isNullOrEmpty()
            errorMessage = if (hasError) {
                resources.getString(R.string.isEmpty)
            } else {
                ""
            }
        })
    }

    /**
     * True when at least one weekday is not iron, so any drawable other than iron counts as
     * selected.
     */
    private fun areSelectedDaysValid(): Boolean {
        return !(viewState.value!!.moBackground == R.drawable.circle_rounded_iron &&
                viewState.value!!.tuBackground == R.drawable.circle_rounded_iron &&
                viewState.value!!.weBackground == R.drawable.circle_rounded_iron &&
                viewState.value!!.thBackground == R.drawable.circle_rounded_iron &&
                viewState.value!!.frBackground == R.drawable.circle_rounded_iron &&
                viewState.value!!.saBackground == R.drawable.circle_rounded_iron &&
                viewState.value!!.suBackground == R.drawable.circle_rounded_iron)
    }

    /**
     * The button id is ignored, and every change is treated as the all-day switch.
     */
    override fun onCheckChangeListener(buttonView: Int, isChecked: Boolean) {
        onSwitchClick.onNext(isChecked)
    }

    override fun onValueSelect(item: EavAttributeItem) {
        onValueSelectPublisher.onNext(item)
    }

    /**
     * Goes through the stream so the type reset is applied like any other state change.
     */
    fun clearListType() {
        clearTypeValuePublisher.onNext("")
    }

    /**
     * onDismiss and onTimePickerCancel both lead to the weekday check.
     */
    override fun onDismiss() {
        onDismissPublisher.onNext()
    }

    override fun onTimePickerCancel() {
        onDismissPublisher.onNext()
    }

    /**
     * id and isEditMode must be set before the init event, because getObservable reads them inside
     * the flatMap.
     */
    fun initData(id: Long, isEditMode: Boolean) {
        this.id = id
        this.isEditMode = isEditMode
        _isLoading.value = true
        initPublisher.onNext()
    }

    fun onBackClick() {
        _backPress.call()
    }

    fun onDayClick(viewId: Int) {
        onDayClickPublisher.onNext(viewId)
    }

    fun onListClick() {
        onListClickPublisher.onNext()
    }

    /**
     * The loading flag is raised before the save stream starts, including when validation ends it
     * with NoOp.
     */
    fun onAddClick() {
        _isLoading.value = true
        onAddClickPublisher.onNext()
    }

    /**
     * Only the start date, the weekday selection and the description decide validity. A null
     * result counts as invalid because the comparison is against false.
     */
    private fun isFormValid(): Boolean {
        return dateFromValidation.value?.hasError == false
                && allDayValidation.value?.hasError == false
                && descriptionValidation.value?.hasError == false
    }

    /**
     * The loading flag is set before the delete request starts; the outcome arrives through
     * DeleteClickSuccessMapper or DeleteClickErrorMapper.
     */
    fun onDeleteClick() {
        _isLoading.value = true
        onDeleteClickPublisher.onNext(Unit)
    }
}
