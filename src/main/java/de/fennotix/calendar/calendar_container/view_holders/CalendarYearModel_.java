/*
 * Epoxy model for a calendar year row, with the title as its only data field. It inflates
 * holder_calendar_year into a CalendarYearHolder. The title setter and the listener setters call
 * onMutation and return this. addTo records the state that handlePreBind and handlePostBind check
 * against, and the bind, unbind and visibility hooks call the optional listeners alongside the
 * base behaviour. equals and hashCode use the title and only whether each listener is set.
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

/**
 * Generated file. Do not modify! 
 */
public class CalendarYearModel_ extends CalendarYearModel
    implements GeneratedModel<CalendarYearHolder>, CalendarYearModelBuilder {
  @Override
  protected int getDefaultLayout() {
    return de.fennotix.calendar.R.layout.holder_calendar_year;
  }

  /**
   * Optional callbacks, where null means none. Only whether each is set affects equals and
   * hashCode.
   */
  private OnModelBoundListener<CalendarYearModel_, CalendarYearHolder> boundListener_;
  private OnModelUnboundListener<CalendarYearModel_, CalendarYearHolder> unboundListener_;
  private OnModelVisibilityStateChangedListener<CalendarYearModel_, CalendarYearHolder> onModelVisibilityStateChangedListener_;
  private OnModelVisibilityChangedListener<CalendarYearModel_, CalendarYearHolder> onModelVisibilityChangedListener_;

  /**
   * Records the state right after the base add, giving both bind checks their reference point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Reports a model that changed after being added and before being bound; such a model must be
   * replaced rather than edited.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, CalendarYearHolder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs first and the check second, so a listener that changes the model mid-bind is
   * reported with this position.
   */
  @Override
  public void handlePostBind(final CalendarYearHolder holder, int position) {
    if (boundListener_ != null) {
      boundListener_.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CalendarYearModel_ onBind(
      OnModelBoundListener<CalendarYearModel_, CalendarYearHolder> listener) {
    onMutation();
    this.boundListener_ = listener;
    return this;
  }

  /**
   * Base unbind first, then the listener with the same holder.
   */
  @Override
  public void unbind(CalendarYearHolder holder) {
    super.unbind(holder);
    if (unboundListener_ != null) {
      unboundListener_.onModelUnbound(this, holder);
    }
  }

  @Override
  public CalendarYearModel_ onUnbind(
      OnModelUnboundListener<CalendarYearModel_, CalendarYearHolder> listener) {
    onMutation();
    this.unboundListener_ = listener;
    return this;
  }

  /**
   * The listener sees the state before the base model does.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, CalendarYearHolder holder) {
    if (onModelVisibilityStateChangedListener_ != null) {
      onModelVisibilityStateChangedListener_.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public CalendarYearModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CalendarYearModel_, CalendarYearHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_ = listener;
    return this;
  }

  /**
   * Forwards visible fractions and pixel sizes to the listener, then to the base model.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CalendarYearHolder holder) {
    if (onModelVisibilityChangedListener_ != null) {
      onModelVisibilityChangedListener_.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public CalendarYearModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CalendarYearModel_, CalendarYearHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_ = listener;
    return this;
  }

  /**
   * Setting the title goes through onMutation like any other change to an added model.
   */
  @Override
  public CalendarYearModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  /**
   * The id and display overloads only return this typed as CalendarYearModel_, leaving the work to
   * the base model.
   */
  @Override
  public CalendarYearModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CalendarYearModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CalendarYearModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CalendarYearModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public CalendarYearModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public CalendarYearModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CalendarYearModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CalendarYearModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CalendarYearModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CalendarYearModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CalendarYearModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Makes a new, empty holder each time and ignores the parent.
   */
  @Override
  protected CalendarYearHolder createNewHolder(ViewParent parent) {
    return new CalendarYearHolder();
  }

  /**
   * Clears the four listeners and sets the title to empty rather than null, then lets the base
   * model reset its own state, so a reused model starts with nothing from its last use.
   */
  @Override
  public CalendarYearModel_ reset() {
    boundListener_ = null;
    unboundListener_ = null;
    onModelVisibilityStateChangedListener_ = null;
    onModelVisibilityChangedListener_ = null;
    super.setTitle("");
    super.reset();
    return this;
  }

  /**
   * Equal only for another CalendarYearModel_ with matching base state, the same listener presence
   * and a null-safe equal title.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CalendarYearModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CalendarYearModel_ that = (CalendarYearModel_) o;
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
    return true;
  }

  /**
   * With base hash h, no listeners and title "A", the result is h*31^5 + 65, because each empty
   * listener adds 0 and "A" hashes to 65.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_ != null ? 1 : 0);
    result = 31 * result + (unboundListener_ != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_ != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_ != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  /**
   * Prints only the title, then the base model's text.
   */
  @Override
  public String toString() {
    return "CalendarYearModel_{" +
        "title=" + getTitle() +
        "}" + super.toString();
  }
}
