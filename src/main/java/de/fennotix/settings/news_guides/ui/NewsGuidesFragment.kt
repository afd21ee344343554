/*
 * Shows the news-and-guides settings screen. It builds a SettingsController over the view model
 * and starts data loading. It wires the back button and feeds each adapterLiveData emission into
 * the controller, which renders the Epoxy list.
 */
package de.fennotix.settings.news_guides.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.fragment.PapercutFragment
import de.fennotix.settings.R
import de.fennotix.settings.news_guides.NewsGuidesVM
import de.fennotix.settings.settings_container.controller.SettingsController

class NewsGuidesFragment : PapercutFragment<NewsGuidesVM>(NewsGuidesVM::class) {

    override val layoutRes = R.layout.fragment_news_guides

    lateinit var controller: SettingsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, before onViewCreated attaches it to the recycler, so the lateinit
        // field is always set by then.
        controller = SettingsController(viewModel)
        viewModel.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel.onBackClick()
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecycler).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecycler).setController(controller)

        // Tied to viewLifecycleOwner, so updates stop with the view; each emission rebuilds the
        // list through setData.
        viewModel.adapterLiveData.observe(viewLifecycleOwner) { controller.setData(it) }
    }
}
