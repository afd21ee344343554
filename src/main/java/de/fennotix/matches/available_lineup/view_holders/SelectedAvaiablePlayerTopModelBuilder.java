/*
 * Declares the chainable setter surface for the top player row model: every method returns the
 * builder itself, so calls can be strung together before the model is built. The Epoxy build-scope
 * annotation marks the builder as a Kotlin DSL scope, so nested builder lambdas cannot silently
 * call an outer builder.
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
 * A builder interface to set values on a {@link SelectedAvaiablePlayerTopModel_} instance before it is built.
 */
@EpoxyBuildScope
public interface SelectedAvaiablePlayerTopModelBuilder {

  /**
   * The lifecycle listener setters are typed with the concrete model and holder, so callbacks get
   * both without casts.
   */
  SelectedAvaiablePlayerTopModelBuilder onBind(
      OnModelBoundListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener);

  SelectedAvaiablePlayerTopModelBuilder onUnbind(
      OnModelUnboundListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener);

  SelectedAvaiablePlayerTopModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener);

  SelectedAvaiablePlayerTopModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener);

  /**
   * Each click handler comes in two overloads. One takes a model click listener whose callback
   * also receives the model and holder; the other takes a plain view listener, which may be null.
   */
  SelectedAvaiablePlayerTopModelBuilder onNumberClick(
      OnModelClickListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener);

  SelectedAvaiablePlayerTopModelBuilder onNumberClick(
      @androidx.annotation.Nullable View.OnClickListener listener);

  SelectedAvaiablePlayerTopModelBuilder onRemoveClick(
      OnModelClickListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener);

  SelectedAvaiablePlayerTopModelBuilder onRemoveClick(
      @androidx.annotation.Nullable View.OnClickListener listener);

  SelectedAvaiablePlayerTopModelBuilder onSlClick(
      OnModelClickListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener);

  SelectedAvaiablePlayerTopModelBuilder onSlClick(
      @androidx.annotation.Nullable View.OnClickListener listener);

  SelectedAvaiablePlayerTopModelBuilder onPlClick(
      OnModelClickListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener);

  SelectedAvaiablePlayerTopModelBuilder onPlClick(
      @androidx.annotation.Nullable View.OnClickListener listener);

  SelectedAvaiablePlayerTopModelBuilder onGkClick(
      OnModelClickListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener);

  SelectedAvaiablePlayerTopModelBuilder onGkClick(
      @androidx.annotation.Nullable View.OnClickListener listener);

  SelectedAvaiablePlayerTopModelBuilder onCpClick(
      OnModelClickListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener);

  SelectedAvaiablePlayerTopModelBuilder onCpClick(
      @androidx.annotation.Nullable View.OnClickListener listener);

  /**
   * Data setters; pl alone takes a boxed Boolean and so accepts null.
   */
  SelectedAvaiablePlayerTopModelBuilder name(String name);

  SelectedAvaiablePlayerTopModelBuilder number(String number);

  SelectedAvaiablePlayerTopModelBuilder sl(boolean sl);

  SelectedAvaiablePlayerTopModelBuilder pl(Boolean pl);

  SelectedAvaiablePlayerTopModelBuilder gk(boolean gk);

  SelectedAvaiablePlayerTopModelBuilder cp(boolean cp);

  SelectedAvaiablePlayerTopModelBuilder colorId(int colorId);

  /**
   * The six id overloads take a long, a pair of longs, a list of numbers, character-sequence keys,
   * or a key plus a number, and each returns the builder.
   */
  SelectedAvaiablePlayerTopModelBuilder id(long id);

  SelectedAvaiablePlayerTopModelBuilder id(Number... ids);

  SelectedAvaiablePlayerTopModelBuilder id(long id1, long id2);

  SelectedAvaiablePlayerTopModelBuilder id(CharSequence key);

  SelectedAvaiablePlayerTopModelBuilder id(CharSequence key1, CharSequence... key2);

  SelectedAvaiablePlayerTopModelBuilder id(CharSequence key, long id);

  /**
   * layout takes a layout resource id, and spanSizeOverride takes a callback that sets the model's
   * span in a grid.
   */
  SelectedAvaiablePlayerTopModelBuilder layout(int res);

  SelectedAvaiablePlayerTopModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
