// Stand-in for the PayPal SDK's environment (billing; the SDK is compile-only here): the app only names
// the environment; PayPal's own pages are replaced by the in-app web view of the backend stand-in.
package com.paypal.checkout.config

enum class Environment {
    LIVE,
    SANDBOX
}
