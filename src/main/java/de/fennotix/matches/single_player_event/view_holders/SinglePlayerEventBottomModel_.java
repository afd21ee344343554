/*
 * Describes one row of a single-player event list, holding a title, subtitle, image resource, time
 * and click handler on top of SinglePlayerEventBottomModel, and returns itself from every setter
 * so calls can be chained. Each data and listener setter calls onMutation before storing its
 * value, so the Epoxy base model can notice changes made after addTo registered the model with a
 * controller. During binding, handlePreBind and handlePostBind compare the model against the state
 * recorded at addTo. The four optional listener fields are invoked from the bind, unbind and
 * visibility hooks. equals and hashCode use the data values but only whether each listener is
 * present, so a controller diff sees a change when text, image or listener presence changes.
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

/**
 * Generated file. Do not modify! 
 */
public class SinglePlayerEventBottomModel_ extends SinglePlayerEventBottomModel implements GeneratedModel<SinglePlayerEventBottomHolder>, SinglePlayerEventBottomModelBuilder {
  /**
   * Optional callbacks, each null until set through its builder method and cleared again by reset;
   * a null field means the matching hook calls no listener.
   */
  private OnModelBoundListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  public SinglePlayerEventBottomModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first so the model belongs to the controller before addWithDebugValidation
    // records the state that later validation calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SinglePlayerEventBottomHolder object, final int position) {
    // Fails with this message if the model's values no longer match what was recorded at addTo,
    // which catches setters called on a model that was already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SinglePlayerEventBottomHolder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model's
    // values trips the "during the bind call" validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SinglePlayerEventBottomModel_ onBind(
      OnModelBoundListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> onModelBoundListener) {
    // Setting a listener counts as a mutation because its presence is part of equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(SinglePlayerEventBottomHolder holder) {
    // The base unbind runs before the listener here, while the visibility hooks below call the
    // listener before the base method.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SinglePlayerEventBottomModel_ onUnbind(
      OnModelUnboundListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SinglePlayerEventBottomHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SinglePlayerEventBottomModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, SinglePlayerEventBottomHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  @Override
  public SinglePlayerEventBottomModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> onModelVisibilityChangedListener_) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_;
    return this;
  }

  @Override
  public SinglePlayerEventBottomModel_ onItemClick(
      OnModelClickListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> onItemClick) {
    onMutation();
    // A model-aware listener is wrapped so it fits the single View.OnClickListener field shared
    // with the plain overload; null clears the field instead of wrapping null.
    if (onItemClick == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<>(onItemClick);
    }
    return this;
  }

  @Override
  public SinglePlayerEventBottomModel_ onItemClick(
      View.OnClickListener onItemClick) {
    onMutation();
    // Replaces any wrapped listener set through the other overload, since both overloads write the
    // same field.
    this.onItemClick = onItemClick;
    return this;
  }

  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public SinglePlayerEventBottomModel_ title(String title) {
    onMutation();
    // Values go through the superclass setters, so the getters used by equals, hashCode and
    // toString read the same state.
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public SinglePlayerEventBottomModel_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public SinglePlayerEventBottomModel_ eventImage(int eventImage) {
    onMutation();
    // An int resource value; it is added directly into hashCode and compared with != in equals.
    super.setEventImage(eventImage);
    return this;
  }

  public int eventImage() {
    return super.getEventImage();
  }

  @Override
  public SinglePlayerEventBottomModel_ time(String time) {
    onMutation();
    super.setTime(time);
    return this;
  }

  public String time() {
    return super.getTime();
  }

  @Override
  public SinglePlayerEventBottomModel_ id(long id) {
    // The id, layout, span and show overloads only delegate to the base class and narrow the
    // return type so chaining keeps this builder type.
    super.id(id);
    return this;
  }

  @Override
  public SinglePlayerEventBottomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SinglePlayerEventBottomModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SinglePlayerEventBottomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SinglePlayerEventBottomModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SinglePlayerEventBottomModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SinglePlayerEventBottomModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SinglePlayerEventBottomModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SinglePlayerEventBottomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SinglePlayerEventBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SinglePlayerEventBottomModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SinglePlayerEventBottomHolder createNewHolder(ViewParent parent) {
    // Each call returns a new holder; the parent argument is not used here.
    return new SinglePlayerEventBottomHolder();
  }

  @Override
  public SinglePlayerEventBottomModel_ reset() {
    // Restores defaults: listeners and click handler become null, text fields become empty strings
    // rather than null, and the image becomes 0, before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onItemClick = null;
    super.setTitle("");
    super.setSubtitle("");
    super.setEventImage(0);
    super.setTime("");
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } 
    if (!(o instanceof SinglePlayerEventBottomModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SinglePlayerEventBottomModel_ that = (SinglePlayerEventBottomModel_) o;
    // Listeners are compared only by whether each one is set, so swapping one non-null listener
    // for another leaves two models equal.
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
    // Null-safe check: two null titles count as equal, while null against a non-null title does
    // not.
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
    // Folds each field into the base hash with a multiplier of 31, wrapping on int overflow; for
    // example, if the result is r after the four visibility listeners, a set onItemClick makes it
    // 31*r + 1 and a null one 31*r.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onItemClick != null ? 1 : 0);
    _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    _result = 31 * _result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    // The image value itself is added, so eventImage 5 contributes 5 at this step.
    _result = 31 * _result + getEventImage();
    _result = 31 * _result + (getTime() != null ? getTime().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only onItemClick is printed among the listeners, and the base class text is appended after
    // the closing brace.
    return "SinglePlayerEventBottomModel_{"
        + "onItemClick=" + onItemClick
        + ", title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", eventImage=" + getEventImage()
        + ", time=" + getTime()
        + "}"
        + super.toString();
  }
}
