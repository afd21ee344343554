/*
 * Extends CopyFromPreviousModel with Epoxy's fluent builder so a controller can configure it,
 * store per-model listeners and call them during the view lifecycle. Every setter calls onMutation
 * before writing a field, which lets Epoxy notice a change made after the model was added to a
 * controller. Binding runs in order: handlePreBind checks the state, the holder is bound, then
 * handlePostBind calls the bound listener and checks again. Unbind and the visibility callbacks
 * pass the event to the stored listener as well as to the superclass. equals and hashCode look
 * only at whether each listener is set, not at which one it is.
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

public class CopyFromPreviousModel_ extends CopyFromPreviousModel
    implements GeneratedModel<CopyFromPreviousHolder>, CopyFromPreviousModelBuilder {
  /**
   * Optional lifecycle callbacks, each null until set through its builder method and cleared again
   * by reset.
   */
  private OnModelBoundListener<CopyFromPreviousModel_, CopyFromPreviousHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CopyFromPreviousModel_, CopyFromPreviousHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CopyFromPreviousModel_, CopyFromPreviousHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CopyFromPreviousModel_, CopyFromPreviousHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first; addWithDebugValidation then records the model's state
    // so the later validateStateHasNotChangedSinceAdded checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CopyFromPreviousHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CopyFromPreviousHolder object, int position) {
    // The listener runs before the post-bind check, so a bound listener that changes the model is
    // caught by the check on the next statement.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CopyFromPreviousModel_ onBind(
      OnModelBoundListener<CopyFromPreviousModel_, CopyFromPreviousHolder> listener) {
    // onMutation must come before the write so that setting a listener on a model already added to
    // a controller is flagged rather than silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CopyFromPreviousHolder object) {
    // Base unbind runs first and the listener second, so the listener sees the holder after the
    // superclass has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CopyFromPreviousModel_ onUnbind(
      OnModelUnboundListener<CopyFromPreviousModel_, CopyFromPreviousHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CopyFromPreviousHolder object) {
    // Here the listener fires before the superclass handles the visibility state, which is the
    // opposite order from unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CopyFromPreviousModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CopyFromPreviousModel_, CopyFromPreviousHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CopyFromPreviousHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CopyFromPreviousModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CopyFromPreviousModel_, CopyFromPreviousHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CopyFromPreviousModel_ onItemClick(
      OnModelClickListener<CopyFromPreviousModel_, CopyFromPreviousHolder> onItemClick) {
    onMutation();
    // Both onItemClick overloads write the same inherited field, so whichever is called last wins;
    // null clears it, and a model-aware listener is wrapped so it can be stored as a plain
    // View.OnClickListener.
    if (onItemClick == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<>(onItemClick);
    }
    return this;
  }

  @Override
  public CopyFromPreviousModel_ onItemClick(View.OnClickListener onItemClick) {
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  /**
   * Returns whatever is stored, which may be a wrapper around an OnModelClickListener rather than
   * the object that was passed in.
   */
  public View.OnClickListener onItemClick() {
    return this.onItemClick;
  }

  @Override
  public CopyFromPreviousModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CopyFromPreviousModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CopyFromPreviousModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CopyFromPreviousModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CopyFromPreviousModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public CopyFromPreviousModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CopyFromPreviousModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CopyFromPreviousModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CopyFromPreviousModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CopyFromPreviousModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CopyFromPreviousModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CopyFromPreviousHolder createNewHolder(ViewParent parent) {
    // The parent is not used; every holder starts out empty, and the framework binds its views
    // afterwards.
    return new CopyFromPreviousHolder();
  }

  @Override
  public CopyFromPreviousModel_ reset() {
    // Clears every listener and the click handler before the superclass resets its own fields, so
    // a reset model fires no callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onItemClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CopyFromPreviousModel_)) return false;
    if (!super.equals(o)) return false;
    CopyFromPreviousModel_ that = (CopyFromPreviousModel_) o;
    // Listeners are compared by presence only, so two models with different non-null click
    // handlers are equal, while one with a handler and one without are not.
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
    if ((onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, so the hash matches the presence-only equals; for
    // example, with only onItemClick set, the result is super.hashCode() times 31 to the fifth
    // power plus 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only onItemClick is printed, and the superclass's own text is appended after the closing
    // brace.
    return "CopyFromPreviousModel_{"
        + "onItemClick=" + onItemClick
        + "}"
        + super.toString();
  }
}
