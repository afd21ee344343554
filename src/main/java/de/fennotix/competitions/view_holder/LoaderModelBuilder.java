/*
 * Declares the chainable setters used to configure the loader list item: ids, layout, bind, unbind
 * and visibility listeners, and span size, each returning the builder so calls can follow one
 * another. LoaderModel_ implements it and returns itself from each method.
 */
package de.fennotix.competitions.view_holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface LoaderModelBuilder {
  LoaderModelBuilder id(long id);

  LoaderModelBuilder id(long id1, long id2);

  LoaderModelBuilder id(CharSequence key);

  LoaderModelBuilder id(CharSequence key1, long id);

  LoaderModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * Each overload is a different way of forming the item id, from a single long up to a mix of
   * strings and numbers.
   */
  LoaderModelBuilder id(Number... ids);

  LoaderModelBuilder layout(int layoutRes);

  LoaderModelBuilder onBind(
      OnModelBoundListener<LoaderModel_, LoaderHolder> onModelBoundListener);

  LoaderModelBuilder onUnbind(
      OnModelUnboundListener<LoaderModel_, LoaderHolder> onModelUnboundListener);

  LoaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoaderModel_, LoaderHolder> onModelVisibilityStateChangedListener);

  LoaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoaderModel_, LoaderHolder> onModelVisibilityChangedListener);

  LoaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
