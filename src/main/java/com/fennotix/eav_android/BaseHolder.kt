/*
 * Builds the label row shared by survey holders. bindViews finds the label TextView, then
 * setupLabel fills its text from the survey and its attribute, adds an info icon when instructions
 * exist, and wires that icon so onRightDrawableClick opens the instructions in a bottom sheet.
 * bindViews must run before setupLabel, because tvLabel is lateinit.
 */
package com.fennotix.eav_android

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.fennotix.eav_android.extension.DrawableListener
import com.fennotix.eav_android.extension.setOnDrawableClickListener
import com.fennotix.eav_android.utils.showDescriptionBottomSheet
import com.renvifen.app_common.utils.dpToPx

/**
 * Base class for holders
 */
open class BaseHolder(item: EAV,
                 val resources: Resources,
                 val childFragmentManager: FragmentManager
) : BaseEavHolder(item), DrawableListener {

     /**
      * Set only by bindViews; reading it earlier throws UninitializedPropertyAccessException.
      */
     protected lateinit var tvLabel: TextView

         /**
          * The survey-level flag wins over the attribute flag, and if both are null the value is
          * false. It is computed once from the constructor's item, so assigning a new item later
          * does not update it.
          */
         protected var isMandatory = item.survey.mandatory ?: item.survey.eavAttribute.mandatory ?:false

         protected fun setupLabel() {
             // A null showLabel counts as false and hides the label.
             if (item.survey.showLabel == true){
                 if (isMandatory){
                     tvLabel.text = resources.getString(R.string.holder_required, item.survey.eavAttribute.displayName)
                 }else{
                     tvLabel.text = item.survey.eavAttribute.displayName
                 }
             }else{
                     tvLabel.visibility = View.GONE
                 }

             if (!item.survey.instructions.isNullOrEmpty()){
                 tvLabel.setCompoundDrawablesWithIntrinsicBounds(
                     null, null, ContextCompat.getDrawable(tvLabel.context, R.drawable.ic_outline_info), null
                 )
             }
             // When there is no text, for example a hidden label, there is no gap before the icon;
             // otherwise the gap is 8 dp converted to pixels for this screen.
             if (tvLabel.text.isEmpty()){tvLabel.compoundDrawablePadding = 0}
             else{ tvLabel.compoundDrawablePadding = dpToPx(8f, tvLabel.context).toInt() }
             tvLabel.setOnDrawableClickListener(this)
         }
    fun bindViews(view: View){
        tvLabel = view.findViewById(R.id.tvLabel)
    }

    override fun onRightDrawableClick() {
        // Null instructions are passed on as an empty string.
        showDescriptionBottomSheet(item.survey.instructions ?: "", childFragmentManager)
    }
}
