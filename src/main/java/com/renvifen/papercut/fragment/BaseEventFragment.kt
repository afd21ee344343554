/*
 * Turns one-shot requests published by the view model into Android UI actions: snack bars,
 * keyboard control, dialogs and bottom sheets, child fragment loads, navigation, chooser and
 * external intents, and text or click updates. Each kind of request is a LiveData on the view
 * model. onCreate subscribes to almost all of them with the fragment as owner, so those handlers
 * stay active across view recreation and must look up the view each time, which may be null. Only
 * performClick is subscribed in onViewCreated, bound to the view lifecycle, so it can use the
 * created view directly.
 */
package com.renvifen.papercut.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.renvifen.papercut.R
import com.renvifen.papercut.extensions.showFakeSnackBar
import com.renvifen.papercut.extensions.triggerTextChanges
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.utils.isKeyboardShown
import com.renvifen.papercut.view_model.BaseEventViewModel
import kotlin.reflect.KClass
import org.koin.android.ext.android.inject

abstract class BaseEventFragment<T : BaseEventViewModel>(klass: KClass<T>) : BaseDisposableFragment<T>(klass) {

    /**
     * Keyboard service supplied by Koin and resolved lazily on first use.
     */
    val inputMethodManager: InputMethodManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.showSnack.observe(this, {
            showFakeSnackBar(this, it.string, it.colorId, it.duration)
        })
        viewModel.showKeyboard.observe(this, {
            view?.requestFocus()
            // Gives focus to the root view, if there is one, before forcing the keyboard open.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        })
        viewModel.hideKeyboard.observe(this, {
            // With a focused view, the keyboard is hidden through that view's window token.
            // Without one, the keyboard is toggled only when it is detected as shown, because a
            // toggle would otherwise open it.
            if(activity!!.currentFocus != null){
                inputMethodManager.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, 0)
            }else if(isKeyboardShown(inputMethodManager)){
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }

        })
        viewModel.backPress.observe(this, {
            activity?.onBackPressed()
        })
        viewModel.etTrigger.observe(this, {
            try {
                // A fragment tag selects the EditText inside that child fragment's view; without a
                // tag, the EditText is searched for in this fragment's own view.
                val view = if (it.fragmentTag != null) {
                    childFragmentManager.findFragmentByTag(it.fragmentTag)?.view
                } else view
                view?.findViewById<EditText>(it.viewId)?.let { et -> triggerTextChanges(et) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        viewModel.showBottomSheet.observe(this, {
            val bsf = it.bottomSheetClass
            // Arguments are replaced only when a bundle is sent; otherwise the sheet instance
            // keeps the arguments it already has.
            if (it.bundle != null) bsf.arguments = it.bundle
            bsf.show(childFragmentManager, it.tag)
        })
        viewModel.showDateDialogFragment.observe(this, {
            val ddf = it.dialogClass
            if (it.bundle != null) ddf.arguments = it.bundle
            ddf.show(childFragmentManager, it.tag)
        })
        // Throws when no fragment has the tag or the fragment found is not a DialogFragment; the
        // exception is printed and ignored.
        viewModel.hideDialog.observe(this, {
            try {
                (childFragmentManager.findFragmentByTag(it) as DialogFragment).dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        viewModel.showDialog.observe(this, {
            it.dialogInstance.apply {
                // Unlike the bottom sheet and date dialog handlers, this one always assigns
                // arguments, so a null bundle clears them.
                arguments = it.bundle
                show(this@BaseEventFragment.childFragmentManager, it.tag)
            }
        })
        viewModel.expliciteChooser.observe(this, {
            val intent = Intent()
            intent.action = it.intentAction
            // An empty type or null data leaves that intent field unset, and each pair in params
            // becomes one extra.
            if (it.type.isNotEmpty()) {
                intent.type = it.type
            }
            it.data?.let { intent.data = it }
            if (it.params.isNotEmpty()) {
                it.params.forEach {
                    intent.putExtra(it.first, it.second)
                }
            }
            // Started from the fragment, so the result reaches this fragment's onActivityResult;
            // the chooser title comes from the string resource titleId.
            startActivityForResult(
                Intent.createChooser(intent, getString(it.titleId)),
                it.requestCode
            )
        })
        viewModel.loadFragment.observe(this, {
            if (it.bundle != null) it.fragment.arguments = it.bundle
            // The fragment is added on top of whatever hostId already holds rather than replacing
            // it. A back stack entry named after the tag is created only when addToBackstack is
            // set.
            childFragmentManager.beginTransaction()
                .add(it.hostId, it.fragment, it.tag).apply {
                    if (it.addToBackstack) this.addToBackStack(it.tag)
                    commit()
                }


        })
        // To navigates with fade animations on a nav host found in the activity; Back moves up in
        // the nav controller that contains this fragment.
        viewModel.navigation.observe(this, { navigation ->
            when (navigation) {
                is NavigationCommand.To -> {
                    val options = NavOptions.Builder()
                        .setEnterAnim(R.anim.fade_in)
                        .setExitAnim(R.anim.fade_out)
                        .setPopEnterAnim(R.anim.fade_in)
                        .setPopExitAnim(R.anim.fade_out)
                        .build()
                    // The pop and the navigation can target two different nav hosts. The pop runs
                    // first, so when both hosts are the same, the new destination lands on the
                    // already popped stack; the activity may be finished afterwards.
                    if (navigation.popBackStack) {
                        Navigation.findNavController(requireActivity(), navigation.popNavHost)
                            .popBackStack()
                    }
                    Navigation.findNavController(requireActivity(), navigation.actionNavHost)
                        .navigate(navigation.actionId, navigation.bundle, options)
                    if (navigation.finishActivity) activity?.finish()
                }
                is NavigationCommand.Back -> findNavController().navigateUp()
            }
        })

        viewModel.openExternalUrl.observe(this, {
            try {
                // Any failure, such as no app to view the URI, is printed and dropped.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        viewModel.setText.observe(this, {
            view?.findViewById<TextView>(it.viewId)?.text = it.value
        })
        viewModel.startActivityForResult.observe(this, {
            try {
                // Started from the activity, so the result goes to the activity's
                // onActivityResult, not to this fragment's.
                requireActivity().startActivityForResult(it.intent, it.requestCode)
            } catch (e: ActivityNotFoundException) {
                // no activity available to handle the intent
            }
        })
        viewModel.startChooserActivityForResult.observe(this, {
            try {
                requireActivity().startActivityForResult(
                    Intent.createChooser(it.intent, it.title),
                    it.requestCode
                )
            } catch (e: ActivityNotFoundException) {
                // no activity available to handle the intent
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.performClick.observe(viewLifecycleOwner, {
            // it is a view id; an id not found in this view is ignored.
            view.findViewById<View>(it)?.performClick()
        })
    }
}
