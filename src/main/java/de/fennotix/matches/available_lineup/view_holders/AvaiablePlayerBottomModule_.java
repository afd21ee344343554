/*
 * Builds the Epoxy model for one player row at the bottom of the available-players list, where
 * every builder setter records a change and returns the same instance for chaining. addTo and the
 * two bind hooks check that the model state seen by the controller does not change after the model
 * is added. The four lifecycle listeners wrap the superclass's bind, unbind and visibility
 * handling. The name, number and colorId values are kept through the superclass setters and
 * getters. equals and hashCode let Epoxy's diffing tell when a row must be rebound.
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

public class AvaiablePlayerBottomModule_ extends AvaiablePlayerBottomModule
    implements GeneratedModel<AvaiablePlayerBottomHolder>, AvaiablePlayerBottomModuleBuilder {
  /**
   * Optional lifecycle callbacks set through the builder; each stays null until set, and each hook
   * below checks for null before calling it.
   */
  private OnModelBoundListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, then addWithDebugValidation lets the later checks
    // compare against the state at the time of adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, AvaiablePlayerBottomHolder dataBindingHolder,
      final int position) {
    // Throws with this message when the model's state differs from the state seen at add time,
    // which catches a setter called after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AvaiablePlayerBottomHolder dataBindingHolder, int position) {
    // The bound listener runs after the superclass bind, and the check that follows catches a
    // setter that the listener or the bind called on this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AvaiablePlayerBottomModule_ onBind(
      OnModelBoundListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> listener) {
    // onMutation comes before every change, so Epoxy can reject edits to a model that is already
    // added to a controller; all setters below follow this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void unbind(AvaiablePlayerBottomHolder holder) {
    // The superclass unbind runs first, and only then is the listener told, which is the reverse
    // of the order used for visibility events.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public AvaiablePlayerBottomModule_ onUnbind(
      OnModelUnboundListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AvaiablePlayerBottomHolder holder) {
    // The listener sees the new visibility state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AvaiablePlayerBottomModule_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AvaiablePlayerBottomHolder holder) {
    // Passes the same percentages and pixel sizes through unchanged, with the model and holder
    // first.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public AvaiablePlayerBottomModule_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ onClick(
      OnModelClickListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> listener) {
    onMutation();
    // A null listener clears the field instead of being wrapped; otherwise the model-aware
    // listener is wrapped into a plain View.OnClickListener, so both overloads write the same
    // field.
    if (listener == null) {
      onClick = null;
    } else {
      onClick = new WrappedEpoxyModelClickListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder>(listener);
    }
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ onClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  /**
   * Returns whichever listener the last onClick overload stored, which may be the wrapper.
   */
  public View.OnClickListener onClick() {
    return onClick;
  }

  @Override
  public AvaiablePlayerBottomModule_ onAddClick(
      OnModelClickListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> listener) {
    onMutation();
    // Same null handling as onClick, applied to the add-button listener.
    if (listener == null) {
      onAddClick = null;
    } else {
      onAddClick = new WrappedEpoxyModelClickListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder>(listener);
    }
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ onAddClick(View.OnClickListener onAddClick) {
    onMutation();
    this.onAddClick = onAddClick;
    return this;
  }

  public View.OnClickListener onAddClick() {
    return onAddClick;
  }

  @Override
  public AvaiablePlayerBottomModule_ name(String name) {
    onMutation();
    // The value is kept by the superclass, so the name() getter reads it back through getName
    // rather than from a field here.
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public AvaiablePlayerBottomModule_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public AvaiablePlayerBottomModule_ colorId(int colorId) {
    onMutation();
    // No range check is made here; reset treats 0 as the default value.
    super.setColorId(colorId);
    return this;
  }

  public int colorId() {
    return super.getColorId();
  }

  @Override
  public AvaiablePlayerBottomModule_ show() {
    // show, hide and spanSizeOverride only narrow the superclass's return type for chaining and do
    // not call onMutation here.
    super.show();
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AvaiablePlayerBottomModule_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected AvaiablePlayerBottomHolder createNewHolder(ViewParent parent) {
    // Each call gives a new, empty holder; the parent is not used.
    return new AvaiablePlayerBottomHolder();
  }

  @Override
  public AvaiablePlayerBottomModule_ reset() {
    // Restores the defaults: all listeners and click handlers become null, name and number become
    // null, and colorId becomes 0, and after that the superclass clears its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onClick = null;
    onAddClick = null;
    super.setName(null);
    super.setNumber(null);
    super.setColorId(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AvaiablePlayerBottomModule_)) return false;
    // The superclass fields, such as the id, must match before any field of this class is
    // compared.
    if (!super.equals(o)) return false;
    AvaiablePlayerBottomModule_ that = (AvaiablePlayerBottomModule_) o;
    // Listeners and click handlers are compared only by whether they are set. Swapping one
    // non-null lambda for another leaves the two models equal, so diffing sees no change.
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
    // name and number are compared null-safely by value, so two null names count as equal.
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
    int _result = super.hashCode();
    // Each field is folded in with the multiplier 31, and a listener adds only 1 or 0 to match
    // equals. For example, two models that differ only in whether onClick is set differ by 31^3 =
    // 29791 before overflow, since three more fields are folded in after it.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onClick != null ? 1 : 0);
    _result = 31 * _result + (onAddClick != null ? 1 : 0);
    _result = 31 * _result + (getName() != null ? getName().hashCode() : 0);
    _result = 31 * _result + (getNumber() != null ? getNumber().hashCode() : 0);
    _result = 31 * _result + getColorId();
    return _result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are not printed. The click handlers appear through their own
    // toString, and the superclass text is appended after the closing brace.
    return "AvaiablePlayerBottomModule_{"
        + "onClick=" + onClick
        + ", onAddClick=" + onAddClick
        + ", name=" + getName()
        + ", number=" + getNumber()
        + ", colorId=" + getColorId()
        + "}"
        + super.toString();
  }
}
