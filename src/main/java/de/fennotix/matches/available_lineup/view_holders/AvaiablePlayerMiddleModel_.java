/*
 * Adds chainable setters, listener slots and equality to the player-row model so an Epoxy
 * controller can build, diff and bind it. Every setter for listeners and player fields calls
 * onMutation before writing, which lets the base model reject edits made after the model was added
 * to a controller. The model must be fully configured before addTo, because the state recorded
 * there is checked again just before and just after binding. Bind, unbind and visibility callbacks
 * run the optional listeners around the base behaviour. In equals and hashCode, listeners count
 * only by whether they are set, while name, number and colorId count by value.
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

public class AvaiablePlayerMiddleModel_ extends AvaiablePlayerMiddleModel implements GeneratedModel<AvaiablePlayerMiddleHolder>, AvaiablePlayerMiddleModelBuilder {
  /**
   * Set through onBind and called from handlePostBind. Like the other three listener fields below,
   * equals and hashCode look only at whether it is null.
   */
  private OnModelBoundListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public AvaiablePlayerMiddleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first. addWithDebugValidation then records the model's state, which the
    // two validate calls in the bind hooks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AvaiablePlayerMiddleHolder object, final int position) {
    // Runs before the holder is bound, so a change made between addTo and binding is reported with
    // this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AvaiablePlayerMiddleHolder object, int position) {
    // The listener runs before the second state check, so a field it changes on this model is also
    // caught as a change during bind.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AvaiablePlayerMiddleModel_ onBind(
      OnModelBoundListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> listener) {
    // Must come before the assignment so the base model can refuse the edit if the model is
    // already added.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AvaiablePlayerMiddleHolder object) {
    // The base unbind runs first, so the listener sees the holder after the base model has
    // finished unbinding it.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AvaiablePlayerMiddleModel_ onUnbind(
      OnModelUnboundListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AvaiablePlayerMiddleHolder object) {
    // The user listener is notified before the base class handles the new visibility state.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AvaiablePlayerMiddleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AvaiablePlayerMiddleHolder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AvaiablePlayerMiddleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ onClick(
      OnModelClickListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> listener) {
    onMutation();
    // Passing null clears the click. A typed listener is wrapped into a View.OnClickListener,
    // which passes the model and holder on to it.
    if (listener == null) {
      onClick = null;
    } else {
      onClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ onClick(View.OnClickListener clickListener) {
    onMutation();
    // A plain View listener is stored unwrapped. It shares the onClick field with the typed
    // overload, so the later call wins.
    this.onClick = clickListener;
    return this;
  }

  /**
   * Reading does not call onMutation, so it is allowed after the model has been added.
   */
  public View.OnClickListener onClick() {
    return onClick;
  }

  @Override
  public AvaiablePlayerMiddleModel_ onAddClick(
      OnModelClickListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> listener) {
    onMutation();
    if (listener == null) {
      onAddClick = null;
    } else {
      onAddClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ onAddClick(View.OnClickListener addClickListener) {
    onMutation();
    this.onAddClick = addClickListener;
    return this;
  }

  public View.OnClickListener onAddClick() {
    return onAddClick;
  }

  @Override
  public AvaiablePlayerMiddleModel_ name(String name) {
    onMutation();
    // Writes through the base setter, so the field itself stays in the parent class.
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public AvaiablePlayerMiddleModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public AvaiablePlayerMiddleModel_ colorId(int colorId) {
    onMutation();
    super.setColorId(colorId);
    return this;
  }

  public int colorId() {
    return super.getColorId();
  }

  /**
   * These id overloads only delegate to the base and narrow the return type, so chained calls keep
   * access to the model's own setters.
   */
  @Override
  public AvaiablePlayerMiddleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AvaiablePlayerMiddleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AvaiablePlayerMiddleHolder createNewHolder(ViewParent parent) {
    // A new, empty holder is made for each created view. The holder's views are filled in later by
    // the bind path.
    return new AvaiablePlayerMiddleHolder();
  }

  @Override
  public AvaiablePlayerMiddleModel_ reset() {
    // Restores every generated attribute to its default (empty, null or 0) before the base reset,
    // so a reused instance carries no listener or player data.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    onClick = null;
    onAddClick = null;
    // Name and number become empty strings, not null. A reset model therefore differs in equals
    // from one whose name was explicitly set to null.
    super.setName("");
    super.setNumber("");
    super.setColorId(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AvaiablePlayerMiddleModel_)) return false;
    if (!super.equals(o)) return false;
    AvaiablePlayerMiddleModel_ that = (AvaiablePlayerMiddleModel_) o;
    // Listeners are compared only by presence. Replacing one non-null lambda with another leaves
    // the models equal, so diffing does not rebind rows just because a new listener instance was
    // created.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    if ((onAddClick == null) != (that.onAddClick == null)) {
      return false;
    }
    // This is a null-safe value comparison: two null names are equal, and null never equals a
    // non-null name.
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
    // Each listener adds 1 if set and 0 if not, matching the presence-only test in equals. For
    // example, two models that differ only in which non-null onClick they hold get the same hash.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    result = 31 * result + (onAddClick != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getNumber() != null ? getNumber().hashCode() : 0);
    result = 31 * result + getColorId();
    return result;
  }

  @Override
  public String toString() {
    // Only the two click listeners are printed. The bind, unbind and visibility listeners are left
    // out.
    return "AvaiablePlayerMiddleModel_{" +
        "onClick=" + onClick +
        ", onAddClick=" + onAddClick +
        ", name=" + getName() +
        ", number=" + getNumber() +
        ", colorId=" + getColorId() +
        "}" + super.toString();
  }
}
