/*
 * Describes a list row for one selected player to the Epoxy library. The row carries a name, a
 * number, flags sl, pl, gk and cp, a color id and six click listeners. Every fluent setter calls
 * onMutation before writing, so Epoxy can detect changes made after the model was added to a
 * controller. addTo, handlePreBind and handlePostBind then check that the state stayed the same
 * from adding through binding. Bound, unbound and visibility listeners sit in private fields and
 * run around the matching superclass callbacks. equals and hashCode compare data values but only
 * the null-ness of listeners, which lets diffing ignore new listener instances.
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
 * Adds listener storage, fluent setters that return this type, validation hooks and value equality
 * on top of SelectedAvaiablePlayerTopModel, whose fields and getters hold the actual row data.
 */
public class SelectedAvaiablePlayerTopModel_ extends SelectedAvaiablePlayerTopModel
    implements GeneratedModel<SelectedAvaiablePlayerTopHolder>, SelectedAvaiablePlayerTopModelBuilder {
  /**
   * Set through onBind and called from handlePostBind once the holder has been bound; null means
   * nothing is notified.
   */
  private OnModelBoundListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and called from unbind after the superclass has released the holder.
   */
  private OnModelUnboundListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityStateChanged(listener) and called before the superclass
   * visibility-state hook.
   */
  private OnModelVisibilityStateChangedListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityChanged(listener) and receives the visible percentages and pixel sizes
   * before the superclass hook does.
   */
  private OnModelVisibilityChangedListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first, so the debug validation that follows sees the model as
    // already added.
    super.addTo(controller);
    // Lets the controller check this model's state against later snapshots, which handlePreBind
    // and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SelectedAvaiablePlayerTopHolder object, final int position) {
    // Fails with this message if any setter changed the model between addTo and binding at the
    // given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SelectedAvaiablePlayerTopHolder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that mutates the model is
    // caught by the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Catches changes made during bind itself, including ones made by the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onBind(
      OnModelBoundListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener) {
    // Registering a listener counts as a change, so the same add-time protection applies to it.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SelectedAvaiablePlayerTopHolder holder) {
    // Base-class unbinding runs first, then the listener sees the holder it was bound to.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onUnbind(
      OnModelUnboundListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SelectedAvaiablePlayerTopHolder object) {
    // The listener receives the model, the holder and the state code; the superclass hook always
    // runs afterwards, whether or not a listener is set.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SelectedAvaiablePlayerTopHolder object) {
    // The listener receives all four visibility measures in the same order as this method's
    // parameters.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onNumberClick(
      @androidx.annotation.Nullable OnModelClickListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> onNumberClick) {
    onMutation();
    // A null argument clears the listener, so the number view loses its click handling after the
    // next bind.
    if (onNumberClick == null) {
      this.onNumberClick = null;
    } else {
      // Wraps the model-aware listener so it can be stored in the same View.OnClickListener field
      // as a plain listener. When clicked, Epoxy then supplies this model, its holder and the
      // position.
      this.onNumberClick = new WrappedEpoxyModelClickListener<>(onNumberClick);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onNumberClick(
      @androidx.annotation.Nullable View.OnClickListener onNumberClick) {
    onMutation();
    // A plain listener is stored unwrapped and replaces any wrapped one set earlier; the field
    // keeps only the latest call.
    this.onNumberClick = onNumberClick;
    return this;
  }

  /**
   * Listen for click event on number view
   */

  @androidx.annotation.Nullable
  public View.OnClickListener onNumberClick() {
    return onNumberClick;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onRemoveClick(
      @androidx.annotation.Nullable OnModelClickListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> onRemoveClick) {
    onMutation();
    // Same null-or-wrap rule as onNumberClick, here for the remove view.
    if (onRemoveClick == null) {
      this.onRemoveClick = null;
    } else {
      this.onRemoveClick = new WrappedEpoxyModelClickListener<>(onRemoveClick);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onRemoveClick(
      @androidx.annotation.Nullable View.OnClickListener onRemoveClick) {
    onMutation();
    this.onRemoveClick = onRemoveClick;
    return this;
  }

  /**
   * Listen for click event on remove view
   */

  @androidx.annotation.Nullable
  public View.OnClickListener onRemoveClick() {
    return onRemoveClick;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onSlClick(
      @androidx.annotation.Nullable OnModelClickListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> onSlClick) {
    onMutation();
    // Same null-or-wrap rule as onNumberClick, for the sl view.
    if (onSlClick == null) {
      this.onSlClick = null;
    } else {
      this.onSlClick = new WrappedEpoxyModelClickListener<>(onSlClick);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onSlClick(
      @androidx.annotation.Nullable View.OnClickListener onSlClick) {
    onMutation();
    this.onSlClick = onSlClick;
    return this;
  }

  /**
   * Listen for click event on sl view
   */

  @androidx.annotation.Nullable
  public View.OnClickListener onSlClick() {
    return onSlClick;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onPlClick(
      @androidx.annotation.Nullable OnModelClickListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> onPlClick) {
    onMutation();
    // Same null-or-wrap rule as onNumberClick, for the pl view.
    if (onPlClick == null) {
      this.onPlClick = null;
    } else {
      this.onPlClick = new WrappedEpoxyModelClickListener<>(onPlClick);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onPlClick(
      @androidx.annotation.Nullable View.OnClickListener onPlClick) {
    onMutation();
    this.onPlClick = onPlClick;
    return this;
  }

  /**
   * Listen for click event on pl view
   */

  @androidx.annotation.Nullable
  public View.OnClickListener onPlClick() {
    return onPlClick;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onGkClick(
      @androidx.annotation.Nullable OnModelClickListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> onGkClick) {
    onMutation();
    // Same null-or-wrap rule as onNumberClick, for the gk view.
    if (onGkClick == null) {
      this.onGkClick = null;
    } else {
      this.onGkClick = new WrappedEpoxyModelClickListener<>(onGkClick);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onGkClick(
      @androidx.annotation.Nullable View.OnClickListener onGkClick) {
    onMutation();
    this.onGkClick = onGkClick;
    return this;
  }

  /**
   * Listen for click event on gk view
   */

  @androidx.annotation.Nullable
  public View.OnClickListener onGkClick() {
    return onGkClick;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onCpClick(
      @androidx.annotation.Nullable OnModelClickListener<SelectedAvaiablePlayerTopModel_, SelectedAvaiablePlayerTopHolder> onCpClick) {
    onMutation();
    // Same null-or-wrap rule as onNumberClick, for the cp view.
    if (onCpClick == null) {
      this.onCpClick = null;
    } else {
      this.onCpClick = new WrappedEpoxyModelClickListener<>(onCpClick);
    }
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ onCpClick(
      @androidx.annotation.Nullable View.OnClickListener onCpClick) {
    onMutation();
    this.onCpClick = onCpClick;
    return this;
  }

  /**
   * Listen for click event on cp view
   */

  @androidx.annotation.Nullable
  public View.OnClickListener onCpClick() {
    return onCpClick;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ name(String name) {
    onMutation();
    // Writes through the superclass setter, so the value lands in the field the holder binding
    // reads via getName.
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ number(String number) {
    onMutation();
    // Number is a String rather than an int, so reset and equals treat it like name.
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ sl(boolean sl) {
    onMutation();
    // The primitive flags sl, gk and cp default to false and are compared with != in equals.
    super.setSl(sl);
    return this;
  }

  public boolean sl() {
    return super.getSl();
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ pl(Boolean pl) {
    onMutation();
    // pl is a boxed Boolean and may be null; reset puts it back to null, so null, TRUE and FALSE
    // are three distinct states.
    super.setPl(pl);
    return this;
  }

  public Boolean pl() {
    return super.getPl();
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ gk(boolean gk) {
    onMutation();
    super.setGk(gk);
    return this;
  }

  public boolean gk() {
    return super.getGk();
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ cp(boolean cp) {
    onMutation();
    super.setCp(cp);
    return this;
  }

  public boolean cp() {
    return super.getCp();
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ colorId(int colorId) {
    onMutation();
    super.setColorId(colorId);
    return this;
  }

  public int colorId() {
    return super.getColorId();
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and only narrows the return type, so chained calls
    // keep access to this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ layout(int layoutRes) {
    // Overridden only so the chained return type stays SelectedAvaiablePlayerTopModel_.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SelectedAvaiablePlayerTopHolder createNewHolder(ViewParent parent) {
    // Epoxy calls this when it needs a fresh holder; the holder binds its own views from the
    // parent view later.
    return new SelectedAvaiablePlayerTopHolder();
  }

  @Override
  public SelectedAvaiablePlayerTopModel_ reset() {
    // Drops every listener so a reused model keeps no callbacks from earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onNumberClick = null;
    this.onRemoveClick = null;
    this.onSlClick = null;
    this.onPlClick = null;
    this.onGkClick = null;
    this.onCpClick = null;
    // Data fields go back to the same values a caller sees before setting anything: empty strings,
    // false flags, null pl and colorId 0.
    super.setName("");
    super.setNumber("");
    super.setSl(false);
    super.setPl(null);
    super.setGk(false);
    super.setCp(false);
    super.setColorId(0);
    // The superclass reset runs last, after this class's fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectedAvaiablePlayerTopModel_)) return false;
    // Base-class state such as id and layout must match before the fields here are compared.
    if (!super.equals(o)) return false;
    SelectedAvaiablePlayerTopModel_ that = (SelectedAvaiablePlayerTopModel_) o;
    // Listeners are compared only by whether they are set. Two models holding different non-null
    // lambdas count as equal, so a rebuild that creates new lambdas does not by itself force a
    // rebind.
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
    // Null-safe string comparison: two null names are equal, and null versus "x" differs.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getNumber() != null ? !getNumber().equals(that.getNumber()) : that.getNumber() != null) {
      return false;
    }
    if (getSl() != that.getSl()) {
      return false;
    }
    // Uses equals on the boxed value, so null versus FALSE returns false even though both read as
    // "not set" in the UI.
    if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null) {
      return false;
    }
    if (getGk() != that.getGk()) {
      return false;
    }
    if (getCp() != that.getCp()) {
      return false;
    }
    // Color ids compare as raw ints; 0 is a normal value here, not a missing one.
    if (getColorId() != that.getColorId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base-class hash and folds each field in with the usual 31 multiplier,
    // keeping the result consistent with equals.
    int result = super.hashCode();
    // Listeners add 1 when present and 0 when absent, matching the null-only comparison in equals.
    // A model that differs from another only by which non-null listener it holds therefore gets
    // the same hash.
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
    // Booleans contribute 1 or 0. For example, sl true and gk false add 1 and then 0 at their
    // steps, after the running result has been multiplied by 31 each time.
    result = 31 * result + (getSl() ? 1 : 0);
    result = 31 * result + (getPl() != null ? getPl().hashCode() : 0);
    result = 31 * result + (getGk() ? 1 : 0);
    result = 31 * result + (getCp() ? 1 : 0);
    // The int is added directly; overflow from the repeated multiplying wraps, as Java int
    // arithmetic does.
    result = 31 * result + getColorId();
    return result;
  }

  @Override
  public String toString() {
    // Lists the six click listeners and all data fields, then appends the base description. The
    // bound, unbound and visibility listeners are not included.
    return "SelectedAvaiablePlayerTopModel_{"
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
