/*
 * Chainable setter interface for the top match-info model: each method sets one value and returns
 * the builder, so a model can be configured in a single expression. The listener types are
 * parameterised by MatchInfoTopModel_ and MatchInfoTopHolder, and the data setters cover match
 * values such as teams, scores, date, status, stadium and penalty results.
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

/**
 * Generated file. Do not modify! */
@EpoxyBuildScope
public interface MatchInfoTopModelBuilder {
  /**
   * The id overloads take a number, two numbers, a text key, a key with a number, several keys or
   * several numbers; each supplies the model id that Epoxy uses to tell models apart.
   */
  MatchInfoTopModelBuilder id(long id);

  MatchInfoTopModelBuilder id(long id1, long id2);

  MatchInfoTopModelBuilder id(CharSequence key);

  MatchInfoTopModelBuilder id(CharSequence key, long id);

  MatchInfoTopModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MatchInfoTopModelBuilder id(Number... ids);

  MatchInfoTopModelBuilder layout(int layoutRes);

  MatchInfoTopModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * The four lifecycle listeners receive the model and its holder when it is bound, unbound or
   * changes visibility.
   */
  MatchInfoTopModelBuilder onBind(
      OnModelBoundListener<MatchInfoTopModel_, MatchInfoTopHolder> onModelBoundListener);

  MatchInfoTopModelBuilder onUnbind(
      OnModelUnboundListener<MatchInfoTopModel_, MatchInfoTopHolder> onModelUnboundListener);

  MatchInfoTopModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchInfoTopModel_, MatchInfoTopHolder> onModelVisibilityStateChangedListener);

  MatchInfoTopModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchInfoTopModel_, MatchInfoTopHolder> onModelVisibilityChangedListener);

  /**
   * Each click handler has two overloads: one takes a listener that is given the model and holder,
   * the other a plain View.OnClickListener.
   */
  MatchInfoTopModelBuilder onItemClick(
      OnModelClickListener<MatchInfoTopModel_, MatchInfoTopHolder> clickListener);

  MatchInfoTopModelBuilder onItemClick(View.OnClickListener onItemClick);

  MatchInfoTopModelBuilder onPinClick(
      OnModelClickListener<MatchInfoTopModel_, MatchInfoTopHolder> clickListener);

  MatchInfoTopModelBuilder onPinClick(View.OnClickListener onPinClick);

  MatchInfoTopModelBuilder onStatusClick(
      OnModelClickListener<MatchInfoTopModel_, MatchInfoTopHolder> clickListener);

  MatchInfoTopModelBuilder onStatusClick(View.OnClickListener onStatusClick);

  /**
   * fId sets a match field and is separate from the model id given by the id overloads.
   */
  MatchInfoTopModelBuilder fId(long id);

  MatchInfoTopModelBuilder home(String home);

  MatchInfoTopModelBuilder away(String away);

  MatchInfoTopModelBuilder scoreHome(String scoreHome);

  MatchInfoTopModelBuilder scoreAway(String scoreAway);

  MatchInfoTopModelBuilder date(String date);

  MatchInfoTopModelBuilder screeType(int screeType);

  MatchInfoTopModelBuilder statusId(int statusId);

  MatchInfoTopModelBuilder payload(Match payload);

  MatchInfoTopModelBuilder stadium(String stadium);

  MatchInfoTopModelBuilder role(String role);

  MatchInfoTopModelBuilder resultDescription(String resultDescription);

  MatchInfoTopModelBuilder statusDrawableId(int statusDrawableId);

  MatchInfoTopModelBuilder timerColor(int timerColor);

  MatchInfoTopModelBuilder homePenaltyWin(String homePenaltyWin);

  MatchInfoTopModelBuilder awayPenaltyWin(String awayPenaltyWin);
}
