/*
 * Builds or refreshes a form of input rows inside a ViewGroup from a list of EAV items, and
 * validates those rows. createOrUpdateItems walks the list in order and picks a holder kind from
 * each item's type string. It then searches the group's children for one whose tag is a holder of
 * that kind bound to the same item, and either updates that holder or constructs a new one with
 * the group. validationCheck finds holders the same way, through child tags, so it only reaches
 * rows that createOrUpdateItems has already built; it then posts the finish callback to the main
 * looper.
 */
package com.fennotix.eav_android

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import com.fennotix.eav_android.holders.DateTimeViewHolder
import com.fennotix.eav_android.holders.EditTextViewHolder
import com.fennotix.eav_android.holders.FileUploadViewHolder
import com.fennotix.eav_android.holders.ListViewHolder
import com.fennotix.eav_android.holders.SectionViewHolder
import com.fennotix.eav_android.holders.SwitchViewHolder
import com.fennotix.eav_android.listeners.EavValueInteractor

/**
 * These strings are compared with EAV.type in both functions below, so a type missing from this
 * list matches no branch and its item is skipped without error.
 */
const val TYPE_INPUT_TEXT = "STRING"
const val TYPE_INPUT_INTEGER = "INTEGER"
const val TYPE_INPUT_PASSWORD = "PASSWORD"
const val TYPE_INPUT_DECIMAL = "DOUBLE"
/**
 * DATETIME and DATE both resolve to DateTimeViewHolder in both functions.
 */
const val TYPE_DATE_TIME = "DATETIME"
const val TYPE_DATE = "DATE"
const val TYPE_BOOLEAN = "BOOLEAN"
const val TYPE_LIST = "LIST"
const val TYPE_FILE_UPLOAD = "FILE"
/**
 * Unlike the other values, this one is not a short type word.
 */
const val TYPE_SECTION = "TYPE_SECTION"

/**
 * isEnabled overrides each item's own editable flag when non-null; when null, every row falls back
 * to eAV.survey.eavAttribute.editable. Each item triggers a linear scan of the group's children,
 * so a pass costs about items times children.
 */
