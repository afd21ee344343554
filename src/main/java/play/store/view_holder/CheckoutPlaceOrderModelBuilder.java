/*
 * Declares the fluent setter contract for a checkout place-order row model. It has the same id,
 * layout, lifecycle, visibility and span setters as the payment-method row builder, each returning
 * the builder for chaining. The row content is a text label and a checked flag, plus a click
 * handler given in either a plain or a model-aware form.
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
 * A builder interface to set values for fields in view holder {@link play.store.view_holder.CheckoutPlaceOrderModel}.
 */
@EpoxyBuildScope
public interface CheckoutPlaceOrderModelBuilder {

    /**
     * Any id overload sets the row's identity among its siblings; choose one form per row.
     */
    CheckoutPlaceOrderModelBuilder id(long id);

    CheckoutPlaceOrderModelBuilder id(CharSequence key);

    CheckoutPlaceOrderModelBuilder id(CharSequence key, long secondaryKey);

    CheckoutPlaceOrderModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CheckoutPlaceOrderModelBuilder id(Number... ids);

    CheckoutPlaceOrderModelBuilder id(long id, long secondaryId);

    CheckoutPlaceOrderModelBuilder layout(int buildLayoutId);

    CheckoutPlaceOrderModelBuilder onBind(OnModelBoundListener<CheckoutPlaceOrderModel_, CheckoutPlaceOrderHolder> onModelBoundListener_epoxyGeneratedModel);

    CheckoutPlaceOrderModelBuilder onUnbind(
            OnModelUnboundListener<CheckoutPlaceOrderModel_, CheckoutPlaceOrderHolder> onModelUnboundListener_epoxyGeneratedModel);

    CheckoutPlaceOrderModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CheckoutPlaceOrderModel_, CheckoutPlaceOrderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel);

    CheckoutPlaceOrderModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CheckoutPlaceOrderModel_, CheckoutPlaceOrderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel);

    CheckoutPlaceOrderModelBuilder label(String label);

    /**
     * Takes a plain boolean, so the row has no unset or null checked state.
     */
    CheckoutPlaceOrderModelBuilder checked(boolean checked);

    CheckoutPlaceOrderModelBuilder onClick(View.OnClickListener checkboxClickListener);

    /**
     * This overload's listener receives the model and holder with each click, while the previous
     * one gets only the view.
     */
    CheckoutPlaceOrderModelBuilder onClick(OnModelClickListener<CheckoutPlaceOrderModel_, CheckoutPlaceOrderHolder> checkboxClickListener);

    CheckoutPlaceOrderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
