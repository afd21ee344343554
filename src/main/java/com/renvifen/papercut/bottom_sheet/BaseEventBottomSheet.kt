/*
 * Turns one-off events from the view model into UI actions on a bottom sheet: snackbars, the soft
 * keyboard, focus and text changes, other dialogs, navigation and activity launches. Events that
 * do not need the sheet's layout are observed in onCreate with the fragment as owner, so they stay
 * active for the fragment's whole life. Events that look up views in the layout are observed in
 * onViewCreated with viewLifecycleOwner, so they stop when the view is destroyed. Subclasses must
 * call super in both methods, or these observers are never attached. The keyboard handlers share
 * one input method manager, fetched lazily from Koin.
 */
package com.renvifen.papercut.bottom_sheet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.renvifen.papercut.extensions.showFakeSnackBar
import com.renvifen.papercut.extensions.triggerTextChanges
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.utils.isKeyboardShown
import com.renvifen.papercut.view_model.BaseEventViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoin

/** bottom sheet fragment with support for show/hide keyboard.
 * handles events coming from viewmodel. */

abstract class BaseEventBottomSheet<T : BaseEventViewModel>(klass: KClass<T>) : BaseDisposableBottomSheet<T>(klass) {
    /**
     * Resolved from Koin on first use and then reused; NONE means the lazy value is not
     * synchronized, so access from one thread is assumed.
     */
    val inputMethodManager: InputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        this.getKoin().get<InputMethodManager>()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The snack event's text, colour and duration are passed through unchanged.
        viewModel.showSnack.observe(this, { showFakeSnackBar(this, it.string, it.colorId, it.duration) })
        viewModel.showKeyboard.observe(this, {
            // The sheet's view is focused first so that the forced keyboard has a target.
            this.view?.requestFocus()
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        })

        viewModel.backPress.observe(this, {
            this.activity?.onBackPressed()
        })

