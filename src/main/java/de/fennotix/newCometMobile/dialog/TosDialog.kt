/*
 * Shows terms of service in a full-screen dialog, taking the text and logo from a ToS passed in
 * the fragment arguments, and lets the user either accept or log out. A checkbox enables the
 * accept button. Accepting shows a loader and saves the acceptance through the user interactor; on
 * success it clears the two required flags on the held ToS, puts it into the host activity's
 * intent and dismisses. Logging out clears session data and opens the login screen. The checkbox
 * subscription and the save request share one CompositeDisposable, which is cleared when the view
 * is destroyed.
 */
package de.fennotix.newCometMobile.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.renvifen.api.models.ToS
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.app_common.extensions.loadImageUrl
import com.renvifen.app_common.utils.showFakeSnackBar
import com.renvifen.papercut.extensions.offToMainThread
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import com.jakewharton.rxbinding4.widget.checkedChanges
import de.fennotix.newCometMobile.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class TosDialog : DialogFragment() {

    companion object {
        const val TAG = "TosDialog"
    }

    /**
     * Read from the "EXTRA_TOS" argument in onCreate. If it is null, the view falls back to an
     * empty logo path and empty text.
     */
    var tos: ToS? = null

    val interactor: UserInteractor by inject()
    val authorisationInteractor: AuthorisationInteractor by inject()
    val sharedPrefsInteractor: SharedPrefsInteractor by inject()

    /**
     * This is a var so addCustomLivedDisposable can replace it once it has been disposed.
     */
    var customLivedDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without a bundle, so callers must
        // always supply one.
        val arguments = requireArguments()
        tos = arguments.getParcelable<ToS>("EXTRA_TOS")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tos, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, once the dialog window exists. Setting both sizes to MATCH_PARENT
        // makes the dialog fill the screen. The cast back succeeds because window attributes are
        // WindowManager.LayoutParams.
        val params: ViewGroup.LayoutParams = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = params as WindowManager.LayoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivImage).loadImageUrl(
           tos?.logoPath ?: "", null)

        // checkedChanges emits the current checked state on subscribe, so the accept button starts
        // disabled whenever the box is unchecked.
        addCustomLivedDisposable(requireView().findViewById<AppCompatCheckBox>(R.id.cbCheckBox).checkedChanges().subscribe {
            requireView().findViewById<TextView>(R.id.tvAccept).isEnabled = it
        })

        requireView().findViewById<TextView>(R.id.tvTitle).apply {
            // The terms are parsed as HTML, and LinkMovementMethod makes the links in them
            // tappable.
            text = Html.fromHtml(tos?.termsAndConditions ?: "")
            movementMethod = LinkMovementMethod.getInstance()
        }

        requireView().findViewById<TextView>(R.id.tvLogout).setOnClickListener {
            authorisationInteractor.logout()
            sharedPrefsInteractor.deleteString("EXTRA_LOCALE")
            UserSessionManager.setPreferences(null)
            // The fade animations apply only to the navigate call. popBackStack first removes the
            // current destination before the login screen opens.
            val builder = NavOptions.Builder()
                .setEnterAnim(R.anim.fade_in)
                .setExitAnim(R.anim.fade_out)
                .setPopEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.fade_out)
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack()
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.login_fragment, Bundle(), builder.build())
        }
        requireView().findViewById<TextView>(R.id.tvAccept).setOnClickListener {
            // The loader stays visible until one of the save callbacks hides it.
            requireView().findViewById<ConstraintLayout>(R.id.clLoader).visibility = View.VISIBLE
            sendDataToServer()
        }
    }

    private fun sendDataToServer() {
        // The onNext handler clears both required flags before storing the ToS, so the ToS stored
        // in the activity intent no longer marks the terms as pending.
        addCustomLivedDisposable(interactor.saveTermsAndConditions()
            .offToMainThread()
            .subscribeBy(
                onNext = {
                    tos?.termsAndConditionsRequiredForTenant = false
                    tos?.termsAndConditionsRequiredForUser = false
                    requireView().findViewById<ConstraintLayout>(R.id.clLoader).visibility = View.GONE
                    requireActivity().intent.putExtra("EXTRA_TOS", tos)
                    dismiss()
                },
                onError = {
                    requireView().findViewById<ConstraintLayout>(R.id.clLoader).visibility = View.GONE
                    showFakeSnackBar(requireContext(), resources.getString(R.string.error_unexpected_error_title),
                        R.color.red_brick)
                }
            ))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            // Back presses are ignored so the dialog can only be left through its buttons
            override fun onBackPressed() {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() cancels a save that is still pending, so its callbacks cannot call requireView
        // after the view is gone. Unlike dispose, it leaves the container usable.
        clearCustomLivedDisposable()
    }

    fun addCustomLivedDisposable(disposable: Disposable) {
        // Only a disposed container is replaced, because adding to a disposed CompositeDisposable
        // would dispose the new subscription at once.
        if (customLivedDisposable.isDisposed) {
            customLivedDisposable = CompositeDisposable()
        }
        customLivedDisposable.add(disposable)
    }

    fun clearCustomLivedDisposable() {
        customLivedDisposable.clear()
    }

}
