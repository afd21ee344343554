/*
 * Declares the fluent setter contract for a checkout payment-method row model. Each call returns
 * the builder so calls can be chained, and the row's model class implements it with each return
 * type narrowed to itself. Identity, layout and span are set first, then lifecycle and visibility
 * callbacks typed to the model and its holder, then the row content (title, check image id) and
 * its click handler.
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
 * A builder interface to set values for fields in view holder {@link play.store.view_holder.CheckoutPaymentMethodItemModel}.
 */
@EpoxyBuildScope
public interface CheckoutPaymentMethodItemModelBuilder {

    /**
     * All six id overloads set the row's stable identity in the list; use one form per row and
     * keep the id unique among its siblings.
     */
    CheckoutPaymentMethodItemModelBuilder id(long id);

    CheckoutPaymentMethodItemModelBuilder id(CharSequence key);

    CheckoutPaymentMethodItemModelBuilder id(CharSequence key, long secondaryKey);

    CheckoutPaymentMethodItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CheckoutPaymentMethodItemModelBuilder id(Number... ids);

    CheckoutPaymentMethodItemModelBuilder id(long id, long secondaryId);

    CheckoutPaymentMethodItemModelBuilder layout(int buildLayoutId);

    CheckoutPaymentMethodItemModelBuilder onBind(
            OnModelBoundListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelBoundListener_epoxyGeneratedModel);

    CheckoutPaymentMethodItemModelBuilder onUnbind(
            OnModelUnboundListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelUnboundListener_epoxyGeneratedModel);

    CheckoutPaymentMethodItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel);

    CheckoutPaymentMethodItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel);

    CheckoutPaymentMethodItemModelBuilder title(String title);

    /**
     * Takes an int resource id for the check image; resetting the model sets it back to zero.
     */
    CheckoutPaymentMethodItemModelBuilder checkImageId(int checkImageId);

    /**
     * There are two click forms: this one receives the model and holder along with the click, and
     * the next takes a plain view listener.
     */
    CheckoutPaymentMethodItemModelBuilder onClick(
            OnModelClickListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelClickListener_epoxyGeneratedModel);

    CheckoutPaymentMethodItemModelBuilder onClick(View.OnClickListener onClickListener);

    CheckoutPaymentMethodItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
