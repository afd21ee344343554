/*
 * Sets out the comment operations for an item identified by id: listing, reading, saving and
 * deleting comments, plus current time and occurrences.
 */
package com.renvifen.api_common.interactors.comments

import com.renvifen.api.models.OutsideMatchPhase
import com.renvifen.api_common.models.Comment
import com.renvifen.api_common.models.CurrentTime
import com.renvifen.api_common.models.PostComment

import io.reactivex.rxjava3.core.Observable

interface CommentsInteractor {

    fun getCommentary(id: Long): Observable<List<Comment>>

    fun getCurrentTime(id: Long): Observable<CurrentTime>

    fun saveCommentary(id: Long, comment: PostComment): Observable<Comment>

    /**
     * Deletion returns a Comment, not an empty response.
     */
    fun deleteCommentary(id: Long, commentId: Long): Observable<Comment>

    /**
     * This overload fetches a single comment, while the one-argument version returns the whole
     * list.
     */
    fun getCommentary(id: Long, commentId: Long): Observable<Comment>

    fun getCommentaryOccurrences(id: Long): Observable<List<OutsideMatchPhase>>

}
