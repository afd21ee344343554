/*
 * Shows an editable profile form driven by MyProfileEditVM. Loading starts when the fragment is
 * created, and the back and register controls forward their clicks to the view model. Each
 * adapterLiveData emission rebuilds or updates the form rows inside llContainer through
 * createOrUpdateItems with ValidateAll, keeping the scroll offset across the rebuild. formState
 * emissions enable or disable the register control. Both observers use viewLifecycleOwner, so they
 * stop when the view is destroyed.
 */
package de.fennotix.settings.my_profile_edit.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.fennotix.eav_android.ValidationType
import com.fennotix.eav_android.createOrUpdateItems
import com.renvifen.papercut.fragment.PapercutFragment

import de.fennotix.settings.R
import de.fennotix.settings.my_profile_edit.MyProfileEditVM

class MyProfileEditFragment : PapercutFragment<MyProfileEditVM>(
    MyProfileEditVM::class
) {
    override val layoutRes = R.layout.fragment_my_profile_edit
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not onViewCreated, so a view rebuild (for example, returning from the
        // back stack) does not start another load.
        viewModel.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener { viewModel.onBackClick() }
        view.findViewById<TextView>(R.id.tvRegister).setOnClickListener { viewModel.onRegisterClick() }

        viewModel.adapterLiveData.observe(viewLifecycleOwner) {
            // keep the scroll position while the form items are rebuilt
            val scroll = view.findViewById<ScrollView>(R.id.scrollView).scrollY
            // forceRecreate comes from the emitted data, so the view model decides whether
            // existing rows are reused or rebuilt.
            createOrUpdateItems(
                null,
                false,
                it.items,
                ValidationType.ValidateAll,
                view.findViewById<LinearLayout>(R.id.llContainer),
                childFragmentManager,
                viewModel,
                it.forceRecreate
            )

            // Applied after the rows are rebuilt, so the content height is already set and the
            // offset taken just before the rebuild can be restored.
            view.findViewById<ScrollView>(R.id.scrollView)?.scrollTo(0, scroll)
        }
        // Register stays clickable only while the view model reports the whole form valid.
        viewModel.formState.observe(viewLifecycleOwner) { state ->
            view.findViewById<TextView>(R.id.tvRegister).isEnabled = state.isFormValid
        }
    }
}