fun createOrUpdateItems(
    isEnabled: Boolean?,
    onlyEditMode: Boolean,
    it: List<EAV>,
    validationType: ValidationType = ValidationType.ValidateAll,
    viewGroup: ViewGroup,
    childFragmentManager: FragmentManager,
    listener: EavValueInteractor,
    forceRecreate: Boolean
) {
    // After this the group is empty, so every lookup below finds nothing and each item gets a
    // fresh holder. Without forceRecreate, holders already present are updated in place.
    if (forceRecreate) viewGroup.removeAllViews()
    it.forEachIndexed { index, eAV ->
        when (eAV.type) {
            TYPE_SECTION -> {
                // Sections must match on both id and position, while every other kind matches on
                // id only. Two section items with the same id but positions 1 and 2 therefore get
                // separate holders.
                val view = viewGroup.children.firstOrNull { child ->
                    if (child.tag != null && child.tag is SectionViewHolder) {
                        val holder = (child.tag as SectionViewHolder)
                        if (holder.item.id == eAV.id && holder.item.position == eAV.position) {
                            return@firstOrNull true
                        }
                    }
                    return@firstOrNull false
                }
                view?.apply {
                    val holder = this.tag as SectionViewHolder
                    // For example, isEnabled = false disables the section even when the attribute
                    // is editable, and isEnabled = null lets the attribute decide.
                    holder.update(eAV, isEnabled ?: eAV.survey.eavAttribute.editable)
                } ?: run {
                    // The constructed holder is not kept here. Later passes can only find it
                    // through a child view whose tag is this holder.
                    SectionViewHolder(
                        viewGroup,
                        eAV,
                        isEnabled ?: eAV.survey.eavAttribute.editable,
                        childFragmentManager,
                        listener
                    )
                }
            }
            TYPE_LIST -> {
                // Matching uses the id alone, so a list item whose position changed still reuses
                // its existing holder.
                val view = viewGroup.children.firstOrNull { child ->
                    if (child.tag != null && child.tag is ListViewHolder) {
                        val holder = child.tag as ListViewHolder
                        if (holder.item.id == eAV.id)
                            return@firstOrNull true
                    }
                    return@firstOrNull false
                }
                view?.apply {
                    val holder = this.tag as ListViewHolder
                    holder.update(eAV, isEnabled ?: eAV.survey.eavAttribute.editable)
                } ?: run {
                    ListViewHolder(
                        isEnabled ?: eAV.survey.eavAttribute.editable,
                        viewGroup,
                        eAV,
                        childFragmentManager,
                        listener,
                        validationType
                    )
                }
            }
            // File rows follow the same find-by-tag, then update-or-create pattern as lists.
            TYPE_FILE_UPLOAD -> {
                val view = viewGroup.children.firstOrNull { child ->
                    if (child.tag != null && child.tag is FileUploadViewHolder) {
                        val holder = child.tag as FileUploadViewHolder
                        if (holder.item.id == eAV.id)
                            return@firstOrNull true
                    }
                    return@firstOrNull false
                }
                view?.apply {
                    val holder = this.tag as FileUploadViewHolder
                    holder.update(eAV, isEnabled ?: eAV.survey.eavAttribute.editable)
                } ?: run {
                    FileUploadViewHolder(
                        isEnabled ?: eAV.survey.eavAttribute.editable,
                        viewGroup,
                        eAV,
                        childFragmentManager,
                        listener,
                        validationType
                    )
                }
            }
            // BOOLEAN items are shown through SwitchViewHolder.
            TYPE_BOOLEAN -> {
                val view = viewGroup.children.firstOrNull { child ->
                    if (child.tag != null && child.tag is SwitchViewHolder) {
                        val holder = child.tag as SwitchViewHolder
                        if (holder.item.id == eAV.id)
                            return@firstOrNull true
                    }
                    return@firstOrNull false
                }
                view?.apply {
                    val holder = this.tag as SwitchViewHolder
                    holder.update(eAV, isEnabled ?: eAV.survey.eavAttribute.editable)
                } ?: run {
                    SwitchViewHolder(
                        isEnabled ?: eAV.survey.eavAttribute.editable,
                        viewGroup,
                        eAV,
                        childFragmentManager,
                        listener,
                        validationType
                    )
                }
            }
            TYPE_DATE_TIME, TYPE_DATE -> {
                // One holder kind serves both date types. A DATE item and a DATETIME item with the
                // same id would resolve to the same holder.
                val view = viewGroup.children.firstOrNull { child ->
                    if (child.tag != null && child.tag is DateTimeViewHolder) {
                        val holder = child.tag as DateTimeViewHolder
                        if (holder.item.id == eAV.id)
                            return@firstOrNull true
                    }
                    return@firstOrNull false
                }
                view?.apply {
                    val holder = this.tag as DateTimeViewHolder
                    holder.update(eAV, isEnabled ?: eAV.survey.eavAttribute.editable)
                } ?: run {
                    DateTimeViewHolder(
                        isEnabled ?: eAV.survey.eavAttribute.editable,
                        viewGroup,
                        eAV,
                        childFragmentManager,
                        listener,
                        validationType
                    )
                }
            }
            // Password fields are built here with the other text inputs, and validationCheck
            // includes TYPE_INPUT_PASSWORD in its text branch, so those holders are re-validated
            // by that pass.
            TYPE_INPUT_TEXT, TYPE_INPUT_INTEGER, TYPE_INPUT_PASSWORD, TYPE_INPUT_DECIMAL -> {
                // One holder kind serves all four text-like types, so a row changing between, say,
                // INTEGER and DOUBLE with the same id is updated rather than rebuilt.
                val view = viewGroup.children.firstOrNull { child ->
                    if (child.tag != null && child.tag is EditTextViewHolder) {
                        val holder = child.tag as EditTextViewHolder
                        if (holder.item.id == eAV.id)
                            return@firstOrNull true
                    }
                    return@firstOrNull false
                }
                view?.apply {
                    val holder = this.tag as EditTextViewHolder
                    holder.update(eAV, isEnabled ?: eAV.survey.eavAttribute.editable)
                } ?: run {
                    // This is the only holder given onlyEditMode and the preceding list item. The
                    // preceding item is null for index 0 and is passed whatever its type is.
                    EditTextViewHolder(
                        isEnabled ?: eAV.survey.eavAttribute.editable,
                        onlyEditMode,
                        viewGroup,
                        eAV,
                        childFragmentManager,
                        listener,
                        validationType,
                        if (index > 0) it[index - 1] else null
                    )
                }
            }
        }
    }
}

