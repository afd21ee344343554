/*
 * Drives a picker dialog that offers a camera photo, a gallery image or video, or a file. Public
 * click methods push into subjects, and addObservable maps each into Data such as ExplicitIntent
 * or NoOp. onSubscribe routes each Data kind to the LiveData the view observes. Results return
 * through rxBus.publishActivityResultData and are matched by request code, producing Success
 * followed by Dismiss. The camera path needs createImageFile to run before its result arrives.
 */
package com.fennotix.eav_android.file_picker

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns

import androidx.lifecycle.LiveData

import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.ChooserIntent
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ExplicitIntent
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.PapercutViewModel
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class FilePickerVM(val rxBus: RxBus, val contentResolver: ContentResolver) :
    PapercutViewModel() {

    /**
     * Path from the latest createImageFile call. It is null until then and is never cleared.
     */
    private var currentPhotoPath: String? = null
    /**
     * Must be set before onPhotoClick on devices below Android R, where it is dereferenced with
     * !!.
     */
    var rxPermissions: RxPermissions? = null

    private val onPhotoClick = PublishSubject.create<Unit>()
    private val onGalleryClick = PublishSubject.create<Unit>()
    private val onFileClick = PublishSubject.create<Unit>()
    val checkPermissionsPublisher = PublishSubject.create<Unit>()

    /**
     * Emits currentPhotoPath, which can be null, each time a capture starts.
     */
    protected val _captureImage = SingleLiveEvent<String>()
    val captureImage: LiveData<String> = _captureImage

    protected val _sendValue = SingleLiveEvent<Success>()
    val sendValue: LiveData<Success> = _sendValue

    /**
     * Appends one stream per trigger to the given list and returns that list.
     */
    override fun addObservable(list: java.util.ArrayList<Observable<Data>>): java.util.ArrayList<Observable<Data>> {
        list += onPhotoClick.map {
            _captureImage.value = currentPhotoPath
            NoOp()
        }
        list += onGalleryClick.map {
            val intent = Intent(Intent.ACTION_PICK)
            val mimeTypes = arrayOf("image/*", "video/*")
            var mimeTypesStr = ""
            for (mimeType in mimeTypes) {
                mimeTypesStr += "$mimeType|"
            }

            intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                mimeTypesStr.substring(0, mimeTypesStr.length - 1)
            )

            ExplicitIntent(intent, requestCode = TAKE_GALLERY_IMAGE)
        }
        list += onFileClick.map {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            val mimeTypes = arrayOf("image/*", "video/*", "application/pdf")
            // The broad type together with EXTRA_MIME_TYPES lets the picker offer images, videos
            // and PDFs.
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            ExplicitIntent(intent, requestCode = TAKE_FILE)
        }
        list += rxBus.publishActivityResultData.map {
            val results = DataList()
            // Throws ClassCastException if the bus delivers anything other than
            // ActivityResultData.
            val data = it as ActivityResultData

            val photoPath = currentPhotoPath
            if (data.requestCode == TAKE_PICTURE && data.resultCode == Activity.RESULT_OK && photoPath != null) {
                // Depends on createImageFile having run first; without a path only Dismiss is sent.
                val file = File(photoPath)
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                // The title comes from the current time in milliseconds, not from the temp file's
                // name.
                val name = "${System.currentTimeMillis()}.jpeg"
                results.add(Success(name, bitmap))
            } else if ((data.requestCode == TAKE_GALLERY_IMAGE || data.requestCode == TAKE_FILE) && data.resultCode == Activity.RESULT_OK) {
                val selectedImageUri = data.data?.data
                // Throws NullPointerException when the result intent carries no Uri.
                val name = selectedImageUri?.let {
                    queryName(contentResolver, it)
                } ?: throw NullPointerException("Uri is null")

                results.add(Success(name, uri = selectedImageUri))
            }
            // Added for every result, including cancelled ones and unrelated request codes, so
            // each result ends with Dismiss.
            results.add(Dismiss)

            results
        }
        list += checkPermissionsPublisher.flatMap {
            // From Android R on, no permission is requested and CaptureImage is emitted at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                rxPermissions!!.request(Manifest.permission.CAMERA).map { CaptureImage }
            } else {
                return@flatMap Observable.just(CaptureImage)
            }
        }.map {
            it
        }

        return list
    }

    /**
     * CaptureImage loops back into onPhotoClick so that the photo path gets posted. Data kinds not
     * listed here are ignored.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is CaptureImage -> {
                onPhotoClick.onNext(Unit)
            }

            is ExplicitIntent -> {
                _startActivityForResult.setValue(data)
            }

            is ChooserIntent -> {
                _startChooserActivityForResult.setValue(data)
            }

            is Dismiss -> {
                _dismissDialog.call()
            }

            is Success -> {
                _sendValue.value = data
            }
        }
    }

    override fun onRefresh() {
    }

    private fun queryName(resolver: ContentResolver, uri: Uri): String {
        // Throws if the query returns null. The first row's DISPLAY_NAME becomes the title.
        val returnCursor = resolver.query(uri, null, null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }

    companion object {
        val TAKE_PICTURE: Int = 4
        val TAKE_GALLERY_IMAGE: Int = 23423
        val TAKE_FILE: Int = 53453
    }

    fun onFileClick() {
        onFileClick.onNext(Unit)
    }

    fun onGalleryClick() {
        onGalleryClick.onNext(Unit)
    }

    /**
     * Goes through the permission stream, which later triggers the capture.
     */
    fun onPhotoClick() {
        checkPermissionsPublisher.onNext()
    }

    fun dismiss() {
        _dismissDialog.call()
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The prefix is JPEG_ plus the local yyyyMMdd_HHmmss time; createTempFile appends a unique
        // part and .jpg.
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        ).apply {
            // Stores the path so a later TAKE_PICTURE result can decode this file.
            currentPhotoPath = absolutePath
        }
    }
}
