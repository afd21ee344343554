/*
 * Declares the chainable setters for a checkout label row: identity through the id overloads,
 * layout, lifecycle and visibility listeners typed to CheckoutLabelModel_ and CheckoutLabelHolder,
 * one label string and a span-size override. Each call returns the builder, so a controller can
 * configure the row in one chain.
 */
package play.store.view_holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! 
 */
@EpoxyBuildScope
public interface CheckoutLabelModelBuilder {

  CheckoutLabelModelBuilder id(long id);

  CheckoutLabelModelBuilder id(long id1, long id2);

  CheckoutLabelModelBuilder id(CharSequence key);

  CheckoutLabelModelBuilder id(CharSequence key, long id);

  CheckoutLabelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CheckoutLabelModelBuilder id(Number... ids);

  CheckoutLabelModelBuilder layout(int layoutRes);

  CheckoutLabelModelBuilder onBind(
      OnModelBoundListener<CheckoutLabelModel_, CheckoutLabelHolder> onModelBoundListener);

  CheckoutLabelModelBuilder onUnbind(
      OnModelUnboundListener<CheckoutLabelModel_, CheckoutLabelHolder> onModelUnboundListener);

  CheckoutLabelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckoutLabelModel_, CheckoutLabelHolder> onModelVisibilityStateChangedListener);

  CheckoutLabelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckoutLabelModel_, CheckoutLabelHolder> onModelVisibilityChangedListener);

  /**
   * The label is the only content setter here, unlike the items builder, which also carries
   * recipient, discounts, tax, total, visibility and click handling.
   */
  CheckoutLabelModelBuilder label(String label);

  /**
   * The callback lets this row decide how many grid spans it takes, and the call returns the
   * builder like every other setter.
   */
  CheckoutLabelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
