/*
 * Renders the add-or-edit screen for a match comment and passes user input to AddEditCommentVM. In
 * onCreate the fragment reads the match id, comment id, edit flag and comment type from its
 * arguments and registers a crop-image launcher. onViewCreated wires clicks to view-model actions
 * and observes the view state and the per-field validation results. From these it sets visibility,
 * error text and the image preview. onStart passes the text-change streams of the minute, link,
 * description and stoppage-time fields to the view model, so the view model decides the state and
 * the fragment only shows it.
 */
package de.fennotix.matches.add_edit_comment.ui

import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.renvifen.api_common.models.CommentType
import com.renvifen.app_common.compund_views.FrameLayoutWithRatio
import com.renvifen.app_common.extensions.loadImageBase64
import com.renvifen.app_common.extensions.loadImageUri
import com.renvifen.papercut.extensions.getString
import com.renvifen.papercut.fragment.PapercutFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.matches.R
import de.fennotix.matches.add_edit_comment.AddEditCommentVM

class AddEditCommentFragment :
    PapercutFragment<AddEditCommentVM>(AddEditCommentVM::class) {

    override val layoutRes = R.layout.fragment_add_edit_comment

    /**
     * Assigned in onCreate and used only by startCrop, which runs from the showImageCropper
     * observer set up later in onViewCreated, so it is always initialized before launch.
     */
    lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing comment id becomes -1 and a missing edit flag becomes false, while a missing
        // comment type makes the !! assertion throw before the view model is initialized.
        viewModel.initData(
            matchId = requireArguments().getLong("EXTRA_ID"),
            commentId = requireArguments().getLong("EXTRA_COMMENT_ID", -1),
            isEdit = requireArguments().getBoolean(EXTRA_IS_EDIT, false),
            type = requireArguments().getParcelable<CommentType>("EXTRA_COMMENT_TYPE")!!
        )
        // Registered in onCreate because the Activity Result API requires launchers to be
        // registered before the fragment reaches the started state.
        cropImage = registerForActivityResult(CropImageContract()) {
            // Cancelled or failed crops are ignored, and only a successful result's content URI is
            // forwarded to the view model.
            if (it.isSuccessful) {
                val uriContent = it.uriContent!!
                viewModel.croppedImage(uriContent)
            }
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        v.findViewById<View>(R.id.vMatchPhase).setOnClickListener {
            viewModel.onMatchPhaseClick()
        }

        v.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            // Back navigation is sent through the view model's event instead of being handled
            // here, so the view model controls what happens on back.
            viewModel._backPress.call()
        }

        v.findViewById<FrameLayoutWithRatio>(R.id.flRatio).setOnClickListener {
            viewModel.pickImage()
        }

        v.findViewById<TextView>(R.id.tvSave).setOnClickListener {
            viewModel.saveComment()
        }

        v.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            viewModel.onDelete()
        }

        // The match phase field cannot be typed into; the phase is changed only through the click
        // handler on vMatchPhase.
        v.findViewById<TextInputLayout>(R.id.tilMatchPhase).isEnabled = false
        // Multi-line IME and sentence capitalization are set in code on both the description and
        // the link fields.
        v.findViewById<TextInputEditText>(R.id.etDescription).inputType =
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        v.findViewById<TextInputEditText>(R.id.etLink).inputType =
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        // Each emission sets the title and shows or hides the delete button and the optional
        // inputs, and GONE removes a hidden field from the layout entirely.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            v.findViewById<TextView>(R.id.tvTitle).text = state.title
            v.findViewById<ImageView>(R.id.ivDelete).visibility =
                if (state.isDeleteVisible) View.VISIBLE else View.GONE

            v.findViewById<TextInputLayout>(R.id.tilMinute).visibility =
                if (state.isMinuteVisible) View.VISIBLE else View.GONE
            v.findViewById<TextInputLayout>(R.id.tilStoppageTime).visibility =
                if (state.isStoppageTineVisible) View.VISIBLE else View.GONE
            v.findViewById<FrameLayoutWithRatio>(R.id.flRatio).visibility =
                if (state.isImageVisible) View.VISIBLE else View.GONE
            v.findViewById<TextInputLayout>(R.id.tilLink).visibility =
                if (state.isLinkVisible) View.VISIBLE else View.GONE
            v.findViewById<TextInputLayout>(R.id.tilDescription).visibility =
                if (state.isDescriptionVisible) View.VISIBLE else View.GONE
        }

        // hasError switches the error area of the minute layout on or off, and the text comes from
        // errorMessage through the papercut getString extension.
        viewModel.minuteValidation.observe(viewLifecycleOwner) { validateResult ->
            v.findViewById<TextInputLayout>(R.id.tilMinute).isErrorEnabled =
                validateResult.hasError
            v.findViewById<TextInputLayout>(R.id.tilMinute).error =
                getString(validateResult.errorMessage)
        }

        viewModel.linkValidation.observe(viewLifecycleOwner) { validateResult ->
            v.findViewById<TextInputLayout>(R.id.tilLink).isErrorEnabled =
                validateResult.hasError
            v.findViewById<TextInputLayout>(R.id.tilLink).error =
                getString(validateResult.errorMessage)
        }

        viewModel.descriptionValidation.observe(viewLifecycleOwner) { validateResult ->
            v.findViewById<TextInputLayout>(R.id.tilDescription).isErrorEnabled =
                validateResult.hasError
            v.findViewById<TextInputLayout>(R.id.tilDescription).error =
                getString(validateResult.errorMessage)
        }

        // The emitted value is not read; any emission opens the cropper.
        viewModel.showImageCropper.observe(viewLifecycleOwner) {
            startCrop()
        }

        // A null payload hides the preview. An error shows tvImageError and swaps the frame's
        // background to the error drawable.
        viewModel.imageValidation.observe(viewLifecycleOwner) { validateResult ->
            v.findViewById<ImageView>(R.id.ivImage).visibility =
                if (validateResult.payload != null) View.VISIBLE else View.GONE
            v.findViewById<TextView>(R.id.tvImageError).visibility =
                if (validateResult.hasError) View.VISIBLE else View.GONE
            v.findViewById<TextView>(R.id.tvImageError).text =
                getString(validateResult.errorMessage)
            v.findViewById<FrameLayoutWithRatio>(R.id.flRatio).background =
                if (validateResult.hasError) ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rectangle_regular_error
                )
                else ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_regular)
            // A Uri payload is loaded with loadImageUri and a String payload with loadImageBase64,
            // both with 8f corners. Any other type, including null, leaves the ImageView
            // unchanged.
            when (val payload = validateResult.payload) {
                is Uri -> {
                    v.findViewById<ImageView>(R.id.ivImage).loadImageUri(payload, corners = 8f)
                }
                is String -> {
                    v.findViewById<ImageView>(R.id.ivImage).loadImageBase64(payload, corners = 8f)
                }
            }
        }
    }

    /**
     * No source URI is passed, so the cropper's own picker, with both gallery and camera enabled,
     * supplies the image, and the crop frame keeps a fixed aspect ratio.
     */
    private fun startCrop() {
        val options = CropImageOptions()
        options.imageSourceIncludeGallery = true
        options.imageSourceIncludeCamera = true
        options.fixAspectRatio = true
        val cropImageContractOptions = CropImageContractOptions(null, options)
        cropImage.launch(cropImageContractOptions)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the view model gets new text-change observables each time
        // the fragment returns to the foreground. requireView does not throw here because onStart
        // follows view creation.
        viewModel.initValidationBindingsObservables(
            requireView().findViewById<TextInputEditText>(R.id.etMinute).textChangeEvents(),
            requireView().findViewById<TextInputEditText>(R.id.etLink).textChangeEvents(),
            requireView().findViewById<TextInputEditText>(R.id.etDescription).textChangeEvents()
        )
        // Stoppage time is bound through a separate call from the three validated fields.
        viewModel.initBindingsObservables(
            requireView().findViewById<TextInputEditText>(R.id.etStoppageTime).textChangeEvents()
        )
    }

    companion object {
        const val EXTRA_IS_EDIT = "EXTRA_IS_EDIT"
        const val EXTRA_PARCEL_TYPE = "EXTRA_PARCEL_TYPE"
    }
}
