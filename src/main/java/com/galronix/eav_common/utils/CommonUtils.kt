/*
 * Builds a flat list of EAV rows, made of section headers and field rows, from EavData, and keeps
 * rows in step with cached errors and file uploads. createItems walks the EavData in order, fills
 * each element's FieldValuePost, emits headers and fields, then copies state back from an earlier
 * list. updateCacheData later overwrites error state from cache entries, and getFileMultipart
 * builds the upload part for one file or image field.
 */
package com.galronix.eav_common.utils

import android.webkit.MimeTypeMap
import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.EavData
import com.fennotix.eav_android.FieldValuePost
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.models.ItemUser
import com.renvifen.app_common.di.ContentResolver
import com.renvifen.app_common.models.Pairs
import com.renvifen.app_common.utils.convertToOtherTimestamp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

private val TYPE_PDF = "pdf"
private val TYPE_PNG = "png"

/**
 * Every row is first reset to valid with no error, so errors from an earlier pass don't linger.
 * Only the first cache entry whose itemQuestionId equals survey.id is applied, and a row turns
 * invalid only when that entry's errorMsg is non-null.
 */
fun List<EAV>?.updateCacheData(cacheData: List<CacheData>) {
    this?.forEach {
        val cache = cacheData.firstOrNull { entry -> entry.itemQuestionId == it.survey.id }
        it.survey.errorMessage = null
        it.isValid = true
        cache?.let { _ ->
            it.survey.errorMessage = cache.errorMsg
            if (cache.errorMsg != null)
                it.isValid = false
        }
    }
}

/**
 * With a uri, a copy of that file is sent. Without one, a file is built from the post's value and
 * bitmap, so the bitmap must then be non-null. The part uses the form name multipartFile and the
 * post's value as filename.
 */
fun getFileMultipart(eav: EAV, contentResolver: ContentResolver): MultipartBody.Part {
    val typeJPEG = "image/jpeg".toMediaTypeOrNull()
    val typePNG = "image/png".toMediaTypeOrNull()
    val typePDF = "application/pdf".toMediaTypeOrNull()

    val contentFile = if (eav.survey.fieldValuePost?.uri !== null)
        contentResolver.getFileCopy(
            eav.survey.fieldValuePost?.uri!!
        )
    else
        contentResolver.getFileFromBitmap(
            eav.survey.fieldValuePost?.value ?: "",
            eav.survey.fieldValuePost!!.bitmap!!
        )
    val modelFile = MimeTypeMap.getFileExtensionFromUrl(contentFile.toString())

    // The extension is read from the file's string form: pdf and png map to their types, and any
    // other or empty extension falls back to image/jpeg.
    val type = when (modelFile) {
        TYPE_PDF -> typePDF
        TYPE_PNG -> typePNG
        else -> typeJPEG
    }
    val requestFile = contentFile.asRequestBody(type)
    return MultipartBody.Part.createFormData(
        "multipartFile",
        eav.survey.fieldValuePost?.value ?: "",
        requestFile
    )
}

/**
 * Group id and occurrence, both -1 when missing, are compared with the previous element's; a
 * change emits a section header before the field row. The default fieldValuePost uses the user id
 * for both ids, -1 as formQuestionId, and rewrites DATE and DATETIME values into patterns ending
 * in a literal Z, with DATE fixed at midnight.
 */
