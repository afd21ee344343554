/*
 * Declares the chainable calls for a single-bottom match row model, each returning the builder so
 * a row can be configured in one expression. It covers bind, unbind and visibility listeners,
 * three click callbacks, the row's display values including a Match payload, and the id, layout
 * and span options of an Epoxy model.
 */
package de.fennotix.matches.matches.view_holders;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.renvifen.api.models.Match;

/**
 * A builder interface for building models in a flow style.
 * <p>
 * Instantiate a model using {@link MatchInfoSingleBottomModel_}.
 *
 * @see MatchInfoSingleBottomModel_
 */
@EpoxyBuildScope
public interface MatchInfoSingleBottomModelBuilder {

  MatchInfoSingleBottomModelBuilder onBind(
      OnModelBoundListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> listener
  );

  MatchInfoSingleBottomModelBuilder onUnbind(
      OnModelUnboundListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> listener
  );

  MatchInfoSingleBottomModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> listener
  );

  MatchInfoSingleBottomModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> listener
  );

  /**
   * Each click callback has two forms: a listener told which model and holder were clicked, or a
   * plain View.OnClickListener, which is marked nullable.
   */
  MatchInfoSingleBottomModelBuilder onItemClick(
      OnModelClickListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> listener
  );

  MatchInfoSingleBottomModelBuilder onItemClick(@Nullable View.OnClickListener listener);

  MatchInfoSingleBottomModelBuilder onPinClick(
      OnModelClickListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> listener
  );

  MatchInfoSingleBottomModelBuilder onPinClick(@Nullable View.OnClickListener listener);

  MatchInfoSingleBottomModelBuilder onStatusClick(
      OnModelClickListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> listener
  );

  MatchInfoSingleBottomModelBuilder onStatusClick(@Nullable View.OnClickListener listener);

  /**
   * There is one setter per displayed value. fId and the int fields take primitives, so they
   * cannot be null.
   */
  MatchInfoSingleBottomModelBuilder fId(long fId);

  MatchInfoSingleBottomModelBuilder home(String home);

  MatchInfoSingleBottomModelBuilder away(String away);

  MatchInfoSingleBottomModelBuilder scoreHome(String scoreHome);

  MatchInfoSingleBottomModelBuilder scoreAway(String scoreAway);

  MatchInfoSingleBottomModelBuilder date(String date);

  MatchInfoSingleBottomModelBuilder screeType(int screeType);

  MatchInfoSingleBottomModelBuilder statusId(int statusId);

  MatchInfoSingleBottomModelBuilder payload(Match payload);

  MatchInfoSingleBottomModelBuilder stadium(String stadium);

  MatchInfoSingleBottomModelBuilder role(String role);

  MatchInfoSingleBottomModelBuilder resultDescription(String resultDescription);

  MatchInfoSingleBottomModelBuilder statusDrawableId(int statusDrawableId);

  MatchInfoSingleBottomModelBuilder timerColor(int timerColor);

  MatchInfoSingleBottomModelBuilder homePenaltyWin(String homePenaltyWin);

  MatchInfoSingleBottomModelBuilder awayPenaltyWin(String awayPenaltyWin);

  /**
   * The id overloads give the model its identity from one or two numbers, text, text plus a
   * number, or any count of numbers through id(Number...).
   */
  MatchInfoSingleBottomModelBuilder id(long id);

  MatchInfoSingleBottomModelBuilder id(long id1, long id2);

  MatchInfoSingleBottomModelBuilder id(CharSequence key);

  MatchInfoSingleBottomModelBuilder id(CharSequence key1, CharSequence... keys);

  MatchInfoSingleBottomModelBuilder id(CharSequence key, long id);

  MatchInfoSingleBottomModelBuilder id(Number... ids);

  MatchInfoSingleBottomModelBuilder layout(@LayoutRes int layoutRes);

  MatchInfoSingleBottomModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
