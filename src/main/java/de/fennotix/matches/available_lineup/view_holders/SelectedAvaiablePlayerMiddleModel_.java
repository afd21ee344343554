/*
 * Holds one row's name, number, four flags, color and six click callbacks as an Epoxy model, with
 * chainable setters that call onMutation before writing so a change made after the model was added
 * to a controller can be caught. Data and click fields live in the superclass, and only the four
 * lifecycle listeners are declared here. addTo records the model's state and the pre- and
 * post-bind hooks check it again, so hashCode must cover every field that affects the row. equals
 * and hashCode count listeners only by whether they are set.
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

/**
 * Implements both the holder-typed GeneratedModel contract and the builder interface, so each
 * setter here returns this concrete type and call chains stay typed.
 */
public class SelectedAvaiablePlayerMiddleModel_ extends SelectedAvaiablePlayerMiddleModel
    implements GeneratedModel<SelectedAvaiablePlayerMiddleHolder>, SelectedAvaiablePlayerMiddleModelBuilder {
  /**
   * Optional lifecycle callbacks; each stays null until its setter runs and is invoked only when
   * non-null.
   */
  private OnModelBoundListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, and only then is its state recorded, so later checks
    // compare against the state as added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SelectedAvaiablePlayerMiddleHolder object, final int position) {
    // Runs before the holder is bound: if any field changed since addTo, the hash no longer
    // matches and the check fails with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SelectedAvaiablePlayerMiddleHolder object, int position) {
    // The bound listener runs before the second check, so a listener that edits the model during
    // bind is caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The distinct message separates a change made during binding from one made between add and
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onBind(
      OnModelBoundListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener) {
    // Setting a lifecycle listener counts as a mutation too, because its presence takes part in
    // equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SelectedAvaiablePlayerMiddleHolder object) {
    // The superclass unbinds first, so the listener sees the holder after the base cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onUnbind(
      OnModelUnboundListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SelectedAvaiablePlayerMiddleHolder object) {
    // The listener is told before the superclass handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, final SelectedAvaiablePlayerMiddleHolder object) {
    // Percentages and pixel sizes go to the listener in the order received, before the superclass
    // call.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onNumberClick(
      OnModelClickListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener) {
    onMutation();
    // Null clears the callback; otherwise the model-aware listener is wrapped into a plain
    // View.OnClickListener, so the stored field and the getter always hold that view type. The
    // remove, sl, pl, gk and cp callbacks below follow the same pattern.
    if (listener == null) {
      this.onNumberClick = null;
    } else {
      this.onNumberClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onNumberClick(View.OnClickListener onNumberClick) {
    onMutation();
    // Stores the plain listener as given, with no wrapping; null also clears it.
    this.onNumberClick = onNumberClick;
    return this;
  }

  public View.OnClickListener onNumberClick() {
    // Returns whatever was stored, which is the wrapper when the model-typed overload was used.
    return this.onNumberClick;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onRemoveClick(
      OnModelClickListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onRemoveClick = null;
    } else {
      this.onRemoveClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onRemoveClick(View.OnClickListener onRemoveClick) {
    onMutation();
    this.onRemoveClick = onRemoveClick;
    return this;
  }

  public View.OnClickListener onRemoveClick() {
    return this.onRemoveClick;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onSlClick(
      OnModelClickListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onSlClick = null;
    } else {
      this.onSlClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onSlClick(View.OnClickListener onSlClick) {
    onMutation();
    this.onSlClick = onSlClick;
    return this;
  }

  public View.OnClickListener onSlClick() {
    return this.onSlClick;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onPlClick(
      OnModelClickListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onPlClick = null;
    } else {
      this.onPlClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onPlClick(View.OnClickListener onPlClick) {
    onMutation();
    this.onPlClick = onPlClick;
    return this;
  }

  public View.OnClickListener onPlClick() {
    return this.onPlClick;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onGkClick(
      OnModelClickListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onGkClick = null;
    } else {
      this.onGkClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onGkClick(View.OnClickListener onGkClick) {
    onMutation();
    this.onGkClick = onGkClick;
    return this;
  }

  public View.OnClickListener onGkClick() {
    return this.onGkClick;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onCpClick(
      OnModelClickListener<SelectedAvaiablePlayerMiddleModel_, SelectedAvaiablePlayerMiddleHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onCpClick = null;
    } else {
      this.onCpClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ onCpClick(View.OnClickListener onCpClick) {
    onMutation();
    this.onCpClick = onCpClick;
    return this;
  }

  public View.OnClickListener onCpClick() {
    return this.onCpClick;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ name(String name) {
    onMutation();
    // Data setters write through the superclass setter, so the value is what equals, hashCode and
    // toString read back through getName.
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ sl(boolean sl) {
    onMutation();
    super.setSl(sl);
    return this;
  }

  public boolean sl() {
    return super.getSl();
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ pl(Boolean pl) {
    onMutation();
    // Unlike sl, gk and cp, pl is a boxed Boolean, so it can be null as well as true or false;
    // reset sets it to null.
    super.setPl(pl);
    return this;
  }

  public Boolean pl() {
    return super.getPl();
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ gk(boolean gk) {
    onMutation();
    super.setGk(gk);
    return this;
  }

  public boolean gk() {
    return super.getGk();
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ cp(boolean cp) {
    onMutation();
    super.setCp(cp);
    return this;
  }

  public boolean cp() {
    return super.getCp();
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ colorId(int colorId) {
    onMutation();
    super.setColorId(colorId);
    return this;
  }

  public int colorId() {
    return super.getColorId();
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ id(long id) {
    // The id overloads forward to the superclass and only narrow the return type; they do not call
    // onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ layout(int layoutRes) {
    // Only narrows the return type; the layout resource is kept by the superclass.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ show() {
    // show, show(boolean) and hide forward to the superclass and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SelectedAvaiablePlayerMiddleHolder createNewHolder(ViewParent parent) {
    // The parent is not used; every call returns a new, empty holder.
    return new SelectedAvaiablePlayerMiddleHolder();
  }

  @Override
  public SelectedAvaiablePlayerMiddleModel_ reset() {
    // Clears all ten callbacks, then restores data defaults: empty strings for name and number,
    // false for the three primitive flags, null for pl and zero for colorId, before the superclass
    // reset runs.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onNumberClick = null;
    this.onRemoveClick = null;
    this.onSlClick = null;
    this.onPlClick = null;
    this.onGkClick = null;
    this.onCpClick = null;
    super.setName("");
    super.setNumber("");
    super.setSl(false);
    super.setPl(null);
    super.setGk(false);
    super.setCp(false);
    super.setColorId(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof rejects other model classes outright, and super.equals compares the base model
    // state before any field here is looked at.
    if (!(o instanceof SelectedAvaiablePlayerMiddleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SelectedAvaiablePlayerMiddleModel_ that = (SelectedAvaiablePlayerMiddleModel_) o;
    // Listeners are compared only by whether each is set, so two models with different click
    // lambdas but equal data are equal, and swapping one non-null listener for another is not seen
    // as a change.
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
    if ((onNumberClick == null) != (that.onNumberClick == null)) {
      return false;
    }
    if ((onRemoveClick == null) != (that.onRemoveClick == null)) {
      return false;
    }
    if ((onSlClick == null) != (that.onSlClick == null)) {
      return false;
    }
    if ((onPlClick == null) != (that.onPlClick == null)) {
      return false;
    }
    if ((onGkClick == null) != (that.onGkClick == null)) {
      return false;
    }
    if ((onCpClick == null) != (that.onCpClick == null)) {
      return false;
    }
    // Name, number and pl use null-safe equals; the primitive flags and colorId use ==.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getNumber() != null ? !getNumber().equals(that.getNumber()) : that.getNumber() != null) {
      return false;
    }
    if (getSl() != that.getSl()) {
      return false;
    }
    if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null) {
      return false;
    }
    if (getGk() != that.getGk()) {
      return false;
    }
    if (getCp() != that.getCp()) {
      return false;
    }
    if (getColorId() != that.getColorId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starting from the superclass hash keeps the base state in the result as well.
    int result = super.hashCode();
    // Each listener adds 1 or 0 and is then multiplied by 31 once per later term; with twelve
    // terms after onNumberClick, setting only that listener shifts the result by 31^12, wrapped in
    // int arithmetic. Because only presence counts, this hash agrees with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onNumberClick != null ? 1 : 0);
    result = 31 * result + (onRemoveClick != null ? 1 : 0);
    result = 31 * result + (onSlClick != null ? 1 : 0);
    result = 31 * result + (onPlClick != null ? 1 : 0);
    result = 31 * result + (onGkClick != null ? 1 : 0);
    result = 31 * result + (onCpClick != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getNumber() != null ? getNumber().hashCode() : 0);
    result = 31 * result + (getSl() ? 1 : 0);
    // Boolean.hashCode gives 1231 for true and 1237 for false, and null adds 0, so all three pl
    // states give different terms.
    result = 31 * result + (getPl() != null ? getPl().hashCode() : 0);
    result = 31 * result + (getGk() ? 1 : 0);
    result = 31 * result + (getCp() ? 1 : 0);
    // colorId is added as is; zero, the reset value, adds nothing beyond the multiplication.
    result = 31 * result + getColorId();
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of the text, and the superclass string is appended
    // after the closing brace.
    return "SelectedAvaiablePlayerMiddleModel_{"
        + "onNumberClick=" + onNumberClick
        + ", onRemoveClick=" + onRemoveClick
        + ", onSlClick=" + onSlClick
        + ", onPlClick=" + onPlClick
        + ", onGkClick=" + onGkClick
        + ", onCpClick=" + onCpClick
        + ", name=" + getName()
        + ", number=" + getNumber()
        + ", sl=" + getSl()
        + ", pl=" + getPl()
        + ", gk=" + getGk()
        + ", cp=" + getCp()
        + ", colorId=" + getColorId()
        + "}"
        + super.toString();
  }
}
