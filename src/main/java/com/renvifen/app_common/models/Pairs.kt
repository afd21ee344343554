package com.renvifen.app_common.models

data class Pairs<A, B>(val first: A, val second: B)
