package com.renvifen.app_common.view_pager_adapters

import android.os.Bundle

/**
 * One page of a BaseViewPagerStateAdapter: the arguments of its fragment and its tab title.
 */
data class PagerWrapper(val bundle: Bundle, val tabTitle: String = "")
