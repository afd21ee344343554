/*
 * Implements the add-additional row model for Epoxy. It stores optional bind, unbind and
 * visibility callbacks plus a click listener, and each setter calls onMutation before writing so
 * Epoxy can refuse changes to a model already added to a controller. The framework drives it
 * through addTo, handlePreBind, handlePostBind, unbind and the visibility hooks, each forwarding
 * to the stored callback when one is set. Equality and hashing look only at whether each callback
 * is present, so rebuilding with fresh lambdas leaves an otherwise identical model equal for
 * diffing.
 */
package de.fennotix.matches.match_officials.view_holders;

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

public class AddAdditionalModel_ extends AddAdditionalModel implements GeneratedModel<AddAdditionalHolder>, AddAdditionalModelBuilder {
  /**
   * Each of these four listener fields is null until its setter runs, and reset clears it again.
   * While a field is null, its hook simply skips the callback.
   */
  private OnModelBoundListener<AddAdditionalModel_, AddAdditionalHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AddAdditionalModel_, AddAdditionalHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AddAdditionalModel_, AddAdditionalHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AddAdditionalModel_, AddAdditionalHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hash code when first added, and the validation calls below compare
    // against it. Because hashCode counts only whether listeners exist, setting a listener where
    // there was none changes the hash, but swapping one listener for another does not.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, AddAdditionalHolder dataBindingHolder,
      final int position) {
    // Throws with this message when the hash recorded at add time no longer matches at bind time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AddAdditionalHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bound callback, so a callback that changes the model during binding is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AddAdditionalModel_ onBind(
      OnModelBoundListener<AddAdditionalModel_, AddAdditionalHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(AddAdditionalHolder holder) {
    // The base unbind runs before the unbound callback is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public AddAdditionalModel_ onUnbind(
      OnModelUnboundListener<AddAdditionalModel_, AddAdditionalHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AddAdditionalHolder holder) {
    // The callback fires before the base handler, the reverse of the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AddAdditionalModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddAdditionalModel_, AddAdditionalHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddAdditionalHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Passes both visible percentages and pixel sizes through unchanged, then lets the base
      // handler run.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public AddAdditionalModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AddAdditionalModel_, AddAdditionalHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public AddAdditionalModel_ onItemClick(
      OnModelClickListener<AddAdditionalModel_, AddAdditionalHolder> onItemClick) {
    onMutation();
    // Null clears the click handler. Otherwise the wrapper lets the callback receive this model,
    // its holder, the clicked view and its position, while the field itself stays a plain view
    // listener.
    if (onItemClick == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<>(onItemClick);
    }
    return this;
  }

  @Override public AddAdditionalModel_ onItemClick(
      View.OnClickListener onItemClick) {
    onMutation();
    // Both overloads share one field, so this overwrites any wrapped model listener set earlier.
    this.onItemClick = onItemClick;
    return this;
  }

  /**
   * Returns whichever listener was stored last, which may be a wrapped model listener.
   */
  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public AddAdditionalModel_ id(long id) {
    // This and the following overrides delegate to the base class and return this typed as
    // AddAdditionalModel_, so a chain keeps access to subclass-only setters.
    super.id(id);
    return this;
  }

  @Override
  public AddAdditionalModel_ id(Number... others) {
    super.id(others);
    return this;
  }

  @Override
  public AddAdditionalModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AddAdditionalModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddAdditionalModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public AddAdditionalModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AddAdditionalModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AddAdditionalModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AddAdditionalModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AddAdditionalModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddAdditionalModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AddAdditionalHolder createNewHolder(ViewParent parent) {
    // Each new view gets a fresh holder; the parent is not used.
    return new AddAdditionalHolder();
  }

  @Override
  public AddAdditionalModel_ reset() {
    // Clears the callbacks and the click listener before the base reset. No onMutation call
    // happens here.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onItemClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddAdditionalModel_)) return false;
    if (!super.equals(o)) return false;
    AddAdditionalModel_ that = (AddAdditionalModel_) o;
    // Listeners are compared only by presence, so two models whose bound listeners are different
    // non-null objects still count as equal.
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
    return (onItemClick == null) == (that.onItemClick == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each present listener adds 1 in its own slot. For example, with a base hash of 0 and only
    // onItemClick set, the result is 1; with only a bound listener it is 31^4 = 923521.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClick == null ? 0 :1);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the click listener ahead of the base description; the other callbacks are left
    // out.
    return "AddAdditionalModel_{" +
        "onItemClick=" + onItemClick +
        "}" + super.toString();
  }
}
