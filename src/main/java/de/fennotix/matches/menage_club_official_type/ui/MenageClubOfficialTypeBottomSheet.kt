/*
 * Shows a bottom sheet whose list is driven by MenageClubOfficialTypeVM. onCreate reads the
 * fragment arguments and passes them to the view model's initData. onViewCreated attaches a
 * MenageMatchPhaseController to the list and forwards each liveAdapterData update into it. The
 * controller is built from the view model in onCreate, so it already exists when the view is set
 * up. The close icon does nothing itself and only calls the view model's onDismiss.
 */
package de.fennotix.matches.menage_club_official_type.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.renvifen.api.models.Official
import de.fennotix.matches.R
import de.fennotix.matches.menage_club_official_type.MenageClubOfficialTypeVM
import de.fennotix.matches.menage_match_phases.controller.MenageMatchPhaseController
import kotlinx.android.synthetic.main.fragment_menage_club_official_type.*

class MenageClubOfficialTypeBottomSheet : PapercutBottomSheet<MenageClubOfficialTypeVM>(MenageClubOfficialTypeVM::class) {
    companion object {
        const val TAG = "MenageClubOfficialTypeBottomSheet"
    }

    override val layoutRes: Int = R.layout.fragment_menage_club_official_type

    private lateinit var controller: MenageMatchPhaseController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        this.controller = MenageMatchPhaseController(viewModel)

        // The !! makes creation throw when "EXTRA_PARCEL" is missing, so every caller must put
        // this list into the arguments.
        val parcel = requireArguments().getParcelableArrayList<Official>("EXTRA_PARCEL")!!
        // Bundle.getLong returns 0 when the key is absent, so a missing id reaches initData as 0
        // rather than failing.
        val clubOfficial = requireArguments().getLong("EXTRA_MATCH_ID")
        val key = requireArguments().getString("EXTRA_DATA", "")
        this.viewModel.initData(parcel, clubOfficial, key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // epoxy
        this.epRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        this.epRecyclerView.setController(this.controller)
        // click listener
        this.ivX.setOnClickListener {
            this.viewModel.onDismiss()
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so setData
        // is never called on a list that has been torn down.
        this.viewModel.liveAdapterData.observe(viewLifecycleOwner, Observer { result ->
            this.controller.setData(result)
        })
    }
}
