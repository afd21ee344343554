/*
 * Declares the chainable setters for a list item that shows a single title: the four lifecycle
 * listeners, the title, the id overloads, the layout and the span size. Each setter returns the
 * builder, and InfoTextModel_ implements it by returning itself, so calls can be strung into one
 * expression.
 */
package de.fennotix.matches.single_match_club.view_holders;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Builder interface for {@link InfoTextModel}
 */
@EpoxyBuildScope
public interface InfoTextModelBuilder {
  InfoTextModelBuilder onBind(
      OnModelBoundListener<InfoTextModel_, InfoTextHolder> listener);

  InfoTextModelBuilder onUnbind(
      OnModelUnboundListener<InfoTextModel_, InfoTextHolder> listener);

  InfoTextModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoTextModel_, InfoTextHolder> listener);

  InfoTextModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoTextModel_, InfoTextHolder> listener);

  /**
   * Unlike the club event builder, this one has no subtitle setter and no click setter, so a row
   * built through this interface cannot take a click listener.
   */
  InfoTextModelBuilder title(String title);

  InfoTextModelBuilder id(long id);

  InfoTextModelBuilder id(long id1, long id2);

  InfoTextModelBuilder id(CharSequence key);

  InfoTextModelBuilder id(CharSequence key1, long id2);

  InfoTextModelBuilder id(CharSequence key, CharSequence... otherKeys);

  InfoTextModelBuilder id(Number... ids);

  InfoTextModelBuilder layout(int layoutRes);

  InfoTextModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
