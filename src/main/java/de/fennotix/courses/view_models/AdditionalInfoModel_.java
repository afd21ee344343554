/*
 * Implements the additional-info builder on top of AdditionalInfoModel, adding mutation checks,
 * optional lifecycle listeners and the value-based equality that Epoxy's diffing relies on. Each
 * field setter calls onMutation before storing its value through the superclass. addTo records the
 * model with debug validation, and the pre-bind and post-bind hooks compare against that record.
 * Because of this, fields must be set before the model is added, and nothing may change them while
 * it is being bound. reset puts every field and listener back to its starting value so the
 * instance can be reused.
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

/**
 * Generated file. Do not modify!
 */
public class AdditionalInfoModel_ extends AdditionalInfoModel
    implements GeneratedModel<AdditionalInfoHolder>, AdditionalInfoModelBuilder {
  /**
   * This layout is used unless layout() is called on the builder.
   */
  @Override
  protected int getDefaultLayout() {
    return de.fennotix.courses.R.layout.holder_additional_info;
  }

  /**
   * These are optional hooks called from the bind, unbind and visibility callbacks. Each stays
   * null until its builder method sets it, and a null hook is simply skipped. Only whether a hook
   * is set counts in equals and hashCode.
   */
  private OnModelBoundListener<AdditionalInfoModel_, AdditionalInfoHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AdditionalInfoModel_, AdditionalInfoHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AdditionalInfoModel_, AdditionalInfoHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AdditionalInfoModel_, AdditionalInfoHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, then addWithDebugValidation records the state that
    // handlePreBind and handlePostBind later check against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AdditionalInfoHolder object,
      final int position) {
    // Runs before the view is bound and reports the given message for this position if the model
    // changed after addTo. That happens when a setter is called on a model that was already handed
    // to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AdditionalInfoHolder object, int position) {
    // Runs after the view has been bound, so the check that follows catches a change made by this
    // listener or by the bind itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AdditionalInfoModel_ onBind(
      OnModelBoundListener<AdditionalInfoModel_, AdditionalInfoHolder> listener) {
    // Setting a listener goes through onMutation like any field setter, so it counts as a change
    // once the model has been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AdditionalInfoHolder object) {
    // The superclass unbind runs before the listener. The visibility hooks below use the opposite
    // order, calling the listener before the superclass.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AdditionalInfoModel_ onUnbind(
      OnModelUnboundListener<AdditionalInfoModel_, AdditionalInfoHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int state, AdditionalInfoHolder object) {
    // The listener is called first, with its arguments reordered to model, holder, state, and then
    // the superclass handles the same change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, state);
    }
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  public AdditionalInfoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdditionalInfoModel_, AdditionalInfoHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdditionalInfoHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AdditionalInfoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdditionalInfoModel_, AdditionalInfoHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AdditionalInfoModel_ type(String type) {
    // Every text field follows this pattern: onMutation, then the superclass setter, then return
    // this for chaining. The no-argument method with the same name reads the field back.
    onMutation();
    super.setType(type);
    return this;
  }

  public String type() {
    return super.getType();
  }

  @Override
  public AdditionalInfoModel_ location(String location) {
    onMutation();
    super.setLocation(location);
    return this;
  }

  public String location() {
    return super.getLocation();
  }

  @Override
  public AdditionalInfoModel_ organisation(String organisation) {
    onMutation();
    super.setOrganisation(organisation);
    return this;
  }

  public String organisation() {
    return super.getOrganisation();
  }

  @Override
  public AdditionalInfoModel_ status(String status) {
    onMutation();
    super.setStatus(status);
    return this;
  }

  public String status() {
    return super.getStatus();
  }

  @Override
  public AdditionalInfoModel_ duration(String duration) {
    onMutation();
    super.setDuration(duration);
    return this;
  }

  public String duration() {
    return super.getDuration();
  }

  @Override
  public AdditionalInfoModel_ managers(String managers) {
    onMutation();
    super.setManagers(managers);
    return this;
  }

  public String managers() {
    return super.getManagers();
  }

  @Override
  public AdditionalInfoModel_ notes(String notes) {
    onMutation();
    super.setNotes(notes);
    return this;
  }

  public String notes() {
    return super.getNotes();
  }

  @Override
  public AdditionalInfoModel_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  @Override
  public AdditionalInfoModel_ onClick(
      OnModelClickListener<AdditionalInfoModel_, AdditionalInfoHolder> listener) {
    onMutation();
    // A null listener clears the click slot. Otherwise the typed listener is wrapped so it can be
    // stored as a plain View.OnClickListener, and the wrapper hands the model and holder to it on
    // click.
    if (listener == null) {
      super.setOnClick(null);
    } else {
      super.setOnClick(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public AdditionalInfoModel_ onClick(View.OnClickListener listener) {
    onMutation();
    // This overload shares one slot with the typed one, so whichever of the two is called last is
    // kept.
    super.setOnClick(listener);
    return this;
  }

  public View.OnClickListener onClick() {
    return super.getOnClick();
  }

  @Override
  public AdditionalInfoModel_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overrides only delegate and narrow the
    // return type so chains keep the AdditionalInfoModel_ type. They add no onMutation call of
    // their own.
    super.id(id);
    return this;
  }

  @Override
  public AdditionalInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdditionalInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdditionalInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AdditionalInfoModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AdditionalInfoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AdditionalInfoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AdditionalInfoModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AdditionalInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AdditionalInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdditionalInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AdditionalInfoHolder createNewHolder(ViewParent parent) {
    // Each call returns a new, empty holder, and the parent argument is not used.
    return new AdditionalInfoHolder();
  }

  @Override
  public AdditionalInfoModel_ reset() {
    // The four listeners are cleared, the eight text fields are set to empty strings rather than
    // null, and the click slot is nulled before super.reset restores the base model's own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setType("");
    super.setLocation("");
    super.setOrganisation("");
    super.setStatus("");
    super.setDuration("");
    super.setManagers("");
    super.setNotes("");
    super.setDate("");
    super.setOnClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners and the click handler are compared only by whether they are set. Two models with
    // different listener instances but equal text fields are therefore equal, so Epoxy's diffing
    // sees no change from a new lambda alone. Text fields are compared by value, and two nulls
    // count as equal.
    if (this == o) return true;
    if (!(o instanceof AdditionalInfoModel_)) return false;
    if (!super.equals(o)) return false;
    AdditionalInfoModel_ that = (AdditionalInfoModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) return false;
    if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) return false;
    if (getOrganisation() != null ? !getOrganisation().equals(that.getOrganisation()) : that.getOrganisation() != null) return false;
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) return false;
    if (getDuration() != null ? !getDuration().equals(that.getDuration()) : that.getDuration() != null) return false;
    if (getManagers() != null ? !getManagers().equals(that.getManagers()) : that.getManagers() != null) return false;
    if (getNotes() != null ? !getNotes().equals(that.getNotes()) : that.getNotes() != null) return false;
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) return false;
    if ((getOnClick() == null) != (that.getOnClick() == null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each step computes result = 31 * result + term, with int overflow wrapping.
    // The term is 1 or 0 for each listener and for onClick, and String.hashCode or 0 for each text
    // field. For example, a base hash of 7 with only the bound listener set gives 31*7+1 = 218
    // after the first step. The next three listener steps then give 6758, 209498 and 6494438
    // before the text fields are added.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
    result = 31 * result + (getOrganisation() != null ? getOrganisation().hashCode() : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + (getDuration() != null ? getDuration().hashCode() : 0);
    result = 31 * result + (getManagers() != null ? getManagers().hashCode() : 0);
    result = 31 * result + (getNotes() != null ? getNotes().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the text fields and the click handler, then appends the superclass string. The four
    // lifecycle listeners are left out.
    return "AdditionalInfoModel_{"
        + "type=" + getType()
        + ", location=" + getLocation()
        + ", organisation=" + getOrganisation()
        + ", status=" + getStatus()
        + ", duration=" + getDuration()
        + ", managers=" + getManagers()
        + ", notes=" + getNotes()
        + ", date=" + getDate()
        + ", onClick=" + getOnClick()
        + "}"
        + super.toString();
  }
}
