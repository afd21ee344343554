/*
 * Adds fluent setters, getters, listener hooks and value equality to the substitution-event row
 * model, so the row can be set up in chained calls and placed in an Epoxy controller. Each value
 * setter calls onMutation first, which lets Epoxy notice changes made after the model was added.
 * It then stores the value through the base class setter and returns this. Bind, unbind and
 * visibility callbacks from Epoxy reach the overrides here, which pass them on to an optional user
 * listener and to the base class. equals and hashCode cover every displayed value plus whether
 * each listener is set, and Epoxy uses that equality when diffing to decide whether a row must be
 * rebound.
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
 * The type parameters carry this concrete class and
 * SinglePlayerSubstitutionEventSingleBottomHolder, so listeners receive this model type and its
 * holder without casting.
 */
public class SinglePlayerSubstitutionEventSingleBottomModel_ extends SinglePlayerSubstitutionEventSingleBottomModel implements GeneratedModel<SinglePlayerSubstitutionEventSingleBottomHolder>, SinglePlayerSubstitutionEventSingleBottomModelBuilder {
  /**
   * The optional lifecycle and visibility listeners are stored in these fields. Each stays null
   * until its fluent method sets it, and reset clears it again.
   */
  private OnModelBoundListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model to the controller, then addWithDebugValidation records its current state. The
   * checks in handlePreBind and handlePostBind compare against that recorded state.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SinglePlayerSubstitutionEventSingleBottomHolder object, final int position) {
    // Fails with this message if the model no longer matches the state recorded in addTo, for
    // example after a setter was called on a model that had already been added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SinglePlayerSubstitutionEventSingleBottomHolder object,
      int position) {
    // The bound listener is called before the validation below, so any change the listener makes
    // to the model is also caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ onBind(
      OnModelBoundListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> listener) {
    // onMutation runs before the field is replaced, so a change to an already added model is
    // reported before any state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SinglePlayerSubstitutionEventSingleBottomHolder object) {
    // The base unbind runs first, so the unbound listener is called only after the base class has
    // done its own unbind work on the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ onUnbind(
      OnModelUnboundListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SinglePlayerSubstitutionEventSingleBottomHolder object) {
    // Here the order is the reverse of unbind: the user listener hears about the state change
    // before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final SinglePlayerSubstitutionEventSingleBottomHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The base class receives the same four measurements after the listener, in the same order the
    // listener got them.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ onItemClick(
      OnModelClickListener<SinglePlayerSubstitutionEventSingleBottomModel_, SinglePlayerSubstitutionEventSingleBottomHolder> onItemClick) {
    onMutation();
    // Both click overloads share the single onItemClick field. The model-aware listener is wrapped
    // into a plain View.OnClickListener, and null clears the field instead of being wrapped.
    if (onItemClick == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<>(onItemClick);
    }
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ onItemClick(
      View.OnClickListener onItemClick) {
    // Stores the listener as given. equals and hashCode only check whether it is null, so swapping
    // one listener for another does not make the model unequal.
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  /**
   * Returns whatever either overload last stored, including the wrapper built for a model-aware
   * listener.
   */
  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * Getters read through the base class getters, so they return what the matching setter or reset
   * last stored.
   */
  public String title() {
    return super.getTitle();
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ title2(String title2) {
    onMutation();
    super.setTitle2(title2);
    return this;
  }

  public String title2() {
    return super.getTitle2();
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ subtitle2(String subtitle2) {
    onMutation();
    super.setSubtitle2(subtitle2);
    return this;
  }

  public String subtitle2() {
    return super.getSubtitle2();
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ eventImage1(int eventImage1) {
    onMutation();
    super.setEventImage1(eventImage1);
    return this;
  }

  public int eventImage1() {
    return super.getEventImage1();
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ eventImage2(int eventImage2) {
    onMutation();
    super.setEventImage2(eventImage2);
    return this;
  }

  public int eventImage2() {
    return super.getEventImage2();
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ eventImage3(int eventImage3) {
    onMutation();
    super.setEventImage3(eventImage3);
    return this;
  }

  public int eventImage3() {
    return super.getEventImage3();
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ number2(String number2) {
    onMutation();
    super.setNumber2(number2);
    return this;
  }

  public String number2() {
    return super.getNumber2();
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ time(String time) {
    onMutation();
    super.setTime(time);
    return this;
  }

  public String time() {
    return super.getTime();
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SinglePlayerSubstitutionEventSingleBottomHolder createNewHolder(ViewParent parent) {
    return new SinglePlayerSubstitutionEventSingleBottomHolder();
  }

  /**
   * Unlike the setters, reset calls no onMutation and writes straight through the base setters. It
   * returns this so a cleared model can be set up again in the same chain.
   */
  @Override
  public SinglePlayerSubstitutionEventSingleBottomModel_ reset() {
    // Reset returns each field to its default: listeners become null, strings empty, and image
    // ids become 0. The base reset runs last, after the fields here are cleared.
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
    // Equality is checked in three stages: identity, then type, then the base class state. Only
    // after those pass are the fields here compared.
    if (o == this) return true;
    if (!(o instanceof SinglePlayerSubstitutionEventSingleBottomModel_)) return false;
    if (!super.equals(o)) return false;
    SinglePlayerSubstitutionEventSingleBottomModel_ that = (SinglePlayerSubstitutionEventSingleBottomModel_) o;
    // Listeners count only as set or unset. Two models whose text and images match, but whose
    // click listeners are different non-null objects, are equal.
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
    // Strings are compared null-safely. A null title equals only another null title, so null and
    // the empty string that reset stores are not equal.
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
    // Fields are mixed in the same order as equals, multiplying by 31 at each step. Each listener
    // adds 1 or 0, so listeners affect the hash only by whether they are set. Example: from a base
    // hash of 0 with only the bound listener set, the first step gives 31*0+1 = 1 and the next
    // gives 31*1+0 = 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClick == null ? 0 : 1);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getTitle2() != null ? getTitle2().hashCode() : 0);
    result = 31 * result + (getSubtitle2() != null ? getSubtitle2().hashCode() : 0);
    // The image ints are added as they are. With a running result of 10 and eventImage1 of 5, this
    // step gives 31*10+5 = 315.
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
    // Only onItemClick is printed among the listeners. The base class text is appended after the
    // closing brace.
    return "SinglePlayerSubstitutionEventSingleBottomModel_{" +
        "onItemClick=" + onItemClick +
        ", title=" + getTitle() +
        ", subtitle=" + getSubtitle() +
        ", title2=" + getTitle2() +
        ", subtitle2=" + getSubtitle2() +
        ", eventImage1=" + getEventImage1() +
        ", eventImage2=" + getEventImage2() +
        ", eventImage3=" + getEventImage3() +
        ", number=" + getNumber() +
        ", number2=" + getNumber2() +
        ", time=" + getTime() +
        "}" + super.toString();
  }
}
