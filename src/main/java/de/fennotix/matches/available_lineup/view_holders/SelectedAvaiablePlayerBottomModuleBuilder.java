/*
 * Declares the chainable setters for SelectedAvaiablePlayerBottomModule_, and every method returns
 * the builder so one expression can configure a whole model. It covers ids, layout and span size,
 * four lifecycle listeners, six click handlers that each come in two overloads, and the values
 * shown on screen. Because a controller works through this interface rather than the concrete
 * model, a new setter must be declared here before callers can chain it.
 */
package de.fennotix.matches.available_lineup.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Marks the builder as an Epoxy build scope, so in Kotlin build blocks a nested builder cannot
 * implicitly call methods of an outer one.
 */
@EpoxyBuildScope
public interface SelectedAvaiablePlayerBottomModuleBuilder {
  /**
   * Each id overload derives the model's id from a different key form, letting callers key by
   * longs, pairs of longs, strings or mixed numbers.
   */
  SelectedAvaiablePlayerBottomModuleBuilder id(long id);

  SelectedAvaiablePlayerBottomModuleBuilder id(long id1, long id2);

  SelectedAvaiablePlayerBottomModuleBuilder id(CharSequence key);

  SelectedAvaiablePlayerBottomModuleBuilder id(CharSequence key1, CharSequence... keys2);

  SelectedAvaiablePlayerBottomModuleBuilder id(CharSequence key, long id2);

  SelectedAvaiablePlayerBottomModuleBuilder id(Number... ids);

  SelectedAvaiablePlayerBottomModuleBuilder layout(int layoutRes);

  SelectedAvaiablePlayerBottomModuleBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SelectedAvaiablePlayerBottomModuleBuilder onBind(
      OnModelBoundListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener);

  SelectedAvaiablePlayerBottomModuleBuilder onUnbind(
      OnModelUnboundListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener);

  SelectedAvaiablePlayerBottomModuleBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener);

  SelectedAvaiablePlayerBottomModuleBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener);

  /**
   * Click setters come in pairs. One takes an OnModelClickListener that is also told which model
   * was clicked, and the other takes a plain View.OnClickListener.
   */
  SelectedAvaiablePlayerBottomModuleBuilder onGkClick(
      OnModelClickListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener);

  SelectedAvaiablePlayerBottomModuleBuilder onGkClick(View.OnClickListener onGkClick);

  SelectedAvaiablePlayerBottomModuleBuilder onSlClick(
      OnModelClickListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener);

  SelectedAvaiablePlayerBottomModuleBuilder onSlClick(View.OnClickListener onSlClick);

  SelectedAvaiablePlayerBottomModuleBuilder onCpClick(
      OnModelClickListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener);

  SelectedAvaiablePlayerBottomModuleBuilder onCpClick(View.OnClickListener onCpClick);

  SelectedAvaiablePlayerBottomModuleBuilder onPlClick(
      OnModelClickListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener);

  SelectedAvaiablePlayerBottomModuleBuilder onPlClick(View.OnClickListener onPlClick);

  SelectedAvaiablePlayerBottomModuleBuilder onNumberClick(
      OnModelClickListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener);

  SelectedAvaiablePlayerBottomModuleBuilder onNumberClick(View.OnClickListener onNumberClick);

  SelectedAvaiablePlayerBottomModuleBuilder onRemoveClick(
      OnModelClickListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener);

  SelectedAvaiablePlayerBottomModuleBuilder onRemoveClick(View.OnClickListener onRemoveClick);

  SelectedAvaiablePlayerBottomModuleBuilder gk(boolean gk);

  SelectedAvaiablePlayerBottomModuleBuilder sl(boolean sl);

  SelectedAvaiablePlayerBottomModuleBuilder name(String name);

  SelectedAvaiablePlayerBottomModuleBuilder number(String number);

  SelectedAvaiablePlayerBottomModuleBuilder colorId(int colorId);

  SelectedAvaiablePlayerBottomModuleBuilder cp(boolean cp);

  /**
   * pl alone takes a boxed Boolean, so unlike gk, sl and cp it can be passed null.
   */
  SelectedAvaiablePlayerBottomModuleBuilder pl(Boolean pl);
}
