package play.store.view_holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generating {@link CheckoutTotalPriceModel_} instances.
 */
@EpoxyBuildScope
public interface CheckoutTotalPriceModelBuilder {

  /**
   * @param id id of this model.
   */
  CheckoutTotalPriceModelBuilder id(long id);

  /**
   * @param id1 first part of this model's id.
   * @param id2 second part of this model's id.
   */
  CheckoutTotalPriceModelBuilder id(long id1, long id2);

  /**
   * @param key key used as this model's id.
   */
  CheckoutTotalPriceModelBuilder id(CharSequence key);

  /**
   * @param key key part of this model's id.
   * @param id number part of this model's id.
   */
  CheckoutTotalPriceModelBuilder id(CharSequence key, long id);

  /**
   * @param key1 first key of this model's id.
   * @param other further keys of this model's id.
   */
  CheckoutTotalPriceModelBuilder id(CharSequence key1, CharSequence... other);

  /**
   * @param other numbers that make up this model's id.
   */
  CheckoutTotalPriceModelBuilder id(Number... other);

  /**
   * Layout resource to be used for this model.
   */
  CheckoutTotalPriceModelBuilder layout(
      int layoutRes);

  /**
   * Callback invoked after this model is bound.
   */
  CheckoutTotalPriceModelBuilder onBind(
      OnModelBoundListener<CheckoutTotalPriceModel_, CheckoutTotalPriceHolder> listener);

  /**
   * Callback invoked after this model is unbound.
   */
  CheckoutTotalPriceModelBuilder onUnbind(
      OnModelUnboundListener<CheckoutTotalPriceModel_, CheckoutTotalPriceHolder> listener);

  /**
   * Callback invoked when the visible part of this model's view changes.
   */
  CheckoutTotalPriceModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckoutTotalPriceModel_, CheckoutTotalPriceHolder> listener
  );

  /**
   * Callback invoked when this model's visibility state changes.
   */
  CheckoutTotalPriceModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckoutTotalPriceModel_, CheckoutTotalPriceHolder> listener
  );

  /**
   * Overrides the span size of this model.
   */
  CheckoutTotalPriceModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Sets the base price; it is compared when diffing models.
   */
  CheckoutTotalPriceModelBuilder basePrice(String basePrice);

  /**
   * Sets the tax total; it is compared when diffing models.
   */
  CheckoutTotalPriceModelBuilder taxTotal(String taxTotal);

  /**
   * Sets the transaction fee; it is compared when diffing models.
   */
  CheckoutTotalPriceModelBuilder transactionFee(String transactionFee);

  /**
   * Sets the total price; it is compared when diffing models.
   */
  CheckoutTotalPriceModelBuilder totalPrice(String totalPrice);
}
