/*
 * Bundles the match phase control state into one Data value: visibility flags, time, status and
 * timer texts, a status color and a live flag.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data

data class PhaseButtonViewState(
    var isAllVisible: Boolean,
    var clMatchesLiveControlVisible: Boolean,
    var tvFullTimeButtonVisible: Boolean,
    var tvStartGameVisible: Boolean,
    var time: String,
    var status: String,
    var timerButtonText: String,
    var statusColor: Int,
    var isTimerLive: Boolean
) : Data()
