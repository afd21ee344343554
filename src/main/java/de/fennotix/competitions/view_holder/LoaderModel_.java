/*
 * Wraps LoaderModel as an Epoxy model that holds no data of its own, only optional bind, unbind
 * and visibility callbacks, and hands out a new LoaderHolder for each view. Setters return this so
 * they chain, and the listener setters call onMutation first; addTo records the model's state, and
 * the bind hooks check that it has not changed since. equals and hashCode add only whether each
 * callback is set to the base values, so two loader models with the same base state and the same
 * callbacks present count as equal.
 */
package de.fennotix.competitions.view_holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoaderModel_ extends LoaderModel implements GeneratedModel<LoaderHolder>, LoaderModelBuilder {
  /**
   * Invoked in handlePostBind after the base bind; null skips it.
   */
  private OnModelBoundListener<LoaderModel_, LoaderHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind once the base unbind has finished.
   */
  private OnModelUnboundListener<LoaderModel_, LoaderHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Told of each visibility state change before the base handler runs.
   */
  private OnModelVisibilityStateChangedListener<LoaderModel_, LoaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Gets the visibility percentages and visible edges before the base handler runs.
   */
  private OnModelVisibilityChangedListener<LoaderModel_, LoaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after the base add and records the state that the bind checks
    // later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final LoaderHolder object,
      final int position) {
    // Throws if the model changed after addTo; with no fields of its own, only base state or the
    // presence of a callback can change its hash.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LoaderHolder object, int position) {
    // The listener runs first, so the check that follows also catches changes the listener itself
    // made.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoaderModel_ onBind(
      OnModelBoundListener<LoaderModel_, LoaderHolder> onModelBoundListener_epoxyGeneratedModel)
       {
    // onMutation runs before the field is written, so a model already held by a controller can be
    // rejected while still unchanged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(LoaderHolder object) {
    // Base unbind first, then the listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoaderModel_ onUnbind(
      OnModelUnboundListener<LoaderModel_, LoaderHolder> onModelUnboundListener_epoxyGeneratedModel)
       {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoaderHolder object) {
    // Listener first, then the base handler, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoaderModel_, LoaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel)
       {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, LoaderHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public LoaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoaderModel_, LoaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel)
       {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public LoaderModel_ id(long id) {
    // The id, layout, span and show or hide overloads only delegate to the base and narrow the
    // return type to LoaderModel_ for chaining.
    super.id(id);
    return this;
  }

  @Override
  public LoaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoaderModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public LoaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LoaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LoaderHolder createNewHolder(ViewParent parent) {
    // parent is ignored; each call returns a fresh holder.
    return new LoaderHolder();
  }

  @Override
  public LoaderModel_ reset() {
    // Only the four callbacks live here, so clearing them and then the base state returns the
    // model to its defaults.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // After the identity, type and base checks, only callback presence is compared: two models
    // with different non-null onBind listeners are still equal.
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoaderModel_ that = (LoaderModel_) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: from base hash h, each step multiplies the running value by 31 and adds 1 or
    // 0 per callback; with only the bound listener set, the result is 31*31*31*(31h+1), wrapping
    // on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // With no fields of its own to print, the braces stay empty before the base toString is
    // appended.
    return "LoaderModel_{"
        + "}"
        + super.toString();
  }
}
