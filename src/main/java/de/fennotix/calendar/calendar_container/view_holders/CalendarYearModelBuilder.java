/*
 * Chaining interface through which callers set up a calendar year model, with each method
 * returning the builder so calls can be strung together. The listener methods are typed to
 * CalendarYearModel_ and CalendarYearHolder. The id overloads set the model's identity, layout and
 * spanSizeOverride change how it is shown, and title sets its only data field.
 */
package de.fennotix.calendar.calendar_container.view_holders;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! 
 */
@EpoxyBuildScope
public interface CalendarYearModelBuilder {
  CalendarYearModelBuilder id(long id);

  CalendarYearModelBuilder id(long id, long id2);

  CalendarYearModelBuilder id(CharSequence key, long id2);

  CalendarYearModelBuilder id(CharSequence id);

  CalendarYearModelBuilder id(CharSequence key1, CharSequence... keys);

  CalendarYearModelBuilder id(Number... ids);

  CalendarYearModelBuilder layout(int layoutRes);

  /**
   * Passing null removes the listener, because the implementing model stores what it gets and
   * skips null when binding.
   */
  CalendarYearModelBuilder onBind(OnModelBoundListener<CalendarYearModel_, CalendarYearHolder> listener);

  CalendarYearModelBuilder onUnbind(OnModelUnboundListener<CalendarYearModel_, CalendarYearHolder> listener);

  CalendarYearModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CalendarYearModel_, CalendarYearHolder> listener);

  CalendarYearModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CalendarYearModel_, CalendarYearHolder> listener);

  CalendarYearModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  CalendarYearModelBuilder title(String title);
}
