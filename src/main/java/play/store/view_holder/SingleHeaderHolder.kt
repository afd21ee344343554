/*
 * Caches the image, title and description views of a header row so SingleHeaderModel can set them
 * on bind.
 */
package play.store.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class SingleHeaderHolder: EpoxyHolder() {
    lateinit var  ivImage : ImageView
    lateinit var tvTitle :TextView
    lateinit var tvDescription : TextView
    /**
     * bindView must run before any field is read, or the lateinit access throws.
     */
    override fun bindView(itemView: View) {
        ivImage = itemView.findViewById(R.id.ivImage)
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvDescription = itemView.findViewById(R.id.tvDescription)
    }

}
