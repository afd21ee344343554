/*
 * Declares the chainable builder surface for the selected-player middle model. It has paired click
 * setters for six click targets, data setters, id and layout overloads, lifecycle listener setters
 * and a span-size override. Every method returns the builder, so a whole configuration can be
 * written as one chained expression.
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
 * Epoxy's build-scope annotation marks this interface as a Kotlin DSL scope, so a nested builder
 * block cannot reach this builder's methods through an implicit outer receiver.
 */
@EpoxyBuildScope
public interface SelectedAvaiablePlayerMiddleModelBuilder {
  /**
   * Each click target has two overloads. One takes a listener typed on the model and holder, and
   * the other takes a plain View.OnClickListener.
   */
  SelectedAvaiablePlayerMiddleModelBuilder onNumberClick(
      OnModelClickListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener);

  SelectedAvaiablePlayerMiddleModelBuilder onNumberClick(View.OnClickListener listener);

  SelectedAvaiablePlayerMiddleModelBuilder onRemoveClick(
      OnModelClickListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener);

  SelectedAvaiablePlayerMiddleModelBuilder onRemoveClick(View.OnClickListener listener);

  SelectedAvaiablePlayerMiddleModelBuilder onSlClick(
      OnModelClickListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener);

  SelectedAvaiablePlayerMiddleModelBuilder onSlClick(View.OnClickListener listener);

  SelectedAvaiablePlayerMiddleModelBuilder onPlClick(
      OnModelClickListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener);

  SelectedAvaiablePlayerMiddleModelBuilder onPlClick(View.OnClickListener listener);

  SelectedAvaiablePlayerMiddleModelBuilder onGkClick(
      OnModelClickListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener);

  SelectedAvaiablePlayerMiddleModelBuilder onGkClick(View.OnClickListener listener);

  SelectedAvaiablePlayerMiddleModelBuilder onCpClick(
      OnModelClickListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener);

  SelectedAvaiablePlayerMiddleModelBuilder onCpClick(View.OnClickListener listener);

  SelectedAvaiablePlayerMiddleModelBuilder name(String name);

  SelectedAvaiablePlayerMiddleModelBuilder number(String number);

  SelectedAvaiablePlayerMiddleModelBuilder sl(boolean sl);

  /**
   * pl takes a boxed Boolean, so null can be passed here, unlike the primitive sl, gk and cp
   * flags.
   */
  SelectedAvaiablePlayerMiddleModelBuilder pl(Boolean pl);

  SelectedAvaiablePlayerMiddleModelBuilder gk(boolean gk);

  SelectedAvaiablePlayerMiddleModelBuilder cp(boolean cp);

  SelectedAvaiablePlayerMiddleModelBuilder colorId(int colorId);

  /**
   * The id overloads accept a long, several Numbers, two longs, one or more CharSequence keys, or
   * a key combined with a long.
   */
  SelectedAvaiablePlayerMiddleModelBuilder id(long id);

  SelectedAvaiablePlayerMiddleModelBuilder id(Number... ids);

  SelectedAvaiablePlayerMiddleModelBuilder id(long id1, long id2);

  SelectedAvaiablePlayerMiddleModelBuilder id(CharSequence key);

  SelectedAvaiablePlayerMiddleModelBuilder id(CharSequence key1, CharSequence... key2s);

  SelectedAvaiablePlayerMiddleModelBuilder id(CharSequence key, long id);

  SelectedAvaiablePlayerMiddleModelBuilder layout(int layoutRes);

  /**
   * The four lifecycle listeners are typed on the concrete model and holder, so a callback
   * receives those types directly without casting.
   */
  SelectedAvaiablePlayerMiddleModelBuilder onBind(
      OnModelBoundListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener);

  SelectedAvaiablePlayerMiddleModelBuilder onUnbind(
      OnModelUnboundListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener);

  SelectedAvaiablePlayerMiddleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener);

  SelectedAvaiablePlayerMiddleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener);

  SelectedAvaiablePlayerMiddleModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
