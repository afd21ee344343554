/*
 * Declares the chained setter surface for an order-row list model, and MyOrderItemModel_
 * implements each method. Every method returns the builder, so calls can be strung together.
 * Identity and layout settings come first, then the text and display fields of an order row, then
 * the click handler and the four lifecycle listeners, which are typed to MyOrderItemModel_ and
 * MyOrderItemHolder.
 */
package de.fennotix.settings.view_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link EpoxyModel}s.
 */
@EpoxyBuildScope
public interface MyOrderItemModelBuilder {

  /**
   * Each id overload reduces its arguments to the model's single id, which the list uses to tell
   * rows apart across updates.
   */
  MyOrderItemModelBuilder id(long id);

  MyOrderItemModelBuilder id(long id, long id2);

  MyOrderItemModelBuilder id(CharSequence key);

  MyOrderItemModelBuilder id(CharSequence key, long id);

  MyOrderItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MyOrderItemModelBuilder id(Number... otherIds);

  MyOrderItemModelBuilder layout(int layoutRes);

  MyOrderItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  MyOrderItemModelBuilder name(String name);

  MyOrderItemModelBuilder itemName(String itemName);

  MyOrderItemModelBuilder price(String price);

  MyOrderItemModelBuilder status(String status);

  MyOrderItemModelBuilder time(String time);

  MyOrderItemModelBuilder memberName(String memberName);

  MyOrderItemModelBuilder workspaceName(String workspaceName);

  MyOrderItemModelBuilder customerName(String customerName);

  MyOrderItemModelBuilder color(String color);

  MyOrderItemModelBuilder showHeader(boolean showHeader);

  MyOrderItemModelBuilder backgroundId(int backgroundId);

  /**
   * There are two click overloads: this one receives the model and holder, and the
   * View.OnClickListener form below receives only the view. The implementation stores either one
   * in the same click slot, so the last call wins.
   */
  MyOrderItemModelBuilder onItemClick(OnModelClickListener<MyOrderItemModel_, MyOrderItemHolder> onItemClick);

  MyOrderItemModelBuilder onItemClick(View.OnClickListener onItemClick);

  MyOrderItemModelBuilder onBind(OnModelBoundListener<MyOrderItemModel_, MyOrderItemHolder> onModelBoundListener);

  MyOrderItemModelBuilder onUnbind(OnModelUnboundListener<MyOrderItemModel_, MyOrderItemHolder> onModelUnboundListener);

  MyOrderItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyOrderItemModel_, MyOrderItemHolder> onModelVisibilityStateChangedListener);

  MyOrderItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MyOrderItemModel_, MyOrderItemHolder> onModelVisibilityChangedListener);

}
