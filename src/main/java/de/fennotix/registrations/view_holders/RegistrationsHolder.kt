/*
 * Caches the row's child views so RegistrationItemModel.bind can set them without repeated
 * lookups, and bindView fills every field once for each inflated view.
 */
package de.fennotix.registrations.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.registrations.R

class RegistrationsHolder : EpoxyHolder() {
  /**
   * Each field is lateinit and set only by bindView, so reading one before bindView has run
   * throws.
   */
  lateinit var clRoot: ConstraintLayout
  lateinit var ivStatus: ImageView
  lateinit var tvItemName: TextView
  lateinit var tvDescription: TextView
  lateinit var tvDate: TextView
  lateinit var tvPrice: TextView
  lateinit var tvStatus: TextView
  lateinit var rlOrder: ConstraintLayout
  lateinit var tvOrder: TextView
  lateinit var ivOrder: ImageView
  lateinit var ivImage: ImageView

  /**
   * Each lookup uses an id from the row layout, and that id must exist there with a view type that
   * matches its field.
   */
  override fun bindView(itemView: View) {
    clRoot = itemView.findViewById(R.id.clRoot)
    ivStatus = itemView.findViewById(R.id.ivStatus)
    tvItemName = itemView.findViewById(R.id.tvItemName)
    tvDescription = itemView.findViewById(R.id.tvDescription)
    tvDate = itemView.findViewById(R.id.tvDate)
    tvPrice = itemView.findViewById(R.id.tvPrice)
    tvStatus = itemView.findViewById(R.id.tvStatus)
    rlOrder = itemView.findViewById(R.id.rlOrder)
    tvOrder = itemView.findViewById(R.id.tvOrder)
    ivOrder = itemView.findViewById(R.id.ivOrder)
    ivImage = itemView.findViewById(R.id.ivImage)
  }
}
