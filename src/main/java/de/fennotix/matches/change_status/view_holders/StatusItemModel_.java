/*
 * Implements the chainable builder for a status list item on top of StatusItemModel, and adds the
 * bind, unbind and visibility listeners that it holds itself. Every data and listener setter first
 * calls onMutation, so the base model can object to changes once the model has been added to a
 * controller. It then stores the value and returns this. During binding, handlePreBind and
 * handlePostBind check that the model's state still matches what was recorded when it was added.
 * reset returns every field to its default.
 */
package de.fennotix.matches.change_status.view_holders;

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
import com.renvifen.api.models.Status;

public class StatusItemModel_ extends StatusItemModel implements GeneratedModel<StatusItemHolder>, StatusItemModelBuilder {
  /**
   * The four listener fields are compared by presence only in equals and hashCode, so swapping one
   * non-null listener for another does not count as a change.
   */
  private OnModelBoundListener<StatusItemModel_, StatusItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StatusItemModel_, StatusItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StatusItemModel_, StatusItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StatusItemModel_, StatusItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public StatusItemModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, so the later bind checks have something to compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final StatusItemHolder object,
      final int position) {
    // Runs before the holder is bound and fails with this message if a setter changed the model
    // after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final StatusItemHolder object, int position) {
    // The listener runs before the check below, so a bound listener that mutates the model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StatusItemModel_ onBind(
      OnModelBoundListener<StatusItemModel_, StatusItemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StatusItemHolder object) {
    // The base unbind runs first and the unbound listener is told afterwards. The visibility
    // callbacks below use the opposite order: listener first, then the base.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public StatusItemModel_ onUnbind(
      OnModelUnboundListener<StatusItemModel_, StatusItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StatusItemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StatusItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StatusItemModel_, StatusItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StatusItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StatusItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StatusItemModel_, StatusItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StatusItemModel_ onStatusClick(
      OnModelClickListener<StatusItemModel_, StatusItemHolder> listener) {
    onMutation();
    // Passing null clears the click handler. Otherwise the model-aware listener is wrapped as a
    // View.OnClickListener and stored in the onStatusClick field of StatusItemModel, replacing any
    // listener set through the other overload.
    if (listener == null) {
      this.onStatusClick = null;
    } else {
      this.onStatusClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public StatusItemModel_ onStatusClick(View.OnClickListener listener) {
    onMutation();
    this.onStatusClick = listener;
    return this;
  }

  /**
   * No-argument overloads like this one only read the current value back and make no onMutation
   * call.
   */
  public View.OnClickListener onStatusClick() {
    return onStatusClick;
  }

  @Override
  public StatusItemModel_ status(String status) {
    onMutation();
    super.setStatus(status);
    return this;
  }

  public String status() {
    return super.getStatus();
  }

  @Override
  public StatusItemModel_ statusId(int statusId) {
    onMutation();
    super.setStatusId(statusId);
    return this;
  }

  public int statusId() {
    return super.getStatusId();
  }

  @Override
  public StatusItemModel_ selected(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  public boolean selected() {
    return super.getSelected();
  }

  @Override
  public StatusItemModel_ payload(Status payload) {
    onMutation();
    super.setPayload(payload);
    return this;
  }

  public Status payload() {
    return super.getPayload();
  }

  /**
   * The id, layout, span and visibility setters delegate to the base model and narrow the return
   * type, so chained calls keep the StatusItemModel_ type.
   */
  @Override
  public StatusItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StatusItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StatusItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StatusItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public StatusItemModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StatusItemModel_ id(CharSequence id1, CharSequence... id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StatusItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StatusItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public StatusItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StatusItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StatusItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected StatusItemHolder createNewHolder(ViewParent parent) {
    return new StatusItemHolder();
  }

  @Override
  public StatusItemModel_ reset() {
    // Defaults after reset are no listeners, empty status text, status id 0, not selected and no
    // payload. After that, the base model resets its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onStatusClick = null;
    super.setStatus("");
    super.setStatusId(0);
    super.setSelected(false);
    super.setPayload(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StatusItemModel_)) {
      return false;
    }
    // The base comparison covers the state held by the base model before any of this class's
    // fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    StatusItemModel_ that = (StatusItemModel_) o;
    if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onStatusClick == null) != (that.onStatusClick == null)) {
      return false;
    }
    // Status text and payload are compared null-safely with equals. Two null values match, and a
    // null value never matches a non-null one.
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    if (this.getStatusId() != that.getStatusId()) {
      return false;
    }
    if (this.getSelected() != that.getSelected()) {
      return false;
    }
    if (getPayload() != null ? !getPayload().equals(that.getPayload()) : that.getPayload() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in with the factor 31. If two models differ only by statusId, say 3
    // versus 4, the gap is multiplied by 31 twice more, for the selected and payload steps that
    // follow. The final hashes therefore differ by 961.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Like the four listeners, the click handler adds 1 or 0, so different handler instances give
    // the same hash.
    result = 31 * result + (onStatusClick != null ? 1 : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + getStatusId();
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + (getPayload() != null ? getPayload().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the click handler and the four data fields but none of the four bind and visibility
    // listeners, then appends the base model's own text.
    return "StatusItemModel_{" +
        "onStatusClick=" + onStatusClick +
        ", status=" + getStatus() +
        ", statusId=" + getStatusId() +
        ", selected=" + getSelected() +
        ", payload=" + getPayload() +
        "}" + super.toString();
  }
}
