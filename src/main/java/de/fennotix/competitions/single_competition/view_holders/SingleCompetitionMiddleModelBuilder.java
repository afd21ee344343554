/*
 * Declares the chained configuration calls for the middle match row model, with the same data
 * fields and listener hooks as the bottom row's model. Each method returns the builder itself so
 * calls chain, and the listener types are bound to SingleCompetitionMiddleModel_ and
 * SingleCompetitionMiddleHolder, so callbacks receive that concrete model and holder.
 */
package de.fennotix.competitions.single_competition.view_holders;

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
public interface SingleCompetitionMiddleModelBuilder {

  /**
   * Four lifecycle hooks follow: bind, unbind, visibility state, and visible amounts, each taking
   * one listener.
   */
  SingleCompetitionMiddleModelBuilder onBind(
      OnModelBoundListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> listener);

  SingleCompetitionMiddleModelBuilder onUnbind(
      OnModelUnboundListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> listener);

  SingleCompetitionMiddleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> listener);

  SingleCompetitionMiddleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> listener);

  /**
   * Six id overloads let callers form the row's id from one number, two numbers, text keys, a key
   * with a number, or a list of numbers.
   */
  SingleCompetitionMiddleModelBuilder id(long id);

  SingleCompetitionMiddleModelBuilder id(long id1, long id2);

  SingleCompetitionMiddleModelBuilder id(CharSequence key);

  SingleCompetitionMiddleModelBuilder id(CharSequence key1, CharSequence... key2);

  SingleCompetitionMiddleModelBuilder id(CharSequence key, long id);

  SingleCompetitionMiddleModelBuilder id(Number... ids);

  SingleCompetitionMiddleModelBuilder layout(int layoutRes);

  SingleCompetitionMiddleModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Each click handler has two overloads: a model-aware listener that receives the model and
   * holder, or a plain View.OnClickListener.
   */
  SingleCompetitionMiddleModelBuilder onItemClick(OnModelClickListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> listener);

  SingleCompetitionMiddleModelBuilder onItemClick(View.OnClickListener listener);

  SingleCompetitionMiddleModelBuilder onPinClick(OnModelClickListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> listener);

  SingleCompetitionMiddleModelBuilder onPinClick(View.OnClickListener listener);

  SingleCompetitionMiddleModelBuilder home(String home);

  SingleCompetitionMiddleModelBuilder away(String away);

  SingleCompetitionMiddleModelBuilder scoreHome(String scoreHome);

  SingleCompetitionMiddleModelBuilder scoreAway(String scoreAway);

  SingleCompetitionMiddleModelBuilder date(String date);

  SingleCompetitionMiddleModelBuilder screeType(String screeType);

  SingleCompetitionMiddleModelBuilder stadium(String stadium);

  SingleCompetitionMiddleModelBuilder role(String role);

  SingleCompetitionMiddleModelBuilder resultDescription(String resultDescription);

  /**
   * payload carries the Match object alongside the display strings.
   */
  SingleCompetitionMiddleModelBuilder payload(Match payload);

  /**
   * statusDrawableId and timerColor take primitive ints, so unlike the string fields they cannot
   * be null.
   */
  SingleCompetitionMiddleModelBuilder statusDrawableId(int statusDrawableId);

  SingleCompetitionMiddleModelBuilder timerColor(int timerColor);

  SingleCompetitionMiddleModelBuilder homePenaltyWin(String homePenaltyWin);

  SingleCompetitionMiddleModelBuilder awayPenaltyWin(String awayPenaltyWin);
}
