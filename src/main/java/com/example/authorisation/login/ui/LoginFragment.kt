/*
 * Login screen built on PapercutFragment that passes user input to LoginVM and redraws its views
 * from the view model's LiveData. onCreate starts the view model's data before any view exists.
 * onViewCreated then hands over the username and password text streams, wires clicks, the switch
 * and the pager listener to the view model, and observes each property. The view model drives all
 * state and the fragment only mirrors it. The demo/live switch is inverted in both directions.
 */
package com.example.authorisation.login.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import com.renvifen.app_common.extensions.addOnPageAndStatusChangeListener
import com.renvifen.app_common.extensions.removewindowDrawable
import com.renvifen.app_common.utils.dpToPx
import com.renvifen.app_common.utils.getScreenWidth
import com.renvifen.app_common.view_pager_adapters.BaseViewPagerStateAdapter
import com.renvifen.app_common.view_pager_transformers.ZoomFadeTransformer
import com.renvifen.papercut.extensions.getString
import com.renvifen.papercut.fragment.PapercutFragment
import com.renvifen.validators.ValidateResult
import com.example.authorisation.login.LoginVM
import com.example.authorisation.login.fragments.TenantFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.example.authorisation.R

class LoginFragment : PapercutFragment<LoginVM>(LoginVM::class) {

    override val layoutRes = R.layout.fragment_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, before the observers in onViewCreated are attached.
        viewModel.initData()

        requireActivity().removewindowDrawable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The streams are passed in a fixed order, username first and then password, so the view
        // model may tell them apart by position.
        viewModel.initBindingsObservables(
            *arrayOf(
                requireView().findViewById<TextInputEditText>(R.id.etUsername).textChangeEvents(),
                requireView().findViewById<TextInputEditText>(R.id.etPassword).textChangeEvents()
            )
        )

        requireView().findViewById<ConstraintLayout>(R.id.clFragmentRoot).setOnClickListener {
            viewModel.hideKeyboard()
        }

        requireView().findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            viewModel.handlePrivacyPolicy()

        }

        // Any editor action on the password field starts a login with true, unlike the button,
        // which passes false. Returning true consumes the action.
        requireView().findViewById<TextInputEditText>(R.id.etPassword).setOnEditorActionListener { _, _, _ ->
            viewModel.eventLogin(true)

            true
        }

        // A checked switch is sent as false and an unchecked one as true.
        requireView().findViewById<SwitchCompat>(R.id.scSwitch).setOnCheckedChangeListener { _, isChecked ->
            viewModel.demoLiveSwitch(!isChecked)
        }

        requireView().findViewById<TextView>(R.id.tvLoginButton).setOnClickListener {
            viewModel.eventLogin(false)
        }

        requireView().findViewById<TextView>(R.id.tvForgotPassword).setOnClickListener {
            viewModel.forgotPasswordClick()
        }

        // The view model itself listens to page and scroll changes.
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageAndStatusChangeListener(viewModel)

        /**
         *    Data Observer's
         */
        viewModel.viewPagerProperties.observe(viewLifecycleOwner) {
            // Pager layout is set up only while the properties are not yet initialized. Clearing
            // the adapter first drops any earlier pages before the padding changes.
            if (!it.initialized) {
                requireView().findViewById<ViewPager>(R.id.viewPager).adapter = null

                requireView().findViewById<ViewPager>(R.id.viewPager).clipToPadding = it.clipToPadding

                // Both sides use rightPaddingDivider. For example, with a screen width of 1080 px
                // and a divider of 4, each side gets 270 px, which leaves the neighbouring pages
                // partly visible.
                requireView().findViewById<ViewPager>(R.id.viewPager).setPadding(
                    (requireContext().getScreenWidth() / it.rightPaddingDivider).toInt(),
                    0,
                    (requireContext().getScreenWidth() / it.rightPaddingDivider).toInt(),
                    0
                )

                // This must run after setPadding, because the transformer takes the left padding
                // that was just set.
                requireView().findViewById<ViewPager>(R.id.viewPager).setPageTransformer(
                    true, ZoomFadeTransformer(requireView().findViewById<ViewPager>(R.id.viewPager).paddingLeft.toFloat())
                )
                requireView().findViewById<ViewPager>(R.id.viewPager).pageMargin = dpToPx(it.pageMargins, requireContext()).toInt()
            }

            // Each change builds a new adapter of TenantFragment pages on childFragmentManager
            // rather than updating the old one.
            if (it.notifyChanges) {
                val adapter = BaseViewPagerStateAdapter(TenantFragment::class.java, childFragmentManager, resources)
                requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
                adapter.add(it.data)
            }

            // Runs on every emission, whether or not the pager was rebuilt.
            requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = it.preselectPosition
        }

        viewModel.usernameProperties.observe(viewLifecycleOwner) {
            handleInoutLayoutState(requireView().findViewById(R.id.tilUsername), it)
        }

        viewModel.passwordProperties.observe(viewLifecycleOwner) {
            handleInoutLayoutState(requireView().findViewById(R.id.tilPassword), it)
        }

        viewModel.loginProperties.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvLoginButton).isEnabled = !it.hasError
        }

        viewModel.liveToDemoSwitch.observe(viewLifecycleOwner) {
            // Inverted as for the listener above. Setting isChecked to a new state fires the
            // OnCheckedChangeListener, so this also calls demoLiveSwitch.
            requireView().findViewById<SwitchCompat>(R.id.scSwitch).isChecked = !it
        }

        viewModel.tenantType.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvTenantType).text = getString(it)
        }

        viewModel.switchEnabled.observe(viewLifecycleOwner) {
            // When the switch is disabled, the blocker view is shown.
            requireView().findViewById<View>(R.id.vBlocker).isVisible = !it
        }
    }

    /**
     * Error display follows hasError, and the message text is set from errorMessage in both cases.
     */
    private fun handleInoutLayoutState(inputLayout: TextInputLayout, data: ValidateResult) {
        inputLayout.isErrorEnabled = data.hasError
        inputLayout.error = getString(data.errorMessage)
    }
}
