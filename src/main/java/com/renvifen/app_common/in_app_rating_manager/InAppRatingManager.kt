/*
 * Keeps two counters in shared preferences, the number of app starts and when counting began,
 * which check compares with the stored rules. The Play review is asked for with
 * shouldShowInAppReview and launched with showIAppReview over the weakly held activity, while
 * showInAppRatingCustomBottomSheet shows the app's own sheet instead. resetConditions restarts
 * both counters.
 */
package com.renvifen.app_common.in_app_rating_manager

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.renvifen.api_common.in_app_rating.InAppRatingInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.models.InAppRating
import com.renvifen.app_common.in_app_rating.InAppRatingBottomSheet
import com.renvifen.app_common.in_app_rating.InAppReviewListener
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Decides when to ask the user for a rating. The rules come from Remote Config (InAppRating):
 * asking is enabled, at least sessionNumber app sessions and requestRateDays days have passed since
 * the conditions were last reset (the user answered or dismissed the prompt).
 */
class InAppRatingManager(
    private val inAppRatingInteractor: InAppRatingInteractor,
    private val sharedPrefsInteractor: SharedPrefsInteractor
) {
    /**
     * Held weakly so the manager never keeps an activity alive; showIAppReview does nothing once
     * it is gone.
     */
    private var activity: WeakReference<Activity>? = null
    private var backButtonOverride = false

    /**
     * Read from preferences on every access, so rules stored after start-up take effect the next
     * time check runs.
     */
    private val config: InAppRating
        get() = sharedPrefsInteractor.getInAppRating()

    val developerMail: String
        get() = config.developerMailAndroid.orEmpty()

    fun activity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    /**
     * Called once per app start: counts the session and refreshes the rules from Remote Config
     * (the interactor stores them).
     */
    fun initRating() {
        sharedPrefsInteractor.saveLong(KEY_SESSIONS, sessions() + 1)
        // -1 marks no start time yet, so only the first start ever sets it; resetConditions
        // replaces it later.
        if (sharedPrefsInteractor.getLong(KEY_SINCE) == -1L) {
            sharedPrefsInteractor.saveLong(KEY_SINCE, System.currentTimeMillis())
        }
        // The result is not awaited, so check during this start may still see the previously
        // stored rules; errors are only printed.
        inAppRatingInteractor.getRemoteConfigInAppRating().subscribe({}, { it.printStackTrace() })
    }

    /**
     * True when the prompt is due.
     */
    fun check(): Boolean {
        val rating = config
        if (rating.isEnabled != true) return false
        // Without a saved start time the elapsed time counts as zero days.
        val since = sharedPrefsInteractor.getLong(KEY_SINCE).takeIf { it != -1L } ?: System.currentTimeMillis()
        // Whole days rounded down: 47 hours since the start gives 1.
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - since)
        // A missing threshold counts as 0, so enabled rules without numbers make the prompt due at
        // once. Example: sessionNumber 5 and requestRateDays 7 need five starts and seven full
        // days.
        return sessions() >= (rating.sessionNumber ?: 0L) && days >= (rating.requestRateDays ?: 0L)
    }

    /**
     * While on, Back shows the rating sheet (MainActivity.onBackPressed).
     */
    fun overrideBackButton(override: Boolean) {
        backButtonOverride = override
    }

    fun getBackButtonOverrideState(): Boolean = backButtonOverride

    fun showInAppRatingCustomBottomSheet(activity: FragmentActivity) {
        // Cleared here so a later Back no longer asks for the sheet.
        backButtonOverride = false
        InAppRatingBottomSheet().show(activity.supportFragmentManager, InAppRatingBottomSheet.TAG)
    }

    /**
     * Starts counting sessions and days anew.
     */
    fun resetConditions() {
        backButtonOverride = false
        sharedPrefsInteractor.saveLong(KEY_SESSIONS, 0L)
        sharedPrefsInteractor.saveLong(KEY_SINCE, System.currentTimeMillis())
    }

    /**
     * Asks Play for the review info; the answer goes to listener.
     */
    fun shouldShowInAppReview(listener: InAppReviewListener, manager: ReviewManager) {
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                listener.onSuccess(task.result)
            } else {
                // On failure only the exception's message is passed on, and it may be null.
                listener.onError(task.exception?.message)
            }
        }
    }

    /**
     * Starts Play's review flow over the activity given to activity().
     */
    fun showIAppReview(reviewInfo: ReviewInfo, manager: ReviewManager) {
        // Does nothing when activity() was never called or the activity has been collected.
        activity?.get()?.let { manager.launchReviewFlow(it, reviewInfo) }
    }

    private fun sessions(): Long = sharedPrefsInteractor.getLong(KEY_SESSIONS, 0L)

    companion object {
        private const val KEY_SESSIONS = "IN_APP_RATING_SESSIONS"
        private const val KEY_SINCE = "IN_APP_RATING_SINCE"
    }
}
