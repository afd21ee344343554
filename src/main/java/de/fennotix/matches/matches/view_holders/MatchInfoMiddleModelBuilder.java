/*
 * Declares the chainable setters for MatchInfoMiddleModel_, with each returning the builder so
 * calls can be chained. Its data setters have the same names and parameter types as those of
 * MatchInfoBottomModel_ above, and each click handler has two overloads: a typed
 * OnModelClickListener and a plain View.OnClickListener.
 */
package de.fennotix.matches.matches.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.renvifen.api.models.Match;

@EpoxyBuildScope
public interface MatchInfoMiddleModelBuilder {

  /**
   * The listener types are parameterised with MatchInfoMiddleModel_ and MatchInfoMiddleHolder, so
   * callbacks receive the concrete model and holder without casts.
   */
  MatchInfoMiddleModelBuilder onBind(
      OnModelBoundListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> listener);

  MatchInfoMiddleModelBuilder onUnbind(
      OnModelUnboundListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> listener);

  MatchInfoMiddleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> listener);

  MatchInfoMiddleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> listener);

  /**
   * These six id overloads mirror those on the base model and give several ways to build one
   * identifier from numbers or strings.
   */
  MatchInfoMiddleModelBuilder id(long id);

  MatchInfoMiddleModelBuilder id(long id1, long id2);

  MatchInfoMiddleModelBuilder id(CharSequence key);

  MatchInfoMiddleModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MatchInfoMiddleModelBuilder id(CharSequence key, long id);

  MatchInfoMiddleModelBuilder id(Number... ids);

  MatchInfoMiddleModelBuilder layout(int layoutRes);

  MatchInfoMiddleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Both forms set the same handler, and the other click handlers follow this pattern.
   */
  MatchInfoMiddleModelBuilder onItemClick(
      OnModelClickListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> onItemClick);

  MatchInfoMiddleModelBuilder onItemClick(View.OnClickListener onItemClick);

  MatchInfoMiddleModelBuilder onPinClick(
      OnModelClickListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> onPinClick);

  MatchInfoMiddleModelBuilder onPinClick(View.OnClickListener onPinClick);

  MatchInfoMiddleModelBuilder onStatusClick(
      OnModelClickListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> onStatusClick);

  MatchInfoMiddleModelBuilder onStatusClick(View.OnClickListener onStatusClick);

  /**
   * The data setters below take the same names and types as the matching getters in the model.
   */
  MatchInfoMiddleModelBuilder fId(long fId);

  MatchInfoMiddleModelBuilder home(String home);

  MatchInfoMiddleModelBuilder away(String away);

  MatchInfoMiddleModelBuilder scoreHome(String scoreHome);

  MatchInfoMiddleModelBuilder scoreAway(String scoreAway);

  MatchInfoMiddleModelBuilder date(String date);

  MatchInfoMiddleModelBuilder screeType(int screeType);

  MatchInfoMiddleModelBuilder statusId(int statusId);

  /**
   * Takes a Match object, while the other data setters take Strings, ints or a long.
   */
  MatchInfoMiddleModelBuilder payload(Match payload);

  MatchInfoMiddleModelBuilder stadium(String stadium);

  MatchInfoMiddleModelBuilder role(String role);

  MatchInfoMiddleModelBuilder resultDescription(String resultDescription);

  MatchInfoMiddleModelBuilder statusDrawableId(int statusDrawableId);

  MatchInfoMiddleModelBuilder timerColor(int timerColor);

  MatchInfoMiddleModelBuilder homePenaltyWin(String homePenaltyWin);

  MatchInfoMiddleModelBuilder awayPenaltyWin(String awayPenaltyWin);
}
