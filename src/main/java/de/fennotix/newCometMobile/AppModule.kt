/*
 * Declares the app-wide Koin bindings that other modules' view models resolve by type. Almost all
 * are singles, created lazily on first request and then kept for the life of the Koin container;
 * only AppRepoInteractor is a factory. Several wrap platform services taken from androidContext(),
 * which needs the Koin start-up to have registered an Android context.
 */
package de.fennotix.newCometMobile

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.example.api.configuration.Configuration
import com.fennotix.common.app_header.AppHeaderManager
import com.fennotix.common.app_header.AppHeaderManagerImpl
import com.renvifen.api.services.provideGson
import com.renvifen.api_common.interactors.app_repo.AppRepoInteractor
import com.renvifen.api_common.interactors.app_repo.AppRepoInteractorImpl
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractorImpl
import com.renvifen.app_common.di.AnnouncmentMessages
import com.renvifen.app_common.di.CartItems
import com.renvifen.app_common.di.ContentResolver
import com.renvifen.app_common.download_manager.DownloadManager
import com.renvifen.app_common.download_manager.DownloadManagerImpl
import com.renvifen.app_common.in_app_rating_manager.InAppRatingManager
import com.renvifen.papercut.rx_bus.RxBus
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * App-wide singles: the AppModule* pieces, plus the shared types that the screens and interactors
 * inject. The buses, caches and badge counters must be singles so that every screen sees the same
 * instance.
 */
val appModule = module {
    single(definition = AppModuleAppCache)
    single(definition = AppModuleCommonBus)
    single(definition = AppModuleResourceProvider)
    single(definition = AppModuleSharedPreferences)
    single { RxBus() }
    single<SharedPrefsInteractor> { SharedPrefsInteractorImpl(get(), provideGson()) }
    // A factory gives every injection point its own AppRepoInteractorImpl, unlike the singles
    // around it.
    factory<AppRepoInteractor> { AppRepoInteractorImpl(get()) }
    single<DownloadManager> { DownloadManagerImpl(androidContext()) }
    single<AppHeaderManager> { AppHeaderManagerImpl() }
    single { androidContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    single { Configuration(androidContext()) }
    // Flags 0 asks for the basic package fields only, read once and then cached as the single.
    single { androidContext().packageManager.getPackageInfo(androidContext().packageName, 0) }
    single { androidContext().resources }
    // CartItems, injected by the register screen, and AnnouncmentMessages, injected by the mailbox
    // screen, must stay singles so those screens share one instance.
    single { CartItems() }
    single { AnnouncmentMessages() }
    single { ContentResolver(androidContext()) }
    single { InAppRatingManager(get(), get()) }
}
