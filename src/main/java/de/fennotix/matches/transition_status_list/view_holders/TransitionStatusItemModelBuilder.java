/*
 * Declares the fluent setter contract that Epoxy list-building code uses to configure one
 * transition-status row model. Each method returns the builder, so calls chain.
 * TransitionStatusItemModel_ implements every method by changing itself and returning this.
 */
package de.fennotix.matches.transition_status_list.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.renvifen.api.models.TransitionStatus;

@EpoxyBuildScope
public interface TransitionStatusItemModelBuilder {

    /**
     * The id overloads give the row its Epoxy identity; rows that should be diffed as the same
     * item must get the same key each time the list is rebuilt.
     */
    TransitionStatusItemModelBuilder id(long id);
    TransitionStatusItemModelBuilder id(Number... ids);
    TransitionStatusItemModelBuilder id(long id, long secondId);
    TransitionStatusItemModelBuilder id(CharSequence key);
    TransitionStatusItemModelBuilder id(CharSequence key, CharSequence... keys);
    TransitionStatusItemModelBuilder id(CharSequence key, long id);

    TransitionStatusItemModelBuilder layout(int layoutRes);


    TransitionStatusItemModelBuilder onBind(
            OnModelBoundListener<TransitionStatusItemModel_, TransitionStatusItemHolder> listener
    );
    TransitionStatusItemModelBuilder onUnbind(
            OnModelUnboundListener<TransitionStatusItemModel_, TransitionStatusItemHolder> listener
    );
    TransitionStatusItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TransitionStatusItemModel_,
                    TransitionStatusItemHolder> listener
    );
    TransitionStatusItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TransitionStatusItemModel_,
                    TransitionStatusItemHolder> listener
    );

    TransitionStatusItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * There are two click overloads: the model-aware listener receives the clicked model and its
     * holder, while the plain View listener is stored exactly as given.
     */
    TransitionStatusItemModelBuilder onStatusClick(OnModelClickListener<TransitionStatusItemModel_,
            TransitionStatusItemHolder> listener);
    TransitionStatusItemModelBuilder onStatusClick(View.OnClickListener listener);
    /**
     * status, statusId, selected and payload are the row's displayed data, and all four take part
     * in model equality and hashing.
     */
    TransitionStatusItemModelBuilder status(String status);
    TransitionStatusItemModelBuilder statusId(int statusId);
    TransitionStatusItemModelBuilder selected(boolean selected);
    TransitionStatusItemModelBuilder payload(TransitionStatus payload);
}