        // The EditText is looked up inside the child fragment with the given tag, or in this
        // sheet's own view when no tag is given. A missing fragment, view or field makes this a
        // no-op. Any exception, such as a view of another type under that id, is printed and
        // ignored.
        viewModel.etTrigger.observe(this, {
            try {
                val view = if (it.fragmentTag != null) {
                    val fragment: Fragment? = this.childFragmentManager.findFragmentByTag(it.fragmentTag)
                    fragment?.view
                } else {
                    this.view
                }
                val et: EditText? = view?.findViewById(it.viewId)
                if (et != null)
                    triggerTextChanges(et)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        // Uses the same lookup as etTrigger.
        viewModel.showKeyboardAndRequestFocus.observe(this, {
            try {
                val view = if (it.fragmentTag != null) {
                    val fragment: Fragment? = this.childFragmentManager.findFragmentByTag(it.fragmentTag)
                    fragment?.view
                } else {
                    this.view
                }
                val et: EditText? = view?.findViewById(it.viewId)
                // Focus is requested at once. The synthetic down/up pair follows 300 ms later
                // through a Handler on the current thread's looper.
                et?.requestFocus()
                // simulate a tap on the focused field after a short delay
                Handler().postDelayed({
                    et?.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0));
                    et?.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0));
                }, 300L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        // The event carries a ready sheet instance in bottomSheetClass. It is shown on the
        // activity's fragment manager, so it is not a child of this sheet. Its arguments are
        // replaced only when the event has a bundle.
        viewModel.showBottomSheet.observe(this, {
            val bottomSheet = it.bottomSheetClass
            if (it.bundle != null) {
                bottomSheet.arguments = it.bundle
            }

            bottomSheet.show(requireActivity().supportFragmentManager, it.tag)
        })

        // Unlike other dialogs, the date dialog is shown on the child fragment manager, so it
        // belongs to this sheet.
        viewModel.showDateDialogFragment.observe(this, {
            val dialogFragment = it.dialogClass
            if (it.bundle != null) {
                dialogFragment.arguments = it.bundle
            }
            dialogFragment.show(this.childFragmentManager, it.tag)
        })

        viewModel.hideDialog.observe(this, {
            // A null or empty tag dismisses this sheet itself; otherwise only a bottom sheet with
            // that tag, on the child or the activity's manager, is dismissed, and other dialog
            // types are ignored.
            if (it.isNullOrEmpty()) {
                this.dismiss()
            } else {
                // The child manager is searched first, so a child fragment wins over an
                // activity-level fragment with the same tag.
                val fragment = this.childFragmentManager.findFragmentByTag(it)
                        ?: activity?.supportFragmentManager?.findFragmentByTag(it)
                if (fragment is BottomSheetDialogFragment) {
                    fragment.dismiss()
                }
            }
        })

        // Builds an implicit intent. The type and extras are set only when non-empty, and the data
        // only when non-null. It is wrapped in a chooser titled from a string resource, and the
        // result returns to this fragment's onActivityResult with the event's requestCode.
        viewModel.expliciteChooser.observe(this, {
            val intent = Intent();
            intent.action = it.intentAction;
            if (it.type.isNotEmpty())
                intent.type = it.type
            if (it.data != null)
                intent.data = it.data
            if (it.params.isNotEmpty()) {
                it.params.forEach { pair ->
                    intent.putExtra(pair.first, pair.second)
                }
            }
            startActivityForResult(
                    Intent.createChooser(
                            intent,
                            getString(it.titleId)
                    ), it.requestCode
            )
        })

        // For To, the popNavHost back stack is popped before navigating on actionNavHost. This
        // order makes the pop remove the current destination rather than the new one. The activity
        // is then finished if requested. Back navigates up on this fragment's own controller, and
        // any other command is ignored.
        viewModel.navigation.observe(this, {
            if (it is NavigationCommand.To) {

                if (it.popBackStack) {
                    Navigation.findNavController(activity!!, it.popNavHost)
                            .popBackStack()
                }
                Navigation.findNavController(activity!!, it.actionNavHost).navigate(it.actionId, it.bundle)

                if (it.finishActivity)
                    this.activity?.finish()
            } else if (it is NavigationCommand.Back) {
                findNavController().navigateUp()
            }
        })

        // The string is parsed into an ACTION_VIEW intent. If no app can open it, the exception is
        // printed and nothing is shown.
        viewModel.openExternalUrl.observe(this, {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        )

        // The dialog's arguments are always overwritten with the event bundle, even when that
        // bundle is null. This differs from showBottomSheet and showDateDialogFragment.
        viewModel.showDialog.observe(this, {
            val dialog: DialogFragment = it.dialogInstance
            dialog.arguments = it.bundle
            dialog.show(
                    requireActivity().supportFragmentManager,
                    it.tag
            )
        })

        // The activity starts the launch, so the result goes to the activity's onActivityResult,
        // not this fragment's. Only ActivityNotFoundException is caught.
        viewModel.startActivityForResult.observe(this, {
            try {
                requireActivity().startActivityForResult(it.intent, it.requestCode)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        })

        viewModel.startChooserActivityForResult.observe(this, {
            try {
                requireActivity().startActivityForResult(
                        Intent.createChooser(it.intent, it.title), it.requestCode
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        })
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a focused view, the keyboard is hidden through that view's window token. Without
        // one, the keyboard is toggled only when it is detected as shown, which hides it.
        viewModel.hideKeyboard.observe(viewLifecycleOwner, {
            val v = activity!!.currentFocus
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            } else {
                if (isKeyboardShown(inputMethodManager)) {
                    inputMethodManager.toggleSoftInput(
                            InputMethodManager.SHOW_IMPLICIT, 0
                    )
                }
            }
        })

        // These id-based handlers search only this sheet's own view, not child fragments, and do
        // nothing when the id is absent.
        viewModel.performClick.observe(viewLifecycleOwner, {
            view.findViewById<View>(it)?.performClick()
        })

        viewModel.requestFocus.observe(viewLifecycleOwner, {
            view.findViewById<View>(it)?.requestFocus()
        })

        viewModel.clearFocus.observe(viewLifecycleOwner, {
            view.findViewById<View>(it)?.clearFocus()
        })

        viewModel.etSetText.observe(viewLifecycleOwner, {
            try {
                // A missing view is skipped. An exception, such as a view of another type under
                // that id, is printed and ignored.
                view.findViewById<EditText>(it.viewId)?.setText(it.text)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }
}
