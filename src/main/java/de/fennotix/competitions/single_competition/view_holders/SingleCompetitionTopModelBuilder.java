/*
 * Declares the chainable setter contract for the top match row model: match data fields, item and
 * pin click handlers, Epoxy id, layout and span options, and four lifecycle listeners. Each method
 * returns the builder itself, so calls can be chained. The listener types name
 * SingleCompetitionTopModel_ and SingleCompetitionTopHolder, so callbacks receive the concrete
 * model and holder.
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
public interface SingleCompetitionTopModelBuilder {

  /**
   * Set a click listener for the entire item
   */
  SingleCompetitionTopModelBuilder onItemClick(OnModelClickListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> onItemClick);

  /**
   * Set a click listener for the entire item
   */
  SingleCompetitionTopModelBuilder onItemClick(View.OnClickListener onItemClick);

  /**
   * Set a click listener for the pin
   */
  SingleCompetitionTopModelBuilder onPinClick(OnModelClickListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> onPinClick);

  /**
   * Set a click listener for the pin
   */
  SingleCompetitionTopModelBuilder onPinClick(View.OnClickListener onPinClick);

  /**
   *  HOME team
   */
  SingleCompetitionTopModelBuilder home(String home);

  /**
   * AWAY team
   */
  SingleCompetitionTopModelBuilder away(String away);

  /**
   * Home score
   */
  SingleCompetitionTopModelBuilder scoreHome(String scoreHome);

  /**
   * Away score
   */
  SingleCompetitionTopModelBuilder scoreAway(String scoreAway);

  /**
   * Date
   */
  SingleCompetitionTopModelBuilder date(String date);

  /**
   * scree Type
   */
  SingleCompetitionTopModelBuilder screeType(String screeType);

  /**
   * stadium
   */
  SingleCompetitionTopModelBuilder stadium(String stadium);

  /**
   * role
   */
  SingleCompetitionTopModelBuilder role(String role);

  /**
   * result description
   */
  SingleCompetitionTopModelBuilder resultDescription(String resultDescription);

  /**
   * match payload
   */
  SingleCompetitionTopModelBuilder payload(Match payload);

  /**
   * status icon value
   */
  SingleCompetitionTopModelBuilder statusDrawableId(int statusDrawableId);

  /**
   * An int colour value, unlike the team and score fields, which are strings.
   */
  SingleCompetitionTopModelBuilder timerColor(int timerColor);

  /**
   * The penalty winner text for each side is passed as a String, like the other display fields.
   */
  SingleCompetitionTopModelBuilder homePenaltyWin(String homePenaltyWin);

  SingleCompetitionTopModelBuilder awayPenaltyWin(String awayPenaltyWin);

  /**
   * The id overloads build the model's Epoxy id from numbers, keys or a key combined with a
   * number; only the single-key forms accept a null key.
   */
  SingleCompetitionTopModelBuilder id(long id);

  SingleCompetitionTopModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  SingleCompetitionTopModelBuilder id(long id1, long id2);

  /**
   * The extra keys must not be null, although the first key may be.
   */
  SingleCompetitionTopModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.NonNull CharSequence... otherKeys);

  SingleCompetitionTopModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  SingleCompetitionTopModelBuilder id(Number... ids);

  /**
   * Selects the layout resource used for this row.
   */
  SingleCompetitionTopModelBuilder layout(int layoutRes);

  /**
   * Null is accepted here, per the annotation.
   */
  SingleCompetitionTopModelBuilder spanSizeOverride(@androidx.annotation.Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Add a model lifecycle listener
   */
  SingleCompetitionTopModelBuilder onBind(
      OnModelBoundListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> listener);

  /**
   * Add a model lifecycle listener
   */
  SingleCompetitionTopModelBuilder onUnbind(
      OnModelUnboundListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> listener);

  /**
   * Add a model lifecycle listener
   */
  SingleCompetitionTopModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> listener);

  /**
   * Add a model lifecycle listener
   */
  SingleCompetitionTopModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> listener);
}
