/*
 * Declares a chainable builder for the single-bottom row model: every method returns the builder,
 * so settings can be strung together, and @EpoxyBuildScope marks it as a DSL scope for Kotlin
 * builders. The listener methods are typed to SingleCompetitionSingleBottomModel_ and
 * SingleCompetitionSingleBottomHolder, so callbacks get that concrete model and holder. Its data
 * methods match the setters of the middle model shown above.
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
public interface SingleCompetitionSingleBottomModelBuilder {
  /**
   * Six id overloads take a number, several numbers, two longs, a key, several keys, or a key with
   * a number; each returns the builder.
   */
  SingleCompetitionSingleBottomModelBuilder id(long id);

  SingleCompetitionSingleBottomModelBuilder id(Number... ids);

  SingleCompetitionSingleBottomModelBuilder id(long id1, long id2);

  SingleCompetitionSingleBottomModelBuilder id(CharSequence key);

  SingleCompetitionSingleBottomModelBuilder id(CharSequence key1, CharSequence... key2);

  SingleCompetitionSingleBottomModelBuilder id(CharSequence key, long id);

  /**
   * Layout and span-size overrides, taking an Android layout resource id and a span callback.
   */
  SingleCompetitionSingleBottomModelBuilder layout(int layoutRes);

  SingleCompetitionSingleBottomModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Lifecycle listener registrations; the concrete model type lets a listener read its fields
   * without a cast.
   */
  SingleCompetitionSingleBottomModelBuilder onBind(
      OnModelBoundListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> listener);

  SingleCompetitionSingleBottomModelBuilder onUnbind(
      OnModelUnboundListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> listener);

  SingleCompetitionSingleBottomModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> listener);

  SingleCompetitionSingleBottomModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> listener);

  /**
   * Each click handler comes in two forms: a model-aware OnModelClickListener and a plain
   * View.OnClickListener.
   */
  SingleCompetitionSingleBottomModelBuilder onItemClick(
      OnModelClickListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> listener);

  SingleCompetitionSingleBottomModelBuilder onItemClick(
      View.OnClickListener listener);

  SingleCompetitionSingleBottomModelBuilder onPinClick(
      OnModelClickListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> listener);

  SingleCompetitionSingleBottomModelBuilder onPinClick(
      View.OnClickListener listener);

  /**
   * Data setters for the row's text fields, the match payload and two int values.
   */
  SingleCompetitionSingleBottomModelBuilder home(String home);

  SingleCompetitionSingleBottomModelBuilder away(String away);

  SingleCompetitionSingleBottomModelBuilder scoreHome(String scoreHome);

  SingleCompetitionSingleBottomModelBuilder scoreAway(String scoreAway);

  SingleCompetitionSingleBottomModelBuilder date(String date);

  SingleCompetitionSingleBottomModelBuilder screeType(String screeType);

  SingleCompetitionSingleBottomModelBuilder stadium(String stadium);

  SingleCompetitionSingleBottomModelBuilder role(String role);

  SingleCompetitionSingleBottomModelBuilder resultDescription(String resultDescription);

  SingleCompetitionSingleBottomModelBuilder payload(Match payload);

  /**
   * Plain ints; this interface puts no limit on their range.
   */
  SingleCompetitionSingleBottomModelBuilder statusDrawableId(int statusDrawableId);

  SingleCompetitionSingleBottomModelBuilder timerColor(int timerColor);

  SingleCompetitionSingleBottomModelBuilder homePenaltyWin(String homePenaltyWin);

  SingleCompetitionSingleBottomModelBuilder awayPenaltyWin(String awayPenaltyWin);
}
