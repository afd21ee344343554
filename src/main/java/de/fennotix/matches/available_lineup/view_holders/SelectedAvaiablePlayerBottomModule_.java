/*
 * Adds chainable setters, lifecycle callbacks and value-based equality to the selected-player
 * bottom model so an EpoxyController can build, diff and bind it. A controller sets data and click
 * listeners through the setters; each setter calls onMutation first so Epoxy can notice a change
 * made after the model was added. addTo then registers the model and records its state.
 * handlePreBind and handlePostBind check that this state has not changed since. The bound, unbound
 * and visibility listeners run around the base-class callbacks. equals and hashCode compare the
 * data values but only whether each listener is present, and reset returns every field to its
 * default.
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
 * Model type that Epoxy instantiates for a row. It keeps the base-class data fields and adds
 * optional lifecycle listeners, and every setter returns this concrete type so chained calls can
 * continue.
 */
public class SelectedAvaiablePlayerBottomModule_ extends SelectedAvaiablePlayerBottomModule
    implements GeneratedModel<SelectedAvaiablePlayerBottomHolder>, SelectedAvaiablePlayerBottomModuleBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. A null field means that event has no callback, and reset clears all four.
   */
  private OnModelBoundListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model must be added through super first so that addWithDebugValidation can record the
    // state of a model that is already attached to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SelectedAvaiablePlayerBottomHolder object, final int position) {
    // Runs before the view is bound and compares the current state with the state recorded in
    // addTo. A setter called after the model was added makes this check fail with the message
    // given.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SelectedAvaiablePlayerBottomHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // binding is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onBind(
      OnModelBoundListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener) {
    // Every listener setter calls onMutation before it writes the field, so changing a callback
    // counts as a mutation in the same way as changing data.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SelectedAvaiablePlayerBottomHolder object) {
    // The base class unbinds the holder before the listener runs, so the listener sees the holder
    // after base cleanup. This is the reverse of the visibility callbacks, which notify their
    // listener first.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onUnbind(
      OnModelUnboundListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SelectedAvaiablePlayerBottomHolder object) {
    // Here the listener is notified before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SelectedAvaiablePlayerBottomHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onNumberClick(
      OnModelClickListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener) {
    onMutation();
    // Passing null clears the click handler. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener and stored in the same field that the plain overload uses.
    if (listener == null) {
      this.onNumberClick = null;
    } else {
      this.onNumberClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onNumberClick(View.OnClickListener onNumberClick) {
    onMutation();
    this.onNumberClick = onNumberClick;
    return this;
  }

  /**
   * This returns whatever the last setter stored, which is the wrapper when the model-aware
   * overload was used. A later call to either overload replaces it.
   */
  public View.OnClickListener onNumberClick() {
    return onNumberClick;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onRemoveClick(
      OnModelClickListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onRemoveClick = null;
    } else {
      this.onRemoveClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onRemoveClick(View.OnClickListener onRemoveClick) {
    onMutation();
    this.onRemoveClick = onRemoveClick;
    return this;
  }

  public View.OnClickListener onRemoveClick() {
    return onRemoveClick;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onSlClick(
      OnModelClickListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onSlClick = null;
    } else {
      this.onSlClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onSlClick(View.OnClickListener onSlClick) {
    onMutation();
    this.onSlClick = onSlClick;
    return this;
  }

  public View.OnClickListener onSlClick() {
    return onSlClick;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onPlClick(
      OnModelClickListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onPlClick = null;
    } else {
      this.onPlClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onPlClick(View.OnClickListener onPlClick) {
    onMutation();
    this.onPlClick = onPlClick;
    return this;
  }

  public View.OnClickListener onPlClick() {
    return onPlClick;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onGkClick(
      OnModelClickListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onGkClick = null;
    } else {
      this.onGkClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onGkClick(View.OnClickListener onGkClick) {
    onMutation();
    this.onGkClick = onGkClick;
    return this;
  }

  public View.OnClickListener onGkClick() {
    return onGkClick;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onCpClick(
      OnModelClickListener<SelectedAvaiablePlayerBottomModule_, SelectedAvaiablePlayerBottomHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onCpClick = null;
    } else {
      this.onCpClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ onCpClick(View.OnClickListener onCpClick) {
    onMutation();
    this.onCpClick = onCpClick;
    return this;
  }

  public View.OnClickListener onCpClick() {
    return onCpClick;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ sl(boolean sl) {
    onMutation();
    super.setSl(sl);
    return this;
  }

  public boolean sl() {
    return super.getSl();
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ pl(Boolean pl) {
    onMutation();
    super.setPl(pl);
    return this;
  }

  public Boolean pl() {
    return super.getPl();
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ gk(boolean gk) {
    onMutation();
    super.setGk(gk);
    return this;
  }

  public boolean gk() {
    return super.getGk();
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ cp(boolean cp) {
    onMutation();
    super.setCp(cp);
    return this;
  }

  public boolean cp() {
    return super.getCp();
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ colorId(int colorId) {
    onMutation();
    super.setColorId(colorId);
    return this;
  }

  public int colorId() {
    return super.getColorId();
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SelectedAvaiablePlayerBottomHolder createNewHolder(ViewParent parent) {
    // The holder is created without using the parent view.
    return new SelectedAvaiablePlayerBottomHolder();
  }

  @Override
  public SelectedAvaiablePlayerBottomModule_ reset() {
    // reset clears this class's listeners and data before it calls super.reset(). A recycled model
    // therefore keeps no click handler or value from its previous use.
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
    super.setName(null);
    super.setNumber(null);
    super.setSl(false);
    super.setPl(null);
    super.setGk(false);
    super.setCp(false);
    super.setColorId(0);
    // The base reset runs last, after every subclass field is back at its default.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SelectedAvaiablePlayerBottomModule_)) {
      return false;
    }
    // The base-class comparison has to pass before any field of this class is checked.
    if (!super.equals(o)) {
      return false;
    }
    SelectedAvaiablePlayerBottomModule_ that = (SelectedAvaiablePlayerBottomModule_) o;
    // Listeners are compared only by whether they are null. For example, two models with the same
    // name and number and different non-null onNumberClick lambdas are equal, so a listener
    // rebuilt on every pass does not on its own make the model count as changed.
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
    // The null-safe checks treat two null names as equal and one null name as a difference. number
    // and pl are compared the same way.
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
    // hashCode folds the same fields in the same order as equals, so equal models hash alike. Each
    // step multiplies by 31 and adds the field's part: if result were 1 just before the sl step
    // and sl were true, it would become 31 * 1 + 1 = 32. Int overflow wraps silently.
    int result = super.hashCode();
    // Each listener contributes only 1 or 0 for present or absent, which matches the null-only
    // comparison in equals.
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
    result = 31 * result + (getPl() != null ? getPl().hashCode() : 0);
    result = 31 * result + (getGk() ? 1 : 0);
    result = 31 * result + (getCp() ? 1 : 0);
    result = 31 * result + getColorId();
    return result;
  }

  @Override
  public String toString() {
    // The output lists the six click listeners and the data fields but not the four lifecycle
    // listeners, and the base class's description follows the closing brace.
    return "SelectedAvaiablePlayerBottomModule_{" +
        "onNumberClick=" + onNumberClick +
        ", onRemoveClick=" + onRemoveClick +
        ", onSlClick=" + onSlClick +
        ", onPlClick=" + onPlClick +
        ", onGkClick=" + onGkClick +
        ", onCpClick=" + onCpClick +
        ", name=" + getName() +
        ", number=" + getNumber() +
        ", sl=" + getSl() +
        ", pl=" + getPl() +
        ", gk=" + getGk() +
        ", cp=" + getCp() +
        ", colorId=" + getColorId() +
        "}" + super.toString();
  }
}
