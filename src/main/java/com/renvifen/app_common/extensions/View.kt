/*
 * Kotlin extension functions that adapt Android widget callbacks to the app's Domba listener
 * interfaces, load images into ImageViews through Glide (URLs, URIs, resource ids or names, Base64
 * bytes) or Sharp (SVG markup), and adjust the status bar and theme of a fragment's or activity's
 * window. The functions share no state; the only common values are the constants at the end, such
 * as OPTION_ROUND, the default corner radius in dp. Each listener adapter forwards only the
 * callbacks its interface needs and ignores the rest. The ViewPager adapters add a listener rather
 * than replace one, so calling one twice registers two callbacks.
 */
package com.renvifen.app_common.extensions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renvifen.app_common.R
import com.renvifen.app_common.utils.dpToPx
import com.renvifen.app_common.utils.getCircledBitmap
import com.renvifen.app_common.utils.spToPx
import com.pixplicity.sharp.Sharp

/**
 * A null or empty string leaves the current text untouched instead of clearing it.
 */
fun TextView.setNonEmptyText(inputString: String?) {
    inputString?.let {
        if (inputString.isNotEmpty()) {
            this.text = inputString
        }
    }
}

/**
 * The listener's Boolean result becomes the widget's "consumed" flag, and it receives only the
 * view id, never the KeyEvent.
 */
fun TextView.setOnEditorActionListener(listener: DombaEditorActionListener) {
    setOnEditorActionListener { view, actionId, _ -> listener.onEditorAction(view.id, actionId) }
}

/**
 * The MotionEvent is dropped, so the listener cannot tell a press from a release; its return value
 * decides whether the touch is consumed.
 */
fun View.setOnTouchListener(listener: DombaTouchListener) {
    setOnTouchListener { view, _ -> listener.onTouch(view) }
}

/**
 * A null listener still installs a callback that does nothing, which replaces any earlier
 * listener.
 */
fun SwitchCompat.setOnCheckChangeListener(listener: DombaCheckListener?) {
    setOnCheckedChangeListener { view, isChecked ->
        listener?.onCheckChangeListener(view.id, isChecked)
    }
}

/**
 * Forwards only page selection, so the listener sees the final page index, not intermediate scroll
 * positions.
 */
fun ViewPager.addOnPageListener(listener: DombaPageChangedListener) {
    addOnPageChangeListener(object : OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                Unit

        override fun onPageSelected(position: Int) {
            listener.onPageChanged(position)
        }
    })
}

/**
 * Forwards only scroll state changes (idle, dragging, settling) as the raw ViewPager state int.
 */
fun ViewPager.addOnStatusChangeListener(listener: DombaStatusChangedListener) {
    addOnPageChangeListener(object : OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            listener.onStatusChange(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                Unit

        override fun onPageSelected(position: Int) = Unit
    })
}

/**
 * Forwards every scroll frame with offset and pixel offset, which fires many times per swipe.
 */
fun ViewPager.addOnScrollListener(listener: DombaPageScrolledListener) {
    addOnPageChangeListener(object : OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) = Unit
    })
}

/**
 * Combines state changes and page selection in one registered listener; scroll frames are ignored.
 */
fun ViewPager.addOnPageAndStatusChangeListener(listener: DombaStatusAndPageChangeListener) {
    addOnPageChangeListener(object : OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            listener.onStatusChange(state)
        }

        override fun onPageSelected(position: Int) {
            listener.onPageChanged(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                Unit
    })
}

/**
 * A null value keeps the current state; a real change still fires any check listener set through
 * setOnCheckChangeListener.
 */
fun SwitchCompat.isChecked(isChecked: Boolean?) {
    isChecked?.let {
        this.isChecked = isChecked
    }
}

/**
 * When skipFirst is true, the first onItemSelected call only clears the flag, which suits the
 * selection a spinner reports when it first lays out; each call to this function captures its own
 * flag in the closure.
 */
