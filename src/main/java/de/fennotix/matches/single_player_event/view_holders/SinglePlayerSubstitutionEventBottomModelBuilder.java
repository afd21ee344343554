/*
 * Fluent builder contract for the bottom row of a substitution event. Each method sets one value
 * or listener and returns the builder, so calls chain in any order. @EpoxyBuildScope marks it as a
 * DSL scope, which keeps Kotlin build blocks from reaching an outer builder's methods. It holds
 * paired values (two numbers, titles and subtitles), three image ints and one time string, plus
 * id, listener, layout and span options.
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

@EpoxyBuildScope
public interface SinglePlayerSubstitutionEventBottomModelBuilder {
  /**
   * The id overloads accept keys in different forms, and each sets the one id of the model.
   */
  SinglePlayerSubstitutionEventBottomModelBuilder id(long id);

  SinglePlayerSubstitutionEventBottomModelBuilder id(long id1, long id2);

  SinglePlayerSubstitutionEventBottomModelBuilder id(CharSequence key);

  SinglePlayerSubstitutionEventBottomModelBuilder id(Number... ids);

  SinglePlayerSubstitutionEventBottomModelBuilder id(CharSequence key1, CharSequence... key2s);

  SinglePlayerSubstitutionEventBottomModelBuilder id(CharSequence key, long id);

  SinglePlayerSubstitutionEventBottomModelBuilder onBind(
      OnModelBoundListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> onModelBoundListener);

  SinglePlayerSubstitutionEventBottomModelBuilder onUnbind(
      OnModelUnboundListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> onModelUnboundListener);

  SinglePlayerSubstitutionEventBottomModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> onModelVisibilityStateChangedListener);

  SinglePlayerSubstitutionEventBottomModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> onModelVisibilityChangedListener);

  /**
   * Two click overloads are offered: one listener receives the model and holder, the other is a
   * plain view listener.
   */
  SinglePlayerSubstitutionEventBottomModelBuilder onItemClick(
      OnModelClickListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> listener);

  SinglePlayerSubstitutionEventBottomModelBuilder onItemClick(View.OnClickListener listener);

  SinglePlayerSubstitutionEventBottomModelBuilder number(String number);

  SinglePlayerSubstitutionEventBottomModelBuilder number2(String number2);

  SinglePlayerSubstitutionEventBottomModelBuilder title(String title);

  SinglePlayerSubstitutionEventBottomModelBuilder title2(String title2);

  SinglePlayerSubstitutionEventBottomModelBuilder subtitle(String subtitle);

  SinglePlayerSubstitutionEventBottomModelBuilder subtitle2(String subtitle2);

  /**
   * Image values are plain ints, set independently of each other.
   */
  SinglePlayerSubstitutionEventBottomModelBuilder eventImage1(int eventImage1);

  SinglePlayerSubstitutionEventBottomModelBuilder eventImage2(int eventImage2);

  SinglePlayerSubstitutionEventBottomModelBuilder eventImage3(int eventImage3);

  SinglePlayerSubstitutionEventBottomModelBuilder time(String time);

  /**
   * layout chooses the layout resource for the row, and spanSizeOverride sets the grid span
   * callback.
   */
  SinglePlayerSubstitutionEventBottomModelBuilder layout(int layoutRes);

  SinglePlayerSubstitutionEventBottomModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
