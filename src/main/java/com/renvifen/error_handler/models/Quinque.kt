/*
 * Holds five independently typed, covariant values; as a plain class it has no equals or
 * destructuring.
 */
package com.renvifen.error_handler.models

class Quinque<out F, out S, out T, out Q, out Qu>(
    val first: F,
    val second: S,
    val third: T,
    val fourth: Q,
    val fifth: Qu
)
