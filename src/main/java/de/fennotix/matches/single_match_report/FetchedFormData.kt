package de.fennotix.matches.single_match_report

import com.fennotix.eav_android.EavData
import com.renvifen.api.models.MatchTransitionStatus
import com.renvifen.api.models.Report

/**
 * What InitCombiner makes of the first loads and FormValuesFetcher passes on to ViewStateMapper:
 * the form's info, its questions and its status transitions.
 */
typealias FetchedFormData = Triple<Report, List<EavData>, MatchTransitionStatus>
