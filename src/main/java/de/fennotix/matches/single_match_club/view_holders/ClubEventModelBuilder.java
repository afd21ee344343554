/*
 * Declares the chainable setters for a list item with a title and a subtitle. Each setter returns
 * the builder so calls can be strung into one expression, and ClubEventModel_ implements it by
 * returning itself. Listeners and text set here become model state, which is checked for changes
 * once the model has been added to a controller.
 */
package de.fennotix.matches.single_match_club.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Builder interface for {@link ClubEventModel}
 */
@EpoxyBuildScope
public interface ClubEventModelBuilder {
  ClubEventModelBuilder onBind(
      OnModelBoundListener<ClubEventModel_, ClubEventHolder> listener);

  ClubEventModelBuilder onUnbind(
      OnModelUnboundListener<ClubEventModel_, ClubEventHolder> listener);

  ClubEventModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ClubEventModel_, ClubEventHolder> listener);

  ClubEventModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ClubEventModel_, ClubEventHolder> listener);

  /**
   * This listener also receives the model and holder, so ClubEventModel_ wraps it into a plain
   * view click listener. The overload below stores a view listener directly, and passing null to
   * either one clears the click.
   */
  ClubEventModelBuilder onClick(
      OnModelClickListener<ClubEventModel_, ClubEventHolder> listener);

  ClubEventModelBuilder onClick(View.OnClickListener listener);

  ClubEventModelBuilder title(String title);

  ClubEventModelBuilder subtitle(String subtitle);

  ClubEventModelBuilder id(long id);

  ClubEventModelBuilder id(long id1, long id2);

  ClubEventModelBuilder id(CharSequence key);

  ClubEventModelBuilder id(CharSequence key1, long id2);

  ClubEventModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ClubEventModelBuilder id(Number... ids);

  ClubEventModelBuilder layout(int layoutRes);

  ClubEventModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
