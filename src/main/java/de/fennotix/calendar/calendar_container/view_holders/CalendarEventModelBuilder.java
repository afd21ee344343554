/*
 * Declares the chainable setters for the calendar event list item. They cover the event's text,
 * its numeric id and type, the model id and layout, lifecycle listeners, a click handler and span
 * size. Each setter returns the builder so calls can be strung together.
 */
package de.fennotix.calendar.calendar_container.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface CalendarEventModelBuilder {

  CalendarEventModelBuilder title(String title);

  CalendarEventModelBuilder description(String description);

  /**
   * The event's own numeric id, declared apart from the id overloads that identify the model to
   * Epoxy.
   */
  CalendarEventModelBuilder eventId(long eventId);

  CalendarEventModelBuilder type(int type);

  CalendarEventModelBuilder id(long id);

  CalendarEventModelBuilder id(Number... ids);

  CalendarEventModelBuilder id(long id1, long id2);

  CalendarEventModelBuilder id(CharSequence key);

  CalendarEventModelBuilder id(CharSequence key, long id);

  CalendarEventModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CalendarEventModelBuilder layout(int layoutRes);

  CalendarEventModelBuilder onBind(OnModelBoundListener<CalendarEventModel_, CalendarEventHolder> listener);

  CalendarEventModelBuilder onUnbind(OnModelUnboundListener<CalendarEventModel_, CalendarEventHolder> listener);

  CalendarEventModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CalendarEventModel_, CalendarEventHolder> listener);

  CalendarEventModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CalendarEventModel_, CalendarEventHolder> listener);

  /**
   * There are two forms of the same click setter. A plain View.OnClickListener gets only the
   * clicked view, while the OnModelClickListener form also receives the model, its holder and the
   * adapter position.
   */
  CalendarEventModelBuilder onRootClick(View.OnClickListener onRootClick);

  CalendarEventModelBuilder onRootClick(
      OnModelClickListener<CalendarEventModel_, CalendarEventHolder> onRootClick);

  CalendarEventModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
