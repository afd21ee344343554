/*
 * Declares the chainable setters a controller uses to configure one checkout-items row, and
 * CheckoutItemsModel_ implements each of them by storing the value and returning itself. The
 * lifecycle and visibility listeners are typed to CheckoutItemsModel_ and CheckoutItemsHolder, so
 * callbacks receive the concrete model and holder rather than base types.
 */
package play.store.view_holder;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! 
 */
@EpoxyBuildScope
public interface CheckoutItemsModelBuilder {

  /**
   * The id overloads give the row its identity, and the implementing class passes each one
   * straight to Epoxy's base model.
   */
  CheckoutItemsModelBuilder id(long id);

  CheckoutItemsModelBuilder id(long id1, long id2);

  CheckoutItemsModelBuilder id(CharSequence key);

  CheckoutItemsModelBuilder id(CharSequence key, long id);

  CheckoutItemsModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CheckoutItemsModelBuilder id(Number... ids);

  CheckoutItemsModelBuilder layout(int layoutRes);

  CheckoutItemsModelBuilder onBind(
      OnModelBoundListener<CheckoutItemsModel_, CheckoutItemsHolder> onModelBoundListener);

  CheckoutItemsModelBuilder onUnbind(
      OnModelUnboundListener<CheckoutItemsModel_, CheckoutItemsHolder> onModelUnboundListener);

  CheckoutItemsModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckoutItemsModel_, CheckoutItemsHolder> onModelVisibilityStateChangedListener);

  CheckoutItemsModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckoutItemsModel_, CheckoutItemsHolder> onModelVisibilityChangedListener);

  /**
   * The six String values are stored exactly as given, with no parsing or arithmetic, so amounts
   * such as tax and total must already be display text.
   */
  CheckoutItemsModelBuilder label(String label);

  CheckoutItemsModelBuilder recipient(String recipient);

  CheckoutItemsModelBuilder baseDiscount(String baseDiscount);

  CheckoutItemsModelBuilder specialDiscount(String specialDiscount);

  CheckoutItemsModelBuilder tax(String tax);

  CheckoutItemsModelBuilder total(String total);

  CheckoutItemsModelBuilder visible(boolean visible);

  /**
   * The model-aware form is wrapped into a plain View.OnClickListener by the implementation, and
   * passing null to it stores no click handler.
   */
  CheckoutItemsModelBuilder onClick(OnModelClickListener<CheckoutItemsModel_, CheckoutItemsHolder> clickListener);

  CheckoutItemsModelBuilder onClick(View.OnClickListener clickListener);

  CheckoutItemsModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
