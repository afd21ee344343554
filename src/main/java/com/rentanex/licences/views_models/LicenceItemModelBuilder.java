/*
 * Declares the chainable setters that configure one licence list row: its id overloads, layout,
 * bind, unbind and visibility listeners, span size, the row's texts and diploma flags, and the
 * row-click and PDF-download handlers. Every method returns the builder, so calls can be chained
 * in any order. LicenceItemModel_ implements it and narrows each return type to itself.
 */
package com.rentanex.licences.views_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface LicenceItemModelBuilder {

    LicenceItemModelBuilder id(long id);

    LicenceItemModelBuilder id(long id1, long id2);

    LicenceItemModelBuilder id(CharSequence id);

    LicenceItemModelBuilder id(CharSequence id1, long id2);

    /**
     * Needs at least one CharSequence, so a call with no arguments cannot resolve here, while the
     * varargs part may be empty.
     */
    LicenceItemModelBuilder id(CharSequence id1, CharSequence... idN);

    LicenceItemModelBuilder id(Number... ids);

    LicenceItemModelBuilder layout(int layoutRes);

    LicenceItemModelBuilder onBind(OnModelBoundListener<LicenceItemModel_, LicenceItemHolder> boundListener);

    LicenceItemModelBuilder onUnbind(OnModelUnboundListener<LicenceItemModel_, LicenceItemHolder> unboundListener);

    LicenceItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LicenceItemModel_, LicenceItemHolder> visibilityStateChangedListener);

    LicenceItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LicenceItemModel_, LicenceItemHolder> visibilityChangedListener);

    LicenceItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    LicenceItemModelBuilder title(String title);

    LicenceItemModelBuilder date(String date);

    LicenceItemModelBuilder diplomaVisible(boolean diplomaVisible);

    LicenceItemModelBuilder loadingStateDiploma(boolean loadingStateDiploma);

    /**
     * The model-aware listener also gets the model and holder. The View overload sets the same
     * click handler, and the last call wins.
     */
    LicenceItemModelBuilder onClick(OnModelClickListener<LicenceItemModel_, LicenceItemHolder> onClick);

    LicenceItemModelBuilder onClick(View.OnClickListener onClick);

    LicenceItemModelBuilder status(String status);

    /**
     * The value is colour text, for example "#818E9B", which is the default that
     * LicenceItemModel_.reset restores.
     */
    LicenceItemModelBuilder chipColor(String chipColor);

    LicenceItemModelBuilder onPdfDownload(OnModelClickListener<LicenceItemModel_, LicenceItemHolder> onPdfDownload);

    LicenceItemModelBuilder onPdfDownload(View.OnClickListener onPdfDownload);
}
