/*
 * Wraps the hand-written AvaiablePlayerTopModel as an Epoxy model with chainable setters, optional
 * lifecycle listeners and value-based equality. Each setter calls onMutation before writing and
 * returns this, so a controller can configure the model in one chain. addTo then records the
 * model's state, and handlePreBind and handlePostBind check that this state is unchanged before
 * and after binding. Unbind and visibility callbacks pass through to the superclass and also run
 * the stored listener, if one is set. equals and hashCode feed Epoxy's diffing, so they must cover
 * every field that changes what is shown.
 */
package de.fennotix.matches.available_lineup.view_holders;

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

public class AvaiablePlayerTopModel_ extends AvaiablePlayerTopModel
    implements GeneratedModel<AvaiablePlayerTopHolder>, AvaiablePlayerTopModelBuilder {
  /**
   * Each listener field stays null until set through its builder method. reset clears it, and
   * equals only checks whether it is null.
   */
  private OnModelBoundListener<AvaiablePlayerTopModel_, AvaiablePlayerTopHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AvaiablePlayerTopModel_, AvaiablePlayerTopHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AvaiablePlayerTopModel_, AvaiablePlayerTopHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AvaiablePlayerTopModel_, AvaiablePlayerTopHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and captures the model's hashCode at add time, so handlePreBind and
    // handlePostBind can detect any later change.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AvaiablePlayerTopHolder object, final int position) {
    // Throws with this message, naming the position, if the current hash differs from the one
    // recorded at add time; a setter called after adding would trip it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AvaiablePlayerTopHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that calls a setter on this model fails
    // here rather than going unnoticed.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AvaiablePlayerTopModel_ onBind(
      OnModelBoundListener<AvaiablePlayerTopModel_, AvaiablePlayerTopHolder> listener) {
    // onMutation comes before the write so Epoxy can reject changes to a model that was already
    // added. Every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AvaiablePlayerTopHolder object) {
    // The superclass unbinds first, and only then is the listener told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AvaiablePlayerTopModel_ onUnbind(
      OnModelUnboundListener<AvaiablePlayerTopModel_, AvaiablePlayerTopHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AvaiablePlayerTopHolder object) {
    // Here the listener runs before the superclass handler, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AvaiablePlayerTopModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AvaiablePlayerTopModel_, AvaiablePlayerTopHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AvaiablePlayerTopHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AvaiablePlayerTopModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AvaiablePlayerTopModel_, AvaiablePlayerTopHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ onClick(
      OnModelClickListener<AvaiablePlayerTopModel_, AvaiablePlayerTopHolder> listener) {
    onMutation();
    // A null listener clears onClick. Otherwise the listener is wrapped into a
    // View.OnClickListener, so both overloads share one field.
    if (listener == null) {
      onClick = null;
    } else {
      onClick = new WrappedEpoxyModelClickListener<AvaiablePlayerTopModel_, AvaiablePlayerTopHolder>(listener);
    }
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ onClick(android.view.View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public View.OnClickListener onClick() {
    return onClick;
  }

  @Override
  public AvaiablePlayerTopModel_ onAddClick(
      OnModelClickListener<AvaiablePlayerTopModel_, AvaiablePlayerTopHolder> listener) {
    // Same pattern as onClick: null clears the field, and anything else is wrapped so both
    // overloads write to onAddClick.
    onMutation();
    if (listener == null) {
      onAddClick = null;
    } else {
      onAddClick = new WrappedEpoxyModelClickListener<AvaiablePlayerTopModel_, AvaiablePlayerTopHolder>(listener);
    }
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ onAddClick(android.view.View.OnClickListener onAddClick) {
    onMutation();
    this.onAddClick = onAddClick;
    return this;
  }

  public View.OnClickListener onAddClick() {
    return onAddClick;
  }

  @Override
  public AvaiablePlayerTopModel_ name(String name) {
    onMutation();
    // Writes through the superclass setter, so getName, equals and hashCode all read the same
    // stored value.
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public AvaiablePlayerTopModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public AvaiablePlayerTopModel_ colorId(int colorId) {
    onMutation();
    super.setColorId(colorId);
    return this;
  }

  public int colorId() {
    return super.getColorId();
  }

  @Override
  public AvaiablePlayerTopModel_ id(long id) {
    // The id, layout, span and visibility overloads only narrow the return type to this class for
    // chaining, and they call no onMutation of their own here.
    super.id(id);
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AvaiablePlayerTopModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AvaiablePlayerTopHolder createNewHolder(ViewParent parent) {
    // A fresh holder is made for each call, and the parent view is not used.
    return new AvaiablePlayerTopHolder();
  }

  @Override
  public AvaiablePlayerTopModel_ reset() {
    // Clears every field back to its default (null listeners, empty text, colorId 0) before the
    // superclass resets its own state, leaving the model as if newly built.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onClick = null;
    this.onAddClick = null;
    super.setName("");
    super.setNumber("");
    super.setColorId(0);
    // super.reset runs last so the superclass can clear its own state too.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AvaiablePlayerTopModel_)) return false;
    if (!super.equals(o)) return false;
    AvaiablePlayerTopModel_ that = (AvaiablePlayerTopModel_) o;
    // Listeners are compared only by whether they are set, so a new listener instance on a rebuild
    // does not by itself make two models unequal or trigger a rebind. name, number and colorId are
    // compared by value.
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
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    if ((onAddClick == null) != (that.onAddClick == null)) {
      return false;
    }
    // The comparison is null-safe: two null names are equal, but null and "" are not.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getNumber() != null ? !getNumber().equals(that.getNumber()) : that.getNumber() != null) {
      return false;
    }
    if (getColorId() != that.getColorId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 at its step. For example, with super hash h, no listeners, a null
    // name and number, and colorId 5, the result is h·31^9 + 5, wrapping silently on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    result = 31 * result + (onAddClick != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getNumber() != null ? getNumber().hashCode() : 0);
    result = 31 * result + (getColorId());
    return result;
  }

  @Override
  public String toString() {
    // Lists the click listeners and values but leaves out the four lifecycle listeners, then
    // appends the superclass string.
    return "AvaiablePlayerTopModel_{"
        + "onClick=" + onClick
        + ", onAddClick=" + onAddClick
        + ", name=" + getName()
        + ", number=" + getNumber()
        + ", colorId=" + getColorId()
        + "}"
        + super.toString();
  }
}