/**
 * Nothing is created here. Items whose holder is not found among the children are skipped, so
 * calling this before createOrUpdateItems validates nothing but still posts the callback.
 */
fun validationCheck(
    it: List<EAV>,
    viewGroup: ViewGroup,
    validationCheckListener: ValidationCheckListener? = null,
    actionId: String = ""
) {
    it.forEach { eav ->
        when (eav.type) {
            // Sections take no part in validation.
            TYPE_SECTION -> {
            }
            TYPE_LIST -> {
                // This is the same id-only lookup createOrUpdateItems uses for lists, so it finds
                // the holder that function built or updated.
                val view = viewGroup.children.firstOrNull { child ->
                    if (child.tag != null && child.tag is ListViewHolder) {
                        val holder = child.tag as ListViewHolder
                        if (holder.item.id == eav.id)
                            return@firstOrNull true
                    }
                    return@firstOrNull false
                }
                if (view != null) {
                    val holder = view.tag as ListViewHolder
                    // Each holder reads its own current value and validates it, so the check
                    // reflects what is currently on screen rather than the EAV passed in.
                    holder.validationCheck(holder.getCurrentValue())
                }
            }
            TYPE_FILE_UPLOAD -> {
                val view = viewGroup.children.firstOrNull { child ->
                    if (child.tag != null && child.tag is FileUploadViewHolder) {
                        val holder = child.tag as FileUploadViewHolder
                        if (holder.item.id == eav.id)
                            return@firstOrNull true
                    }
                    return@firstOrNull false
                }
                if (view != null) {
                    val holder = view.tag as FileUploadViewHolder
                    // File rows are validated on the holder's current value, like lists.
                    holder.validationCheck(holder.getCurrentValue())
                }
            }
            TYPE_BOOLEAN -> {
                val view = viewGroup.children.firstOrNull { child ->
                    if (child.tag != null && child.tag is SwitchViewHolder) {
                        val holder = child.tag as SwitchViewHolder
                        if (holder.item.id == eav.id)
                            return@firstOrNull true
                    }
                    return@firstOrNull false
                }
                if (view != null) {
                    val holder = view.tag as SwitchViewHolder
                    // The switch holder is the only one validated without being passed its current
                    // value.
                    holder.validationCheck()
                }
            }
            TYPE_DATE_TIME, TYPE_DATE -> {
                val view = viewGroup.children.firstOrNull { child ->
                    if (child.tag != null && child.tag is DateTimeViewHolder) {
                        val holder = child.tag as DateTimeViewHolder
                        if (holder.item.id == eav.id)
                            return@firstOrNull true
                    }
                    return@firstOrNull false
                }
                if (view != null) {
                    val holder = view.tag as DateTimeViewHolder
                    // Both DATE and DATETIME rows are checked through DateTimeViewHolder.
                    holder.validationCheck(holder.getCurrentValue())
                }
            }
            TYPE_INPUT_TEXT, TYPE_INPUT_INTEGER, TYPE_INPUT_PASSWORD, TYPE_INPUT_DECIMAL -> {
                val view = viewGroup.children.firstOrNull { child ->
                    if (child.tag != null && child.tag is EditTextViewHolder) {
                        val holder = child.tag as EditTextViewHolder
                        if (holder.item.id == eav.id)
                            return@firstOrNull true
                    }
                    return@firstOrNull false
                }
                if (view != null) {
                    val holder = view.tag as EditTextViewHolder
                    // Password rows reach this branch too, since the type list matches the one in
                    // createOrUpdateItems.
                    holder.validationCheck(holder.getCurrentValue())
                }
            }
        }
    }
    // The holder checks above run synchronously. The callback is queued on the main looper, so it
    // runs after this function returns, on a later main-thread message.
    Handler(Looper.getMainLooper()).post {
        // With a null listener the posted block does nothing. actionId is passed through
        // unchanged, so the caller can tell which action started the check.
        validationCheckListener?.validationFinished(actionId)
    }
}
