/*
 * Declares the chainable configuration calls for the single-bottom player model, so callers can
 * set listeners, player data, id and layout in one expression. Every method returns the builder
 * itself, and the model class named in the listener type parameters is what those listeners
 * receive.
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
 * Builder interface for the single bottom available player model.
 */
@EpoxyBuildScope
public interface AvaiablePlayerSingleBottomModelBuilder {
  AvaiablePlayerSingleBottomModelBuilder onBind(
      OnModelBoundListener<AvaiablePlayerSingleBottomModel_, AvaiablePlayerSingleBottomHolder> listener);

  AvaiablePlayerSingleBottomModelBuilder onUnbind(
      OnModelUnboundListener<AvaiablePlayerSingleBottomModel_, AvaiablePlayerSingleBottomHolder> listener);

  AvaiablePlayerSingleBottomModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AvaiablePlayerSingleBottomModel_, AvaiablePlayerSingleBottomHolder> listener);

  AvaiablePlayerSingleBottomModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AvaiablePlayerSingleBottomModel_, AvaiablePlayerSingleBottomHolder> listener);

  /**
   * The typed overload hands the listener the model and holder. The View.OnClickListener overload
   * below receives only the clicked view.
   */
  AvaiablePlayerSingleBottomModelBuilder onClick(
      OnModelClickListener<AvaiablePlayerSingleBottomModel_, AvaiablePlayerSingleBottomHolder> listener);

  AvaiablePlayerSingleBottomModelBuilder onClick(View.OnClickListener listener);

  /**
   * onAddClick is a second click slot with the same two overloads as onClick, so the add action
   * can have its own handler.
   */
  AvaiablePlayerSingleBottomModelBuilder onAddClick(
      OnModelClickListener<AvaiablePlayerSingleBottomModel_, AvaiablePlayerSingleBottomHolder> listener);

  AvaiablePlayerSingleBottomModelBuilder onAddClick(View.OnClickListener listener);

  AvaiablePlayerSingleBottomModelBuilder name(String name);

  AvaiablePlayerSingleBottomModelBuilder number(String number);

  AvaiablePlayerSingleBottomModelBuilder colorId(int colorId);

  /**
   * These overloads are alternative ways to give the model its id from numbers, strings or a mix
   * of both. A caller uses one form per model.
   */
  AvaiablePlayerSingleBottomModelBuilder id(long id);

  AvaiablePlayerSingleBottomModelBuilder id(long id1, long id2);

  AvaiablePlayerSingleBottomModelBuilder id(CharSequence key);

  AvaiablePlayerSingleBottomModelBuilder id(CharSequence key1, CharSequence... key2s);

  AvaiablePlayerSingleBottomModelBuilder id(CharSequence key, long id2);

  AvaiablePlayerSingleBottomModelBuilder id(Number... ids);

  /**
   * Takes a layout resource id and returns the builder so chaining can continue.
   */
  AvaiablePlayerSingleBottomModelBuilder layout(int layoutRes);

  AvaiablePlayerSingleBottomModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