fun <T> AdapterView<*>.addItemSelectedListener(listener: DombaSpinnerListener<T>?, skipFirst: Boolean = false) {
    var isFirstSkip = skipFirst
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            if (!isFirstSkip) {
                listener?.onItemSelected(parent.id, parent.getItemAtPosition(position) as T)
            } else {
                isFirstSkip = false
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
}

/**
 * The radius is in dp and is converted to pixels for the current density, so the default of 30
 * becomes 90 px at density 3.
 */
fun ImageView.loadImageRounded(url: String,
                               radius: Int = 30,
                               errorPlaceHolderId: Int = R.drawable.ic_player_holder) {

    Glide.with(this.context).load(url)
            .placeholder(errorPlaceHolderId)
            .error(errorPlaceHolderId)
            .centerCrop()
            .apply(RequestOptions.bitmapTransform(RoundedCorners(dpToPx(radius.toFloat(), context!!).toInt())))
            .into(this)
}

/**
 * -1 serves as "no image", and the view keeps whatever it already shows.
 */
fun ImageView.setImageSrc(drawableId: Int) {
    if (drawableId != -1) {
        this.setImageResource(drawableId)
    }
}

fun ImageView.loadCircleImage(url: String,
                              errorPlaceHolderId: Int = R.drawable.ic_player_holder) {
    Glide.with(this.context).load(url)
            .placeholder(errorPlaceHolderId)
            .error(errorPlaceHolderId)
            .centerCrop()
            .circleCrop()
            .into(this)
}

/**
 * No crop transform is requested, so the view's own scaleType decides how the image fits.
 */
fun ImageView.loadImageUrlNoCrop(url: String,
                                 errorPlaceHolderId: Int = R.drawable.ic_player_holder) {
    Glide.with(this.context).load(url)
            .placeholder(errorPlaceHolderId)
            .error(errorPlaceHolderId)
            .into(this)
}

/**
 * A null placeholder id loads the image with no placeholder or error drawable at all.
 */
fun ImageView.loadImageUrl(url: String,
                           errorPlaceHolderId: Int? = R.drawable.ic_player_holder,
                           corners: Float = 0F) {
    errorPlaceHolderId?.let {
        Glide.with(this.context).load(url)
                .placeholder(errorPlaceHolderId)
                .error(errorPlaceHolderId)
                .centerInside()
                .into(this)
    } ?: run {
        Glide.with(this.context).load(url)
                .centerInside()
                .into(this)
    }
}

/**
 * override makes Glide decode at exactly x by y pixels, whatever the view's size.
 */
fun ImageView.loadImageUrl(url: String, x: Int, y: Int) {
    Glide.with(context)
            .load(url)
            .override(x, y)
            .into(this)
}

/**
 * Sharp parses the SVG markup itself; if that throws, the placeholder resource is loaded through
 * Glide instead.
 */
fun ImageView.loadImageSvg(svg: String, errorPlaceHolderId: Int = R.drawable.ic_player_holder) {
    try {
        Sharp.loadString(svg).into(this)
    } catch (ex: Exception) {
        Glide.with(this.context).load(errorPlaceHolderId).into(this)
    }
}

fun ImageView.loadImageSrc(src: Int) {
    // The placeholder is set at once so the view shows no stale image while Glide loads src.
    this.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_player_holder))
    Glide.with(this.context).load(src).error(R.drawable.ic_player_holder).into(this)
}

/**
 * Resolves a drawable by its lowercased name in the app package, so "Logo" looks up "logo"; an
 * unknown name yields id 0, and Glide then shows the error drawable.
 */
fun ImageView.loadImageSrc(src: String, errorPlaceHolderId: Int = R.drawable.ic_player_holder) {
    val drawableId = try {
        context.resources.getIdentifier(src.toLowerCase(), "drawable", context.packageName)
    } catch (e: Exception) {
        e.printStackTrace()
        errorPlaceHolderId
    }
    Glide.with(this.context).load(drawableId).error(errorPlaceHolderId).into(this)
}

/**
 * CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image; the
 * default 100 dp (200 px at density 2) rounds a small view into a near circle.
 */
fun ImageView.loadImageUri(uri: Uri?, errorPlaceHolderId: Int = R.drawable.ic_player_holder, corners: Float = OPTION_ROUND) {
    Glide.with(this.context).load(uri)
            .error(errorPlaceHolderId)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(dpToPx(corners, context).toInt())))
            .into(this)
}

/**
 * Same pipeline as the Uri version, with the model given as a string path or URL.
 */
fun ImageView.loadImageUri(uri: String, errorPlaceHolderId: Int = R.drawable.ic_player_holder, corners: Float = OPTION_ROUND) {
    Glide.with(this.context).load(uri)
            .error(errorPlaceHolderId)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(dpToPx(corners, context).toInt())))
            .into(this)
}

