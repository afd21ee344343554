/*
 * Declares the chained builder for a loading-row model. It covers identity, layout and span
 * settings plus the four lifecycle listeners, typed to MyOrderLoaderModel_ and
 * MyOrderLoaderHolder, and has no data fields of its own. Every method returns the builder, so
 * calls can be chained.
 */
package de.fennotix.settings.view_models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link EpoxyModel}s.
 */
@EpoxyBuildScope
public interface MyOrderLoaderModelBuilder {

  /**
   * As for order rows, each id overload reduces its arguments to one id, which the list uses to
   * tell this row apart from the others.
   */
  MyOrderLoaderModelBuilder id(long id);

  MyOrderLoaderModelBuilder id(long id, long id2);

  MyOrderLoaderModelBuilder id(CharSequence key);

  MyOrderLoaderModelBuilder id(CharSequence key, long id);

  MyOrderLoaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MyOrderLoaderModelBuilder id(Number... otherIds);

  MyOrderLoaderModelBuilder layout(int layoutRes);

  MyOrderLoaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listener setters take the loader's own model and holder types, so they cannot be shared with
   * order-row listeners.
   */
  MyOrderLoaderModelBuilder onBind(OnModelBoundListener<MyOrderLoaderModel_, MyOrderLoaderHolder> onModelBoundListener);

  MyOrderLoaderModelBuilder onUnbind(OnModelUnboundListener<MyOrderLoaderModel_, MyOrderLoaderHolder> onModelUnboundListener);

  MyOrderLoaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyOrderLoaderModel_, MyOrderLoaderHolder> onModelVisibilityStateChangedListener);

  MyOrderLoaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MyOrderLoaderModel_, MyOrderLoaderHolder> onModelVisibilityChangedListener);

}