fun createItems(
    eavList: List<EavData>,
    itemUser: ItemUser?,
    occurrenceCache: MutableList<Pairs<Long, Int>> = mutableListOf(),
    currentItems: List<EAV>? = null,
    fieldValuePost: (itemUser: ItemUser?, data: EavData) -> FieldValuePost = { iiu, ievd ->
        val itemTypeId = iiu?.userId ?: ""
        val itemId = iiu?.userId ?: ""
        val surveyQuestionId = ievd.id
        val reportTemplateRef = -1L
        val value = ievd.value ?: ""
        when (ievd.eavAttribute.eavDatatype.name) {
            "DATETIME", "DATE" -> {
                convertToOtherTimestamp(
                    rawDateTime = value,
                    to = if (ievd.eavAttribute.eavDatatype.name == "DATETIME") "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" else "yyyy-MM-dd'T'00:00:00.000'Z'",
                    locale = UserSessionManager.getLocale()
                )
            }
            else -> {
                value
            }
        }.let {
            FieldValuePost(
                matchFormId = itemTypeId,
                itemUserId = itemId,
                itemQuestionId = surveyQuestionId,
                formQuestionId = reportTemplateRef,
                value = it, errorMsg = null, uri = null, bitmap = null
            )
        }
    }
): List<EAV> {
    val items = mutableListOf<EAV>()
    eavList.forEachIndexed { index, eavData ->
        val previousEavData = if (index == 0) null else eavList[index - 1]
        val nextEavData =
            if (index < eavList.lastIndex) eavList[index + 1].eavTemplateGroup?.id ?: -1L else null
        val previousGroupId = previousEavData?.eavTemplateGroup?.id ?: -1L
        val previousOccurrence = previousEavData?.occurrence ?: -1
        val currentGroupId = eavData.eavTemplateGroup?.id ?: -1L
        val currentOccurrence = eavData.occurrence ?: -1
        // This writes into the caller's EavData, so the input list is changed as a side effect.
        eavData.fieldValuePost = fieldValuePost(itemUser, eavData)
        val multipleOccurrence = eavData.multipleOccurrence == true
        if (previousGroupId != currentGroupId || previousOccurrence != currentOccurrence) {
            //Get max occurrence of current group
            val occurrence =
                occurrenceCache.firstOrNull { occurrence -> occurrence.first == currentGroupId }
            //For loading data for groups
            if (occurrence == null) {
                //Get max occurrence of current group
                occurrenceCache.add(
                    Pairs(
                        currentGroupId,
                        eavList.lastOrNull {
                            // The cached maximum is the reportAttributeOccurrence of the group's
                            // last element whose value is not the empty string, or 0 if there is
                            // none. For example, occurrences 0, 1 and 2 with only 0 and 1 filled
                            // cache 1. An existing entry is never recalculated.
                            it.eavTemplateGroup?.id == currentGroupId && it.value != ""
                        }?.reportAttributeOccurrence ?: 0
                    )
                )
            }

            // A multiple-occurrence group's header is added only up to the highest occurrence that
            // has a saved value. The cache entry is always present here, because one is added
            // above when it is missing.
            if (!multipleOccurrence || currentOccurrence <= occurrenceCache.firstOrNull { occurrence -> occurrence.first == currentGroupId }!!.second)
                // The header id is the hash of the group's display name, or -1. isLastInSection
                // holds only for a non-zero occurrence equal to the cached maximum.
                items.add(
                    EAV(
                        id = eavData.eavTemplateGroup?.displayName?.hashCode()?.toLong() ?: -1L,
                        type = "TYPE_SECTION",
                        value = eavData.eavTemplateGroup?.displayName ?: "",
                        isValid = multipleOccurrence || (eavData.mandatory
                            ?: eavData.eavAttribute.mandatory) != true || !eavData.value.isNullOrEmpty(),
                        isExtraValidationValid = true,
                        survey = eavData,
                        position = eavData.position.toLong(),
                        positionInSection = currentOccurrence,
                        currentID = currentGroupId,
                        isLastInSection = currentOccurrence != 0 && currentOccurrence == occurrenceCache.firstOrNull { occurrence -> occurrence.first == currentGroupId }!!.second
                    )
                )

        }

        // Field rows use the same cutoff as headers, so with maximum 1 the fields at occurrence 2
        // are dropped. A row is valid when its group repeats, when it is not mandatory (its own
        // flag first, else the attribute's), or when it already has a value.
        if (!multipleOccurrence || currentOccurrence <= occurrenceCache.firstOrNull { occurrence -> occurrence.first == currentGroupId }!!.second)
            items.add(
                EAV(
                    id = eavData.id,
                    type = eavData.eavAttribute.eavDatatype.name,
                    value = "",
                    isValid = multipleOccurrence || (eavData.mandatory
                        ?: eavData.eavAttribute.mandatory) != true || !eavData.value.isNullOrEmpty(),
                    isExtraValidationValid = true,
                    survey = eavData,
                    positionInSection = currentOccurrence,
                    currentID = currentGroupId
                )
            )
    }
    // Each field row matched by id in the earlier list takes back its survey, value and validity,
    // so entered data survives a rebuild. Section headers are never matched.
    if (currentItems != null)
        items.forEach {
            if (it.type != "TYPE_SECTION") {
                val item =
                    currentItems.firstOrNull { eav -> eav.id == it.id }
                item?.let { eav ->
                    it.survey = eav.survey
                    it.value = eav.value
                    it.isValid = eav.isValid
                    it.isExtraValidationValid = eav.isExtraValidationValid
                }
            }

        }
    return items
}
