/*
 * Declares the chainable setters for a status list item shown through Epoxy. Each call returns the
 * builder, so an item can be set up in one expression: its id, layout, lifecycle and visibility
 * listeners, click handler, status text, status id, selected flag and Status payload.
 * StatusItemModel_ implements it.
 */
package de.fennotix.matches.change_status.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.renvifen.api.models.Status;

@EpoxyBuildScope
public interface StatusItemModelBuilder {

  StatusItemModelBuilder id(long id);

  StatusItemModelBuilder id(long id1, long id2);

  StatusItemModelBuilder id(CharSequence id);

  StatusItemModelBuilder id(CharSequence id1, long id2);

  /**
   * Several id overloads let a caller build one item id from mixed values, for example a text
   * prefix plus one or more strings or numbers.
   */
  StatusItemModelBuilder id(CharSequence id1, CharSequence... id2);

  StatusItemModelBuilder id(Number... ids);

  StatusItemModelBuilder layout(int layoutRes);

  StatusItemModelBuilder onBind(
      OnModelBoundListener<StatusItemModel_, StatusItemHolder> listener);

  /**
   * Two click overloads exist. This one hands the listener the model and holder. The
   * View.OnClickListener form below receives only the clicked view.
   */
  StatusItemModelBuilder onStatusClick(OnModelClickListener<StatusItemModel_, StatusItemHolder> listener);

  StatusItemModelBuilder onStatusClick(View.OnClickListener listener);

  StatusItemModelBuilder onUnbind(
      OnModelUnboundListener<StatusItemModel_, StatusItemHolder> listener);

  StatusItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StatusItemModel_, StatusItemHolder> listener);

  StatusItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StatusItemModel_, StatusItemHolder> listener);

  StatusItemModelBuilder status(String status);

  StatusItemModelBuilder statusId(int statusId);

  StatusItemModelBuilder selected(boolean selected);

  StatusItemModelBuilder payload(Status payload);

  StatusItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
