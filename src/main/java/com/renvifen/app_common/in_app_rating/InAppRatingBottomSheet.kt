/*
 * Bottom sheet that asks whether the user enjoys the app and routes the answer. Yes resets the
 * rating manager's conditions and passes this sheet, as an InAppReviewListener, plus the
 * ReviewManager built in onAttach to shouldShowInAppReview; onSuccess then shows the review and
 * closes. No cross-fades the yes/no row out and the feedback row in, where feedback starts an
 * email intent and not-now closes. Each button responds only while its row's alpha is exactly 1,
 * and onDismiss resets conditions again on any close.
 */
package com.renvifen.app_common.in_app_rating

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renvifen.app_common.R
import com.renvifen.app_common.in_app_rating_manager.InAppRatingManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.mikhaellopez.rxanimation.RxAnimation
import com.mikhaellopez.rxanimation.alpha
import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_in_app_rating.*

import org.koin.android.ext.android.inject

class InAppRatingBottomSheet : BottomSheetDialogFragment(),
    InAppReviewListener {
    val inAppRatingManager by inject<InAppRatingManager>()
    /**
     * Created in onAttach and force-unwrapped later, so review calls assume the fragment has been
     * attached.
     */
    var manager: ReviewManager? = null
    /**
     * The running cross-fade, if any; disposed when the view is destroyed.
     */
    private var fade: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        manager = ReviewManagerFactory.create(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater
            .inflate(R.layout.fragment_in_app_rating, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app's display label from the package manager fills the title's format argument.
        tvTitle.text =
            getString(R.string.are_you_enjoying_the_app, requireContext().applicationInfo.loadLabel(
                requireActivity().packageManager).toString())
        ivX.setOnClickListener {
            dismiss()
        }
        rlYes.setOnClickListener {
            // Taps count only while the row is fully opaque, so none register once it starts
            // fading.
            if (llYesOrNo.alpha == 1F) {
                inAppRatingManager.resetConditions()
                requestReviewFlow()
            }
        }
        rlNo.setOnClickListener {
            if (llYesOrNo.alpha == 1F) {
                // Both 400 ms animations run together; the yes/no row leaves the layout only after
                // its fade ends, whether it completes or errors.
                fade = RxAnimation.together(
                    llYesOrNo.alpha(0F, 400)
                        .doAfterTerminate {
                            llYesOrNo.visibility = View.GONE
                        },
                    llProvideFeedbacks.alpha(1F, 400)
                ).subscribe()
            }
        }
        rlProvideFeedback.setOnClickListener {
            if (llProvideFeedbacks.alpha == 1F) {
                try {
                    inAppRatingManager.resetConditions()
                    // SENDTO with a mailto URI limits handlers to email apps; it becomes the
                    // selector of the intent that carries the address and subject extras.
                    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri
                            .parse("mailto:${inAppRatingManager.developerMail}?subject=${getString(R.string.feedback, requireContext().applicationInfo.loadLabel(
                                requireActivity().packageManager).toString())}")
                    }
                    val shareIntent = Intent().apply {
                        putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf(inAppRatingManager.developerMail)
                        )
                        putExtra(
                            Intent.EXTRA_SUBJECT, getString(R.string.feedback,
                                requireContext().applicationInfo.loadLabel(
                                    requireActivity().packageManager).toString())
                        )
                        selector = emailIntent
                    }
                    // Any exception, such as no matching activity, is printed and the sheet stays
                    // open.
                    startActivity(shareIntent)
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        rlNotNow.setOnClickListener {
            if (llProvideFeedbacks.alpha == 1F) {
                inAppRatingManager.resetConditions()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Stops a running fade so its callback cannot touch views after they are destroyed.
        fade?.dispose()
        fade = null
        super.onDestroyView()
    }

    private fun requestReviewFlow() {
        inAppRatingManager.shouldShowInAppReview(this, manager!!)
    }

    override fun onSuccess(reviewInfo: ReviewInfo) {
        // Reuses the same ReviewManager that produced the ReviewInfo before closing the sheet.
        inAppRatingManager.showIAppReview(reviewInfo, manager!!)
        dismiss()
    }

    override fun onError(message: String?) {
        // The message is ignored; an error only closes the sheet.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, including the X button, so conditions are reset even
        // without a choice.
        inAppRatingManager.resetConditions()
    }

    companion object {
        const val TAG = "InAppRatingBottomSheet"
    }
}
