/*
 * Builds the OkHttp client and Retrofit services used for REST calls. Each request first passes
 * through the base-URL interceptor, which swaps the BASE_URL host for the server URL stored in
 * UserSessionManager. It then passes through the authorization interceptor, which adds locale,
 * time-zone, client and bearer-token headers and reports failed token requests on a shared
 * PublishSubject, and finally through a logging interceptor set to log nothing. Both custom
 * interceptors read UserSessionManager on every request, so initUserSessionManager must have run
 * before the first call.
 */
package com.renvifen.api.services

import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.os.Build
import com.renvifen.api.session.UserSessionManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

const val BASE_URL = "https://base_url"
const val AUTHORISATION = "Authorization"
const val BEARER = "Bearer"
const val ERROR_CODE_400 = 400
const val EXTRA_KEY_CLOACK_ID = "EXTRA_KEY_CLOACK_ID"
const val HTTP_STUB = "https://"
const val KEY_CLOAK_PARTIAL_URL = "/protocol/openid-connect/token"
const val SSL = "SSL"
const val URL_REFRESH_LOGIN = "api/security/JWTLogin"

fun provideBaseUrlInterceptor() =
    Interceptor { chain ->
        val original = chain.request()
        val originalHttpUrl = original.url.toString()
        var replaceURL = ""
        UserSessionManager.getAppUrl()?.let { appUrl ->
            replaceURL = originalHttpUrl
            // Paths that contain the URL-encoded "/resources/images/" segment keep their original
            // host even when an app URL is stored.
            if (!replaceURL.contains("%2Fresources%2Fimages%2F")) {
                replaceURL = replaceURL.replace(BASE_URL, appUrl)
                replaceURL = replaceURL.replace("//", "/")
            }

        } ?: run {
            // With no stored app URL, the request stays on BASE_URL.
            replaceURL = originalHttpUrl.replace("//", "/")
        }
        val newRequest = original.newBuilder()
            .url(replaceURL)
            .build()
        chain.proceed(newRequest)
    }

const val URL_FORGOT_PASSWORD = "api/accounts/security/requestPasswordReset"
fun provideAuthorizationInterceptor(packageInfo: PackageInfo, publisher: PublishSubject<Boolean>, sharedPreferences: SharedPreferences) =
    Interceptor { chain ->
        val request = chain.request().newBuilder()
            .addHeader("Locale", UserSessionManager.getLanguage())
            .addHeader("Accept-Locale", UserSessionManager.getLanguage())
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Client-Time-Zone", TimeZone.getDefault().id)
            .addHeader("bearer-issuer", "kc")
            .addHeader("X-Kc-Id", sharedPreferences.getString(EXTRA_KEY_CLOACK_ID, "") ?: "")
            .addHeader(
                "User-Agent",
                "mComet/${packageInfo.versionName}(${packageInfo.versionCode}) Android/${Build.VERSION.RELEASE} Device/${Build.BRAND}(${Build.MODEL})"
            )
        // The bearer header is added only when a token is stored.
        UserSessionManager.getAuthToken()?.let { token ->
            request.addHeader(AUTHORISATION, "$BEARER $token")
        }
        // Password-reset requests go out without an Authorization header even when a token exists,
        // because the header added above is removed here.
        if (chain.request().url.toString().contains(URL_FORGOT_PASSWORD))
            request.removeHeader(AUTHORISATION)

        val response = chain.proceed(request.build())
        // A 400 from any URL that contains the token endpoint path emits true to the publisher.
        // The response is still returned to the caller unchanged.
        if (response.request.url.toString().contains(KEY_CLOAK_PARTIAL_URL) && (response.code == ERROR_CODE_400))
            publisher.onNext(true)

        response
    }

fun provideLoggingInterceptor() =
    HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

//Custom Server
const val CUSTOM_SERVER = "https://dev-server.example/"

/**
 * Interceptors run in the order they are added, so the authorization interceptor sees the
 * rewritten URL. The timeouts are 60 seconds each, and the function returns a builder, so the
 * caller must call build().
 */
fun provideOkHttpClient(packageInfo: PackageInfo, publisher: PublishSubject<Boolean>, sharedPreferences: SharedPreferences) =
    OkHttpClient.Builder().addInterceptor(provideBaseUrlInterceptor())
        .addInterceptor(provideAuthorizationInterceptor(packageInfo, publisher, sharedPreferences)).addInterceptor(provideLoggingInterceptor())
        .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)

fun provideGson(): Gson = GsonBuilder().create()

fun provideConverterFactory(): GsonConverterFactory = GsonConverterFactory.create(provideGson())

fun provideCallFactory(): RxJava3CallAdapterFactory = RxJava3CallAdapterFactory.create()

/**
 * The reified T lets callers name the service interface as a type argument, for example
 * createCometRestService<SomeApi>(client). The trailing slash is added because Retrofit requires
 * base URLs to end with one.
 */
inline fun <reified T : Any> createCometRestService(okHttpClient: OkHttpClient): T {

    val retrofit = Retrofit.Builder()
        .baseUrl("$BASE_URL/")
        .client(okHttpClient)
        .addConverterFactory(provideConverterFactory())
        .addCallAdapterFactory(provideCallFactory())
        .build()

    return retrofit.create(T::class.java)
}
