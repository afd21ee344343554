/*
 * Declares the chained calls that configure the top substitution-event row: identity, layout,
 * listeners, displayed values and span size. Each method returns the builder, so calls can be
 * chained. The listener types name SinglePlayerSubstitutionEventTopModel_ and
 * SinglePlayerSubstitutionEventTopHolder, so callbacks receive that model and holder.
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
 * A builder interface for creating {@link SinglePlayerSubstitutionEventTopModel}.
 */
@EpoxyBuildScope
public interface SinglePlayerSubstitutionEventTopModelBuilder {
  /**
   * The id overloads give the row its identity in Epoxy diffing. The overloads that take several
   * keys fold them into one id.
   */
  SinglePlayerSubstitutionEventTopModelBuilder id(long id);

  SinglePlayerSubstitutionEventTopModelBuilder id(long id1, long id2);

  SinglePlayerSubstitutionEventTopModelBuilder id(CharSequence key);

  SinglePlayerSubstitutionEventTopModelBuilder id(CharSequence key1, CharSequence... keys);

  SinglePlayerSubstitutionEventTopModelBuilder id(CharSequence key, long id);

  SinglePlayerSubstitutionEventTopModelBuilder id(Number... ids);

  SinglePlayerSubstitutionEventTopModelBuilder layout(int layoutRes);

  SinglePlayerSubstitutionEventTopModelBuilder onBind(
      OnModelBoundListener<SinglePlayerSubstitutionEventTopModel_, SinglePlayerSubstitutionEventTopHolder> listener);

  SinglePlayerSubstitutionEventTopModelBuilder onUnbind(
      OnModelUnboundListener<SinglePlayerSubstitutionEventTopModel_, SinglePlayerSubstitutionEventTopHolder> listener);

  SinglePlayerSubstitutionEventTopModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SinglePlayerSubstitutionEventTopModel_, SinglePlayerSubstitutionEventTopHolder> listener);

  SinglePlayerSubstitutionEventTopModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SinglePlayerSubstitutionEventTopModel_, SinglePlayerSubstitutionEventTopHolder> listener);

  /**
   * There are two click overloads. The model-aware form receives the top model type, and the other
   * takes a plain View listener.
   */
  SinglePlayerSubstitutionEventTopModelBuilder onItemClick(
      OnModelClickListener<SinglePlayerSubstitutionEventTopModel_, SinglePlayerSubstitutionEventTopHolder> listener);

  SinglePlayerSubstitutionEventTopModelBuilder onItemClick(
      View.OnClickListener listener);

  /**
   * Every displayed value except the three images is a String.
   */
  SinglePlayerSubstitutionEventTopModelBuilder title(String title);

  SinglePlayerSubstitutionEventTopModelBuilder subtitle(String subtitle);

  SinglePlayerSubstitutionEventTopModelBuilder title2(String title2);

  SinglePlayerSubstitutionEventTopModelBuilder subtitle2(String subtitle2);

  /**
   * The image values are ints, while the other displayed values are Strings.
   */
  SinglePlayerSubstitutionEventTopModelBuilder eventImage1(int eventImage1);

  SinglePlayerSubstitutionEventTopModelBuilder eventImage2(int eventImage2);

  SinglePlayerSubstitutionEventTopModelBuilder eventImage3(int eventImage3);

  SinglePlayerSubstitutionEventTopModelBuilder number(String number);

  SinglePlayerSubstitutionEventTopModelBuilder number2(String number2);

  SinglePlayerSubstitutionEventTopModelBuilder time(String time);

  /**
   * The callback lets a grid layout ask this row how many spans it should take.
   */
  SinglePlayerSubstitutionEventTopModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);
}
