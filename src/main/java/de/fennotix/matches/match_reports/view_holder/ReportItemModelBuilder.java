/*
 * Declares the chainable setters used to configure one report row before it is added to a list
 * controller: row identity, lifecycle and visibility listeners, span size, title text, click
 * handling and layout. Each method returns the builder itself so calls can be chained, and
 * ReportItemModel_ implements every one of them.
 */
package de.fennotix.matches.match_reports.view_holder;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ReportItemModelBuilder {

    ReportItemModelBuilder id(long id);

    ReportItemModelBuilder id(long id, long id2);

    ReportItemModelBuilder id(CharSequence key);

    ReportItemModelBuilder id(CharSequence key, long id2);

    /**
     * The id overloads accept numbers, text or a mix of both as the row's key; ReportItemModel_
     * hands each one straight to the inherited id method.
     */
    ReportItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ReportItemModelBuilder id(Number... ids);

    ReportItemModelBuilder onBind(OnModelBoundListener<ReportItemModel_, ReportItemHolder> listener);

    ReportItemModelBuilder onUnbind(OnModelUnboundListener<ReportItemModel_, ReportItemHolder> listener);

    ReportItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReportItemModel_, ReportItemHolder> listener);

    ReportItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ReportItemModel_, ReportItemHolder> listener);

    ReportItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ReportItemModelBuilder title(String title);

    /**
     * There are two click forms. The typed listener receives the model, holder, clicked view and
     * position, while the plain one gets only the view. ReportItemModel_ stores either in the same
     * field, so whichever is called later wins.
     */
    ReportItemModelBuilder onClick(OnModelClickListener<ReportItemModel_, ReportItemHolder> listener);

    ReportItemModelBuilder onClick(View.OnClickListener listener);

    ReportItemModelBuilder layout(int layoutRes);
}
