// A small stand-in for the unserved library com.pixplicity:sharp (SVG into views): only the members
// the app calls. The SVG is parsed and rendered by com.caverock:androidsvg.
package com.pixplicity.sharp

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.caverock.androidsvg.SVG

class Sharp private constructor(private val svg: SVG) {

    /**
     * Shows the SVG in view (software layer: a Picture can't be drawn hardware-accelerated on old
     * platforms).
     */
    fun into(view: ImageView) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.setImageDrawable(PictureDrawable(svg.renderToPicture()))
    }

    companion object {
        /**
         * Throws com.caverock.androidsvg.SVGParseException when svg is not an SVG document.
         */
        @JvmStatic
        fun loadString(svg: String): Sharp = Sharp(SVG.getFromString(svg))
    }
}
