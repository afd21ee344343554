/*
 * Shows the signed-in user's account details and lets them change the profile picture, request a
 * password reset and act on two-factor settings. In onCreate the fragment asks LoginInformationVM
 * to load its data and registers the crop launcher. Once the view exists, it wires the click
 * listeners and two observers. Each ViewState emission rewrites every text, image and visibility
 * on screen, so the view model alone decides what is shown. A picture change goes from the edit
 * icon, through the view model's showImageCropper signal, to startCrop, and the cropped Uri is
 * handed back to the view model.
 */
package de.fennotix.settings.login_information.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.renvifen.app_common.extensions.loadCircleImage
import com.renvifen.papercut.fragment.PapercutFragment
import de.fennotix.settings.R
import de.fennotix.settings.login_information.LoginInformationVM

class LoginInformationFragment : PapercutFragment<LoginInformationVM> {

    override val layoutRes: Int = R.layout.fragment_login_information

    constructor() : super(LoginInformationVM::class)

    /**
     * Assigned in onCreate, so calling startCrop before onCreate has run would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, not again when only the view is recreated, for example
        // on return from the back stack.
        viewModel.initData()

        // registerForActivityResult has to run while the fragment is being created, which is why
        // it is here and not in a click handler. Cancelled or failed crops are not successful, so
        // they are dropped without telling the view model.
        cropImage = registerForActivityResult(CropImageContract()) { result: CropImageView.CropResult ->
            if (result.isSuccessful) {
                val resultUri: Uri = result.uriContent!!
                viewModel.croppedImage(resultUri)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel.backPressClick()
        }

        requireView().findViewById<ImageView>(R.id.ivEdit).setOnClickListener {
            viewModel.addNewImage()
        }

        requireView().findViewById<TextView>(R.id.tvRequestPasswordButton).setOnClickListener {
            viewModel.requestPasswordReset()
        }

        requireView().findViewById<TextView>(R.id.tvCHButton).setOnClickListener {
            viewModel.on2FAClick()
        }

        // The emitted value is ignored, and every emission opens the cropper. viewLifecycleOwner
        // detaches the observer when the view is destroyed.
        viewModel.showImageCropper.observe(viewLifecycleOwner) {
            startCrop()
        }

        // Every field is rewritten on each emission, so a partial ViewState would blank out the
        // fields it leaves empty.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            requireView().findViewById<TextView>(R.id.tvOrganization).text =
                viewState.organisation

            requireView().findViewById<TextView>(R.id.tvName).text =
                getString(R.string.name_placeholder, viewState.firstName, viewState.lastName)

            // The username goes into tvMail through the breket_holder format string, while
            // tvOrganisation on the next line receives the email.
            requireView().findViewById<TextView>(R.id.tvMail).text = resources.getString(R.string.breket_holder, viewState.username)
            requireView().findViewById<TextView>(R.id.tvOrganisation).text =
                viewState.email

            requireView().findViewById<TextView>(R.id.tvTenantName).text = getString(R.string.tenant, viewState.tenant)
            requireView().findViewById<TextView>(R.id.tvTenantType).text = getString(R.string.tenant_type, viewState.tenantType)
            requireView().findViewById<ImageView>(R.id.ivTenant).also {
                it.loadCircleImage(viewState.imageUrl)
            }
            requireView().findViewById<TextView>(R.id.tvBuildNumber).text = getString(R.string.build_number, viewState.buildNumber)
            requireView().findViewById<TextView>(R.id.tvRoles).text = viewState.roles
            // An empty roles string removes the view with GONE, so it leaves no blank gap in the
            // layout.
            requireView().findViewById<TextView>(R.id.tvRoles).visibility =
                if (viewState.roles.isNotEmpty()) VISIBLE else GONE

            requireView().findViewById<TextView>(R.id.tvTwoFactorDescription).text = viewState.twoFADescription

            requireView().findViewById<TextView>(R.id.tvCHButton).apply {
                text = viewState.twoFAButtonText
                // twoButtonDrawable is a drawable resource id, resolved against the current
                // context so the active theme applies.
                background = ContextCompat.getDrawable(requireContext(), viewState.twoButtonDrawable)
            }
            requireView().findViewById<TextView>(R.id.tvLastLogin).text = viewState.lastLogin

            requireView().findViewById<TextView>(R.id.tvImpersonatedBy).text = viewState.impersonetedBy
            // isBlank, not isEmpty, so a whitespace-only value also hides the line.
            requireView().findViewById<TextView>(R.id.tvImpersonatedBy).visibility =
                if (viewState.impersonetedBy.isBlank()) GONE else VISIBLE

            requireView().findViewById<ImageView>(R.id.ivImage1).loadCircleImage(viewState.clubImage)
        }
    }

    private fun startCrop() {
        // A null Uri means no image is preselected, so the cropper first lets the user pick from
        // the gallery or the camera. fixAspectRatio locks the crop box to a fixed ratio.
        val cropOptions = CropImageContractOptions(null, CropImageOptions(
            imageSourceIncludeGallery = true,
            imageSourceIncludeCamera = true,
            fixAspectRatio = true
        ))
        cropImage.launch(cropOptions)
    }
}
