/*
 * Epoxy model for one calendar event row. It inflates holder_calendar_event into a
 * CalendarEventHolder. Its fluent setters store title, description, eventId, type and a root click
 * listener on the base model. Each setter calls onMutation first and returns this so calls can be
 * chained. After the model is added to an EpoxyController, its state is checked before and after
 * binding, and a change in between is reported with the adapter position. The bind, unbind and
 * visibility hooks call the matching listener when one is set, and equals and hashCode cover the
 * data fields but only whether each listener is present.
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

/**
 * Generated file. Do not modify! 
 */
public class CalendarEventModel_ extends CalendarEventModel
    implements GeneratedModel<CalendarEventHolder>, CalendarEventModelBuilder {
  /**
   * Layout used unless layout(int) has chosen another one for this model.
   */
  @Override
  protected int getDefaultLayout() {
    return de.fennotix.calendar.R.layout.holder_calendar_event;
  }

  /**
   * Optional callbacks set by the builder methods below, where null means none. Only whether each
   * one is set counts in equals and hashCode, so swapping one non-null listener for another does
   * not change how the model compares.
   */
  private OnModelBoundListener<CalendarEventModel_, CalendarEventHolder> boundListener_;
  private OnModelUnboundListener<CalendarEventModel_, CalendarEventHolder> unboundListener_;
  private OnModelVisibilityStateChangedListener<CalendarEventModel_, CalendarEventHolder> onModelVisibilityStateChangedListener_;
  private OnModelVisibilityChangedListener<CalendarEventModel_, CalendarEventHolder> onModelVisibilityChangedListener_;

  /**
   * After the base add, addWithDebugValidation records the state that handlePreBind and
   * handlePostBind compare against. Without it those checks would have nothing to measure from.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and reports any change made to the model after addTo. An added model must
   * therefore be treated as fixed, and new data needs a new model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, CalendarEventHolder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check is repeated, so a listener that alters the model
   * during bind is caught and reported with this position.
   */
  @Override
  public void handlePostBind(final CalendarEventHolder holder, int position) {
    if (boundListener_ != null) {
      boundListener_.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Replacing the listener counts as a mutation like any data change. Passing null removes it,
   * because handlePostBind skips a null listener.
   */
  @Override
  public CalendarEventModel_ onBind(
      OnModelBoundListener<CalendarEventModel_, CalendarEventHolder> listener) {
    onMutation();
    this.boundListener_ = listener;
    return this;
  }

  /**
   * The base unbind runs first, and the listener then receives the same holder.
   */
  @Override
  public void unbind(CalendarEventHolder holder) {
    super.unbind(holder);
    if (unboundListener_ != null) {
      unboundListener_.onModelUnbound(this, holder);
    }
  }

  @Override
  public CalendarEventModel_ onUnbind(
      OnModelUnboundListener<CalendarEventModel_, CalendarEventHolder> listener) {
    onMutation();
    this.unboundListener_ = listener;
    return this;
  }

  /**
   * The listener hears the new visibility state before the base model handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, CalendarEventHolder holder) {
    if (onModelVisibilityStateChangedListener_ != null) {
      onModelVisibilityStateChangedListener_.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public CalendarEventModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CalendarEventModel_, CalendarEventHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_ = listener;
    return this;
  }

  /**
   * Passes the visible fractions and pixel sizes to the listener first and then to the base model,
   * in the same order as the state callback above.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CalendarEventHolder holder) {
    if (onModelVisibilityChangedListener_ != null) {
      onModelVisibilityChangedListener_.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public CalendarEventModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CalendarEventModel_, CalendarEventHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_ = listener;
    return this;
  }

  /**
   * title, description, eventId and type each pair a setter, which calls onMutation, with a plain
   * getter over the base model's property.
   */
  @Override
  public CalendarEventModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public CalendarEventModel_ description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public String description() {
    return super.getDescription();
  }

  @Override
  public CalendarEventModel_ eventId(long eventId) {
    onMutation();
    super.setEventId(eventId);
    return this;
  }

  public long eventId() {
    return super.getEventId();
  }

  @Override
  public CalendarEventModel_ type(int type) {
    onMutation();
    super.setType(type);
    return this;
  }

  public int type() {
    return super.getType();
  }

  /**
   * A model-aware listener is wrapped into a View.OnClickListener and kept in the inherited
   * onRootClick field. Null clears the field instead of being wrapped, so onRootClick() then
   * returns null.
   */
  @Override
  public CalendarEventModel_ onRootClick(
      OnModelClickListener<CalendarEventModel_, CalendarEventHolder> onRootClick) {
    onMutation();
    if (onRootClick == null) {
      this.onRootClick = null;
    } else {
      this.onRootClick = new WrappedEpoxyModelClickListener<>(onRootClick);
    }
    return this;
  }

  /**
   * Stores a plain listener as given. It shares the field with the wrapped overload, so whichever
   * call comes last wins.
   */
  @Override
  public CalendarEventModel_ onRootClick(View.OnClickListener onRootClick) {
    onMutation();
    this.onRootClick = onRootClick;
    return this;
  }

  public View.OnClickListener onRootClick() {
    return onRootClick;
  }

  /**
   * These id, layout and show overloads only narrow the return type to CalendarEventModel_ so
   * chains keep the event setters, and the base methods do the work.
   */
  @Override
  public CalendarEventModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CalendarEventModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CalendarEventModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CalendarEventModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public CalendarEventModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public CalendarEventModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CalendarEventModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CalendarEventModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CalendarEventModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CalendarEventModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CalendarEventModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each call makes a new, empty holder; the parent view is not used here.
   */
  @Override
  protected CalendarEventHolder createNewHolder(ViewParent parent) {
    return new CalendarEventHolder();
  }

  @Override
  public CalendarEventModel_ reset() {
    // Each field goes back to its default, with empty texts, null for listeners and 0 for eventId
    // and type, before super.reset() clears the base state. That way a reused model carries nothing
    // over.
    boundListener_ = null;
    unboundListener_ = null;
    onModelVisibilityStateChangedListener_ = null;
    onModelVisibilityChangedListener_ = null;
    super.setTitle("");
    super.setDescription("");
    super.setEventId(0);
    super.setType(0);
    onRootClick = null;
    super.reset();
    return this;
  }

  /**
   * Equal only when the other object is also a CalendarEventModel_, the base state matches, and
   * title, description, eventId, type and listener presence all match. Texts are compared
   * null-safely, so two null titles count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CalendarEventModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CalendarEventModel_ that = (CalendarEventModel_) o;
    if ((boundListener_ == null) != (that.boundListener_ == null)) {
      return false;
    }
    if ((unboundListener_ == null) != (that.unboundListener_ == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_ == null) != (that.onModelVisibilityStateChangedListener_ == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_ == null) != (that.onModelVisibilityChangedListener_ == null)) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (getEventId() != that.getEventId()) {
      return false;
    }
    if (getType() != that.getType()) {
      return false;
    }
    if ((onRootClick == null) != (that.onRootClick == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals, with the listeners and the click handler adding 1 or 0 by presence. eventId
   * folds its high half into the low half: eventId 5 gives 5, while 4294967297 gives (4294967297 ^
   * 1) cast to int, which is 0, the same as eventId 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_ != null ? 1 : 0);
    result = 31 * result + (unboundListener_ != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_ != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_ != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (int) (getEventId() ^ (getEventId() >>> 32));
    result = 31 * result + getType();
    result = 31 * result + (onRootClick != null ? 1 : 0);
    return result;
  }

  /**
   * Shows the data fields and onRootClick but none of the four listeners, followed by the base
   * model's text.
   */
  @Override
  public String toString() {
    return "CalendarEventModel_{" +
        "title=" + getTitle() +
        ", description=" + getDescription() +
        ", eventId=" + getEventId() +
        ", type=" + getType() +
        ", onRootClick=" + onRootClick +
        "}" + super.toString();
  }
}
