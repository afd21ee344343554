/*
 * Prepares process-wide services when the application starts, before any screen is shown. onCreate
 * first initializes the user session manager with the base context, then installs a global RxJava
 * error handler, then registers one notification channel, and finally starts Koin with every
 * feature module. Koin starts last, so none of the earlier steps can resolve anything from the
 * dependency graph. The channel uses the top-level CHANNEL_ID, and getNotificationChannel takes
 * both its label and its description from app_name.
 */
package de.fennotix.newCometMobile

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.multidex.MultiDexApplication

import com.renvifen.api.session.UserSessionManager

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.util.ArrayList

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // The manager receives the base context rather than the Application object and is set up
        // before any module is loaded.
        UserSessionManager.initUserSessionManager(baseContext)
        rxGlobalErrorHandler()
        createNotificationChannel()

        // Level.ERROR limits Koin's Android logging to errors, and androidContext makes this
        // Application available to the modules for injection.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@App)
            modules(
                appModule,
                serviceModule,
                interactorsModule,
                splashModule,
                loginModel,
                bottomNavigationModule,
                profileModule,
                forgotPasswordModule,
                otpModule,
                menuModule,
                matchesContainerModule,
                matchesModule,
                changeStatusModule,
                settingsContainerModule,
                competitionsContainerModule,
                competitionListModule,
                singleCompetitionContainerModule,
                singleCompetitionModule,
                calendarContainerModule,
                calendarItemModule,
                availabilityContainerModule,
                storeItemModule,
                singleStoreModule,
                cartModule,
                checkoutModule,
                itemSurveyModule,
                checkoutWebViewModule,
                courseModule,
                singleCoursesModule,
                courseTransitionStatusListModule,
                noEditSurveyModule,
                registrationModule,
                singleRegisterModule,
                myMailBoxContainerModule,
                singleMyMailboxModule,
                singleMailModule,
                settingsModule,
                singleMatchContainerModule,
                pdfPickerModule,
                singleMatchInfoModule,
                attendanceModule,
                summaryModule,
                resultModule,
                timePickerModule,
                resultMatchPhaseModule,
                menageMatchPhaseModule,
                transitionStatusListModule,
                transitionStatusModule,
                matchesOfficialModule,
                selectMatchOfficialsModule,
                availableLineupModule,
                selectedLineupModule,
                addEditLineupModule,
                playerNumberModule,
                singleLineupPlayerModule,
                kitPickerModule,
                singlePlayerEvenModule,
                eventListModule,
                numberPickerModule,
                addEditPlayerEventModule,
                addEditEventPickerModule,
                statementModule,
                singleClubEventsModule,
                clubEventListModule,
                singleMatchLiveModule,
                componentTypeListenerModule,
                addEditCommentModule,
                marchPhaseBottomSheetModule,
                singleMatchReportsModule,
                singleMatchReportModule,
                eavModule,
                filePickerModule,
                singleMatchClubModule,
                clubOfficialModule,
                selectClubOfficialsModule,
                menageClubOfficialTypeModule,
                myProfileModule,
                myProfileEditModule,
                profileCursesModule,
                myOrderModule,
                loginInformationModule,
                licencesModule
            )
        }
    }

    private fun rxGlobalErrorHandler() {
        // The empty handler swallows every error that RxJava routes to its global hook, such as
        // errors that arrive after a subscriber has been disposed. Without it, RxJava's default
        // behavior would print these errors and pass them to the thread's uncaught exception
        // handler, which usually crashes the app.
        RxJavaPlugins.setErrorHandler { }
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not duplicate it: Android only
            // updates the name and description. A changed importance therefore reaches fresh
            // installs only.
            val channel: NotificationChannel = getNotificationChannel(CHANNEL_ID)
            // createNotificationChannels takes a list, so the single channel is wrapped in one.
            val channels: MutableList<NotificationChannel> = ArrayList()
            channels.add(channel)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannels(channels)
        }
    }

    /**
     * Builds but does not register a channel with default importance. Because NotificationChannel
     * exists only from API 26, callers must guard the call the same way createNotificationChannel
     * does.
     */
    fun getNotificationChannel(channelId: String): NotificationChannel {
        val name: CharSequence = getString(R.string.app_name)
        val description: String = getString(R.string.app_name)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, name, importance)
        channel.description = description
        return channel
    }
}

/**
 * Notifications must be posted with this same id to land in the channel created at startup.
 * Renaming it creates a second channel and leaves the old one on existing installs.
 */
const val CHANNEL_ID = "CHANNEL_ID"
