/*
 * Holds the fields of an ApplicationModel card (status, button label, seats, period, mode, info,
 * two visibility flags and two click handlers) behind chainable setters. It also stores optional
 * bound, unbound and visibility callbacks that the list library calls on this model. Each setter
 * calls onMutation before writing through to the superclass. handlePreBind and handlePostBind
 * check that the model has not changed since it was added to a controller. equals and hashCode let
 * the library tell whether an item's content changed, and reset returns every field to its
 * default.
 */
package de.fennotix.courses.view_models;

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

public class ApplicationModel_ extends ApplicationModel
    implements GeneratedModel<ApplicationHolder>, ApplicationModelBuilder {
  /**
   * Called after each bind, before the post-bind state check; null means no callback. Only whether
   * it is set counts in equals and hashCode.
   */
  private OnModelBoundListener<ApplicationModel_, ApplicationHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ApplicationModel_, ApplicationHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Receives the raw visibility state code and runs before ApplicationModel's own
   * onVisibilityStateChanged handling.
   */
  private OnModelVisibilityStateChangedListener<ApplicationModel_, ApplicationHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ApplicationModel_, ApplicationHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model first; addWithDebugValidation then gives the later checks in
    // handlePreBind and handlePostBind the added state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ApplicationHolder object,
      final int position) {
    // Fails with this message if the model's state differs from when it was added, for example
    // after a setter was called on a model already handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ApplicationHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound callback, so a callback that changes the model is reported with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ApplicationModel_ onBind(
      OnModelBoundListener<ApplicationModel_, ApplicationHolder> listener) {
    // onMutation runs before the field is written, so the library's mutation check sees the change
    // first. Every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ApplicationHolder object) {
    // ApplicationModel's own unbind runs first, so the callback sees the holder after that
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ApplicationModel_ onUnbind(
      OnModelUnboundListener<ApplicationModel_, ApplicationHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ApplicationHolder object) {
    // The callback is called before the superclass handler, the reverse of the order used in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ApplicationModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ApplicationModel_, ApplicationHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ApplicationHolder object) {
    // Forwards the four visibility measurements unchanged, then lets ApplicationModel handle them
    // as well.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ApplicationModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ApplicationModel_, ApplicationHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ApplicationModel_ status(String status) {
    onMutation();
    // Stored in ApplicationModel; the no-argument status() below reads the same value back.
    super.setStatus(status);
    return this;
  }

  public String status() {
    return super.getStatus();
  }

  @Override
  public ApplicationModel_ buttonLabel(String buttonLabel) {
    onMutation();
    super.setButtonLabel(buttonLabel);
    return this;
  }

  public String buttonLabel() {
    return super.getButtonLabel();
  }

  @Override
  public ApplicationModel_ seats(String seats) {
    onMutation();
    super.setSeats(seats);
    return this;
  }

  public String seats() {
    return super.getSeats();
  }

  @Override
  public ApplicationModel_ period(String period) {
    onMutation();
    super.setPeriod(period);
    return this;
  }

  public String period() {
    return super.getPeriod();
  }

  @Override
  public ApplicationModel_ mode(String mode) {
    onMutation();
    super.setMode(mode);
    return this;
  }

  public String mode() {
    return super.getMode();
  }

  @Override
  public ApplicationModel_ info(String info) {
    onMutation();
    super.setInfo(info);
    return this;
  }

  public String info() {
    return super.getInfo();
  }

  @Override
  public ApplicationModel_ visibleSurvey(boolean visibleSurvey) {
    onMutation();
    // Stored as given; reset sets it back to false.
    super.setVisibleSurvey(visibleSurvey);
    return this;
  }

  public boolean visibleSurvey() {
    return super.getVisibleSurvey();
  }

  @Override
  public ApplicationModel_ visibleButton(boolean visibleButton) {
    onMutation();
    super.setVisibleButton(visibleButton);
    return this;
  }

  public boolean visibleButton() {
    return super.getVisibleButton();
  }

  @Override
  public ApplicationModel_ onButtonClick(OnModelClickListener<ApplicationModel_, ApplicationHolder> listener) {
    onMutation();
    // A null listener clears the handler instead of wrapping null, so onButtonClick() returns null
    // and equals treats the handler as absent.
    if (listener == null) {
      super.setOnButtonClick(null);
    } else {
      // The wrapper adapts the model-aware listener to the View.OnClickListener type that
      // ApplicationModel stores.
      super.setOnButtonClick(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public ApplicationModel_ onButtonClick(View.OnClickListener listener) {
    onMutation();
    // A plain listener is stored as is, without wrapping.
    super.setOnButtonClick(listener);
    return this;
  }

  public View.OnClickListener onButtonClick() {
    return super.getOnButtonClick();
  }

  @Override
  public ApplicationModel_ onSurveyClick(OnModelClickListener<ApplicationModel_, ApplicationHolder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnSurveyClick(null);
    } else {
      // Same null handling as onButtonClick: only a non-null listener is wrapped.
      super.setOnSurveyClick(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public ApplicationModel_ onSurveyClick(View.OnClickListener listener) {
    onMutation();
    super.setOnSurveyClick(listener);
    return this;
  }

  public View.OnClickListener onSurveyClick() {
    return super.getOnSurveyClick();
  }

  @Override
  public ApplicationModel_ id(long id) {
    // All id, layout, span and visibility methods delegate to EpoxyModel and only narrow the
    // return type, so chained calls keep returning ApplicationModel_.
    super.id(id);
    return this;
  }

  @Override
  public ApplicationModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ApplicationModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ApplicationModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ApplicationModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ApplicationModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ApplicationModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ApplicationModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ApplicationModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ApplicationModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ApplicationModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ApplicationHolder createNewHolder(ViewParent parent) {
    // The parent is not used; every call returns a new ApplicationHolder.
    return new ApplicationHolder();
  }

  @Override
  public ApplicationModel_ reset() {
    // Callbacks are cleared first, then the properties, and super.reset runs last.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Text fields go back to empty strings rather than null, so a reset model equals another model
    // whose texts were set to empty strings.
    super.setStatus("");
    super.setButtonLabel("");
    super.setSeats("");
    super.setPeriod("");
    super.setMode("");
    super.setInfo("");
    super.setVisibleSurvey(false);
    super.setVisibleButton(false);
    super.setOnButtonClick(null);
    super.setOnSurveyClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ApplicationModel_)) return false;
    // Base-model state is compared before any field here.
    if (!super.equals(o)) return false;
    ApplicationModel_ that = (ApplicationModel_) o;
    // Callbacks compare by presence only, so two models with different non-null bound callbacks
    // are still equal and swapping a callback alone does not count as a content change.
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
    // Null-safe comparison: two nulls are equal, and a null against a value is not.
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    if (getButtonLabel() != null ? !getButtonLabel().equals(that.getButtonLabel()) : that.getButtonLabel() != null) {
      return false;
    }
    if (getSeats() != null ? !getSeats().equals(that.getSeats()) : that.getSeats() != null) {
      return false;
    }
    if (getPeriod() != null ? !getPeriod().equals(that.getPeriod()) : that.getPeriod() != null) {
      return false;
    }
    if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
      return false;
    }
    if (getInfo() != null ? !getInfo().equals(that.getInfo()) : that.getInfo() != null) {
      return false;
    }
    // Booleans compare directly; a model with visibleSurvey true never equals one with false.
    if (getVisibleSurvey() != that.getVisibleSurvey()) {
      return false;
    }
    if (getVisibleButton() != that.getVisibleButton()) {
      return false;
    }
    // Click handlers also compare by presence only, matching their 1-or-0 term in hashCode.
    if ((getOnButtonClick() == null) != (that.getOnButtonClick() == null)) {
      return false;
    }
    if ((getOnSurveyClick() == null) != (that.getOnSurveyClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in the same order as equals, using multiplier 31. For example, if result is
    // 2 before the visibleSurvey step and the flag is true, it becomes 31 × 2 + 1 = 63. Callbacks
    // and click handlers add only 1 or 0, so models that equals treats as equal hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + (getButtonLabel() != null ? getButtonLabel().hashCode() : 0);
    result = 31 * result + (getSeats() != null ? getSeats().hashCode() : 0);
    result = 31 * result + (getPeriod() != null ? getPeriod().hashCode() : 0);
    result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
    result = 31 * result + (getInfo() != null ? getInfo().hashCode() : 0);
    result = 31 * result + (getVisibleSurvey() ? 1 : 0);
    result = 31 * result + (getVisibleButton() ? 1 : 0);
    result = 31 * result + (getOnButtonClick() != null ? 1 : 0);
    result = 31 * result + (getOnSurveyClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the card fields, including the handlers' own toString output, then appends the
    // superclass string. The four callbacks are not shown.
    return "ApplicationModel_{"
        + "status=" + getStatus()
        + ", buttonLabel=" + getButtonLabel()
        + ", seats=" + getSeats()
        + ", period=" + getPeriod()
        + ", mode=" + getMode()
        + ", info=" + getInfo()
        + ", visibleSurvey=" + getVisibleSurvey()
        + ", visibleButton=" + getVisibleButton()
        + ", onButtonClick=" + getOnButtonClick()
        + ", onSurveyClick=" + getOnSurveyClick()
        + "}"
        + super.toString();
  }
}
