/*
 * Declares the chainable setters a caller uses to build a single bottom player row: each returns
 * the builder, so ids, layout, data, click callbacks and lifecycle listeners can be set in one
 * expression. Each click callback has two overloads, one taking a listener typed to the model and
 * holder and one taking a plain View.OnClickListener.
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
 * Builder interface for {@link SelectedAvaiablePlayerSingleBottomModel_}.
 */
@EpoxyBuildScope
public interface SelectedAvaiablePlayerSingleBottomModelBuilder {
  /**
   * The id overloads give alternative ways to form one identity from numbers, strings, or a string
   * with a number; each returns the builder so the chain continues.
   */
  SelectedAvaiablePlayerSingleBottomModelBuilder id(long id);

  SelectedAvaiablePlayerSingleBottomModelBuilder id(long id1, long id2);

  SelectedAvaiablePlayerSingleBottomModelBuilder id(CharSequence key);

  SelectedAvaiablePlayerSingleBottomModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SelectedAvaiablePlayerSingleBottomModelBuilder id(CharSequence key, long id);

  SelectedAvaiablePlayerSingleBottomModelBuilder id(Number... ids);

  SelectedAvaiablePlayerSingleBottomModelBuilder layout(int layoutRes);

  /**
   * This overload's listener is typed to the model and holder of this row, so a callback can read
   * the clicked model's values directly.
   */
  SelectedAvaiablePlayerSingleBottomModelBuilder onNumberClick(
      OnModelClickListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> clickListener);

  /**
   * The plain-view overload receives only the clicked View.
   */
  SelectedAvaiablePlayerSingleBottomModelBuilder onNumberClick(
      View.OnClickListener clickListener);

  SelectedAvaiablePlayerSingleBottomModelBuilder onRemoveClick(
      OnModelClickListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> clickListener);

  SelectedAvaiablePlayerSingleBottomModelBuilder onRemoveClick(
      View.OnClickListener clickListener);

  SelectedAvaiablePlayerSingleBottomModelBuilder onSlClick(
      OnModelClickListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> clickListener);

  SelectedAvaiablePlayerSingleBottomModelBuilder onSlClick(
      View.OnClickListener clickListener);

  SelectedAvaiablePlayerSingleBottomModelBuilder onPlClick(
      OnModelClickListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> clickListener);

  SelectedAvaiablePlayerSingleBottomModelBuilder onPlClick(
      View.OnClickListener clickListener);

  SelectedAvaiablePlayerSingleBottomModelBuilder onGkClick(
      OnModelClickListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> clickListener);

  SelectedAvaiablePlayerSingleBottomModelBuilder onGkClick(
      View.OnClickListener clickListener);

  SelectedAvaiablePlayerSingleBottomModelBuilder onCpClick(
      OnModelClickListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> clickListener);

  SelectedAvaiablePlayerSingleBottomModelBuilder onCpClick(
      View.OnClickListener clickListener);

  /**
   * Four lifecycle hooks follow, for bind, unbind and the two visibility callbacks, each typed to
   * the same model and holder pair.
   */
  SelectedAvaiablePlayerSingleBottomModelBuilder onBind(
      OnModelBoundListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> onBind);

  SelectedAvaiablePlayerSingleBottomModelBuilder onUnbind(
      OnModelUnboundListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> onUnbind);

  SelectedAvaiablePlayerSingleBottomModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> onVisibilityStateChanged);

  SelectedAvaiablePlayerSingleBottomModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> onVisibilityChanged);

  /**
   * name and number take strings, while the flags sl, gk and cp are primitive booleans.
   */
  SelectedAvaiablePlayerSingleBottomModelBuilder name(String name);

  SelectedAvaiablePlayerSingleBottomModelBuilder number(String number);

  SelectedAvaiablePlayerSingleBottomModelBuilder sl(boolean sl);

  /**
   * pl alone is a boxed Boolean, so callers may pass null as well as true or false.
   */
  SelectedAvaiablePlayerSingleBottomModelBuilder pl(Boolean pl);

  SelectedAvaiablePlayerSingleBottomModelBuilder gk(boolean gk);

  SelectedAvaiablePlayerSingleBottomModelBuilder cp(boolean cp);

  /**
   * colorId takes a plain int.
   */
  SelectedAvaiablePlayerSingleBottomModelBuilder colorId(int colorId);

  /**
   * Takes the callback that lets the row override its span size in a grid layout.
   */
  SelectedAvaiablePlayerSingleBottomModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
