/*
 * Koin module that registers MenageClubOfficialTypeVM; its one constructor argument is resolved by
 * type when the view model is created.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.menage_club_official_type.MenageClubOfficialTypeVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val menageClubOfficialTypeModule = module {

    viewModel {
        MenageClubOfficialTypeVM(get())
    }

}
