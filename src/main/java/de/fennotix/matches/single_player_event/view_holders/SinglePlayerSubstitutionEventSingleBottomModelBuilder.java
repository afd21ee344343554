/*
 * Declares the chainable setters used to configure a
 * SinglePlayerSubstitutionEventSingleBottomModel_, and each of them returns the builder so that
 * calls can be strung together. The properties match the middle model's title, subtitle, image,
 * number and time values, and sit next to the listener hooks and the id, layout and span options.
 * @EpoxyBuildScope marks the interface for Epoxy's Kotlin model-building DSL, which keeps nested
 * builder scopes apart.
 */
package de.fennotix.matches.single_player_event.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to build a {@link SinglePlayerSubstitutionEventSingleBottomModel_}.
 */
@EpoxyBuildScope
public interface SinglePlayerSubstitutionEventSingleBottomModelBuilder {

  /**
   * The bind, unbind and visibility listeners receive the concrete model type and its holder, not
   * this interface.
   */
  SinglePlayerSubstitutionEventSingleBottomModelBuilder onBind(
      OnModelBoundListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> listener);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder onUnbind(
      OnModelUnboundListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> listener);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> listener);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> listener);

  /**
   * There are two click overloads: this one takes a model-aware listener that gets the model and
   * holder, and the next one takes a plain View.OnClickListener.
   */
  SinglePlayerSubstitutionEventSingleBottomModelBuilder onItemClick(
      OnModelClickListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> listener);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder onItemClick(
      View.OnClickListener onItemClick);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder title(String title);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder subtitle(String subtitle);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder title2(String title2);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder subtitle2(String subtitle2);

  /**
   * Like the other image setters, this takes a plain int rather than a string.
   */
  SinglePlayerSubstitutionEventSingleBottomModelBuilder eventImage1(int eventImage1);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder eventImage2(int eventImage2);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder eventImage3(int eventImage3);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder number(String number);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder number2(String number2);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder time(String time);

  /**
   * The id overloads are different ways to form one identity from numbers, strings or a mix of the
   * two. Epoxy uses that identity to match models across rebuilds.
   */
  SinglePlayerSubstitutionEventSingleBottomModelBuilder id(long id);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder id(long id1, long id2);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder id(CharSequence key);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder id(CharSequence key1, CharSequence... key2s);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder id(CharSequence key, long id);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder id(Number... ids);

  SinglePlayerSubstitutionEventSingleBottomModelBuilder layout(int layoutRes);

  /**
   * Takes a callback that decides how many grid spans this item covers, instead of relying on a
   * fixed size.
   */
  SinglePlayerSubstitutionEventSingleBottomModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
