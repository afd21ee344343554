/*
 * Declares the chainable setters for the day-label list item: every method sets one property of
 * the model and returns the builder itself, so calls can be strung together, and
 * CalendarDayLabelModel_ is the class that implements it.
 */
package de.fennotix.calendar.calendar_container.view_holders;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface CalendarDayLabelModelBuilder {

  CalendarDayLabelModelBuilder dayName(String dayName);

  CalendarDayLabelModelBuilder id(long id);

  /**
   * All id overloads resolve to one model id, which Epoxy uses to match items between builds, so
   * each label needs a stable, distinct id.
   */
  CalendarDayLabelModelBuilder id(Number... ids);

  CalendarDayLabelModelBuilder id(long id1, long id2);

  CalendarDayLabelModelBuilder id(CharSequence key);

  CalendarDayLabelModelBuilder id(CharSequence key, long id);

  CalendarDayLabelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CalendarDayLabelModelBuilder layout(int layoutRes);

  /**
   * The listener generics name the concrete model and holder, so callbacks get them without casts.
   */
  CalendarDayLabelModelBuilder onBind(OnModelBoundListener<CalendarDayLabelModel_, CalendarDayLabelHolder> listener);

  CalendarDayLabelModelBuilder onUnbind(OnModelUnboundListener<CalendarDayLabelModel_, CalendarDayLabelHolder> listener);

  CalendarDayLabelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CalendarDayLabelModel_, CalendarDayLabelHolder> listener);

  CalendarDayLabelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CalendarDayLabelModel_, CalendarDayLabelHolder> listener);

  CalendarDayLabelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
