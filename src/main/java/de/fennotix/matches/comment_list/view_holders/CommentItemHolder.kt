/*
 * Epoxy view holder that looks up the comment row's title, subtitle, time, image and root views
 * once per inflated view, so models bind without repeated lookups.
 */
package de.fennotix.matches.comment_list.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

class CommentItemHolder : EpoxyHolder() {

    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    lateinit var tvTime: TextView
    lateinit var ivImage: ImageView
    lateinit var clRoot: ConstraintLayout

    /**
     * Fields are lateinit, so reading any before bindView runs throws
     * UninitializedPropertyAccessException.
     */
    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvSubtitle = itemView.findViewById(R.id.tvSubtitle)
        tvTime = itemView.findViewById(R.id.tvTime)
        ivImage = itemView.findViewById(R.id.ivImage)
        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
