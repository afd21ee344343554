/*
 * Declares the chainable setters for the middle row model of a competition list, implemented by
 * CompetitionListMiddleModel_ and bound to a CompetitionListMiddleHolder. It carries the same
 * fields, click handlers, lifecycle callbacks, id overloads, layout and span options as the bottom
 * row builder. Every method returns the builder so a row can be configured in one chained
 * expression.
 */
package de.fennotix.competitions.view_holder;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder for {@link CompetitionListMiddleModel_}.
 */
@EpoxyBuildScope
public interface CompetitionListMiddleModelBuilder {

  CompetitionListMiddleModelBuilder onBind(
      OnModelBoundListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> listener);

  CompetitionListMiddleModelBuilder onUnbind(
      OnModelUnboundListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> listener);

  CompetitionListMiddleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> listener);

  CompetitionListMiddleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> listener);

  /**
   * Two overloads for the item click handler: one takes a listener typed to this model and its
   * holder, the other a plain view click listener.
   */
  CompetitionListMiddleModelBuilder onItemClick(
      OnModelClickListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> listener);

  CompetitionListMiddleModelBuilder onItemClick(View.OnClickListener listener);

  /**
   * The expand handler has the same pair of forms as the item click handler.
   */
  CompetitionListMiddleModelBuilder onExpandClick(
      OnModelClickListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> listener);

  CompetitionListMiddleModelBuilder onExpandClick(View.OnClickListener listener);

  CompetitionListMiddleModelBuilder name(String name);

  CompetitionListMiddleModelBuilder subtitle(String subtitle);

  CompetitionListMiddleModelBuilder competitionUrl(String competitionUrl);

  /**
   * Takes a plain int, unlike the String fields, so it cannot be left null.
   */
  CompetitionListMiddleModelBuilder competitionTypeSrc(int competitionTypeSrc);

  CompetitionListMiddleModelBuilder child(boolean child);

  /**
   * Each id overload sets the model's identity from different inputs: one or two longs, one or
   * more keys, a key with a number, or any count of numbers.
   */
  CompetitionListMiddleModelBuilder id(long id);

  CompetitionListMiddleModelBuilder id(long id1, long id2);

  CompetitionListMiddleModelBuilder id(CharSequence key);

  CompetitionListMiddleModelBuilder id(CharSequence key, long id);

  CompetitionListMiddleModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CompetitionListMiddleModelBuilder id(Number... ids);

  /**
   * layout picks the layout resource for the row, and spanSizeOverride supplies a callback for its
   * width in a grid.
   */
  CompetitionListMiddleModelBuilder layout(int layoutRes);

  CompetitionListMiddleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
