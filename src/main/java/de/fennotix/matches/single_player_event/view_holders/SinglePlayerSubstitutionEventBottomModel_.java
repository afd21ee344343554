/*
 * Gives the superclass's list item a chainable API covering two titles, two subtitles, three image
 * values, two numbers and a time. Each setter calls onMutation() before writing through the
 * superclass setter and returns this, so calls can be chained while a controller builds its
 * models. Bind, unbind and visibility events from the adapter pass through the overrides here,
 * which forward them to optional listeners held in four fields. equals and hashCode cover every
 * shown field plus whether each listener is set, and Epoxy relies on them to diff models and to
 * detect a model edited after it was added.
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
public class SinglePlayerSubstitutionEventBottomModel_ extends SinglePlayerSubstitutionEventBottomModel
    implements GeneratedModel<SinglePlayerSubstitutionEventBottomHolder>, SinglePlayerSubstitutionEventBottomModelBuilder {
  /**
   * Optional callbacks, each set by its matching fluent method and cleared by reset(); only
   * whether each is null counts in equals and hashCode, so swapping one non-null listener for
   * another does not make two models differ.
   */
  private OnModelBoundListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    // The model is added before Epoxy records its state, so the recorded hash reflects the model
    // exactly as it stood when added; later checks compare against that record.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final SinglePlayerSubstitutionEventBottomHolder object, final int position) {
    // Runs before the view is bound: if the model's hash no longer matches the one recorded when
    // it was added, Epoxy reports this message together with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SinglePlayerSubstitutionEventBottomHolder object,
      int position) {
    // The bound listener runs before the second check, so a listener that edits this model inside
    // its callback is caught by the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ onBind(
      OnModelBoundListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> listener) {
    // onMutation() runs before the field is written, so changing a model that is already added to
    // a controller is reported by Epoxy before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SinglePlayerSubstitutionEventBottomHolder object) {
    // The superclass's unbind step runs first and the listener is told afterwards, the reverse of
    // the order used for the two visibility callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ onUnbind(
      OnModelUnboundListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SinglePlayerSubstitutionEventBottomHolder object) {
    // The listener is notified before the superclass handler, with the visibility state passed
    // through unchanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SinglePlayerSubstitutionEventBottomHolder object) {
    // Percentages and pixel sizes reach the listener unchanged, ahead of the superclass handler.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ onItemClick(
      OnModelClickListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder> clickListener) {
    onMutation();
    // Null clears the click handler; otherwise the model-aware listener is wrapped so it fits the
    // same View.OnClickListener field that the other overload writes, which means whichever
    // overload is called last wins.
    if (clickListener == null) {
      onItemClick = null;
    } else {
      onItemClick = new WrappedEpoxyModelClickListener<SinglePlayerSubstitutionEventBottomModel_, SinglePlayerSubstitutionEventBottomHolder>(clickListener);
    }
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ onItemClick(
      View.OnClickListener clickListener) {
    onMutation();
    // Stores the listener as given, so passing null simply removes the click handler.
    this.onItemClick = clickListener;
    return this;
  }

  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ title(String title) {
    onMutation();
    // Every field setter follows this pattern: validate through onMutation(), write via the
    // superclass setter, return this for chaining.
    super.setTitle(title);
    return this;
  }

  public String title() {
    // Getters read straight from the superclass and skip onMutation(), since reading cannot change
    // the model's hash.
    return super.getTitle();
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ title2(String title2) {
    onMutation();
    super.setTitle2(title2);
    return this;
  }

  public String title2() {
    return super.getTitle2();
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ subtitle2(String subtitle2) {
    onMutation();
    super.setSubtitle2(subtitle2);
    return this;
  }

  public String subtitle2() {
    return super.getSubtitle2();
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ eventImage1(int eventImage1) {
    // Image values are plain ints; reset() sets all three back to 0.
    onMutation();
    super.setEventImage1(eventImage1);
    return this;
  }

  public int eventImage1() {
    return super.getEventImage1();
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ eventImage2(int eventImage2) {
    onMutation();
    super.setEventImage2(eventImage2);
    return this;
  }

  public int eventImage2() {
    return super.getEventImage2();
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ eventImage3(int eventImage3) {
    onMutation();
    super.setEventImage3(eventImage3);
    return this;
  }

  public int eventImage3() {
    return super.getEventImage3();
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ number2(String number2) {
    onMutation();
    super.setNumber2(number2);
    return this;
  }

  public String number2() {
    return super.getNumber2();
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ time(String time) {
    onMutation();
    super.setTime(time);
    return this;
  }

  public String time() {
    return super.getTime();
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ id(long id) {
    // The id, layout, span-size and show or hide overrides only delegate to the superclass and
    // narrow the return type, so a chain keeps access to this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ id(CharSequence key1,
      CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ id(CharSequence key, long key1) {
    super.id(key, key1);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SinglePlayerSubstitutionEventBottomHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a fresh holder whose views Epoxy binds afterwards.
    return new SinglePlayerSubstitutionEventBottomHolder();
  }

  @Override
  public SinglePlayerSubstitutionEventBottomModel_ reset() {
    // reset() returns every field to its default: empty strings, null listeners, 0 for images.
    // Then the base reset runs last, so its own state is cleared too.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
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
    if (this == o) return true;
    // instanceof rejects null and other model types, and super.equals compares the base model
    // state before any field of this class is checked.
    if (!(o instanceof SinglePlayerSubstitutionEventBottomModel_)) return false;
    if (!super.equals(o)) return false;
    SinglePlayerSubstitutionEventBottomModel_ that = (SinglePlayerSubstitutionEventBottomModel_) o;
    // Listeners are compared only by presence, matching the 1-or-0 terms in hashCode.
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
    // Strings use a null-safe comparison: two nulls match, but null against the empty string that
    // reset() assigns does not.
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
    // Image values are ints and are compared directly.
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
    // Starts from the base model's hash and folds in each field with the usual multiply-by-31
    // step, letting int overflow wrap. For example, with a base hash of 2 and only the bound
    // listener set, result becomes 31*2+1 = 63, and the next line gives 31*63+0 = 1953.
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
    // Image ints are added as they are, so a value of 0 adds nothing beyond the multiply.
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
    // Shows the click handler and every display field but omits the four other listeners, then
    // appends the superclass's own string.
    return "SinglePlayerSubstitutionEventBottomModel_{"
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
