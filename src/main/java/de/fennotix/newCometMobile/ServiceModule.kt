/*
 * Provides the REST API client and an error handler as Koin singletons. Both the OkHttp client and
 * its token authenticator receive the bus's forceLogout.
 */
package de.fennotix.newCometMobile

import android.content.SharedPreferences
import android.content.pm.PackageInfo
import com.renvifen.api.services.provideCallFactory
import com.renvifen.api.services.provideConverterFactory
import com.renvifen.api.services.provideOkHttpClient
import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.authenticator.TokenAuthenticator
import com.renvifen.app_common.bus.CommonBus
import com.renvifen.error_handler.ErrorHandler
import okhttp3.Authenticator
import org.koin.dsl.module
import retrofit2.Retrofit

internal val serviceModule = module {
  single<RestInterface> {
    val bus: CommonBus = get()

    // Created before Retrofit so the same instance can be attached to the client and later given
    // the finished RestInterface, closing the cycle between them.
    val authenticator: Authenticator = TokenAuthenticator(bus.forceLogout)

    // The cast inside apply always succeeds because authenticator was built as a
    // TokenAuthenticator just above.
    Retrofit.Builder()
      .baseUrl("https://base_url/")
      .client(
        provideOkHttpClient(
          this.get<PackageInfo>(),
          bus.forceLogout,
          this.get<SharedPreferences>())
          .authenticator(authenticator)
          .build())
      .addConverterFactory(provideConverterFactory())
      .addCallAdapterFactory(provideCallFactory())
      .build()
      .create(RestInterface::class.java).apply {
        (authenticator as TokenAuthenticator).restInterface = this
      }
  }

  single {
    ErrorHandler()
  }
}
