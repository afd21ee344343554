/*
 * Keeps the latest Firebase messaging token, fetching the preferences interactor lazily through
 * Koin.
 */
package de.fennotix.newCometMobile.notification_service

import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.google.firebase.messaging.FirebaseMessagingService
import org.koin.core.KoinComponent
import org.koin.core.inject

class NotificationService : FirebaseMessagingService(), KoinComponent {

    val sharedPrefsInteractor: SharedPrefsInteractor by inject()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Runs after the base handler on every token refresh; readers must use this exact key.
        sharedPrefsInteractor.saveString("EXTRA_FCB_TOKEN", token)
    }

}
