/*
 * Shows a bottom sheet offering file, gallery and photo options, whose clicks go to FilePickerVM.
 * The sheet observes sendValue to pass a picked result to the listener, and observes captureImage
 * to launch a camera intent that writes into a file the view model creates. RxPermissions is bound
 * in onCreate, observers and click handlers are set in onViewCreated, and dismissal is reported
 * until onDestroy clears the listener.
 */
package com.fennotix.eav_android.file_picker.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.fennotix.eav_android.R
import com.fennotix.eav_android.file_picker.FilePickerListener
import com.fennotix.eav_android.file_picker.FilePickerVM
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.renvifen.papercut.view_model.ExplicitIntent
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File
import java.io.IOException

class FilePickerBottomSheet :
    PapercutBottomSheet<FilePickerVM>(FilePickerVM::class) {

    var listener: FilePickerListener? = null

    override val layoutRes = R.layout.fragment_file_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound in onCreate, before any click handler exists, so the view model can request
        // permissions once an option is tapped.
        viewModel.rxPermissions = RxPermissions(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sendValue.observe(viewLifecycleOwner) {
            listener?.onSuccess(it.title, it.bitmap, it.uri)
        }
        viewModel.captureImage.observe(viewLifecycleOwner) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // When no app can handle the capture intent, nothing is launched.
            if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
                var photoFile: File? = null
                try {
                    photoFile = viewModel.createImageFile()
                } catch (ex: IOException) {
                    // Without a target file no capture is started
                }
                if (photoFile != null) {
                    val photoURI = FileProvider.getUriForFile(
                        requireContext(),
                        "de.fennotix.newCometMobile.fileprovider",
                        photoFile
                    )
                    // With EXTRA_OUTPUT, the camera app writes the image into photoFile through
                    // this provider URI.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // This is started on the activity with the TAKE_PICTURE request code, so the
                    // activity's onActivityResult receives the result.
                    ActivityCompat.startActivityForResult(
                        requireActivity(),
                        takePictureIntent, FilePickerVM.TAKE_PICTURE, Bundle()
                    )
                }
            }
            ExplicitIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), FilePickerVM.TAKE_PICTURE)
        }

        requireView().findViewById<TextView>(R.id.tvFile).setOnClickListener {
            viewModel.onFileClick()
        }

        requireView().findViewById<TextView>(R.id.tvGallery).setOnClickListener {
            viewModel.onGalleryClick()
        }

        requireView().findViewById<TextView>(R.id.tvPhoto).setOnClickListener {
            viewModel.onPhotoClick()
        }

        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener {
            viewModel.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sheet keeps no listener reference after it is destroyed.
        listener = null
    }

    companion object {
        const val TAG = "FilePickerBottomSheet"
    }
}
