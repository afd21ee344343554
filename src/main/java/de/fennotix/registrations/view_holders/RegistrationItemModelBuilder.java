/*
 * Declares the chained setters an Epoxy controller uses to fill one registration list row, and
 * RegistrationItemModel_ implements each of them by returning itself. The id overloads give the
 * row the identity used in list diffing. The content setters fill its text, flag, action, image
 * and chip color. The click setters attach handlers for the row itself, for the complete-order
 * action and for the add-to-cart action.
 */
package de.fennotix.registrations.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.fennotix.registrations.controller.RegistrationAction;

@EpoxyBuildScope
public interface RegistrationItemModelBuilder {
    /**
     * Any one id overload is enough; the others build the same kind of identity from two longs, a
     * key, a key plus a long, several keys or several numbers.
     */
    RegistrationItemModelBuilder id(long p0);

    RegistrationItemModelBuilder id(long p0, long p1);

    RegistrationItemModelBuilder id(CharSequence p0);

    RegistrationItemModelBuilder id(CharSequence p0, long p1);

    RegistrationItemModelBuilder id(CharSequence p0, CharSequence... p1);

    RegistrationItemModelBuilder id(Number... p0);

    RegistrationItemModelBuilder layout(int p0);

    RegistrationItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * The listeners typed with RegistrationItemModel_ and RegistrationsHolder receive the concrete
     * model and holder, so callers need no casts.
     */
    RegistrationItemModelBuilder onBind(OnModelBoundListener<RegistrationItemModel_, RegistrationsHolder> p0);

    RegistrationItemModelBuilder onUnbind(OnModelUnboundListener<RegistrationItemModel_, RegistrationsHolder> p0);

    RegistrationItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RegistrationItemModel_, RegistrationsHolder> p0);

    RegistrationItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RegistrationItemModel_, RegistrationsHolder> p0);

    RegistrationItemModelBuilder title(String p0);

    RegistrationItemModelBuilder description(String p0);

    RegistrationItemModelBuilder date(String p0);

    RegistrationItemModelBuilder price(String p0);

    RegistrationItemModelBuilder status(String p0);

    /**
     * delete is a plain boolean, so it can never be null, unlike the String fields.
     */
    RegistrationItemModelBuilder delete(boolean p0);

    RegistrationItemModelBuilder action(RegistrationAction p0);

    RegistrationItemModelBuilder imageUrl(String p0);

    /**
     * Each click setter has two overloads: one takes a model-aware listener and one takes a plain
     * View.OnClickListener.
     */
    RegistrationItemModelBuilder onClick(OnModelClickListener<RegistrationItemModel_, RegistrationsHolder> p0);

    RegistrationItemModelBuilder onClick(View.OnClickListener p0);

    RegistrationItemModelBuilder onCompleteOrderClick(OnModelClickListener<RegistrationItemModel_, RegistrationsHolder> p0);

    RegistrationItemModelBuilder onCompleteOrderClick(View.OnClickListener p0);

    RegistrationItemModelBuilder onAddToCartClick(OnModelClickListener<RegistrationItemModel_, RegistrationsHolder> p0);

    RegistrationItemModelBuilder onAddToCartClick(View.OnClickListener p0);

    /**
     * chipColor takes a String rather than a color int.
     */
    RegistrationItemModelBuilder chipColor(String p0);
}
