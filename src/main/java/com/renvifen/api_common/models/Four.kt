/*
 * Mutable generic tuple of four independently typed, reassignable values.
 */
package com.renvifen.api_common.models

data class Four<A , B , C , D >(
    var first : A,
    var second: B,
    var third:C,
    var fourth:D
)
