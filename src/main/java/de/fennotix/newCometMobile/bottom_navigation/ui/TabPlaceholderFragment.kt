package de.fennotix.newCometMobile.bottom_navigation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.fennotix.common.app_header.AppHeaderView
import de.fennotix.newCometMobile.R

/**
 * Stands in for the start tab (matches_container) while the matches screens are out of the build:
 * it only shows the app header, set up as the tab screens set it up. The matches issue replaces it
 * in navigation/nav_bottom.xml with MatchesContainerFragment and deletes it.
 */
class TabPlaceholderFragment : Fragment(R.layout.fragment_tab_placeholder) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = view.findViewById<AppHeaderView>(R.id.clHeader)
        header.childFragmentManager = childFragmentManager
        header.setupMutableLiveData(viewLifecycleOwner)
    }
}
