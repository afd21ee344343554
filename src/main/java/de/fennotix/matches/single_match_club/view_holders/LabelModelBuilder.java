/*
 * Declares the chainable setters used to configure a LabelModel_ inside an Epoxy build scope, and
 * each one returns the builder for further calls. The data setters cover two visibility flags, a
 * title, an edit label and an image value. The listener setters attach bind, unbind, visibility
 * and click callbacks typed on LabelModel_ and LabelHolder, and the remaining methods set the
 * Epoxy id, layout and span size.
 */
package de.fennotix.matches.single_match_club.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to create instances of LabelModel.
 * This allows the generated code, which is used in the builder to have the same method
 * signatures as setters on the model for properties.
 *
 */
@EpoxyBuildScope
public interface LabelModelBuilder {
    LabelModelBuilder addButtonVisible(boolean addButtonVisible);

    LabelModelBuilder title(String title);

    LabelModelBuilder editLabel(String editLabel);

    LabelModelBuilder imageSrc(int imageSrc);

    LabelModelBuilder fullScreenButtonVisible(boolean fullScreenButtonVisible);

    LabelModelBuilder onBind(OnModelBoundListener<LabelModel_, LabelHolder> listener);

    LabelModelBuilder onUnbind(OnModelUnboundListener<LabelModel_, LabelHolder> listener);

    LabelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LabelModel_, LabelHolder> listener);

    LabelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LabelModel_, LabelHolder> listener);

    /**
     * The model-aware click listener receives the LabelModel_ and its LabelHolder, while the
     * View.OnClickListener overload below takes a plain view listener instead.
     */
    LabelModelBuilder onClick(OnModelClickListener<LabelModel_, LabelHolder> listener);

    LabelModelBuilder onClick(View.OnClickListener onClick);

    LabelModelBuilder onFullScreen(OnModelClickListener<LabelModel_, LabelHolder> listener);

    LabelModelBuilder onFullScreen(View.OnClickListener onFullScreen);

    LabelModelBuilder id(long id);

    LabelModelBuilder id(Number... ids);

    LabelModelBuilder id(long id1, long id2);

    LabelModelBuilder id(CharSequence key);

    /**
     * The key-based overloads build an id from one or more CharSequence keys, optionally combined
     * with a long, for cases where no single numeric id exists.
     */
    LabelModelBuilder id(CharSequence key1, CharSequence... keys);

    LabelModelBuilder id(CharSequence key, long id1);

    LabelModelBuilder layout(int layoutRes);

    LabelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
