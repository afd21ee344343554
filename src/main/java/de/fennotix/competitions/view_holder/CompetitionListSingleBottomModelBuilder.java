/*
 * Declares the chainable setters for the bottom single competition row model: the properties, two
 * click handlers, id, layout and span, and four lifecycle listeners. Every method returns the
 * builder, so calls can be strung together while the model is set up.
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
 * A Builder interface to ease constructing this model in a chain.
 */
@EpoxyBuildScope
public interface CompetitionListSingleBottomModelBuilder {
  /**
   * Each click comes in two overloads: a typed listener that receives the concrete model and
   * holder, or a plain View.OnClickListener.
   */
  CompetitionListSingleBottomModelBuilder onItemClick(
      OnModelClickListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> clickListener);

  CompetitionListSingleBottomModelBuilder onItemClick(View.OnClickListener clickListener);

  CompetitionListSingleBottomModelBuilder onExpandClick(
      OnModelClickListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> clickListener);

  CompetitionListSingleBottomModelBuilder onExpandClick(View.OnClickListener clickListener);

  CompetitionListSingleBottomModelBuilder name(String name);

  CompetitionListSingleBottomModelBuilder subtitle(String subtitle);

  CompetitionListSingleBottomModelBuilder competitionUrl(String competitionUrl);

  CompetitionListSingleBottomModelBuilder competitionTypeSrc(int competitionTypeSrc);

  CompetitionListSingleBottomModelBuilder child(boolean child);

  /**
   * The id overloads build the row's identifier from one or two longs, any mix of numbers, one or
   * more strings, or a string with a numeric suffix.
   */
  CompetitionListSingleBottomModelBuilder id(long id);

  CompetitionListSingleBottomModelBuilder id(Number... ids);

  CompetitionListSingleBottomModelBuilder id(long id1, long id2);

  CompetitionListSingleBottomModelBuilder id(CharSequence key);

  CompetitionListSingleBottomModelBuilder id(CharSequence key1, CharSequence... keys2);

  CompetitionListSingleBottomModelBuilder id(CharSequence key, long suffix);

  CompetitionListSingleBottomModelBuilder layout(int layoutRes);

  CompetitionListSingleBottomModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The bind, unbind and visibility listeners are typed to the concrete model and holder, so
   * callbacks can use them without casts.
   */
  CompetitionListSingleBottomModelBuilder onBind(
      OnModelBoundListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> listener);

  CompetitionListSingleBottomModelBuilder onUnbind(
      OnModelUnboundListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> listener);

  CompetitionListSingleBottomModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> listener);

  CompetitionListSingleBottomModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> listener);
}
