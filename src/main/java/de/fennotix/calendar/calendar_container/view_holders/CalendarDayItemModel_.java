/*
 * Builds a concrete, mutable Epoxy model for one calendar day on top of CalendarDayItemModel,
 * storing display values through the parent's setters and adding optional bind, unbind and
 * visibility callbacks. Every property setter calls onMutation() before writing. equals and
 * hashCode fold in all display values, so the state recorded when the model is added to a
 * controller can be checked again before and after binding. Listeners count toward equality only
 * as present or absent, so swapping one callback for another is not seen as a change. reset()
 * returns the model to defaults, and the id, layout and visibility overloads forward to the parent
 * only to keep the return type chainable.
 */
package de.fennotix.calendar.calendar_container.view_holders;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.renvifen.api_common.models.DayEvent;

import java.util.List;

public class CalendarDayItemModel_ extends CalendarDayItemModel implements GeneratedModel<CalendarDayItemHolder>, CalendarDayItemModelBuilder {
    /**
     * Optional callbacks set through the fluent listener methods; each stays null until set, and
     * while it is null the matching event is not forwarded.
     */
    private OnModelBoundListener<CalendarDayItemModel_, CalendarDayItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CalendarDayItemModel_, CalendarDayItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CalendarDayItemModel_, CalendarDayItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CalendarDayItemModel_, CalendarDayItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The parent adds the model first, and only then is its state recorded for debug
        // validation, so later changes can be compared against what was added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected CalendarDayItemHolder createNewHolder(ViewParent parent) {
        // The parent view is not used; each call returns a new, empty holder.
        return new CalendarDayItemHolder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CalendarDayItemHolder object, final int position) {
        // Runs before any binding, so a change made after the model was added but before it is
        // bound is reported along with its position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final CalendarDayItemHolder object, int position) {
        // The bound listener runs first, and the check after it catches any change to the model
        // made during binding, including changes made inside that listener.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CalendarDayItemModel_ onBind(OnModelBoundListener<CalendarDayItemModel_, CalendarDayItemHolder> listener) {
        // Each setter here calls onMutation() before writing, which gives the Epoxy base class the
        // chance to reject changes to a model that has already been added.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(CalendarDayItemHolder object) {
        // The parent's unbind runs before the unbound listener, so the listener sees the holder
        // only after the parent's cleanup.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CalendarDayItemModel_ onUnbind(OnModelUnboundListener<CalendarDayItemModel_, CalendarDayItemHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CalendarDayItemHolder object) {
        // The listener is told first and the parent second; the listener receives the model, the
        // holder and then the state, which is not this method's own parameter order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CalendarDayItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CalendarDayItemModel_, CalendarDayItemHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CalendarDayItemHolder object) {
        // Same order as the state callback: the listener first, then the parent, with all four
        // size values passed through unchanged.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CalendarDayItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CalendarDayItemModel_, CalendarDayItemHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CalendarDayItemModel_ dayNumber(String dayNumber) {
        onMutation();
        super.setDayNumber(dayNumber);
        return this;
    }

    /**
     * Overloading by argument count gives each property a setter and a getter under one name; this
     * getter reads back the value stored in the parent.
     */
    public String dayNumber() {
        return super.getDayNumber();
    }

    @Override
    public CalendarDayItemModel_ clickPayload(String clickPayload) {
        onMutation();
        super.setClickPayload(clickPayload);
        return this;
    }

    public String clickPayload() {
        return super.getClickPayload();
    }

    @Override
    public CalendarDayItemModel_ selected(boolean selected) {
        onMutation();
        super.setSelected(selected);
        return this;
    }

    public boolean selected() {
        return super.getSelected();
    }

    @Override
    public CalendarDayItemModel_ currentDate(boolean currentDate) {
        onMutation();
        super.setCurrentDate(currentDate);
        return this;
    }

    public boolean currentDate() {
        return super.getCurrentDate();
    }

    @Override
    public CalendarDayItemModel_ textColor(int textColor) {
        onMutation();
        super.setTextColor(textColor);
        return this;
    }

    public int textColor() {
        return super.getTextColor();
    }

    @Override
    public CalendarDayItemModel_ count(int count) {
        onMutation();
        super.setCount(count);
        return this;
    }

    public int count() {
        return super.getCount();
    }

    @Override
    public CalendarDayItemModel_ list(List<DayEvent> list) {
        onMutation();
        super.setList(list);
        return this;
    }

    public List<DayEvent> list() {
        return super.getList();
    }

    /**
     * Counts in equals and hashCode like the other values, so flipping only this flag is enough
     * for Epoxy diffing to treat the model as changed.
     */
    @Override
    public CalendarDayItemModel_ triggerChanges(boolean triggerChanges) {
        onMutation();
        super.setTriggerChanges(triggerChanges);
        return this;
    }

    public boolean triggerChanges() {
        return super.getTriggerChanges();
    }

    @Override
    public CalendarDayItemModel_ action(int action) {
        onMutation();
        super.setAction(action);
        return this;
    }

    public int action() {
        return super.getAction();
    }

    @Override
    public CalendarDayItemModel_ eventColor(String eventColor) {
        onMutation();
        super.setEventColor(eventColor);
        return this;
    }

    public String eventColor() {
        return super.getEventColor();
    }

    @Override
    public CalendarDayItemModel_ onRootClick(OnModelClickListener<CalendarDayItemModel_, CalendarDayItemHolder> listener) {
        onMutation();
        // The model-aware listener is wrapped into a View.OnClickListener, so both overloads store
        // into the same inherited field; a null clears the field instead of being wrapped.
        if (listener == null) {
            onRootClick = null;
        } else {
            onRootClick = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public CalendarDayItemModel_ onRootClick(View.OnClickListener onRootClick) {
        onMutation();
        // Stores the plain listener as it is, replacing any wrapped listener set through the other
        // overload.
        this.onRootClick = onRootClick;
        return this;
    }

    public View.OnClickListener onRootClick() {
        return this.onRootClick;
    }

    /**
     * The identity and layout overloads forward to the parent and return this, so a chain begun on
     * this class keeps the CalendarDayItemModel_ type; they do not call onMutation() themselves.
     */
    @Override
    public CalendarDayItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CalendarDayItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CalendarDayItemModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public CalendarDayItemModel_ id(CharSequence id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CalendarDayItemModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public CalendarDayItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CalendarDayItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CalendarDayItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public CalendarDayItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CalendarDayItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CalendarDayItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CalendarDayItemModel_ reset() {
        // Puts every field back to its default so a reused model carries no state from its
        // last use; super.reset() comes last to clear the parent's own fields.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setDayNumber("");
        super.setClickPayload("");
        super.setSelected(false);
        super.setCurrentDate(false);
        super.setTextColor(0);
        super.setCount(0);
        // A new empty list rather than null, so after a reset equals treats this model like any
        // other reset model, whose list is also empty.
        super.setList(new java.util.ArrayList<>());
        super.setTriggerChanges(false);
        super.setAction(0);
        super.setEventColor("");
        onRootClick = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The type check and the parent's equals run first; the fields below are compared only
        // once both have passed.
        if (!(o instanceof CalendarDayItemModel_)) return false;
        if (!super.equals(o)) return false;

        CalendarDayItemModel_ that = (CalendarDayItemModel_) o;

        // Listeners count only by whether they are set: two models holding different non-null
        // bound listeners still compare equal at this point.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-tolerant comparison: two null day numbers are equal, while null against a non-null
        // value is not.
        if (getDayNumber() != null ? !getDayNumber().equals(that.getDayNumber()) : that.getDayNumber() != null) {
            return false;
        }
        if (getClickPayload() != null ? !getClickPayload().equals(that.getClickPayload()) : that.getClickPayload() != null) {
            return false;
        }
        if (getSelected() != that.getSelected()) {
            return false;
        }
        if (getCurrentDate() != that.getCurrentDate()) {
            return false;
        }
        if (getTextColor() != that.getTextColor()) {
            return false;
        }
        if (getCount() != that.getCount()) {
            return false;
        }
        // Lists compare by content, so two lists holding equal DayEvent items in the same order
        // match.
        if (getList() != null ? !getList().equals(that.getList()) : that.getList() != null) {
            return false;
        }
        if (getTriggerChanges() != that.getTriggerChanges()) {
            return false;
        }
        if (getAction() != that.getAction()) {
            return false;
        }
        if (getEventColor() != null ? !getEventColor().equals(that.getEventColor()) : that.getEventColor() != null) {
            return false;
        }
        // The click listener, like the other callbacks, counts only by whether it is present.
        if ((onRootClick == null) != (that.onRootClick == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash and folds in each value with the factor 31, matching
        // equals field by field so that equal models hash alike; a set listener adds 1 at its
        // step.
        int result = super.hashCode();
        // Example: a parent hash of 7 with only the bound listener set gives 31*7+1 = 218 after
        // this line.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getDayNumber() != null ? getDayNumber().hashCode() : 0);
        result = 31 * result + (getClickPayload() != null ? getClickPayload().hashCode() : 0);
        result = 31 * result + (getSelected() ? 1 : 0);
        result = 31 * result + (getCurrentDate() ? 1 : 0);
        // Int values are added as they are; a negative color still folds in, and any overflow
        // wraps as int arithmetic does.
        result = 31 * result + getTextColor();
        result = 31 * result + getCount();
        result = 31 * result + (getList() != null ? getList().hashCode() : 0);
        result = 31 * result + (getTriggerChanges() ? 1 : 0);
        result = 31 * result + getAction();
        result = 31 * result + (getEventColor() != null ? getEventColor().hashCode() : 0);
        result = 31 * result + (onRootClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows the display values and the click listener but none of the four other callbacks,
        // then appends the parent's own string.
        return "CalendarDayItemModel_{" +
                "dayNumber=" + getDayNumber() +
                ", clickPayload=" + getClickPayload() +
                ", selected=" + getSelected() +
                ", currentDate=" + getCurrentDate() +
                ", textColor=" + getTextColor() +
                ", count=" + getCount() +
                ", list=" + getList() +
                ", triggerChanges=" + getTriggerChanges() +
                ", action=" + getAction() +
                ", eventColor=" + getEventColor() +
                ", onRootClick=" + onRootClick +
                "}" + super.toString();
    }
}
