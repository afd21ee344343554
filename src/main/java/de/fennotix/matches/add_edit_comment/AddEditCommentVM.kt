/*
 * Drives a screen that adds, edits or deletes a match comment of type Text, Link or Image, with an
 * optional match phase picked from a bottom sheet. initData stores the match id, comment id, edit
 * flag and type, then fires initPublisher; the loaded phases, title state and a follow-up step
 * come back as Data and reach onSubscribe. onSubscribe either updates LiveData for the view or
 * fires another publisher, such as fetchComment, currentMinutesPublisher or saveComment. Saving
 * runs through saveComment(), checkEntries, a 500 ms delay, validateEntries and then the save
 * request. The validation LiveData values double as the form's state, and their payloads carry the
 * chosen image and the phase list.
 */
package de.fennotix.matches.add_edit_comment

import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvifen.api_common.interactors.comments.CommentsInteractor
import com.renvifen.api_common.models.CommentType
import com.renvifen.api_common.models.PostComment
import com.renvifen.app_common.di.ContentResolver
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.EtTriggerData
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SetTextData
import com.renvifen.papercut.view_model.SnackData
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent

import de.fennotix.matches.R
import de.fennotix.matches.add_edit_comment.match_phase_bottom_sheet.ui.MatchPhaseBottomSheet
import de.fennotix.matches.add_edit_comment.match_phase_bottom_sheet.ui.MatchPhaseBottomSheetListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit
import de.fennotix.matches.comment_type.contoller.TYPE_COMMENT_TEXT_ID
import de.fennotix.matches.comment_type.contoller.TYPE_COMMENT_WITH_IMAGE_ID
import de.fennotix.matches.comment_type.contoller.TYPE_COMMENT_LINK_ID
import de.fennotix.matches.comment_list.REFRESH_COMMENT_LIST

/**
 * Also implements MatchPhaseBottomSheetListener, so the phase sheet opened below can report the
 * user's choice straight back to this object.
 */
