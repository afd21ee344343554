/*
 * Adds a chainable builder to the player row model: each setter stores its value on the base class
 * and returns this, so a controller can configure and add the model in one expression. Setters
 * call onMutation before any change, and the bind hooks compare the model's state with the state
 * recorded in addTo, so values must be set before addTo and left alone afterwards. Six click
 * handlers live on the base class, and four lifecycle listeners are held here and fired from the
 * bind, unbind and visibility callbacks. equals and hashCode decide whether the list sees a
 * change, and reset restores each field to its default.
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

public class SelectedAvaiablePlayerSingleBottomModel_ extends SelectedAvaiablePlayerSingleBottomModel implements GeneratedModel<SelectedAvaiablePlayerSingleBottomHolder>, SelectedAvaiablePlayerSingleBottomModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; stays null unless
   * onBind was used.
   */
  private OnModelBoundListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the base class has handled the holder.
   */
  private OnModelUnboundListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives visibility state changes before the base class handles them.
   */
  private OnModelVisibilityStateChangedListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible size updates, in pixels and in percent, before the base class handles them.
   */
  private OnModelVisibilityChangedListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SelectedAvaiablePlayerSingleBottomModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base class attaches the model first, and addWithDebugValidation then records the state
    // that the later bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, SelectedAvaiablePlayerSingleBottomHolder object,
      final int position) {
    // When debug validation is on, this throws with the given message if the model's state differs
    // from the state recorded in addTo, which catches setters called after the model was handed to
    // the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SelectedAvaiablePlayerSingleBottomHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model trips that
    // check as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onBind(
      OnModelBoundListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> listener) {
    // onMutation comes before the assignment so that a change made after the model was added is
    // reported before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SelectedAvaiablePlayerSingleBottomHolder object) {
    // The base unbind runs before the listener is told, which is the reverse of the visibility
    // callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onUnbind(
      OnModelUnboundListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SelectedAvaiablePlayerSingleBottomHolder object) {
    // The listener sees the new state before the base class does.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, SelectedAvaiablePlayerSingleBottomHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onNumberClick(
      OnModelClickListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> listener) {
    onMutation();
    // A null listener clears the handler. Otherwise the listener is wrapped so that a click
    // reports this model, its holder, the clicked view and the position instead of a bare view.
    if (listener == null) {
      this.onNumberClick = null;
    } else {
      this.onNumberClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onNumberClick(View.OnClickListener onNumberClick) {
    onMutation();
    // A plain view listener is stored as it is, and null clears the handler.
    this.onNumberClick = onNumberClick;
    return this;
  }

  /**
   * Returns whatever was stored, which may be the wrapper built by the overload above.
   */
  public View.OnClickListener onNumberClick() {
    return onNumberClick;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onRemoveClick(
      OnModelClickListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> listener) {
    onMutation();
    // This uses the same null-or-wrap rule as onNumberClick, and so do the Sl, Pl, Gk and Cp click
    // setters below.
    if (listener == null) {
      this.onRemoveClick = null;
    } else {
      this.onRemoveClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onRemoveClick(View.OnClickListener onRemoveClick) {
    onMutation();
    this.onRemoveClick = onRemoveClick;
    return this;
  }

  public View.OnClickListener onRemoveClick() {
    return onRemoveClick;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onSlClick(
      OnModelClickListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onSlClick = null;
    } else {
      this.onSlClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onSlClick(View.OnClickListener onSlClick) {
    onMutation();
    this.onSlClick = onSlClick;
    return this;
  }

  public View.OnClickListener onSlClick() {
    return onSlClick;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onPlClick(
      OnModelClickListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> listener) {
    onMutation();
    // A null listener clears onPlClick; any other listener is wrapped as for onNumberClick.
    if (listener == null) {
      this.onPlClick = null;
    } else {
      this.onPlClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onPlClick(View.OnClickListener onPlClick) {
    onMutation();
    this.onPlClick = onPlClick;
    return this;
  }

  public View.OnClickListener onPlClick() {
    return onPlClick;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onGkClick(
      OnModelClickListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> listener) {
    onMutation();
    // A null listener clears onGkClick; any other listener is wrapped as for onNumberClick.
    if (listener == null) {
      this.onGkClick = null;
    } else {
      this.onGkClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onGkClick(View.OnClickListener onGkClick) {
    onMutation();
    this.onGkClick = onGkClick;
    return this;
  }

  public View.OnClickListener onGkClick() {
    return onGkClick;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onCpClick(
      OnModelClickListener<SelectedAvaiablePlayerSingleBottomModel_, SelectedAvaiablePlayerSingleBottomHolder> listener) {
    onMutation();
    // A null listener clears onCpClick; any other listener is wrapped as for onNumberClick.
    if (listener == null) {
      this.onCpClick = null;
    } else {
      this.onCpClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ onCpClick(View.OnClickListener onCpClick) {
    onMutation();
    this.onCpClick = onCpClick;
    return this;
  }

  public View.OnClickListener onCpClick() {
    return onCpClick;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ name(String name) {
    // The value lives in the base class; this override only adds the mutation check and the
    // chaining return.
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ sl(boolean sl) {
    onMutation();
    super.setSl(sl);
    return this;
  }

  public boolean sl() {
    return super.getSl();
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ pl(Boolean pl) {
    // pl takes a boxed Boolean, so unlike sl, gk and cp it can hold null, and reset leaves it
    // null.
    onMutation();
    super.setPl(pl);
    return this;
  }

  public Boolean pl() {
    return super.getPl();
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ gk(boolean gk) {
    onMutation();
    super.setGk(gk);
    return this;
  }

  public boolean gk() {
    return super.getGk();
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ cp(boolean cp) {
    onMutation();
    super.setCp(cp);
    return this;
  }

  public boolean cp() {
    return super.getCp();
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ colorId(int colorId) {
    onMutation();
    super.setColorId(colorId);
    return this;
  }

  public int colorId() {
    return super.getColorId();
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ id(long id) {
    // The id, layout, span and visibility overloads only delegate to the base class and narrow the
    // return type, so chained calls keep the full builder type.
    super.id(id);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SelectedAvaiablePlayerSingleBottomHolder createNewHolder(ViewParent parent) {
    // Each call returns a fresh holder for the library to bind.
    return new SelectedAvaiablePlayerSingleBottomHolder();
  }

  @Override
  public SelectedAvaiablePlayerSingleBottomModel_ reset() {
    // Listeners and click handlers are cleared first. The data setters below go through super
    // rather than the chaining setters, so reset itself never calls onMutation.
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
    // Defaults are an empty name and number, false for sl, gk and cp, null for pl and 0 for
    // colorId.
    super.setName("");
    super.setNumber("");
    super.setSl(false);
    super.setPl(null);
    super.setGk(false);
    super.setCp(false);
    super.setColorId(0);
    // super.reset runs last to clear the base model's own state.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    // instanceof lets a subclass instance compare equal, and super.equals then checks the base
    // model's fields.
    if (!(o instanceof SelectedAvaiablePlayerSingleBottomModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SelectedAvaiablePlayerSingleBottomModel_ that = (SelectedAvaiablePlayerSingleBottomModel_) o;
    // Listeners and click handlers count only by whether they are set, so replacing one non-null
    // handler with another is not seen as a change.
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
    // The strings and the boxed pl use null-safe equals, and the primitive fields compare
    // directly.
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
    int result = super.hashCode();
    // This mirrors equals: each listener adds 1 when set and 0 when null. Starting from a base
    // hash h, a set bound listener gives 31h+1 and a null one gives 31h, so equal models always
    // hash alike.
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
    // With debug validation on, the add-time check in handlePreBind also reads this hash, so a
    // setter used after addTo changes it and is reported.
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getNumber() != null ? getNumber().hashCode() : 0);
    result = 31 * result + (getSl() ? 1 : 0);
    result = 31 * result + (getPl() != null ? getPl().hashCode() : 0);
    result = 31 * result + (getGk() ? 1 : 0);
    result = 31 * result + (getCp() ? 1 : 0);
    // colorId is added unchanged, and overflow wraps around as Java int arithmetic always does.
    result = 31 * result + getColorId();
    return result;
  }

  @Override
  public String toString() {
    // Handlers are printed through their own toString, the four lifecycle listeners are left out,
    // and the base class text is appended after the closing brace.
    return "SelectedAvaiablePlayerSingleBottomModel_{"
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
