/*
 * Declares a chainable setter interface for calendar day models: every method returns the builder,
 * so calls can be strung together, and CalendarDayItemModel_ implements it, narrowing each return
 * type to itself. The setters cover identity through the id overloads, layout and span sizing,
 * display data such as the day number, colors, event list and counters, and listeners for clicks,
 * bind, unbind and visibility.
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
import com.renvifen.api_common.models.DayEvent;

import java.util.List;

/**
 * Marks the interface as an Epoxy build scope for builder blocks, so calls inside a nested block
 * are not resolved against an outer builder.
 */
@EpoxyBuildScope
public interface CalendarDayItemModelBuilder {

    CalendarDayItemModelBuilder id(long id);

    CalendarDayItemModelBuilder id(long id, long id2);

    CalendarDayItemModelBuilder id(CharSequence id);

    CalendarDayItemModelBuilder id(CharSequence id, long id2);

    /**
     * Takes one required key plus any number of extra keys, so this overload cannot be called with
     * no key at all.
     */
    CalendarDayItemModelBuilder id(CharSequence id, CharSequence... otherIds);

    CalendarDayItemModelBuilder id(Number... ids);

    CalendarDayItemModelBuilder layout(int layoutRes);

    CalendarDayItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    CalendarDayItemModelBuilder dayNumber(String dayNumber);

    CalendarDayItemModelBuilder clickPayload(String clickPayload);

    CalendarDayItemModelBuilder selected(boolean selected);

    CalendarDayItemModelBuilder currentDate(boolean currentDate);

    CalendarDayItemModelBuilder textColor(int textColor);

    CalendarDayItemModelBuilder count(int count);

    CalendarDayItemModelBuilder list(List<DayEvent> list);

    CalendarDayItemModelBuilder triggerChanges(boolean triggerChanges);

    CalendarDayItemModelBuilder action(int action);

    CalendarDayItemModelBuilder eventColor(String eventColor);

    /**
     * Of the two click overloads, this one is typed to this model and its holder; the one below
     * takes a plain View.OnClickListener.
     */
    CalendarDayItemModelBuilder onRootClick(OnModelClickListener<CalendarDayItemModel_, CalendarDayItemHolder> listener);

    CalendarDayItemModelBuilder onRootClick(View.OnClickListener listener);

    CalendarDayItemModelBuilder onBind(OnModelBoundListener<CalendarDayItemModel_, CalendarDayItemHolder> listener);

    CalendarDayItemModelBuilder onUnbind(OnModelUnboundListener<CalendarDayItemModel_, CalendarDayItemHolder> listener);

    CalendarDayItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CalendarDayItemModel_, CalendarDayItemHolder> listener);

    CalendarDayItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CalendarDayItemModel_, CalendarDayItemHolder> listener);
}
