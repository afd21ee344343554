/*
 * Mutable generic tuple of five independently typed, reassignable values.
 */
package com.renvifen.api_common.models

data class Fifth <A , B , C , D,E> (
    var first : A,
    var second: B,
    var third:C,
    var fourth:D,
    var fifth:E
)
