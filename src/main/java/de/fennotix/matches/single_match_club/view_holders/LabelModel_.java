/*
 * Epoxy model for a label row that extends LabelModel with chained setters for the title, edit
 * label, image resource, two button-visibility flags, two click handlers and four lifecycle
 * listeners. Every setter calls onMutation before it writes. Together with the baseline taken in
 * addTo and the checks in handlePreBind and handlePostBind, this means a change made after the
 * model is handed to a controller is caught instead of silently showing stale data. equals and
 * hashCode cover the data fields but only whether each listener is set, and Epoxy's diffing relies
 * on that when deciding whether a row must rebind.
 */
package de.fennotix.matches.single_match_club.view_holders;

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

public class LabelModel_ extends LabelModel
    implements GeneratedModel<LabelHolder>, LabelModelBuilder {
  /**
   * Optional callbacks kept only in this class; null means no callback, and each one is invoked
   * from handlePostBind, unbind or a visibility hook.
   */
  private OnModelBoundListener<LabelModel_, LabelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LabelModel_, LabelHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LabelModel_, LabelHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LabelModel_, LabelHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public LabelModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's current state as the baseline that the
    // validateStateHasNotChangedSinceAdded calls compare against later.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, LabelHolder object,
      final int position) {
    // Throws if any field covered by hashCode changed after addTo; position only feeds the error
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LabelHolder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model during
    // binding is reported at the next line.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public LabelModel_ onBind(
      OnModelBoundListener<LabelModel_, LabelHolder> listener) {
    // onMutation runs before the write, so a call it rejects leaves the stored listener unchanged;
    // the same pattern applies to every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LabelHolder object) {
    // The superclass unbinds first and the listener sees the holder afterwards, the reverse of the
    // visibility hooks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public LabelModel_ onUnbind(
      OnModelUnboundListener<LabelModel_, LabelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LabelHolder object) {
    // The listener is notified before the superclass handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this model visibility state has changed.
   */
  @Override
  public LabelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LabelModel_, LabelHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LabelHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visible part of this model changes.
   */
  @Override
  public LabelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LabelModel_, LabelHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LabelModel_ onClick(
      OnModelClickListener<LabelModel_, LabelHolder> listener) {
    onMutation();
    // Null clears the handler; otherwise the typed listener is wrapped into a
    // View.OnClickListener, so the stored field always has the plain type.
    if (listener == null) {
      onClick = null;
    } else {
      onClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public LabelModel_ onClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  /**
   * Returns whatever is stored, which may be the wrapper built by the typed overload rather than
   * the listener that was passed in.
   */
  public View.OnClickListener onClick() {
    return onClick;
  }

  @Override
  public LabelModel_ onFullScreen(
      OnModelClickListener<LabelModel_, LabelHolder> listener) {
    onMutation();
    if (listener == null) {
      onFullScreen = null;
    } else {
      onFullScreen = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public LabelModel_ onFullScreen(View.OnClickListener onFullScreen) {
    onMutation();
    this.onFullScreen = onFullScreen;
    return this;
  }

  public View.OnClickListener onFullScreen() {
    return onFullScreen;
  }

  @Override
  public LabelModel_ addButtonVisible(boolean addButtonVisible) {
    onMutation();
    // Values are kept by LabelModel through its own setters; this class only adds the mutation
    // check and returns itself for chaining.
    super.setAddButtonVisible(addButtonVisible);
    return this;
  }

  public boolean addButtonVisible() {
    return super.getAddButtonVisible();
  }

  @Override
  public LabelModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public LabelModel_ editLabel(String editLabel) {
    onMutation();
    super.setEditLabel(editLabel);
    return this;
  }

  public String editLabel() {
    return super.getEditLabel();
  }

  @Override
  public LabelModel_ imageSrc(int imageSrc) {
    onMutation();
    super.setImageSrc(imageSrc);
    return this;
  }

  public int imageSrc() {
    return super.getImageSrc();
  }

  @Override
  public LabelModel_ fullScreenButtonVisible(boolean fullScreenButtonVisible) {
    onMutation();
    super.setFullScreenButtonVisible(fullScreenButtonVisible);
    return this;
  }

  public boolean fullScreenButtonVisible() {
    return super.getFullScreenButtonVisible();
  }

  /**
   * The id, layout, span and show overloads delegate unchanged to EpoxyModel and exist only to
   * return LabelModel_ so chains keep the concrete type.
   */
  @Override
  public LabelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LabelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LabelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LabelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LabelModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public LabelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LabelModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LabelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LabelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LabelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LabelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LabelHolder createNewHolder(ViewParent parent) {
    // Each call yields a fresh holder; parent is not used.
    return new LabelHolder();
  }

  @Override
  public LabelModel_ reset() {
    // Clears all six callbacks and restores defaults: false for both flags, empty strings for
    // title and edit label, and 0 for the image resource, then resets the base model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onClick = null;
    onFullScreen = null;
    super.setAddButtonVisible(false);
    super.setTitle("");
    super.setEditLabel("");
    super.setImageSrc(0);
    super.setFullScreenButtonVisible(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LabelModel_)) return false;
    if (!super.equals(o)) return false;
    LabelModel_ that = (LabelModel_) o;
    // Listeners are compared only by presence, so replacing one non-null lambda with another on
    // rebuild does not make two models unequal or trigger a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    if ((onFullScreen == null) != (that.onFullScreen == null)) {
      return false;
    }
    if (getAddButtonVisible() != that.getAddButtonVisible()) {
      return false;
    }
    // Null-safe comparison: two null titles are equal, and a null title never equals a non-null
    // one.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getEditLabel() != null ? !getEditLabel().equals(that.getEditLabel()) : that.getEditLabel() != null) {
      return false;
    }
    if (getImageSrc() != that.getImageSrc()) {
      return false;
    }
    if (getFullScreenButtonVisible() != that.getFullScreenButtonVisible()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag adds 1 or 0 to the running value; with only onClick set, that step
    // computes 31 * result + 1 where the others contribute 31 * result + 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    result = 31 * result + (onFullScreen != null ? 1 : 0);
    result = 31 * result + (getAddButtonVisible() ? 1 : 0);
    // Uses 0 for a null string, matching equals, where two nulls count as equal.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getEditLabel() != null ? getEditLabel().hashCode() : 0);
    result = 31 * result + getImageSrc();
    result = 31 * result + (getFullScreenButtonVisible() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two click handlers appear among the callbacks; the superclass's own description is
    // appended after the closing brace.
    return "LabelModel_{" +
        "onClick=" + onClick +
        ", onFullScreen=" + onFullScreen +
        ", addButtonVisible=" + getAddButtonVisible() +
        ", title=" + getTitle() +
        ", editLabel=" + getEditLabel() +
        ", imageSrc=" + getImageSrc() +
        ", fullScreenButtonVisible=" + getFullScreenButtonVisible() +
        "}" + super.toString();
  }
}
