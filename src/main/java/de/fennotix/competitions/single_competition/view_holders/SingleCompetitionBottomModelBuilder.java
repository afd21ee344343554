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

/**
 * The chaining API for SingleCompetitionBottomModel_. Each call returns the builder, and the
 * annotation keeps nested build lambdas from reaching an outer builder by accident.
 */
@EpoxyBuildScope
public interface SingleCompetitionBottomModelBuilder {

  SingleCompetitionBottomModelBuilder onBind(
      OnModelBoundListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> listener);

  SingleCompetitionBottomModelBuilder onUnbind(
      OnModelUnboundListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> listener);

  SingleCompetitionBottomModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> listener);

  SingleCompetitionBottomModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> listener);

  /**
   * Several id overloads combine keys into one stable id. Two models sharing an id in one
   * controller would clash when diffing.
   */
  SingleCompetitionBottomModelBuilder id(long id);

  SingleCompetitionBottomModelBuilder id(long id1, long id2);

  SingleCompetitionBottomModelBuilder id(CharSequence key);

  SingleCompetitionBottomModelBuilder id(CharSequence key1, CharSequence... key2);

  SingleCompetitionBottomModelBuilder id(CharSequence key, long id);

  SingleCompetitionBottomModelBuilder id(Number... ids);

  SingleCompetitionBottomModelBuilder layout(int layoutRes);

  SingleCompetitionBottomModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Two overloads for each click: the model-aware form also receives the model and holder, while
   * the plain form takes a View.OnClickListener.
   */
  SingleCompetitionBottomModelBuilder onItemClick(OnModelClickListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> listener);

  SingleCompetitionBottomModelBuilder onItemClick(View.OnClickListener listener);

  SingleCompetitionBottomModelBuilder onPinClick(OnModelClickListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> listener);

  SingleCompetitionBottomModelBuilder onPinClick(View.OnClickListener listener);

  SingleCompetitionBottomModelBuilder home(String home);

  SingleCompetitionBottomModelBuilder away(String away);

  SingleCompetitionBottomModelBuilder scoreHome(String scoreHome);

  SingleCompetitionBottomModelBuilder scoreAway(String scoreAway);

  SingleCompetitionBottomModelBuilder date(String date);

  SingleCompetitionBottomModelBuilder screeType(String screeType);

  SingleCompetitionBottomModelBuilder stadium(String stadium);

  SingleCompetitionBottomModelBuilder role(String role);

  SingleCompetitionBottomModelBuilder resultDescription(String resultDescription);

  SingleCompetitionBottomModelBuilder payload(Match payload);

  /**
   * An int resource id; 0 is the default when no drawable has been set.
   */
  SingleCompetitionBottomModelBuilder statusDrawableId(int statusDrawableId);

  SingleCompetitionBottomModelBuilder timerColor(int timerColor);

  SingleCompetitionBottomModelBuilder homePenaltyWin(String homePenaltyWin);

  SingleCompetitionBottomModelBuilder awayPenaltyWin(String awayPenaltyWin);
}
