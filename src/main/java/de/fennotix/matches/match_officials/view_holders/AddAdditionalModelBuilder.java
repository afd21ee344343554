/*
 * Declares the chainable setup calls for the add-additional list row: identity, layout, click
 * handling, lifecycle and visibility callbacks, and grid span. Each call returns the builder, so
 * calls can be strung together before the model is added to a controller.
 */
package de.fennotix.matches.match_officials.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link com.airbnb.epoxy.EpoxyModel} class AddAdditionalModel.
 */
@EpoxyBuildScope
public interface AddAdditionalModelBuilder {

  /**
   * A single long id. Epoxy diffing matches rows across rebuilds by id, so the same row needs the
   * same id each time.
   */
  AddAdditionalModelBuilder id(long id);

  AddAdditionalModelBuilder id(long id1, long id2);

  AddAdditionalModelBuilder id(CharSequence key);

  AddAdditionalModelBuilder id(CharSequence key, long id);

  /**
   * Several string keys are combined into one id, so the same key sequence always yields the same
   * id.
   */
  AddAdditionalModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AddAdditionalModelBuilder id(Number... others);

  AddAdditionalModelBuilder layout(int layoutRes);

  /**
   * Takes a plain view listener. The overload below instead receives the model, its holder, the
   * clicked view and its position.
   */
  AddAdditionalModelBuilder onItemClick(View.OnClickListener onItemClick);

  AddAdditionalModelBuilder onItemClick(
      OnModelClickListener<AddAdditionalModel_, AddAdditionalHolder> onItemClick);

  AddAdditionalModelBuilder onBind(
      OnModelBoundListener<AddAdditionalModel_, AddAdditionalHolder> onModelBoundListener);

  AddAdditionalModelBuilder onUnbind(
      OnModelUnboundListener<AddAdditionalModel_, AddAdditionalHolder> onModelUnboundListener);

  AddAdditionalModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddAdditionalModel_, AddAdditionalHolder> onModelVisibilityStateChangedListener);

  AddAdditionalModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AddAdditionalModel_, AddAdditionalHolder> onModelVisibilityChangedListener);

  /**
   * Lets the row span a custom number of grid columns instead of the default.
   */
  AddAdditionalModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
