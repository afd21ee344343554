/*
 * Declares the chainable setters that an Epoxy build scope uses to configure a
 * LabelFullScreenModel_, and every method returns the builder so calls can be chained. The data
 * setters fill in what the row shows: two visibility flags, a title, an edit label and an image
 * value. The listener setters attach bind, unbind, visibility and click callbacks, and the id,
 * layout and span methods carry the usual Epoxy model settings. LabelFullScreenModel_ implements
 * it and narrows each return type to itself.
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
 * A builder interface to create instances of LabelFullScreenModel.
 * This allows the generated code, which is used in the builder to have the same method
 * signatures as setters on the model for properties.
 *
 */
@EpoxyBuildScope
public interface LabelFullScreenModelBuilder {
    LabelFullScreenModelBuilder addButtonVisible(boolean addButtonVisible);

    LabelFullScreenModelBuilder title(String title);

    LabelFullScreenModelBuilder editLabel(String editLabel);

    LabelFullScreenModelBuilder imageSrc(int imageSrc);

    LabelFullScreenModelBuilder fullScreenButtonVisible(boolean fullScreenButtonVisible);

    LabelFullScreenModelBuilder onBind(OnModelBoundListener<LabelFullScreenModel_, LabelFullScreenHolder> listener);

    LabelFullScreenModelBuilder onUnbind(OnModelUnboundListener<LabelFullScreenModel_, LabelFullScreenHolder> listener);

    LabelFullScreenModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LabelFullScreenModel_, LabelFullScreenHolder> listener);

    LabelFullScreenModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LabelFullScreenModel_, LabelFullScreenHolder> listener);

    /**
     * The model-aware overload receives the model and its holder, and the implementing class wraps
     * it into a plain View.OnClickListener, while the overload below stores a view listener
     * directly.
     */
    LabelFullScreenModelBuilder onClick(OnModelClickListener<LabelFullScreenModel_, LabelFullScreenHolder> listener);

    LabelFullScreenModelBuilder onClick(View.OnClickListener onClick);

    LabelFullScreenModelBuilder onFullScreen(OnModelClickListener<LabelFullScreenModel_, LabelFullScreenHolder> listener);

    LabelFullScreenModelBuilder onFullScreen(View.OnClickListener onFullScreen);

    /**
     * Epoxy needs a stable id for each model when diffing, and these overloads build that id from
     * longs, numbers or CharSequence keys.
     */
    LabelFullScreenModelBuilder id(long id);

    LabelFullScreenModelBuilder id(Number... ids);

    LabelFullScreenModelBuilder id(long id1, long id2);

    LabelFullScreenModelBuilder id(CharSequence key);

    LabelFullScreenModelBuilder id(CharSequence key1, CharSequence... keys);

    LabelFullScreenModelBuilder id(CharSequence key, long id1);

    LabelFullScreenModelBuilder layout(int layoutRes);

    LabelFullScreenModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
