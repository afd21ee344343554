/*
 * Epoxy model for the top row of a single-player event. It keeps a title, subtitle, time string
 * and an int image value through the parent's setters, and its fluent setters return the same
 * instance so calls can be chained. Each setter for displayed data or a listener calls
 * onMutation() first, so Epoxy can detect a change made after the model was added to a controller.
 * handlePreBind and handlePostBind then check that nothing changed between adding and binding.
 * Optional bound, unbound and visibility listeners live in fields and are fired from the matching
 * lifecycle callbacks.
 */
package de.fennotix.matches.single_player_event.view_holders;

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

public class SinglePlayerEventTopModel_ extends SinglePlayerEventTopModel implements GeneratedModel<SinglePlayerEventTopHolder>, SinglePlayerEventTopModelBuilder {
  /**
   * Fired in handlePostBind after each bind. Only whether it is set counts in equals and hashCode,
   * not which listener it is.
   */
  private OnModelBoundListener<SinglePlayerEventTopModel_, SinglePlayerEventTopHolder> onModelBoundListener;

  /**
   * Fired from unbind, after the parent's unbind has already run.
   */
  private OnModelUnboundListener<SinglePlayerEventTopModel_, SinglePlayerEventTopHolder> onModelUnboundListener;

  /**
   * Called before the parent's onVisibilityStateChanged, and receives the state int unchanged.
   */
  private OnModelVisibilityStateChangedListener<SinglePlayerEventTopModel_, SinglePlayerEventTopHolder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SinglePlayerEventTopModel_, SinglePlayerEventTopHolder> onModelVisibilityChangedListener;

  public SinglePlayerEventTopModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the parent adds the model, this lets the controller's debug validation record it, so
    // the checks in handlePreBind and handlePostBind have a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UnnecessaryCallToSuper", "EqualsReplaceableByObjectsCall"})
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SinglePlayerEventTopHolder object, final int position) {
    // Runs before the holder is bound. If the model's state differs from when it was added, Epoxy
    // reports it with this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings({"unchecked", "UnnecessaryCallToSuper"})
  @Override
  public void handlePostBind(final SinglePlayerEventTopHolder object, int position) {
    // The listener runs after binding, and the state check repeats afterwards, so a change made
    // during bind or inside the listener is still caught.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SinglePlayerEventTopModel_ onBind(
      OnModelBoundListener<SinglePlayerEventTopModel_, SinglePlayerEventTopHolder> listener) {
    // Setting a listener goes through onMutation because switching between null and non-null
    // changes equals and hashCode.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @SuppressWarnings({"unchecked", "UnnecessaryCallToSuper"})
  @Override
  public void unbind(SinglePlayerEventTopHolder object) {
    // The parent unbinds first, so the listener sees the holder after the parent's cleanup.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SinglePlayerEventTopModel_ onUnbind(
      OnModelUnboundListener<SinglePlayerEventTopModel_, SinglePlayerEventTopHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @SuppressWarnings({"unchecked", "UnnecessaryCallToSuper"})
  @Override
  public void onVisibilityStateChanged(int visibilityState, SinglePlayerEventTopHolder object) {
    // The listener is notified before the parent handles the same visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SinglePlayerEventTopModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SinglePlayerEventTopModel_, SinglePlayerEventTopHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @SuppressWarnings({"unchecked", "UnnecessaryCallToSuper"})
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SinglePlayerEventTopHolder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SinglePlayerEventTopModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SinglePlayerEventTopModel_, SinglePlayerEventTopHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SinglePlayerEventTopModel_ onItemClick(OnModelClickListener<SinglePlayerEventTopModel_, SinglePlayerEventTopHolder> listener) {
    onMutation();
    // A model-aware listener is wrapped so it fits the same View.OnClickListener field as a plain
    // one. A null argument clears the field instead of wrapping null.
    if (listener == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SinglePlayerEventTopModel_ onItemClick(View.OnClickListener onItemClick) {
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public SinglePlayerEventTopModel_ title(java.lang.String title) {
    onMutation();
    // The value is stored as given with no null check. equals and hashCode handle a null title
    // explicitly.
    super.setTitle(title);
    return this;
  }

  public java.lang.String title() {
    return super.getTitle();
  }

  @Override
  public SinglePlayerEventTopModel_ subtitle(java.lang.String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public java.lang.String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public SinglePlayerEventTopModel_ eventImage(int eventImage) {
    onMutation();
    // The int is passed through unchanged, and reset returns it to 0.
    super.setEventImage(eventImage);
    return this;
  }

  public int eventImage() {
    return super.getEventImage();
  }

  @Override
  public SinglePlayerEventTopModel_ time(java.lang.String time) {
    onMutation();
    super.setTime(time);
    return this;
  }

  public java.lang.String time() {
    return super.getTime();
  }

  @Override
  public SinglePlayerEventTopModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and only narrows the return type, so chaining keeps
    // this concrete class.
    super.id(id);
    return this;
  }

  @Override
  public SinglePlayerEventTopModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SinglePlayerEventTopModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SinglePlayerEventTopModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SinglePlayerEventTopModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SinglePlayerEventTopModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SinglePlayerEventTopModel_ layout(int res) {
    super.layout(res);
    return this;
  }

  @Override
  public SinglePlayerEventTopModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public SinglePlayerEventTopModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SinglePlayerEventTopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SinglePlayerEventTopModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SinglePlayerEventTopHolder createNewHolder(ViewParent parent) {
    // Each new view gets a fresh, empty holder, and the parent argument is not used.
    return new SinglePlayerEventTopHolder();
  }

  @Override
  public SinglePlayerEventTopModel_ reset() {
    // Every generated field goes back to its empty value: empty strings, null listeners, 0 for
    // eventImage. This happens before super.reset(), so a reused instance carries nothing from its
    // previous use.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    this.onItemClick = null;
    super.setTitle("");
    super.setSubtitle("");
    super.setEventImage(0);
    super.setTime("");
    // The parent's reset runs last, after this class's fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SinglePlayerEventTopModel_)) return false;
    // The parent's state is compared first, and the fields below are checked only if it matches.
    if (!super.equals(o)) return false;
    SinglePlayerEventTopModel_ that = (SinglePlayerEventTopModel_) o;
    // Listeners are compared only by presence. Two models holding different non-null listeners are
    // equal, so passing a new lambda on each build does not make them differ.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    // Null-safe comparison: two null titles match, while a null and a non-null title do not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getEventImage() != that.getEventImage()) {
      return false;
    }
    if (getTime() != null ? !getTime().equals(that.getTime()) : that.getTime() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching the presence-only check in equals.
    // For example, with only onItemClick set, that step adds 1 and the other four listener steps
    // add 0.
    _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (onItemClick != null ? 1 : 0);
    _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    _result = 31 * _result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    // The int image value is added directly, with no null case to handle.
    _result = 31 * _result + getEventImage();
    _result = 31 * _result + (getTime() != null ? getTime().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Of the listeners, only onItemClick is printed, and the parent's toString is appended after
    // the closing brace.
    return "SinglePlayerEventTopModel_{"
        + "onItemClick=" + onItemClick
        + ", title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", eventImage=" + getEventImage()
        + ", time=" + getTime()
        + "}"
        + super.toString();
  }
}
