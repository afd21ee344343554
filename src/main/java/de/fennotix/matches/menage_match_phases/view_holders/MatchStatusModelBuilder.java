/*
 * Declares the chainable setters for a match status row: action icon, title, action click
 * listener, ids, layout, span size and lifecycle listeners. Each setter returns the builder so
 * calls can be chained, and MatchStatusModel_ implements this interface.
 */
package de.fennotix.matches.menage_match_phases.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface MatchStatusModelBuilder {
  /**
   * The icon is a plain int; the implementing model's reset sets it back to 0 and the title to an
   * empty string.
   */
  MatchStatusModelBuilder actionIcon(int actionIcon);

  MatchStatusModelBuilder id(long id);

  MatchStatusModelBuilder id(long id1, long id2);

  MatchStatusModelBuilder id(CharSequence key);

  MatchStatusModelBuilder id(CharSequence key, long id);

  MatchStatusModelBuilder id(CharSequence key1, CharSequence... key2);

  MatchStatusModelBuilder id(Number... ids);

  MatchStatusModelBuilder layout(int layoutRes);

  /**
   * This overload takes a plain view click listener; the next one gets the clicked model and its
   * holder as well.
   */
  MatchStatusModelBuilder onActionClick(View.OnClickListener onActionClick);

  MatchStatusModelBuilder onActionClick(OnModelClickListener<MatchStatusModel_, MatchStatusHolder> listener);

  /**
   * The bind, unbind and visibility listeners are typed to MatchStatusModel_ and
   * MatchStatusHolder, so callbacks receive the concrete model and holder.
   */
  MatchStatusModelBuilder onBind(OnModelBoundListener<MatchStatusModel_, MatchStatusHolder> listener);

  MatchStatusModelBuilder onUnbind(OnModelUnboundListener<MatchStatusModel_, MatchStatusHolder> listener);

  MatchStatusModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchStatusModel_, MatchStatusHolder> listener);

  MatchStatusModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchStatusModel_, MatchStatusHolder> listener);

  MatchStatusModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MatchStatusModelBuilder title(String title);
}
