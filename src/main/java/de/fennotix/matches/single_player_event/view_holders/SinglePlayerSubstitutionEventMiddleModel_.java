/*
 * Extends SinglePlayerSubstitutionEventMiddleModel with Epoxy's chainable setters, listener hooks
 * and the equality rules that the controller uses when it compares models. Each property setter
 * calls onMutation() before it writes through to the superclass, and returns this so that calls
 * can chain through SinglePlayerSubstitutionEventMiddleModelBuilder. addTo records the model's
 * state, and handlePreBind and handlePostBind check that state again, so a model has to be fully
 * configured before it is added to a controller. The bound, unbound and visibility listeners live
 * in private fields and fire from the matching callbacks, while the click handler is kept in the
 * inherited onItemClick field. reset clears all of these so that one instance can be reused.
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
 * Implementing GeneratedModel lets Epoxy call handlePreBind and handlePostBind around each bind,
 * and implementing the builder interface lets callers configure the model in one chained
 * expression.
 */
public class SinglePlayerSubstitutionEventMiddleModel_ extends SinglePlayerSubstitutionEventMiddleModel
    implements GeneratedModel<SinglePlayerSubstitutionEventMiddleHolder>, SinglePlayerSubstitutionEventMiddleModelBuilder {
  /**
   * Optional callback that handlePostBind runs after each bind, where null means there is none.
   * Only whether it is set counts in equals and hashCode, not which listener it is.
   */
  private OnModelBoundListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Called by onVisibilityStateChanged before the superclass handler runs, and receives the int
   * state exactly as Epoxy passes it in.
   */
  private OnModelVisibilityStateChangedListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible percentages and pixel sizes that onVisibilityChanged gets, forwarded
   * without changes.
   */
  private OnModelVisibilityChangedListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo puts the model into the controller, and addWithDebugValidation then records
    // its state for the comparisons made in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SinglePlayerSubstitutionEventMiddleHolder object, final int position) {
    // Throws if any property changed between addTo and this bind, comparing the state recorded at
    // add time with the current state. The position is passed along for the error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void 
      handlePostBind(final SinglePlayerSubstitutionEventMiddleHolder object, int position) {
    // The bound listener runs before the second check, so any model change the listener makes is
    // reported as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ onBind(
      OnModelBoundListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> listener) {
    // onMutation guards against changing the model after it was added. After that check, the
    // listener is stored for handlePostBind to call.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SinglePlayerSubstitutionEventMiddleHolder object) {
    // The listener runs after the superclass unbind has finished, not before it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ onUnbind(
      OnModelUnboundListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SinglePlayerSubstitutionEventMiddleHolder object) {
    // Here the listener runs before the superclass handler, which is the reverse of the order in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SinglePlayerSubstitutionEventMiddleHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ onItemClick(
      OnModelClickListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder> listener) {
    onMutation();
    // A null listener clears the click handler. Otherwise the model-aware listener is wrapped in a
    // WrappedEpoxyModelClickListener, because the onItemClick field holds a View.OnClickListener.
    if (listener == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<SinglePlayerSubstitutionEventMiddleModel_, SinglePlayerSubstitutionEventMiddleHolder>(listener);
    }
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ onItemClick(View.OnClickListener listener) {
    // Stores a plain view listener directly, which replaces any wrapped listener set through the
    // other overload.
    onMutation();
    this.onItemClick = listener;
    return this;
  }

  /**
   * When the model-aware overload was used, this getter returns the wrapper rather than the
   * listener that was passed in.
   */
  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ title(String title) {
    // Every property below follows the same pattern: call onMutation, then the superclass setter,
    // then return this for chaining. Each value is stored in the superclass and read back through
    // its getter.
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ title2(String title2) {
    onMutation();
    super.setTitle2(title2);
    return this;
  }

  public String title2() {
    return super.getTitle2();
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ subtitle2(String subtitle2) {
    onMutation();
    super.setSubtitle2(subtitle2);
    return this;
  }

  public String subtitle2() {
    return super.getSubtitle2();
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ eventImage1(int eventImage1) {
    onMutation();
    super.setEventImage1(eventImage1);
    return this;
  }

  public int eventImage1() {
    return super.getEventImage1();
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ eventImage2(int eventImage2) {
    onMutation();
    super.setEventImage2(eventImage2);
    return this;
  }

  public int eventImage2() {
    return super.getEventImage2();
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ eventImage3(int eventImage3) {
    onMutation();
    super.setEventImage3(eventImage3);
    return this;
  }

  public int eventImage3() {
    return super.getEventImage3();
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ number2(String number2) {
    onMutation();
    super.setNumber2(number2);
    return this;
  }

  public String number2() {
    return super.getNumber2();
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ time(String time) {
    onMutation();
    super.setTime(time);
    return this;
  }

  public String time() {
    return super.getTime();
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SinglePlayerSubstitutionEventMiddleHolder createNewHolder(ViewParent parent) {
    // Each call returns a new holder instance.
    return new SinglePlayerSubstitutionEventMiddleHolder();
  }

  @Override
  public SinglePlayerSubstitutionEventMiddleModel_ reset() {
    // Clears every listener and field so the instance can be reused. Strings go back to empty and
    // image ids to 0, matching the initial field values, before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // onItemClick belongs to the superclass, but it is cleared here together with the four private
    // listeners.
    onItemClick = null;
    super.setTitle("");
    super.setSubtitle("");
    super.setTitle2("");
    super.setSubtitle2("");
    super.setEventImage1(0);
    super.setEventImage2(0);
    super.setEventImage3(0);
    super.setNumber("");
    super.setNumber2("");
    super.setTime("");
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // After the identity, type and base checks, each listener only has to be set or unset on both
    // sides, while the text and image values must match exactly.
    if (o == this) {
      return true;
    }
    if (!(o instanceof SinglePlayerSubstitutionEventMiddleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SinglePlayerSubstitutionEventMiddleModel_ that = (SinglePlayerSubstitutionEventMiddleModel_) o;
    // Listeners are compared only by whether they are null. Two models whose bound listeners are
    // two separate non-null lambdas still count as equal, so swapping one listener for another
    // does not make the models differ.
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
    // Null-safe string comparison: two nulls match, while a null against any non-null string does
    // not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getTitle2() != null ? !getTitle2().equals(that.getTitle2()) : that.getTitle2() != null) {
      return false;
    }
    if (getSubtitle2() != null ? !getSubtitle2().equals(that.getSubtitle2()) : that.getSubtitle2() != null) {
      return false;
    }
    if (getEventImage1() != that.getEventImage1()) {
      return false;
    }
    if (getEventImage2() != that.getEventImage2()) {
      return false;
    }
    if (getEventImage3() != that.getEventImage3()) {
      return false;
    }
    if (getNumber() != null ? !getNumber().equals(that.getNumber()) : that.getNumber() != null) {
      return false;
    }
    if (getNumber2() != null ? !getNumber2().equals(that.getNumber2()) : that.getNumber2() != null) {
      return false;
    }
    if (getTime() != null ? !getTime().equals(that.getTime()) : that.getTime() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Goes through the fields in the same order as equals so that equal models hash alike, and
    // each step multiplies by 31 before adding the next term. A listener adds 1 when set and 0
    // when not. For example, with super.hashCode() at 0 and only the bound listener set, the first
    // two steps give 31*0+1 = 1 and then 31*1+0 = 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getTitle2() != null ? getTitle2().hashCode() : 0);
    result = 31 * result + (getSubtitle2() != null ? getSubtitle2().hashCode() : 0);
    // The image ints are added as they are. Overflow wraps around under Java int arithmetic, which
    // does not matter for a hash value.
    result = 31 * result + getEventImage1();
    result = 31 * result + getEventImage2();
    result = 31 * result + getEventImage3();
    result = 31 * result + (getNumber() != null ? getNumber().hashCode() : 0);
    result = 31 * result + (getNumber2() != null ? getNumber2().hashCode() : 0);
    result = 31 * result + (getTime() != null ? getTime().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints onItemClick and every property, but none of the four private listeners, and then
    // appends the base model's own string.
    return "SinglePlayerSubstitutionEventMiddleModel_{"
        + "onItemClick=" + onItemClick
        + ", title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", title2=" + getTitle2()
        + ", subtitle2=" + getSubtitle2()
        + ", eventImage1=" + getEventImage1()
        + ", eventImage2=" + getEventImage2()
        + ", eventImage3=" + getEventImage3()
        + ", number=" + getNumber()
        + ", number2=" + getNumber2()
        + ", time=" + getTime()
        + "}"
        + super.toString();
  }
}
