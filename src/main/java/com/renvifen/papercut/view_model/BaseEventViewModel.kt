/*
 * Holds one SingleLiveEvent for each kind of one-off UI action, each paired with a read-only
 * LiveData that the fragment or bottom sheet observes. Because these are SingleLiveEvents, a value
 * reaches one observer once and is not replayed after re-subscription. The _x fields are public,
 * so subclasses and helpers post to them directly. Writes go through setValue, so they have to
 * happen on the main thread.
 */
package com.renvifen.papercut.view_model

import androidx.lifecycle.LiveData
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand

/**
 * One-shot UI events: subclasses write the _x fields, the fragment or bottom sheet observes x.
 */
abstract class BaseEventViewModel : BaseDisposableViewModel() {

    val _showSnack = SingleLiveEvent<SnackData>()
    val showSnack: LiveData<SnackData> = _showSnack

    val _hideKeyboard = SingleLiveEvent<Any>()
    val hideKeyboard: LiveData<Any> = _hideKeyboard

    val _showKeyboard = SingleLiveEvent<Any>()
    val showKeyboard: LiveData<Any> = _showKeyboard

    val _backPress = SingleLiveEvent<Any>()
    val backPress: LiveData<Any> = _backPress

    val _performClick = SingleLiveEvent<Int>()
    val performClick: LiveData<Int> = _performClick

    val _etSetText = SingleLiveEvent<EtTriggerSetData>()
    val etSetText: LiveData<EtTriggerSetData> = _etSetText

    val _requestFocus = SingleLiveEvent<Int>()
    val requestFocus: LiveData<Int> = _requestFocus

    val _clearFocus = SingleLiveEvent<Int>()
    val clearFocus: LiveData<Int> = _clearFocus

    val _navigation = SingleLiveEvent<NavigationCommand>()
    val navigation: LiveData<NavigationCommand> = _navigation

    val _etTrigger = SingleLiveEvent<EtTriggerData>()
    val etTrigger: LiveData<EtTriggerData> = _etTrigger

    val _showKeyboardAndRequestFocus = SingleLiveEvent<EtTriggerData>()
    val showKeyboardAndRequestFocus: LiveData<EtTriggerData> = _showKeyboardAndRequestFocus

    val _showBottomSheet = SingleLiveEvent<BottomSheetData>()
    val showBottomSheet: LiveData<BottomSheetData> = _showBottomSheet

    val _showDateDialog = SingleLiveEvent<DateDialogData>()
    /**
     * The public name differs from the field's: observers use showDateDialogFragment.
     */
    val showDateDialogFragment: LiveData<DateDialogData> = _showDateDialog

    val _showDialog = SingleLiveEvent<DialogData>()
    val showDialog: LiveData<DialogData> = _showDialog

    /** A null or empty tag makes a bottom sheet dismiss itself. */
    val _dismissDialog = SingleLiveEvent<String>()
    /**
     * The public name differs from the field's: the UI observes hideDialog.
     */
    val hideDialog: LiveData<String> = _dismissDialog

    val _openExternalUrl = SingleLiveEvent<String>()
    val openExternalUrl: LiveData<String> = _openExternalUrl

    val _setText = SingleLiveEvent<SetTextData>()
    val setText: LiveData<SetTextData> = _setText

    val _expliciteChooser = SingleLiveEvent<IntentData>()
    val expliciteChooser: LiveData<IntentData> = _expliciteChooser

    val _loadFragment = SingleLiveEvent<FragmentData>()
    val loadFragment: LiveData<FragmentData> = _loadFragment

    val _startActivityForResult = SingleLiveEvent<ExplicitIntent>()
    val startActivityForResult: LiveData<ExplicitIntent> = _startActivityForResult

    val _startChooserActivityForResult = SingleLiveEvent<ChooserIntent>()
    val startChooserActivityForResult: LiveData<ChooserIntent> = _startChooserActivityForResult

    fun hideKeyboard() {
        // call() sends null, so observers of hideKeyboard can't rely on the value.
        _hideKeyboard.call()
    }
}
