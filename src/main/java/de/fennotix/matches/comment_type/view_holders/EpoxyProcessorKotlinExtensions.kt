/*
 * Lets Epoxy build code add a configured comment type row.
 */
package de.fennotix.matches.comment_type.view_holders

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.commentTypeItem(modelInitializer: CommentTypeItemModelBuilder.() -> Unit) {
    add(CommentTypeItemModel_().apply(modelInitializer))
}
