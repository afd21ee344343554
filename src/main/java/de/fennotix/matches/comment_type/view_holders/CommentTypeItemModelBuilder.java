/*
 * Declares the chainable setters for one comment-type list item built with the Epoxy RecyclerView
 * library. Each setter returns the builder, so several settings fit in one expression. The
 * listener setters take typed callbacks that receive the concrete model CommentTypeItemModel_ and
 * its CommentTypeItemHolder. The id overloads set the key Epoxy uses to match items between
 * builds.
 */
package de.fennotix.matches.comment_type.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface CommentTypeItemModelBuilder {

    CommentTypeItemModelBuilder onBind(OnModelBoundListener<CommentTypeItemModel_, CommentTypeItemHolder> onModelBoundListener);

    CommentTypeItemModelBuilder onUnbind(OnModelUnboundListener<CommentTypeItemModel_, CommentTypeItemHolder> onModelUnboundListener);

    CommentTypeItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CommentTypeItemModel_, CommentTypeItemHolder> onModelVisibilityStateChangedListener);

    CommentTypeItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CommentTypeItemModel_, CommentTypeItemHolder> onModelVisibilityChangedListener);

    /**
     * Model-aware click variant: the callback receives the model and holder, not just the clicked
     * View.
     */
    CommentTypeItemModelBuilder onItemClick(OnModelClickListener<CommentTypeItemModel_, CommentTypeItemHolder> showListener);

    /**
     * Plain click variant for a caller that only needs the View. It fills the same click slot as
     * the model-aware overload.
     */
    CommentTypeItemModelBuilder onItemClick(View.OnClickListener showListener);

    CommentTypeItemModelBuilder label(String label);

    CommentTypeItemModelBuilder id(long id);

    /**
     * Variadic and multi-argument id forms fold several values into a single id, so related keys
     * can be combined without manual hashing.
     */
    CommentTypeItemModelBuilder id(Number... ids);

    CommentTypeItemModelBuilder id(long id, long id2);

    CommentTypeItemModelBuilder id(CharSequence key);

    CommentTypeItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CommentTypeItemModelBuilder id(CharSequence key, long id);

    CommentTypeItemModelBuilder layout(int layoutRes);

    CommentTypeItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
