/*
 * Builds and maintains one survey section header row inside a parent ViewGroup. Construction
 * inflates the layout once, attaches it to the container, binds the child views, applies the
 * visibility state and wires the clicks. The visibility of the label, the separators and the two
 * icons depends on three things: whether the template group allows multiple occurrences, whether
 * editing is enabled, and the item's place in the section. `update` re-runs only that state logic,
 * on the existing views. Icon taps are reported to the EavValueInteractor, and tapping the label's
 * right drawable shows the group instructions in a bottom sheet.
 */
package com.fennotix.eav_android.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.fennotix.eav_android.BaseEavHolder
import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.R
import com.fennotix.eav_android.extension.DrawableListener
import com.fennotix.eav_android.extension.setOnDrawableClickListener
import com.fennotix.eav_android.listeners.EavValueInteractor
import com.fennotix.eav_android.utils.showDescriptionBottomSheet
import com.renvifen.app_common.extensions.setImageSrc

internal class SectionViewHolder(
    val container: ViewGroup,
    item: EAV,
    var isEnabled: Boolean,
    val childFragmentManager: FragmentManager,
    val listener: EavValueInteractor,
) : BaseEavHolder(item), DrawableListener {

    private lateinit var tvLabel: TextView
    private lateinit var ivEndImage: ImageView
    private lateinit var vSeparator: View
    private lateinit var ivClear: ImageView
    private lateinit var rlUpperSeparator: RelativeLayout
    private lateinit var llContainer: LinearLayout
    private lateinit var llRoot: LinearLayout
    private var view: View? = null

    init {
        inflateLayout()
    }

    fun inflateLayout() {
        // The guard makes this public method idempotent, so a second call never adds another row
        // to the container.
        if (view != null) return
        view = LayoutInflater.from(container.context).inflate(
            R.layout.holder_survey_section,
            container,
            false
        )
        view!!.tag = this
        container.addView(view)

        // This order is required: the lateinit fields are assigned in bindViews, and setupViews or
        // setListener would throw if they ran first.
        bindViews()
        setupViews()
        setListener()
    }

    private fun setupViews() {
        tvLabel.text = item.value

        val instructions = item.survey.eavTemplateGroup?.instructions
        // The info drawable appears only for non-null, non-empty instructions, though the drawable
        // click listener below is installed either way.
        if (instructions.isNullOrEmpty().not()) {
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(tvLabel.context, R.drawable.ic_outline_info), null
            )
        }

        setupState(isEnabled)

        tvLabel.setOnDrawableClickListener(this)
    }

    private fun setupState(isEnabled: Boolean) {
        // A missing group or a null multipleOccurrence flag counts as single-occurrence.
        val isMultipleChoice = item.survey.eavTemplateGroup?.multipleOccurrence == true
        when {
            isEnabled -> {
                if (isMultipleChoice) {
                    llRoot.visibility = View.VISIBLE
                    llContainer.visibility = View.VISIBLE
                    when {
                        // This branch is tested before position 0, so a one-row section that is
                        // both first and last gets the red delete icon and no end icon.
                        item.isLastInSection -> {
                            vSeparator.visibility = View.VISIBLE
                            rlUpperSeparator.visibility = View.GONE
                            ivClear.setImageSrc(R.drawable.ic_delete_eav_red)
                            ivClear.visibility = View.VISIBLE
                            ivEndImage.visibility = View.GONE
                        }
                        // The clear icon's image is not set here, so it keeps whatever source it
                        // already had, from the layout or an earlier update.
                        item.positionInSection == 0 -> {
                            ivClear.visibility = View.VISIBLE
                            ivEndImage.visibility = View.VISIBLE
                            vSeparator.visibility = View.GONE
                            rlUpperSeparator.visibility = View.VISIBLE
                        }
                        else -> {
                            ivClear.setImageSrc(R.drawable.ic_x)
                            rlUpperSeparator.visibility = View.GONE
                            vSeparator.visibility = View.VISIBLE
                            ivClear.visibility = View.VISIBLE
                            ivEndImage.visibility = View.GONE
                        }
                    }
                } else {
                    ivEndImage.visibility = View.GONE
                    ivClear.visibility = View.GONE
                }
            }
            else -> {
                rlUpperSeparator.visibility = View.VISIBLE
                vSeparator.visibility = View.GONE
                ivEndImage.visibility = View.GONE
                ivClear.visibility = View.GONE
            }
        }

        // Example: a multiple-occurrence row at positionInSection 2 while disabled gives true &&
        // (false || false || false) = false, so it is hidden. A single-occurrence row with an
        // empty value is hidden too. Only the enabled multiple-occurrence branch above sets llRoot
        // and llContainer back to VISIBLE.
        val isVisible = (isMultipleChoice || item.value.isNotEmpty())
                && (isMultipleChoice.not() || item.positionInSection == 0 || isEnabled)
        if (isVisible.not()) {
            llRoot.visibility = View.GONE
            llContainer.visibility = View.GONE
        }

        // Position 1 drops both separators regardless of the earlier branches, and an empty value
        // hides the row even when it is multiple-occurrence.
        if (item.position == 1L) {
            vSeparator.visibility = View.GONE
            rlUpperSeparator.visibility = View.GONE
            if (item.value.isEmpty()) {
                llRoot.visibility = View.GONE
                llContainer.visibility = View.GONE
            }
        }

        if (isMultipleChoice) {
            // In a repeated group, only the first occurrence shows the section label.
            tvLabel.visibility = if (item.positionInSection == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * No listeners are rebound here; the click lambdas read `item` when tapped, so they report the
     * newly assigned item.
     */
    fun update(item: EAV, isEnabled: Boolean) {
        this.item = item
        this.isEnabled = isEnabled
        setupState(isEnabled)
    }

    private fun bindViews() {
        view!!.let {
            tvLabel = it.findViewById(R.id.tvLabel)
            ivEndImage = it.findViewById(R.id.ivEndImage)
            vSeparator = it.findViewById(R.id.vSeparator)
            ivClear = it.findViewById(R.id.ivClear)
            rlUpperSeparator = it.findViewById(R.id.rlUpperSeparator)
            llContainer = it.findViewById(R.id.llContainer)
            llRoot = it.findViewById(R.id.llRoot)
        }
    }

    override fun onRightDrawableClick() {
        showDescriptionBottomSheet(
            item.survey.eavTemplateGroup?.instructions ?: "",
            childFragmentManager
        )
    }

    private fun setListener() {
        ivEndImage.setOnClickListener {
            listener.onOccurrenceClick(
                item.id,
                item.positionInSection == 0,
                item
            )
        }
        ivClear.setOnClickListener {
            listener.onOccurrenceClick(
                item.id,
                false,
                item
            )
        }
    }
}
