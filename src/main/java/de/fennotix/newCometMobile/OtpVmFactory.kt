/*
 * Koin definition for OtpVM, where both constructor arguments come from the Koin container.
 */
package de.fennotix.newCometMobile

import com.example.authorisation.otp.OtpVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val otpModule = module {
    viewModel { OtpVM(get(), get()) }
}
