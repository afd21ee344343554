/*
 * Implements the comment contract by calling RestInterface and converting each result with
 * toObservable, so callers always get an Observable. No state is kept between calls, and errors
 * from the REST layer pass through unchanged.
 */
package com.renvifen.api_common.interactors.comments

import com.renvifen.api.models.OutsideMatchPhase
import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.Comment
import com.renvifen.api_common.models.CurrentTime
import com.renvifen.api_common.models.PostComment

import io.reactivex.rxjava3.core.Observable

class CommentsInteractorImpl(
    val restInterface: RestInterface
) : CommentsInteractor {

    override fun getCommentary(id: Long): Observable<List<Comment>> {
        // toObservable adapts the REST call's reactive type to the Observable declared by the
        // interface.
        return restInterface.getCommentary(id).toObservable()
    }

    override fun getCurrentTime(id: Long): Observable<CurrentTime> {
        return restInterface.getCurrentTime(id).toObservable()
    }

    override fun saveCommentary(id: Long, comment: PostComment): Observable<Comment> {
        return restInterface.saveCommentary(id, comment).toObservable()
    }

    override fun deleteCommentary(id: Long, commentId: Long): Observable<Comment> {
        return restInterface.deleteCommentary(id, commentId).toObservable()
    }

    override fun getCommentary(id: Long, commentId: Long): Observable<Comment> {
        // The single-comment overload uses both the item id and the comment id in the REST call.
        return restInterface.getCommentary(id, commentId).toObservable()
    }

    override fun getCommentaryOccurrences(id: Long): Observable<List<OutsideMatchPhase>> {
        return restInterface.getCommentaryOccurrences(id).toObservable()
    }
}
