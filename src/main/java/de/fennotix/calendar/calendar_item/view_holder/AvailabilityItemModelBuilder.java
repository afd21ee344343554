/*
 * Declares the chained setters for one availability item model: three text values, a chip
 * background resource, a root click handler, identity and layout options, and bind, unbind and
 * visibility listeners. Each method returns the builder so calls can be chained, and
 * AvailabilityItemModel_ implements all of them.
 */
package de.fennotix.calendar.calendar_item.view_holder;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set values on an {@link AvailabilityItemModel_}
 */
@EpoxyBuildScope
public interface AvailabilityItemModelBuilder {

  AvailabilityItemModelBuilder time(String time);

  AvailabilityItemModelBuilder title(String title);

  AvailabilityItemModelBuilder subtitle(String subtitle);

  /**
   * The implementing model stores this int through setChipBackground and compares it by value.
   */
  AvailabilityItemModelBuilder chipBackground(int chipBackgroundRes);

  /**
   * Two ways to set one click handler; the implementing model keeps only whichever was set last.
   */
  AvailabilityItemModelBuilder onRootClick(OnModelClickListener<AvailabilityItemModel_, AvailabilityItemHolder> onRootClick);

  AvailabilityItemModelBuilder onRootClick(View.OnClickListener onRootClick);

  /**
   * Alternative ways to give the item its identity, from a number, numbers, a key, or a key
   * combined with more values.
   */
  AvailabilityItemModelBuilder id(long id);

  AvailabilityItemModelBuilder id(Number... ids);

  AvailabilityItemModelBuilder id(long id1, long id2);

  AvailabilityItemModelBuilder id(CharSequence key);

  AvailabilityItemModelBuilder id(CharSequence key, long id);

  AvailabilityItemModelBuilder id(CharSequence key1, CharSequence... key2);

  AvailabilityItemModelBuilder layout(int layoutRes);

  AvailabilityItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Lifecycle listeners; the implementing model compares each only by whether it is set.
   */
  AvailabilityItemModelBuilder onBind(OnModelBoundListener<AvailabilityItemModel_, AvailabilityItemHolder> onBind);

  AvailabilityItemModelBuilder onUnbind(OnModelUnboundListener<AvailabilityItemModel_, AvailabilityItemHolder> onUnbind);

  AvailabilityItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AvailabilityItemModel_, AvailabilityItemHolder> onVisibilityStateChanged);

  AvailabilityItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AvailabilityItemModel_, AvailabilityItemHolder> onVisibilityChanged);
}