fun ImageView.loadImageBase64(encodedImage: String, errorPlaceHolderId: Int = R.drawable.ic_player_holder, corners: Float = OPTION_ROUND) {
    // Base64.decode throws IllegalArgumentException on malformed input before Glide is ever
    // reached.
    Glide.with(this.context).load(Base64.decode(encodedImage, Base64.DEFAULT))
            .error(errorPlaceHolderId)
            .centerCrop()
            .circleCrop()
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(dpToPx(corners, context).toInt())))
            .into(this)
}

/**
 * The initials bitmap is used as both placeholder and error image, so it stays visible whenever
 * the encoded image cannot be loaded.
 */
fun ImageView.loadImageOrNameChip(encodedImage: String, initials: String, avatarColorId: Int, participantId: String) {
    // Align.CENTER makes the x passed to drawText the horizontal centre of the text.
    val paint = Paint().apply {
        textSize = spToPx(20F, context)
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
    }

    // A 50 dp square ARGB bitmap, for example 150 by 150 px at density 3.
    val bitmap = Bitmap.createBitmap(dpToPx(50F, context).toInt(), dpToPx(50F, context).toInt(), Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        drawColor(ContextCompat.getColor(context, avatarColorId))
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down to
        // centre the glyphs vertically: with ascent -40 and descent 10 on a 150 px bitmap, the
        // baseline is 75 + 15 = 90.
        drawText(initials, width / 2F, height / 2 - ((paint.descent() + paint.ascent()) / 2), paint)
    }

    // The circled bitmap is wrapped as a drawable so Glide can use it for both placeholder and
    // error.
    val drawable = BitmapDrawable(resources, bitmap.getCircledBitmap())
    Glide.with(this.context).load(Base64.decode(encodedImage, Base64.DEFAULT))
            .placeholder(drawable)
            .error(drawable)
            .centerCrop()
            .circleCrop()
            .into(this)
}

/**
 * colorId is first resolved as a color resource; if that throws, the catch block retries with
 * colorId used directly as an ARGB value.
 */
fun Fragment.changeStatusBarColor(colorId: Int, mode: Mode) { try {
    if (Build.VERSION.SDK_INT >= 21) {
        val window = activity!!.window
        // The translucent flag must be cleared and system bar backgrounds enabled, or
        // statusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(context!!, colorId)
        if (Build.VERSION.SDK_INT >= 23) {
            var flags = activity!!.window.decorView.systemUiVisibility // get current flag
            // Only LIGHT sets the light-status-bar bit, giving dark icons; any other mode clears
            // it, and the bitwise or/and leave every other visibility flag as it was.
            flags = if (mode.flag == Mode.LIGHT.flag) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            window.decorView.systemUiVisibility = flags
        }
    }
} catch (ex: Exception) {
    // Same steps as above, except the status bar color is colorId taken as a raw color int.
    if (Build.VERSION.SDK_INT >= 21) {
        val window = activity!!.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = colorId
        if (Build.VERSION.SDK_INT >= 23) {
            var flags = activity!!.window.decorView.systemUiVisibility // get current flag
            flags = if (mode.flag == Mode.LIGHT.flag) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // add LIGHT_STATUS_BAR to flag
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            window.decorView.systemUiVisibility = flags
        }
    }
} }

/**
 * A null activity is ignored; the theme only affects views inflated after this call.
 */
fun Activity?.setUpTheme(resId: Int = R.style.appNoActionBar) {
    this?.setTheme(resId)
}

/**
 * Replaces the window background with the light background drawable, not with nothing.
 */
fun Activity?.removewindowDrawable() {
    this?.window?.setBackgroundDrawableResource(R.drawable.light_background_drawable)
}

fun Fragment.setTranslucentStatusBar() {
    if (Build.VERSION.SDK_INT >= 19) {
        // FLAG_LAYOUT_NO_LIMITS lets the window draw under the status bar; setFlags with the same
        // mask changes only that bit.
        activity!!.window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
}

fun Fragment.getStatusBarHeight(): Int {
    var result = 0
    // Looks up the platform's status_bar_height dimen; when it cannot be found the id is 0 and the
    // function returns 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun Activity.getStatusBarHeight(): Int {
    var result = 0
    // Same lookup as the Fragment version, resolved through the activity's resources.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

const val HTTP = "http"
const val NO_AVIABLE_IMAGE = "/resources/images/noImageAvailable.png"
const val LOGO_PATH = "app.appLogoPath"
/**
 * Default corner radius in dp for the loadImageUri and loadImageBase64 functions.
 */
const val OPTION_ROUND = 100F
