package com.renvifen.app_common.dialogs

// used in Bundle to get url
const val EXTRA_URL: String = "EXTRA_URL"
