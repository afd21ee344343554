/*
 * Declares the chained setters for a section model typed CalendarSectionModel_ with holder
 * CalendarSectionHolder: one title string, identity, layout, span size, and bind, unbind and
 * visibility listeners. Every method returns the builder so calls can be chained, and the
 * interface is marked with EpoxyBuildScope.
 */
package de.fennotix.calendar.calendar_item.view_holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set values on a {@link CalendarSectionModel_}
 */
@EpoxyBuildScope
public interface CalendarSectionModelBuilder {

  /**
   * The title is the only content value this builder sets.
   */
  CalendarSectionModelBuilder title(String title);

  /**
   * Alternative ways to give the section its identity, from a number, numbers, a key, or a key
   * combined with more values.
   */
  CalendarSectionModelBuilder id(long id);

  CalendarSectionModelBuilder id(Number... ids);

  CalendarSectionModelBuilder id(long id1, long id2);

  CalendarSectionModelBuilder id(CharSequence key);

  CalendarSectionModelBuilder id(CharSequence key, long id);

  CalendarSectionModelBuilder id(CharSequence key1, CharSequence... key2);

  CalendarSectionModelBuilder layout(int layoutRes);

  CalendarSectionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listeners receive the CalendarSectionModel_ and CalendarSectionHolder types named in their
   * parameters.
   */
  CalendarSectionModelBuilder onBind(OnModelBoundListener<CalendarSectionModel_, CalendarSectionHolder> onBind);

  CalendarSectionModelBuilder onUnbind(OnModelUnboundListener<CalendarSectionModel_, CalendarSectionHolder> onUnbind);

  CalendarSectionModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CalendarSectionModel_, CalendarSectionHolder> onVisibilityStateChanged);

  CalendarSectionModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CalendarSectionModel_, CalendarSectionHolder> onVisibilityChanged);
}
