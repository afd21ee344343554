/*
 * Declares the chained setters for one match-official row: the display values it shows (image,
 * name, color, label, status text and icons), boolean switches, the entity id, and two click
 * handlers. Each method returns the builder, so a caller can configure a whole row in one
 * expression. The listener, id, layout and span methods follow the same pattern that
 * CopyFromPreviousModel_ implements for its own model.
 */
package de.fennotix.matches.match_officials.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model with image, a name label, a status label, and a status icon
 */
@EpoxyBuildScope
public interface MatchOfficialItemModelBuilder {
  MatchOfficialItemModelBuilder image(String image);

  MatchOfficialItemModelBuilder name(String name);

  MatchOfficialItemModelBuilder colorId(int colorId);

  MatchOfficialItemModelBuilder label(String label);

  MatchOfficialItemModelBuilder statusName(String statusName);

  MatchOfficialItemModelBuilder statusIcon(int statusIcon);

  MatchOfficialItemModelBuilder actionIcon(int actionIcon);

  MatchOfficialItemModelBuilder statusVisible(boolean statusVisible);

  MatchOfficialItemModelBuilder selectScreen(boolean selectScreen);

  MatchOfficialItemModelBuilder forceFuckingPlusButton(boolean forceFuckingPlusButton);

  MatchOfficialItemModelBuilder entityId(long entityId);

  /**
   * Each click handler comes in two forms: the OnModelClickListener form receives the model and
   * holder typed as MatchOfficialItemModel_ and MatchOfficialItemHolder, while the
   * View.OnClickListener form receives only the clicked view.
   */
  MatchOfficialItemModelBuilder onActionClick(
      OnModelClickListener<MatchOfficialItemModel_, MatchOfficialItemHolder> listener);

  MatchOfficialItemModelBuilder onActionClick(View.OnClickListener listener);

  MatchOfficialItemModelBuilder onItemClick(
      OnModelClickListener<MatchOfficialItemModel_, MatchOfficialItemHolder> listener);

  MatchOfficialItemModelBuilder onItemClick(View.OnClickListener listener);

  /**
   * Lifecycle hooks typed to MatchOfficialItemModel_ so a listener gets the concrete model and
   * holder without casting.
   */
  MatchOfficialItemModelBuilder onBind(
      OnModelBoundListener<MatchOfficialItemModel_, MatchOfficialItemHolder> listener);

  MatchOfficialItemModelBuilder onUnbind(
      OnModelUnboundListener<MatchOfficialItemModel_, MatchOfficialItemHolder> listener);

  MatchOfficialItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchOfficialItemModel_, MatchOfficialItemHolder> listener);

  MatchOfficialItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchOfficialItemModel_, MatchOfficialItemHolder> listener);

  /**
   * The id overloads let a row be keyed by numbers, strings or a mix of both, each combined into
   * the model's single id.
   */
  MatchOfficialItemModelBuilder id(long id);

  MatchOfficialItemModelBuilder id(long id1, long id2);

  MatchOfficialItemModelBuilder id(CharSequence key);

  MatchOfficialItemModelBuilder id(CharSequence key1, CharSequence... key2);

  MatchOfficialItemModelBuilder id(CharSequence key, long id);

  MatchOfficialItemModelBuilder id(Number... ids);

  /**
   * Sets the layout resource the row is inflated from, replacing the model's default.
   */
  MatchOfficialItemModelBuilder layout(int layoutRes);

  MatchOfficialItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
