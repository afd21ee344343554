package com.renvifen.api.models

//
// Wraps a value that may be null.
//

data class NullWrapper<T>(
        var obj: T?
)
