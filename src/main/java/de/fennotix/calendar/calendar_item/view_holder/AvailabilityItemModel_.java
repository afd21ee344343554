/*
 * Holds an availability item's display values for an Epoxy list and exposes them through chained
 * setters that return this typed model. Each value and listener setter calls onMutation before
 * changing state, and the add, pre-bind and post-bind hooks check that the model did not change
 * after being added or while being bound. Four optional lifecycle listeners are kept here and
 * called from the bind, unbind and visibility callbacks, while the text and chip values live in
 * the superclass and are read back through its getters. equals and hashCode cover those values
 * plus only the presence of each listener.
 */
package de.fennotix.calendar.calendar_item.view_holder;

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

public class AvailabilityItemModel_ extends AvailabilityItemModel implements GeneratedModel<AvailabilityItemHolder>, AvailabilityItemModelBuilder {
  /**
   * Optional callbacks, null until set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; reset clears them all.
   */
  private OnModelBoundListener<AvailabilityItemModel_, AvailabilityItemHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AvailabilityItemModel_, AvailabilityItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AvailabilityItemModel_, AvailabilityItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AvailabilityItemModel_, AvailabilityItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Registers with the controller through the base class first, then takes the debug-validation
   * add path that the later bind checks pair with.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the holder is bound and only validates, failing with the given message if the
   * model changed after it was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, AvailabilityItemHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that changes this model during binding
   * is caught with the "during the bind call" message.
   */
  @Override
  public void handlePostBind(AvailabilityItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Setting a listener counts as a mutation, so onMutation runs first, as in the other value
   * setters here; passing null removes the listener.
   */
  @Override
  public AvailabilityItemModel_ onBind(
      OnModelBoundListener<AvailabilityItemModel_, AvailabilityItemHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * The base unbind work runs before the unbound listener sees the holder.
   */
  @Override
  public void unbind(AvailabilityItemHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AvailabilityItemModel_ onUnbind(
      OnModelUnboundListener<AvailabilityItemModel_, AvailabilityItemHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Unlike unbind, the listener is told first and the base handling runs after it;
   * onVisibilityChanged below keeps the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, AvailabilityItemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AvailabilityItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AvailabilityItemModel_, AvailabilityItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AvailabilityItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AvailabilityItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AvailabilityItemModel_, AvailabilityItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * The value is stored in the superclass; a null is stored as given, and equals and hashCode
   * handle null explicitly.
   */
  @Override
  public AvailabilityItemModel_ time(String time) {
    onMutation();
    super.setTime(time);
    return this;
  }

  /**
   * Plain getter; unlike the setter it does not call onMutation.
   */
  public String time() {
    return super.getTime();
  }

  @Override
  public AvailabilityItemModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public AvailabilityItemModel_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  /**
   * Stored as a plain int and compared by value; reset puts it back to 0.
   */
  @Override
  public AvailabilityItemModel_ chipBackground(int chipBackground) {
    onMutation();
    super.setChipBackground(chipBackground);
    return this;
  }

  public int chipBackground() {
    return super.getChipBackground();
  }

  /**
   * Wraps the model-aware listener in WrappedEpoxyModelClickListener so it fits the single
   * View.OnClickListener field; null clears the field instead of being wrapped.
   */
  @Override
  public AvailabilityItemModel_ onRootClick(
      OnModelClickListener<AvailabilityItemModel_, AvailabilityItemHolder> onRootClick) {
    onMutation();
    if (onRootClick == null) {
      this.onRootClick = null;
    } else {
      this.onRootClick = new WrappedEpoxyModelClickListener<>(onRootClick);
    }
    return this;
  }

  /**
   * Writes the same field as the overload above, so whichever overload is called last wins.
   */
  @Override
  public AvailabilityItemModel_ onRootClick(View.OnClickListener onRootClick) {
    onMutation();
    this.onRootClick = onRootClick;
    return this;
  }

  /**
   * Returns the stored listener, which is the wrapper if the model-aware overload was used.
   */
  public View.OnClickListener onRootClick() {
    return this.onRootClick;
  }

  /**
   * The identity, layout, span and show/hide methods only delegate to the base class and narrow
   * the return type so chains keep this model's type; none of them calls onMutation here.
   */
  @Override
  public AvailabilityItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AvailabilityItemModel_ id(Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  @Override
  public AvailabilityItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AvailabilityItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AvailabilityItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AvailabilityItemModel_ id(CharSequence key1,
      CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AvailabilityItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AvailabilityItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AvailabilityItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AvailabilityItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AvailabilityItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent is not used; each call returns a new empty holder.
   */
  @Override
  protected AvailabilityItemHolder createNewHolder(ViewParent parent) {
    return new AvailabilityItemHolder();
  }

  @Override
  public AvailabilityItemModel_ reset() {
    // Every field returns to its default: empty strings, null listeners, zero for the chip
    // resource; then the base state is reset last.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTime("");
    super.setTitle("");
    super.setSubtitle("");
    super.setChipBackground(0);
    this.onRootClick = null;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared by presence only: two models whose bound listeners are different
   * lambdas still count as equal, while one with a listener and one without do not.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AvailabilityItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AvailabilityItemModel_ that = (AvailabilityItemModel_) o;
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
    // Null-safe comparison: both null counts as equal, exactly one null does not.
    if (getTime() != null ? !getTime().equals(that.getTime()) : that.getTime() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getChipBackground() != that.getChipBackground()) {
      return false;
    }
    if ((onRootClick == null) != (that.onRootClick == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field so equal models hash alike. Each step multiplies by 31 and adds
   * the next term, a set listener adding 1 and an unset one 0. With a base hash of 0 and only the
   * bound listener set, the first two steps give 1, then 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTime() != null ? getTime().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    // The resource int is added directly; int overflow wraps without breaking the match with
    // equals.
    result = 31 * result + getChipBackground();
    result = 31 * result + (onRootClick != null ? 1 : 0);
    return result;
  }

  /**
   * Prints this model's values, onRootClick through its own toString, then appends the base class
   * text after the closing brace.
   */
  @Override
  public String toString() {
    return "AvailabilityItemModel_{"
        + "time=" + getTime()
        + ", title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", chipBackground=" + getChipBackground()
        + ", onRootClick=" + onRootClick
        + "}"
        + super.toString();
  }
}
