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
 * A builder interface used to build a {@link TeamPlayerOfficialTopModel_} model.
 */
@EpoxyBuildScope
public interface TeamPlayerOfficialTopModelBuilder {
    /**
     * Set a numeric ID for this model. It should be unique among items in the same list, since the
     * adapter uses it to match models across list updates.
     */
    TeamPlayerOfficialTopModelBuilder id(long id);

    /**
     * Set an ID for this model from two numbers. It should be unique for items in the same list.
     */
    TeamPlayerOfficialTopModelBuilder id(long id1, long id2);

    /** Set an ID for this model from a key. */
    TeamPlayerOfficialTopModelBuilder id(CharSequence key);

    /**
     * Set an ID for this model from a key and a number. It should be unique for items in the same list.
     */
    TeamPlayerOfficialTopModelBuilder id(CharSequence key, long id);

    /**
     * Set an ID for this model from several keys. It should be unique for items in the same list.
     */
    TeamPlayerOfficialTopModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /** Set an ID for this model from several numbers. */
    TeamPlayerOfficialTopModelBuilder id(Number... ids);

    /**
     * Set the layout resource to inflate for this model. A different layout gives the model a
     * different view type, so views are not recycled between models with different layouts.
     */
    TeamPlayerOfficialTopModelBuilder layout(int layoutRes);

    /**
     * Set a listener that will be called when the model is bound to a view.
     */
    TeamPlayerOfficialTopModelBuilder onBind(
            OnModelBoundListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener
    );

    /**
     * Set a listener that will be called when the model is unbound from a view.
     */
    TeamPlayerOfficialTopModelBuilder onUnbind(
            OnModelUnboundListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener
    );

    /**
     * Set a listener that will be called when the visibility state of the model changes.
     */
    TeamPlayerOfficialTopModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener
    );

    /**
     * Set a listener that will be called when the visible part of the model changes.
     */
    TeamPlayerOfficialTopModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener
    );

    TeamPlayerOfficialTopModelBuilder name(String name);

    TeamPlayerOfficialTopModelBuilder number(String number);

    TeamPlayerOfficialTopModelBuilder role(String role);

    TeamPlayerOfficialTopModelBuilder imageUrl(String imageUrl);

    TeamPlayerOfficialTopModelBuilder goals(int goals);

    TeamPlayerOfficialTopModelBuilder autoGoals(int autoGoals);

    TeamPlayerOfficialTopModelBuilder tenMeters(int tenMeters);

    TeamPlayerOfficialTopModelBuilder sixMeters(int sixMeters);

    TeamPlayerOfficialTopModelBuilder penalties(int penalties);

    TeamPlayerOfficialTopModelBuilder missedPenalties(int missedPenalties);

    /**
     * Set a click listener that also receives the model, the bound holder and the clicked view.
     * This overload and the View.OnClickListener one set the same click slot, so the last call
     * wins.
     */
    TeamPlayerOfficialTopModelBuilder onClick(OnModelClickListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener);

    TeamPlayerOfficialTopModelBuilder onClick(View.OnClickListener listener);

    /**
     * Same overload rule as onClick: this handler is separate from onClick, and the two overloads
     * below replace each other.
     */
    TeamPlayerOfficialTopModelBuilder onPlClick(OnModelClickListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener);

    TeamPlayerOfficialTopModelBuilder onPlClick(View.OnClickListener listener);

    /**
     * Same overload rule as onClick, applied to the image click handler.
     */
    TeamPlayerOfficialTopModelBuilder onImageClick(OnModelClickListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener);

    TeamPlayerOfficialTopModelBuilder onImageClick(View.OnClickListener listener);

    /**
     * Takes a boxed Boolean, unlike the other flags, so null can be passed as well as true or
     * false.
     */
    TeamPlayerOfficialTopModelBuilder pl(Boolean pl);

    TeamPlayerOfficialTopModelBuilder subOut(boolean subOut);

    TeamPlayerOfficialTopModelBuilder subIn(boolean subIn);

    TeamPlayerOfficialTopModelBuilder yellowCard(boolean yellowCard);

    TeamPlayerOfficialTopModelBuilder redCard(boolean redCard);

    /**
     * Each card flag is set on its own. The builder does not enforce any rule between yellow,
     * second yellow, orange, second orange and red.
     */
    TeamPlayerOfficialTopModelBuilder orangeCard(boolean orangeCard);

    TeamPlayerOfficialTopModelBuilder secOrangeCard(boolean secOrangeCard);

    TeamPlayerOfficialTopModelBuilder secYellowCard(boolean secYellowCard);

    /**
     * Set a callback that overrides the span size of this model in a grid layout.
     */
    TeamPlayerOfficialTopModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
