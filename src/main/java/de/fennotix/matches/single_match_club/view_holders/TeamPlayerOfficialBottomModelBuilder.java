/*
 * Declares the chained setters for TeamPlayerOfficialBottomModel_, each returning the builder so
 * that calls can be strung together while the model is being built. The annotation marks it as an
 * Epoxy DSL scope, which stops nested Kotlin builder blocks from implicitly calling an outer
 * builder.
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
 * A builder interface for the Epoxy model {@link de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialBottomModel_}.
 */
@EpoxyBuildScope
public interface TeamPlayerOfficialBottomModelBuilder {

  /**
   * Six id overloads accept a long, two longs, a key, a key with a long, several keys or several
   * numbers, so callers can derive a stable id from whatever identifies the row.
   */
  TeamPlayerOfficialBottomModelBuilder id(long id);

  TeamPlayerOfficialBottomModelBuilder id(long id1, long id2);

  TeamPlayerOfficialBottomModelBuilder id(CharSequence key);

  TeamPlayerOfficialBottomModelBuilder id(CharSequence key, long id);

  TeamPlayerOfficialBottomModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TeamPlayerOfficialBottomModelBuilder id(Number... ids);

  TeamPlayerOfficialBottomModelBuilder layout(int layoutRes);

  /**
   * Lifecycle listeners are typed with the concrete model and holder, so the callback receives
   * them without casting.
   */
  TeamPlayerOfficialBottomModelBuilder onBind(OnModelBoundListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener);

  TeamPlayerOfficialBottomModelBuilder onUnbind(OnModelUnboundListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener);

  TeamPlayerOfficialBottomModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener);

  TeamPlayerOfficialBottomModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener);

  /**
   * Lets the row choose its own span count in a grid layout instead of the default.
   */
  TeamPlayerOfficialBottomModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Each click handler comes in two forms: a typed listener that receives the model and holder, or
   * a plain View.OnClickListener.
   */
  TeamPlayerOfficialBottomModelBuilder onClick(
      OnModelClickListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener);

  TeamPlayerOfficialBottomModelBuilder onClick(
      View.OnClickListener listener);

  TeamPlayerOfficialBottomModelBuilder onPlClick(
      OnModelClickListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener);

  TeamPlayerOfficialBottomModelBuilder onPlClick(
      View.OnClickListener listener);

  /**
   * pl takes a boxed Boolean, so null is accepted here, unlike the primitive boolean flags below.
   */
  TeamPlayerOfficialBottomModelBuilder pl(Boolean pl);

  TeamPlayerOfficialBottomModelBuilder number(String number);

  TeamPlayerOfficialBottomModelBuilder imageUrl(String imageUrl);

  TeamPlayerOfficialBottomModelBuilder onImageClick(
      OnModelClickListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener);

  TeamPlayerOfficialBottomModelBuilder onImageClick(
      View.OnClickListener listener);

  TeamPlayerOfficialBottomModelBuilder subIn(boolean subIn);

  TeamPlayerOfficialBottomModelBuilder subOut(boolean subOut);

  /**
   * Counters are plain ints, so the interface imposes no range on them.
   */
  TeamPlayerOfficialBottomModelBuilder autoGoals(int autoGoals);

  TeamPlayerOfficialBottomModelBuilder goals(int goals);

  TeamPlayerOfficialBottomModelBuilder penalties(int penalties);

  TeamPlayerOfficialBottomModelBuilder missedPenalties(int missedPenalties);

  TeamPlayerOfficialBottomModelBuilder sixMeters(int sixMeters);

  TeamPlayerOfficialBottomModelBuilder tenMeters(int tenMeters);

  /**
   * Each card marker is its own boolean setter, so callers set every flag they need one by one.
   */
  TeamPlayerOfficialBottomModelBuilder redCard(boolean redCard);

  TeamPlayerOfficialBottomModelBuilder secOrangeCard(boolean secOrangeCard);

  TeamPlayerOfficialBottomModelBuilder orangeCard(boolean orangeCard);

  TeamPlayerOfficialBottomModelBuilder yellowCard(boolean yellowCard);

  TeamPlayerOfficialBottomModelBuilder secYellowCard(boolean secYellowCard);

  /**
   * name and role are free-form strings with no format imposed by this interface.
   */
  TeamPlayerOfficialBottomModelBuilder name(String name);

  TeamPlayerOfficialBottomModelBuilder role(String role);
}
