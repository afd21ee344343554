/*
 * Declares the chainable setter contract for the additional-info list row. Each method stores one
 * value or listener and returns the builder, so calls can be strung together in any order before
 * the model is given to an Epoxy controller. AdditionalInfoModel_ implements it with narrowed
 * return types, sending the eight text fields to the model's setters and the listener methods to
 * its own fields.
 */
package de.fennotix.courses.view_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface AdditionalInfoModelBuilder {

    AdditionalInfoModelBuilder type(String type);

    AdditionalInfoModelBuilder location(String location);

    AdditionalInfoModelBuilder organisation(String organisation);

    AdditionalInfoModelBuilder status(String status);

    AdditionalInfoModelBuilder duration(String duration);

    AdditionalInfoModelBuilder managers(String managers);

    AdditionalInfoModelBuilder notes(String notes);

    AdditionalInfoModelBuilder date(String date);

    /**
     * The typed listener receives the model and its holder. The plain View listener below is the
     * alternative, and the implementation keeps both in one click slot, so whichever is called
     * last wins.
     */
    AdditionalInfoModelBuilder onClick(OnModelClickListener<AdditionalInfoModel_, AdditionalInfoHolder> listener);

    AdditionalInfoModelBuilder onClick(View.OnClickListener listener);

    /**
     * The six id overloads are different ways to give the model its identity, and one call is
     * enough.
     */
    AdditionalInfoModelBuilder id(long id);

    AdditionalInfoModelBuilder id(Number... ids);

    AdditionalInfoModelBuilder id(long id, long idSuffix);

    AdditionalInfoModelBuilder id(CharSequence key);

    AdditionalInfoModelBuilder id(CharSequence key, long idSuffix);

    AdditionalInfoModelBuilder id(CharSequence key, CharSequence... otherKeys);

    AdditionalInfoModelBuilder layout(int layoutRes);

    AdditionalInfoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    AdditionalInfoModelBuilder onBind(OnModelBoundListener<AdditionalInfoModel_, AdditionalInfoHolder> listener);

    AdditionalInfoModelBuilder onUnbind(OnModelUnboundListener<AdditionalInfoModel_, AdditionalInfoHolder> listener);

    AdditionalInfoModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AdditionalInfoModel_, AdditionalInfoHolder> listener);

    AdditionalInfoModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AdditionalInfoModel_, AdditionalInfoHolder> listener);

}
