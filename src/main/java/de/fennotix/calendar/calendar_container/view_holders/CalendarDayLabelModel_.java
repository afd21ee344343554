/*
 * Implements the day-label model for an Epoxy list. It keeps the day name in the parent class and
 * four optional lifecycle listeners here, and it returns itself from every setter so it can be
 * built by chaining. The day-name and listener setters call onMutation first, which stops changes
 * once the model is added to a controller. addTo records the model's state, and the bind hooks
 * compare it against hashCode, so equals and hashCode must cover every value that is set.
 */
package de.fennotix.calendar.calendar_container.view_holders;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CalendarDayLabelModel_ extends CalendarDayLabelModel
    implements GeneratedModel<CalendarDayLabelHolder>, CalendarDayLabelModelBuilder {
  /**
   * Each listener stays null until set through its chained setter; equals and hashCode look only
   * at whether it is null, not at which listener it is.
   */
  private OnModelBoundListener<CalendarDayLabelModel_, CalendarDayLabelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CalendarDayLabelModel_, CalendarDayLabelHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CalendarDayLabelModel_, CalendarDayLabelHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CalendarDayLabelModel_, CalendarDayLabelHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, so the bind hooks can detect any later
    // change.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, CalendarDayLabelHolder object,
      final int position) {
    // Throws with this message if hashCode now differs from the value recorded in addTo, which
    // means a property was set after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CalendarDayLabelHolder object, int position) {
    // The bound listener runs first, then the same check repeats, so a listener or bind code that
    // mutates the model is caught during this bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CalendarDayLabelModel_ onBind(
      OnModelBoundListener<CalendarDayLabelModel_, CalendarDayLabelHolder> listener) {
    // onMutation runs before the assignment, so a model that is already added fails without its
    // listener changing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CalendarDayLabelHolder object) {
    // The parent unbinds the holder first, and the unbound listener then sees the holder after
    // that cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CalendarDayLabelModel_ onUnbind(
      OnModelUnboundListener<CalendarDayLabelModel_, CalendarDayLabelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CalendarDayLabelHolder object) {
    // Here the listener is told before the parent handles the new state, the reverse of unbind,
    // where the parent goes first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CalendarDayLabelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CalendarDayLabelModel_, CalendarDayLabelHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CalendarDayLabelHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CalendarDayLabelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CalendarDayLabelModel_, CalendarDayLabelHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CalendarDayLabelModel_ dayName(String dayName) {
    onMutation();
    super.setDayName(dayName);
    return this;
  }

  public String dayName() {
    return super.getDayName();
  }

  @Override
  public CalendarDayLabelModel_ id(long id) {
    // The id and layout setters only call the parent and return this with the narrower type, so
    // chains keep access to dayName and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public CalendarDayLabelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CalendarDayLabelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CalendarDayLabelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CalendarDayLabelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CalendarDayLabelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CalendarDayLabelModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CalendarDayLabelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CalendarDayLabelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CalendarDayLabelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CalendarDayLabelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CalendarDayLabelHolder createNewHolder(ViewParent parent) {
    return new CalendarDayLabelHolder();
  }

  @Override
  public CalendarDayLabelModel_ reset() {
    // Clears all four listeners and the day name, then lets the parent reset its own fields, so a
    // reused model carries nothing over from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setDayName("");
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CalendarDayLabelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CalendarDayLabelModel_ that = (CalendarDayLabelModel_) o;
    // Only presence matters. Two models holding different listener instances, such as a fresh
    // lambda on each build, still compare equal, so replacing a listener alone does not make Epoxy
    // rebind the item.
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
    // Null-safe comparison: two null day names are equal, but null versus "Mon" is not.
    if (getDayName() != null ? !getDayName().equals(that.getDayName()) : that.getDayName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener multiplies by 31 and adds 1 if set or 0 if not. Setting or clearing a listener
    // therefore changes the hash and trips the validation checks, while swapping one listener for
    // another does not.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getDayName() != null ? getDayName().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints the day name, then appends the parent's own description.
    return "CalendarDayLabelModel_{" +
        "dayName=" + getDayName() +
        "}" + super.toString();
  }
}
