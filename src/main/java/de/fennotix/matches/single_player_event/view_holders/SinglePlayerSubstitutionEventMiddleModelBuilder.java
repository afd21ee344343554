/*
 * Declares the chainable setters for the middle substitution row's model, each returning the
 * builder so calls can follow one another. It covers the same display fields as the bottom model
 * above: titles, subtitles, three image ints, two numbers and a time. Its listener types are bound
 * to the middle model and its holder. The EpoxyBuildScope marker keeps nested Kotlin build blocks
 * from resolving calls against an outer builder.
 */
package de.fennotix.matches.single_player_event.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify!
 */
@EpoxyBuildScope
public interface SinglePlayerSubstitutionEventMiddleModelBuilder {

    /**
     * Six id overloads let a caller key the item by a number, two numbers, text, text plus a
     * number, several strings or several numbers; Epoxy uses the resulting id to match items
     * across updates.
     */
    SinglePlayerSubstitutionEventMiddleModelBuilder id(long id);

    SinglePlayerSubstitutionEventMiddleModelBuilder id(long id1, long id2);

    SinglePlayerSubstitutionEventMiddleModelBuilder id(CharSequence id);

    SinglePlayerSubstitutionEventMiddleModelBuilder id(CharSequence id1, long id2);

    SinglePlayerSubstitutionEventMiddleModelBuilder id(CharSequence id1, CharSequence... otherIds);

    SinglePlayerSubstitutionEventMiddleModelBuilder id(Number... ids);

    SinglePlayerSubstitutionEventMiddleModelBuilder layout(int layoutRes);

    /**
     * Each listener type names the middle model and its holder, so callbacks receive those
     * concrete types instead of base classes.
     */
    SinglePlayerSubstitutionEventMiddleModelBuilder onBind(OnModelBoundListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> listener);

    SinglePlayerSubstitutionEventMiddleModelBuilder onUnbind(OnModelUnboundListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> listener);

    SinglePlayerSubstitutionEventMiddleModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> listener);

    SinglePlayerSubstitutionEventMiddleModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> listener);

    /**
     * Two click overloads: one takes a listener that also receives the model and holder, the other
     * a plain View click listener.
     */
    SinglePlayerSubstitutionEventMiddleModelBuilder onItemClick(OnModelClickListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> onModelClickListener);

    SinglePlayerSubstitutionEventMiddleModelBuilder onItemClick(View.OnClickListener onItemClick);

    SinglePlayerSubstitutionEventMiddleModelBuilder title(String title);

    SinglePlayerSubstitutionEventMiddleModelBuilder subtitle(String subtitle);

    SinglePlayerSubstitutionEventMiddleModelBuilder title2(String title2);

    SinglePlayerSubstitutionEventMiddleModelBuilder subtitle2(String subtitle2);

    SinglePlayerSubstitutionEventMiddleModelBuilder eventImage1(int eventImage1);

    SinglePlayerSubstitutionEventMiddleModelBuilder eventImage2(int eventImage2);

    SinglePlayerSubstitutionEventMiddleModelBuilder eventImage3(int eventImage3);

    SinglePlayerSubstitutionEventMiddleModelBuilder number(String number);

    SinglePlayerSubstitutionEventMiddleModelBuilder number2(String number2);

    SinglePlayerSubstitutionEventMiddleModelBuilder time(String time);

    /**
     * Takes a callback that lets the item report its own span size in a grid layout.
     */
    SinglePlayerSubstitutionEventMiddleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
