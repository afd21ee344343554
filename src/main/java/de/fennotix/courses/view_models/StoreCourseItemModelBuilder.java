/*
 * Declares the chainable setters for a course entry in a store list. Each method returns the same
 * builder type, so the id, the displayed values, the layout and the callbacks can be set in one
 * chained expression before the model is handed to Epoxy.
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

/**
 * A builder interface to use for building a {@link StoreCourseItemModel}.
 */
@EpoxyBuildScope
public interface StoreCourseItemModelBuilder {
  /**
   * Epoxy uses a model's id to match it across list rebuilds, so each entry needs an id that stays
   * the same for the same course and differs from its siblings. The overloads differ only in how
   * that id is given.
   */
  StoreCourseItemModelBuilder id(long id);

  StoreCourseItemModelBuilder id(long id1, long id2);

  StoreCourseItemModelBuilder id(CharSequence id);

  StoreCourseItemModelBuilder id(CharSequence id1, long id2);

  StoreCourseItemModelBuilder id(CharSequence id, CharSequence... otherIds);

  StoreCourseItemModelBuilder id(Number... ids);

  StoreCourseItemModelBuilder layout(int layoutRes);

  StoreCourseItemModelBuilder productUrl(String productUrl);

  StoreCourseItemModelBuilder cartRes(int cartRes);

  StoreCourseItemModelBuilder backgroundSrc(int backgroundSrc);

  StoreCourseItemModelBuilder assignedToYou(boolean assignedToYou);

  StoreCourseItemModelBuilder itemType(String itemType);

  StoreCourseItemModelBuilder title(String title);

  StoreCourseItemModelBuilder price(String price);

  StoreCourseItemModelBuilder merchant(String merchant);

  /**
   * Each click has two forms. The Epoxy listener receives the model and its holder, while the
   * plain Android listener receives only the clicked view.
   */
  StoreCourseItemModelBuilder onClick(OnModelClickListener<StoreCourseItemModel_, StoreCourseItemHolder> listener);

  StoreCourseItemModelBuilder onClick(View.OnClickListener listener);

  StoreCourseItemModelBuilder onAddDeleteClick(
      OnModelClickListener<StoreCourseItemModel_, StoreCourseItemHolder> listener);

  StoreCourseItemModelBuilder onAddDeleteClick(View.OnClickListener listener);

  StoreCourseItemModelBuilder onBind(
      OnModelBoundListener<StoreCourseItemModel_, StoreCourseItemHolder> listener);

  StoreCourseItemModelBuilder onUnbind(
      OnModelUnboundListener<StoreCourseItemModel_, StoreCourseItemHolder> listener);

  StoreCourseItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoreCourseItemModel_, StoreCourseItemHolder> listener);

  StoreCourseItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StoreCourseItemModel_, StoreCourseItemHolder> listener);

  /**
   * Lets the entry span a different number of grid columns than the default.
   */
  StoreCourseItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
