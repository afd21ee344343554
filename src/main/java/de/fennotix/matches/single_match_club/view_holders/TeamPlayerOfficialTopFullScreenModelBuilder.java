/*
 * Declares a chainable setter set for an Epoxy model that shows one player or official entry. Each
 * method sets one value or listener and returns the same builder type, so calls can be chained in
 * any order. Data goes in as plain values (name, number, role, image URL, card flags, goal and
 * penalty counts) and as listeners typed to the TeamPlayerOfficialTopFullScreenModel_ model and
 * its holder. The annotation marks the type as a build scope for Epoxy's Kotlin builder
 * extensions.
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

@EpoxyBuildScope
public interface TeamPlayerOfficialTopFullScreenModelBuilder {

    /**
     * The id overloads all set the model's identity from different key shapes; Epoxy hashes
     * non-long keys into a long id, so each row needs keys that stay unique and stable between
     * builds.
     */
    TeamPlayerOfficialTopFullScreenModelBuilder id(CharSequence key);

    TeamPlayerOfficialTopFullScreenModelBuilder id(CharSequence charSequence, long l);

    TeamPlayerOfficialTopFullScreenModelBuilder id(long l);

    TeamPlayerOfficialTopFullScreenModelBuilder id(CharSequence charSequence, CharSequence... otherKeys);

    TeamPlayerOfficialTopFullScreenModelBuilder id(Number... ids);

    TeamPlayerOfficialTopFullScreenModelBuilder id(long l, long l1);

    TeamPlayerOfficialTopFullScreenModelBuilder layout(int layoutRes);

    TeamPlayerOfficialTopFullScreenModelBuilder redCard(boolean redCard);

    TeamPlayerOfficialTopFullScreenModelBuilder imageUrl(String imageUrl);

    TeamPlayerOfficialTopFullScreenModelBuilder subOut(boolean subOut);

    TeamPlayerOfficialTopFullScreenModelBuilder yellowCard(boolean yellowCard);

    TeamPlayerOfficialTopFullScreenModelBuilder autoGoals(int autoGoals);

    TeamPlayerOfficialTopFullScreenModelBuilder subIn(boolean subIn);

    TeamPlayerOfficialTopFullScreenModelBuilder goals(int goals);

    TeamPlayerOfficialTopFullScreenModelBuilder role(String role);

    TeamPlayerOfficialTopFullScreenModelBuilder number(String number);

    TeamPlayerOfficialTopFullScreenModelBuilder orangeCard(boolean orangeCard);

    /**
     * Unlike the other flags, this takes a boxed Boolean, so callers may pass null here.
     */
    TeamPlayerOfficialTopFullScreenModelBuilder pl(Boolean pl);

    TeamPlayerOfficialTopFullScreenModelBuilder sixMeters(int sixMeters);

    TeamPlayerOfficialTopFullScreenModelBuilder tenMeters(int tenMeters);

    TeamPlayerOfficialTopFullScreenModelBuilder secYellowCard(boolean secYellowCard);

    TeamPlayerOfficialTopFullScreenModelBuilder missedPenalties(int missedPenalties);

    /**
     * Bind and unbind listeners receive the concrete model and holder types, so they can read or
     * adjust the holder's views directly.
     */
    TeamPlayerOfficialTopFullScreenModelBuilder onBind(OnModelBoundListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> listener);

    TeamPlayerOfficialTopFullScreenModelBuilder onUnbind(OnModelUnboundListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> listener);

    /**
     * Of the two visibility hooks, this one reports state transitions, while onVisibilityChanged
     * reports visible size and percentage values.
     */
    TeamPlayerOfficialTopFullScreenModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> listener);

    TeamPlayerOfficialTopFullScreenModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> listener);

    TeamPlayerOfficialTopFullScreenModelBuilder penalties(int penalties);

    TeamPlayerOfficialTopFullScreenModelBuilder name(String name);

    TeamPlayerOfficialTopFullScreenModelBuilder secOrangeCard(boolean secOrangeCard);

    /**
     * The callback decides how many grid spans this model takes when it is shown in a grid layout.
     */
    TeamPlayerOfficialTopFullScreenModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    TeamPlayerOfficialTopFullScreenModelBuilder onClick(View.OnClickListener clickListener);

    /**
     * This overload hands the listener the model and holder, unlike the plain View.OnClickListener
     * variant above.
     */
    TeamPlayerOfficialTopFullScreenModelBuilder onClick(
            OnModelClickListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> clickListener);

    TeamPlayerOfficialTopFullScreenModelBuilder onPlClick(View.OnClickListener clickListener);

    /**
     * These set a second, separate click target from onClick, with the same two listener shapes.
     */
    TeamPlayerOfficialTopFullScreenModelBuilder onPlClick(
            OnModelClickListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> clickListener);
}
