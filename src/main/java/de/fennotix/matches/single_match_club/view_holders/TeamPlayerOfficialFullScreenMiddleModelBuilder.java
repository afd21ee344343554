/*
 * Declares the chainable setters for configuring a TeamPlayerOfficialFullScreenMiddleModel_ row
 * inside an Epoxy build block, and EpoxyBuildScope keeps those calls scoped to this builder. Every
 * method returns the builder, so the id, layout, listeners and display values can be chained in
 * any order.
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
 * A builder interface to set properties on {@link TeamPlayerOfficialFullScreenMiddleModel_}
 **/
@EpoxyBuildScope
public interface TeamPlayerOfficialFullScreenMiddleModelBuilder {
    /**
     * The id overloads are alternative ways to form the stable id Epoxy uses to match this model
     * across successive builds, so each row needs a distinct value.
     */
    TeamPlayerOfficialFullScreenMiddleModelBuilder id(long id);

    TeamPlayerOfficialFullScreenMiddleModelBuilder id(long id1, long id2);

    TeamPlayerOfficialFullScreenMiddleModelBuilder id(CharSequence key);

    TeamPlayerOfficialFullScreenMiddleModelBuilder id(CharSequence key,
                                                      long id);

    TeamPlayerOfficialFullScreenMiddleModelBuilder id(CharSequence key,
                                                      CharSequence... keyValuePairs);

    TeamPlayerOfficialFullScreenMiddleModelBuilder id(Number... keys);

    /**
     * Takes an Android layout resource id to inflate for this row in place of the model's default.
     */
    TeamPlayerOfficialFullScreenMiddleModelBuilder layout(int layoutRes);

    /**
     * The listeners are typed with the concrete model and holder, so callbacks can read them
     * without casting.
     */
    TeamPlayerOfficialFullScreenMiddleModelBuilder onBind(
            OnModelBoundListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> listener);

    TeamPlayerOfficialFullScreenMiddleModelBuilder onUnbind(
            OnModelUnboundListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> listener);

    /**
     * onVisibilityStateChanged reports discrete states such as visible or focused, while
     * onVisibilityChanged reports visible percentages and pixel sizes; Epoxy fires both only when
     * a visibility tracker is attached to the RecyclerView.
     */
    TeamPlayerOfficialFullScreenMiddleModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> listener);

    TeamPlayerOfficialFullScreenMiddleModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> listener);

    TeamPlayerOfficialFullScreenMiddleModelBuilder number(String number);

    TeamPlayerOfficialFullScreenMiddleModelBuilder name(String name);

    TeamPlayerOfficialFullScreenMiddleModelBuilder imageUrl(String imageUrl);

    /**
     * Takes a boxed Boolean, unlike the primitive substitution and card flags, so null can be
     * passed here.
     */
    TeamPlayerOfficialFullScreenMiddleModelBuilder pl(Boolean pl);

    TeamPlayerOfficialFullScreenMiddleModelBuilder subIn(boolean subIn);

    TeamPlayerOfficialFullScreenMiddleModelBuilder subOut(boolean subOut);

    TeamPlayerOfficialFullScreenMiddleModelBuilder yellowCard(boolean yellowCard);

    TeamPlayerOfficialFullScreenMiddleModelBuilder orangeCard(boolean orangeCard);

    TeamPlayerOfficialFullScreenMiddleModelBuilder redCard(boolean redCard);

    TeamPlayerOfficialFullScreenMiddleModelBuilder secYellowCard(boolean secYellowCard);

    TeamPlayerOfficialFullScreenMiddleModelBuilder secOrangeCard(boolean secOrangeCard);

    TeamPlayerOfficialFullScreenMiddleModelBuilder role(String role);

    TeamPlayerOfficialFullScreenMiddleModelBuilder sixMeters(
            int sixMeters);

    TeamPlayerOfficialFullScreenMiddleModelBuilder tenMeters(
            int tenMeters);

    TeamPlayerOfficialFullScreenMiddleModelBuilder penalties(
            int penalties);

    TeamPlayerOfficialFullScreenMiddleModelBuilder goals(int goals);

    TeamPlayerOfficialFullScreenMiddleModelBuilder autoGoals(
            int autoGoals);

    TeamPlayerOfficialFullScreenMiddleModelBuilder missedPenalties(
            int missedPenalties);

    /**
     * Each click setter comes in two forms: the model-aware listener receives the typed model and
     * holder, while the View.OnClickListener form gets only the clicked view.
     */
    TeamPlayerOfficialFullScreenMiddleModelBuilder onClick(
            OnModelClickListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> listener);

    TeamPlayerOfficialFullScreenMiddleModelBuilder onClick(
            View.OnClickListener listener);

    TeamPlayerOfficialFullScreenMiddleModelBuilder onPlClick(
            OnModelClickListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> listener);

    TeamPlayerOfficialFullScreenMiddleModelBuilder onPlClick(
            View.OnClickListener listener);

    /**
     * The callback returns how many grid columns this row spans, given the total span count, its
     * position and the item count.
     */
    TeamPlayerOfficialFullScreenMiddleModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
