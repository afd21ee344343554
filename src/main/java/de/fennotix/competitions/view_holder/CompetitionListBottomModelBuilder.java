/*
 * Declares the chainable setters a caller uses to configure the bottom row of a competition list
 * before adding it to a list controller: three text fields, an int type value, a child flag, item
 * and expand click handlers, bind and visibility callbacks, identity, layout and grid span. Every
 * setter returns the builder, so calls chain, and CompetitionListBottomModel_ implements each one.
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
 * A builder for {@link CompetitionListBottomModel_}.
 */
@EpoxyBuildScope
public interface CompetitionListBottomModelBuilder {

  CompetitionListBottomModelBuilder onBind(
      OnModelBoundListener<CompetitionListBottomModel_, CompetitionListBottomHolder> listener);

  CompetitionListBottomModelBuilder onUnbind(
      OnModelUnboundListener<CompetitionListBottomModel_, CompetitionListBottomHolder> listener);

  CompetitionListBottomModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CompetitionListBottomModel_, CompetitionListBottomHolder> listener);

  CompetitionListBottomModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CompetitionListBottomModel_, CompetitionListBottomHolder> listener);

  /**
   * Two ways to set the item click handler. The model keeps a single handler, so whichever
   * overload runs last replaces the other. The model-aware form also receives the bound model and
   * its holder.
   */
  CompetitionListBottomModelBuilder onItemClick(
      OnModelClickListener<CompetitionListBottomModel_, CompetitionListBottomHolder> listener);

  CompetitionListBottomModelBuilder onItemClick(View.OnClickListener listener);

  /**
   * The expand handler follows the same rule as the item handler: one stored value, the last call
   * wins, and null removes it.
   */
  CompetitionListBottomModelBuilder onExpandClick(
      OnModelClickListener<CompetitionListBottomModel_, CompetitionListBottomHolder> listener);

  CompetitionListBottomModelBuilder onExpandClick(View.OnClickListener listener);

  CompetitionListBottomModelBuilder name(String name);

  CompetitionListBottomModelBuilder subtitle(String subtitle);

  CompetitionListBottomModelBuilder competitionUrl(String competitionUrl);

  CompetitionListBottomModelBuilder competitionTypeSrc(int competitionTypeSrc);

  CompetitionListBottomModelBuilder child(boolean child);

  /**
   * All id overloads set the same single model identity, so the last one called decides it. They
   * differ only in which values the identity is built from.
   */
  CompetitionListBottomModelBuilder id(long id);

  CompetitionListBottomModelBuilder id(long id1, long id2);

  CompetitionListBottomModelBuilder id(CharSequence key);

  CompetitionListBottomModelBuilder id(CharSequence key, long id);

  CompetitionListBottomModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CompetitionListBottomModelBuilder id(Number... ids);

  /**
   * layout sets the row's layout resource, and spanSizeOverride supplies a callback that sizes the
   * row in a grid.
   */
  CompetitionListBottomModelBuilder layout(int layoutRes);

  CompetitionListBottomModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