class AddEditCommentVM(
    val interactor: CommentsInteractor,
    val validatorInteractor: ValidatorInteractor,
    val contentResolver: ContentResolver,
    val rxBus: RxBus
) : PapercutViewModel(), MatchPhaseBottomSheetListener {

    /**
     * Each subject is an entry point for one stream built in addObservable; the public methods
     * near the end fire them.
     */
    val initPublisher = PublishSubject.create<Unit>()
    val pickImagePublisher = PublishSubject.create<Unit>()
    val checkEntries = PublishSubject.create<Unit>()
    val saveComment = PublishSubject.create<Unit>()
    val currentMinutesPublisher = PublishSubject.create<Unit>()
    val onDeletePublisher = PublishSubject.create<Unit>()
    val fetchComment = PublishSubject.create<Unit>()
    /**
     * Carries the cropped image Uri; the mapping below stores it as the image payload, and saving
     * turns it into Base64.
     */
    val cropedImage = PublishSubject.create<Uri>()

    val onMatchPhaseClick = PublishSubject.create<Unit>()
    val onMatchPhaseSelectPublisher = PublishSubject.create<List<MatchPhaseItem>>()

    /**
     * Placeholder values until initData replaces them; type stays null until then, and the
     * non-null assertions on it throw if a stream runs first.
     */
    private var isEdit = false
    private var type: CommentType? = null
    private var matchId: Long = -1L
    private var commentId: Long = -1L

    /**
     * Each ValidateResult holds the field's current value and error flag; saving reads these
     * values, not the text fields themselves.
     */
    var minuteValidation = MutableLiveData(ValidateResult())
    var stoppageTimeValidation = MutableLiveData(ValidateResult())

    var imageValidation = MutableLiveData(ValidateResult())
    var linkValidation = MutableLiveData(ValidateResult())
    var descriptionValidation = MutableLiveData(ValidateResult())
    /**
     * Besides its value, this result's payload holds the SetBottomSheetData with the phase list,
     * which the save, fetch and phase-click streams cast and read.
     */
    var matchPhaseValidation = MutableLiveData(ValidateResult())

    protected var _showImageCropper = SingleLiveEvent<Boolean>()
    val showImageCropper: LiveData<Boolean>
        get() = _showImageCropper

    /**
     * Read with a non-null assertion by the fetch and phase-select streams and by validateEntries,
     * so the init stream must have set it before any of them run.
     */
    val viewState = MutableLiveData<ViewState>()

    /**
     * Routes each Data by its runtime type; some branches update view LiveData, and others fire
     * another publisher, which chains the steps of one stream to the next.
     */
    override fun onSubscribe(data: Data) {
        if (data is ViewState) {
            viewState.value = data
        } else if (data is ValidationData) {

            // Results are told apart by the id of the view they came from; any id not listed, such
            // as R.id.ivImage, lands in imageValidation.
            when (data.validateResult.viewId) {
                R.id.etMinute -> minuteValidation.value = data.validateResult
                R.id.etStoppageTime -> stoppageTimeValidation.value = data.validateResult
                R.id.etLink -> linkValidation.value = data.validateResult
                R.id.etDescription -> descriptionValidation.value = data.validateResult
                // Only the text of the existing result is replaced, so the stored phase list in
                // its payload survives; no LiveData observer is notified by this mutation.
                R.id.etMatchPhase -> matchPhaseValidation.value!!.value =
                    data.validateResult.value

                else -> imageValidation.value = data.validateResult
            }

        } else if (data is SetTextData) {
            _setText.value = data
        } else if (data is GetCurrentMinutes) {
            currentMinutesPublisher.onNext()
        } else if (data is SnackData) {
            _showSnack.value = data
        } else if (data is Refresh) {
            rxBus.publishInt(REFRESH_COMMENT_LIST)
        } else if (data is ShowImageCropper) {
            _showImageCropper.call()
        } else if (data is BackPress) {
            _backPress.call()
        } else if (data is SaveOrUpdateComment) {
            saveComment.onNext()
        } else if (data is FetchComment) {
            fetchComment.onNext()
        } else if (data is SetBottomSheetData) {
            // Keeps the current phase list inside the match-phase result instead of emitting it to
            // the view.
            matchPhaseValidation.value!!.payload = data
        } else if (data is BottomSheetData) {
            _showBottomSheet.value = data
        } else if (data is OnMatchPhaseSelect) {
            onMatchPhaseSelect(data.list)
        }
    }

    override fun onRefresh() {
        // Replays initData with the stored values, so a refresh reloads phases and, when editing,
        // the comment too.
        initData(matchId, commentId, isEdit, type!!)
    }

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        // Loads the match's occurrences, turns them into phase items and decides the title, flags
        // and next step; any failure becomes an ErrorLayout error.
        val initObservable = initPublisher
            .flatMap {
                return@flatMap interactor
                    .getCommentaryOccurrences(matchId)
                    .map<Data> {

                        val list = DataList()

                        // The first occurrence starts out selected, and each item keeps its source
                        // occurrence as payload for the later save.
                        list.add(SetBottomSheetData(it.mapIndexed { index, outsideMatchPhase ->
                            MatchPhaseItem(
                                outsideMatchPhase.id.orEmpty(),
                                outsideMatchPhase.name.orEmpty(),
                                index == 0,
                                outsideMatchPhase
                            )
                        }))

                        // Shows the first phase's name; an empty occurrence list makes it[0]
                        // throw, which onErrorReturn turns into the ErrorLayout error.
                        list.add(SetTextData(R.id.etMatchPhase, it[0].name.orEmpty()))

                        // The three ViewState variants differ only in the fifth and sixth flags:
                        // "Link" sets the sixth, and any name other than "Text" or "Link" sets the
                        // fifth.
                        val title = when (type!!.name) {
                            "Text" -> ViewState(
                                resources.getString(if (isEdit) R.string.edit_comment else R.string.add_comment),
                                isEdit,
                                true,
                                true,
                                false,
                                false,
                                true
                            )
                            "Link" -> ViewState(
                                resources.getString(if (isEdit) R.string.edit_comment else R.string.add_comment),
                                isEdit,
                                true,
                                true,
                                false,
                                true,
                                true
                            )
                            else -> ViewState(
                                resources.getString(if (isEdit) R.string.edit_comment else R.string.add_comment),
                                isEdit,
                                true,
                                true,
                                true,
                                false,
                                true
                            )
                        }
                        list.add(title)

                        // Editing loads the stored comment through FetchComment; a new comment
                        // instead asks for the match's current minute.
                        if (isEdit)
                            list.add(FetchComment)
                        else
                            list.add(GetCurrentMinutes)

                        return@map list
                    }
                    .offToMainThread()
                    .onErrorReturn { OnError(ErrorLayout, it) }
            }
        list.add(initObservable)

        list.add(
            onDeletePublisher
                .flatMap {
                    // Deletes by match and comment id; on success shows a green snack, asks the
                    // comment list to refresh and goes back, and on failure shows an error snack.
                    return@flatMap interactor
                        .deleteCommentary(
                            id = matchId,
                            commentId = commentId
                        )
                        .map<Data> {
                            val list = DataList()
                            list.add(
                                SnackData(
                                    resources.getString(R.string.coment_deleted),
                                    R.color.green
                                )
                            )
                            list.add(Refresh)
                            list.add(BackPress)
                            return@map list
                        }
                        .offToMainThread()
                        .onErrorReturn { OnError(ErrorSnack(), it) }
                }
        )

        list.add(
            currentMinutesPublisher
                .flatMap {
                    return@flatMap interactor
                        .getCurrentTime(matchId)
                        .map<Data> {
                            val list = DataList()

                            // Only a positive minute or stoppage time is written, so 0 or null
                            // leaves the field as it was; a failed request is dropped as NoOp.
                            if (it.minute != null && it.minute!! > 0)
                                list.add(SetTextData(R.id.etMinute, it.minute.toString()))

                            if (it.stoppageTime != null && it.stoppageTime!! > 0)
                                list.add(SetTextData(R.id.etStoppageTime, it.stoppageTime.toString()))

                            return@map list
                        }
                        .offToMainThread()
                        .onErrorReturn { NoOp() }
                }
        )

        // Runs the pre-save check: turns on loading and emits triggers for the minute, description
        // and link fields, each assignment replacing the previous trigger value.
        val checkEntriesPublisher = checkEntries
            .map {
                _isLoading.value = true

                _etTrigger.value = EtTriggerData(R.id.etMinute)
                _etTrigger.value = EtTriggerData(R.id.etDescription)
                _etTrigger.value = EtTriggerData(R.id.etLink)

                val isImage = type!!.name == "Image"
                // The image error is set only for a new Image comment without a payload; for
                // example, a new Image comment with nothing cropped gets hasError true and
                // R.string.isEmpty, while an edit gets false and "".
                imageValidation.value = imageValidation.value?.apply {
                    hasError = !isEdit && isImage && payload == null
                    errorMessage = if (!isEdit && isImage) R.string.isEmpty else ""
                }

            }
            .delay(500, TimeUnit.MILLISECONDS)
            .offToMainThread()
            .map { if (validateEntries()) SaveOrUpdateComment else NoOp() }

        // After the 500 ms delay, validateEntries reads the stored results on the main thread;
        // success emits SaveOrUpdateComment, which onSubscribe forwards to saveComment.
        list.add(checkEntriesPublisher)

        list.add(
            saveComment
                .flatMap {
                    // Builds the PostComment from the stored validation results; the id is sent
                    // only when editing, so a new comment goes without one.
                    return@flatMap interactor
                        .saveCommentary(
                            id = matchId,
                            comment = PostComment(
                                id = if (isEdit) commentId else null,
                                minute = minuteValidation.value!!.value,
                                stoppageTime = stoppageTimeValidation.value!!.value,
                                commentary = descriptionValidation.value!!.value,
                                link = linkValidation.value!!.value,
                                type = type!!.copy(
                                    id = getTypeId(type?.name ?: "")
                                ),
                                image = when (val image =
                                    imageValidation.value?.payload) {
                                    is Uri -> contentResolver.getBase64FromUri(image)
                                    is String -> image
                                    else -> null
                                },
                                outsideMatchPhase = matchPhaseValidation.value!!.payload
                                    .let { it as SetBottomSheetData }
                                    .list
                                    .find { it.isSelected }
                                    ?.payload
                                    ?.takeIf { it.id != null }
                            )
                        )
                        .map<Data> {
                            // On success the outcome matches delete: green snack, list refresh and
                            // back navigation; a failure becomes an error snack.
                            val list = DataList()
                            list.add(
                                SnackData(
                                    resources.getString(R.string.comment_posted),
                                    R.color.green
                                )
                            )
                            list.add(Refresh)
                            list.add(BackPress)
                            return@map list
                        }
                        .offToMainThread()
                        .onErrorReturn { OnError(ErrorSnack(), it) }
                }
        )

        list.add(
            fetchComment
                .flatMap {
                    // Fills the form from the stored comment, using an empty string for each
                    // missing field.
                    return@flatMap interactor
                        .getCommentary(
                            id = matchId,
                            commentId = commentId
                        )
                        .map<Data> { comment ->
                            val list = DataList()

                            list.add(SetTextData(R.id.etMatchPhase, comment.outsideMatchPhase?.name ?: ""))
                            list.add(SetTextData(R.id.etMinute, comment.minute?.toString() ?: ""))
                            list.add(
                                SetTextData(
                                    R.id.etStoppageTime,
                                    comment.stoppageTime?.toString() ?: ""
                                )
                            )
                            list.add(SetTextData(R.id.etLink, comment.link ?: ""))
                            list.add(SetTextData(R.id.etDescription, comment.commentary ?: ""))
                            // Goes through the ivImage id, so onSubscribe stores the existing
                            // image in imageValidation's payload, where saving passes it on as it
                            // is.
                            list.add(
                                ValidationData(
                                    ValidateResult(
                                        viewId = R.id.ivImage,
                                        hasError = false,
                                        value = "",
                                        payload = comment.image
                                    )
                                )
                            )
                            // A comment that already has a match phase hides the type and disables
                            // the phase picker; without one, both stay available.
                            list.add(
                                viewState.value!!.copy(
                                    isTypeVisible = comment.outsideMatchPhase == null,
                                    isMatchPhaseEnabled = comment.outsideMatchPhase == null
                                )
                            )

                            // Marks as selected the phase whose id equals the comment's phase id,
                            // treating null as "" on both sides; a comment without a phase
                            // therefore selects any item whose id is null or empty. The items are
                            // changed in place and returned.
                            list.add(matchPhaseValidation.value!!.payload.let {
                                it as SetBottomSheetData
                            }.list.let { itemList ->
                                itemList.map {
                                    it.isSelected = (it.payload.id ?: "") == (comment.outsideMatchPhase?.id ?: "")
                                    it
                                }
                            }.let {
                                OnMatchPhaseSelect(it)
                            })

                            return@map list
                        }
                        .offToMainThread()
                        .onErrorReturn { OnError(ErrorSnack(), it) }
                }
        )

        list.add(
            cropedImage
                .map {
                    // Wraps the cropped Uri as an ivImage result with no error, so onSubscribe
                    // puts it into imageValidation's payload.
                    val imageValidateResult = ValidateResult(
                        viewId = R.id.ivImage,
                        hasError = false,
                        value = "",
                        payload = it
                    )

                    ValidationData(imageValidateResult)
                }
        )

        list.add(
            pickImagePublisher
                .map {
                    ShowImageCropper
                }
        )

        list.add(
            onMatchPhaseClick
                .map {
                    // The sheet receives its title and a copy of the current phase list as
                    // arguments and reports back through onMatchPhaseSelect.
                    val args = Bundle().apply {
                        putString(
                            "EXTRA_TITLE",
                            resources.getString(R.string.occurrence)
                        )
                        putParcelableArrayList(
                            "EXTRA_DATA",
                            ArrayList(
                                matchPhaseValidation.value!!.payload
                                    .let { payload ->
                                        payload as SetBottomSheetData
                                    }
                                    .list
                            )


                        )
                    }
                    val sheet = MatchPhaseBottomSheet().apply {
                        listener = this@AddEditCommentVM
                    }
                    BottomSheetData(sheet, "MatchPhaseBottomSheet", args)
                }
        )

        list.add(
            onMatchPhaseSelectPublisher
                .map { mappedList ->
                    val list = DataList()
                    // The type and phase picker stay available only when the selected item's id is
                    // exactly ""; no selection gives null, which is not equal to "", so both are
                    // turned off.
                    val selectedItem = mappedList.find { it.isSelected }

                    list.add(
                        viewState.value!!.copy(
                            isTypeVisible = selectedItem?.id == "",
                            isMatchPhaseEnabled = selectedItem?.id == ""
                        )
                    )
                    list.add(SetTextData(R.id.etMatchPhase, selectedItem?.label ?: ""))
                    // Stores the updated list back into the match-phase result, so later saves and
                    // sheet openings use the new selection.
                    list.add(SetBottomSheetData(mappedList))

                    list
                }
        )

        return list
    }

    /**
     * Maps "Image" and "Text" to their own ids; any other name, including an empty one, gets the
     * link id.
     */
    private fun getTypeId(type: String): Long {
        return if (type == "Text")
            TYPE_COMMENT_TEXT_ID else if (type == "Image")
            TYPE_COMMENT_WITH_IMAGE_ID else TYPE_COMMENT_LINK_ID
    }

    /**
     * Must be called before any other entry point, because type and the phase list are set only by
     * this call and the init stream it fires.
     */
    fun initData(matchId: Long, commentId: Long, isEdit: Boolean, type: CommentType) {
        this.matchId = matchId
        this.commentId = commentId
        this.isEdit = isEdit
        this.type = type

        this._isLoading.value = true

        initPublisher.onNext()
    }

    /**
     * Feeds each validator result into onSubscribe, where the view id decides which field's result
     * it replaces.
     */
    fun initValidationBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        validatorInteractor.nonEmptyValidator(2, *observer)
            .offToMainThread()
            .subscribe { onSubscribe(ValidationData(it)) }
            .let(::addMediumDisposable)
    }

    /**
     * Works exactly like initValidationBindingsObservables: results enter onSubscribe as
     * ValidationData.
     */
    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        validatorInteractor.nonEmptyValidator(2, *observer)
            .offToMainThread()
            .subscribe { onSubscribe(ValidationData(it)) }
            .let(::addMediumDisposable)
    }

    /**
     * Starts the save chain; the loading flag is set here and set again when checkEntries runs.
     */
    fun saveComment() {
        _isLoading.value = true

        checkEntries.onNext(Unit)
    }

    fun croppedImage(uri: Uri) {
        cropedImage.onNext(uri)
    }

    fun pickImage() {
        pickImagePublisher.onNext()
    }


    /**
     * Checks only the stored error flags; the minute counts only when the current view state shows
     * that field.
     */
    private fun validateEntries(): Boolean {

        val isMinutesValid =
            if (viewState.value!!.isMinuteVisible) !minuteValidation.value!!.hasError
            else true
        val isDescriptionValid = !descriptionValidation.value!!.hasError
        val isLinkValid = !linkValidation.value!!.hasError

        // For example, a Link comment with valid minute and description but a link error returns
        // false, while a new Image comment also needs an image payload and an edited one does not.
        when (type!!.name) {

            "Text" -> {
                if (isMinutesValid && isDescriptionValid) return true
            }

            "Link" -> {
                if (isMinutesValid && isDescriptionValid && isLinkValid) return true
            }

            else -> {
                if (isMinutesValid && isDescriptionValid && (isEdit || !isEdit && imageValidation.value!!.payload != null)) return true
            }
        }

        return false
    }

    /**
     * Turns on loading and starts the delete stream for the stored match and comment ids.
     */
    fun onDelete() {
        _isLoading.value = true

        onDeletePublisher.onNext()
    }

    fun onMatchPhaseClick() {
        onMatchPhaseClick.onNext()
    }

    /**
     * Called by the phase bottom sheet with the updated list; also used from onSubscribe when a
     * fetched comment preselects its phase.
     */
    override fun onMatchPhaseSelect(list: List<MatchPhaseItem>) {
        onMatchPhaseSelectPublisher.onNext(list)
    }
}
