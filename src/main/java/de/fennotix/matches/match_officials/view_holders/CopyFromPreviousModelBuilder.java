/*
 * Declares the chainable setup calls for the copy-from-previous list row. These cover id, layout
 * resource, click listener, bind and unbind callbacks, visibility callbacks and span size, with
 * each call returning the same builder type.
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
 * Builder interface for {@link com.airbnb.epoxy.EpoxyModel} class CopyFromPreviousModel.
 */
@EpoxyBuildScope
public interface CopyFromPreviousModelBuilder {

  /**
   * Sets the id from one long; a stable id keeps this row matched to itself when Epoxy diffs
   * successive builds.
   */
  CopyFromPreviousModelBuilder id(long id);

  /**
   * Two longs are merged into one id, which is useful when a row is identified by a pair of
   * values.
   */
  CopyFromPreviousModelBuilder id(long id1, long id2);

  CopyFromPreviousModelBuilder id(CharSequence key);

  CopyFromPreviousModelBuilder id(CharSequence key, long id);

  /**
   * The first key and any further keys are hashed together into a single id.
   */
  CopyFromPreviousModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CopyFromPreviousModelBuilder id(Number... others);

  CopyFromPreviousModelBuilder layout(int layoutRes);

  /**
   * Sets a plain view click listener. The next overload takes a listener that also gets the model,
   * holder, clicked view and position.
   */
  CopyFromPreviousModelBuilder onItemClick(View.OnClickListener onItemClick);

  CopyFromPreviousModelBuilder onItemClick(
      OnModelClickListener<CopyFromPreviousModel_, CopyFromPreviousHolder> onItemClick);

  /**
   * The callback runs each time the model is bound to its holder.
   */
  CopyFromPreviousModelBuilder onBind(
      OnModelBoundListener<CopyFromPreviousModel_, CopyFromPreviousHolder> onModelBoundListener);

  CopyFromPreviousModelBuilder onUnbind(
      OnModelUnboundListener<CopyFromPreviousModel_, CopyFromPreviousHolder> onModelUnboundListener);

  CopyFromPreviousModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CopyFromPreviousModel_, CopyFromPreviousHolder> onModelVisibilityStateChangedListener);

  CopyFromPreviousModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CopyFromPreviousModel_, CopyFromPreviousHolder> onModelVisibilityChangedListener);

  /**
   * Overrides how many grid columns this row occupies.
   */
  CopyFromPreviousModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
