/*
 * Configures and binds one licence row in an Epoxy list. Each content or listener setter calls
 * onMutation(), stores the value in the parent LicenceItemModel, and returns this, so chains stay
 * typed as LicenceItemModel_. The four listener fields are called from the matching bind, unbind
 * and visibility hooks, next to the parent's own handling. addTo records the model's state when it
 * joins a controller, and the bind hooks check that this state has not changed since. So setters
 * must not run after adding or during binding. equals and hashCode compare every content field,
 * but they compare listeners only by whether they are set.
 */
package com.rentanex.licences.views_models;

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

public class LicenceItemModel_ extends LicenceItemModel implements GeneratedModel<LicenceItemHolder>, LicenceItemModelBuilder {
  /**
   * Null means no callback. It is set through onBind and cleared by reset, and the next three
   * fields follow the same pattern for unbind and the two visibility callbacks.
   */
  private OnModelBoundListener<LicenceItemModel_, LicenceItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LicenceItemModel_, LicenceItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LicenceItemModel_, LicenceItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LicenceItemModel_, LicenceItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added. The validate calls in handlePreBind and
    // handlePostBind later compare against this record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, LicenceItemHolder object, final int position) {
    // Fails when a setter ran between addTo and binding, because the state no longer matches what
    // was recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final LicenceItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the listener, so a bound listener that changes the model is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LicenceItemModel_ onBind(OnModelBoundListener<LicenceItemModel_, LicenceItemHolder> listener) {
    // onMutation runs before the write, so the framework can reject a change to an already-added
    // model while the field still holds its old value.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LicenceItemHolder object) {
    // The parent's unbinding runs first, and only then does the listener see the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LicenceItemModel_ onUnbind(OnModelUnboundListener<LicenceItemModel_, LicenceItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LicenceItemHolder object) {
    // The order is the reverse of unbind: the listener runs before the parent's own visibility
    // handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);  }

  @Override
  public LicenceItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LicenceItemModel_, LicenceItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      LicenceItemHolder object) {
    // As with the state callback, the listener sees the percentages and pixel sizes before the
    // parent does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);  }

  @Override
  public LicenceItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LicenceItemModel_, LicenceItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LicenceItemModel_ title(String title) {
    onMutation();
    // Values are kept in the parent through its setters, and title() below reads back the same
    // property.
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public LicenceItemModel_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  @Override
  public LicenceItemModel_ diplomaVisible(boolean diplomaVisible) {
    onMutation();
    super.setDiplomaVisible(diplomaVisible);
    return this;
  }

  public boolean diplomaVisible() {
    return super.getDiplomaVisible();
  }

  @Override
  public LicenceItemModel_ loadingStateDiploma(boolean loadingStateDiploma) {
    onMutation();
    super.setLoadingStateDiploma(loadingStateDiploma);
    return this;
  }

  public boolean loadingStateDiploma() {
    return super.getLoadingStateDiploma();
  }

  @Override
  public LicenceItemModel_ onClick(OnModelClickListener<LicenceItemModel_, LicenceItemHolder> listener) {
    onMutation();
    // A null listener clears the click. Otherwise the model-aware listener is wrapped as a
    // View.OnClickListener, the only type the parent stores, so onClick() then returns the wrapper
    // and not the listener passed in.
    if (listener == null) {
      super.setOnClick(null);
    } else {
      super.setOnClick(new WrappedEpoxyModelClickListener<LicenceItemModel_, LicenceItemHolder>(listener));
    }
    return this;
  }

  @Override
  public LicenceItemModel_ onClick(View.OnClickListener onClick) {
    onMutation();
    // Stored as given, replacing any handler set earlier through either overload.
    super.setOnClick(onClick);
    return this;
  }

  public View.OnClickListener onClick() {
    return super.getOnClick();
  }

  @Override
  public LicenceItemModel_ status(String status) {
    onMutation();
    super.setStatus(status);
    return this;
  }

  public String status() {
    return super.getStatus();
  }

  @Override
  public LicenceItemModel_ chipColor(String chipColor) {
    onMutation();
    super.setChipColor(chipColor);
    return this;
  }

  public String chipColor() {
    return super.getChipColor();
  }

  @Override
  public LicenceItemModel_ onPdfDownload(OnModelClickListener<LicenceItemModel_, LicenceItemHolder> listener) {
    onMutation();
    // Same wrapping as onClick: null clears the download handler, and any other listener is
    // adapted to a View.OnClickListener.
    if (listener == null) {
      super.setOnPdfDownload(null);
    } else {
      super.setOnPdfDownload(new WrappedEpoxyModelClickListener<LicenceItemModel_, LicenceItemHolder>(listener));
    }
    return this;
  }

  @Override
  public LicenceItemModel_ onPdfDownload(View.OnClickListener onPdfDownload) {
    onMutation();
    super.setOnPdfDownload(onPdfDownload);
    return this;
  }

  public View.OnClickListener onPdfDownload() {
    return super.getOnPdfDownload();
  }

  @Override
  public LicenceItemModel_ id(long id) {
    // Like the other id, layout, spanSizeOverride, show and hide overrides, this only delegates to
    // the parent and returns this so the chain keeps the subclass type. It makes no onMutation
    // call here.
    super.id(id);
    return this;
  }

  @Override
  public LicenceItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LicenceItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LicenceItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public LicenceItemModel_ id(CharSequence id1, CharSequence... idN) {
    super.id(id1, idN);
    return this;
  }

  @Override
  public LicenceItemModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LicenceItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LicenceItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LicenceItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LicenceItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LicenceItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LicenceItemHolder createNewHolder(ViewParent parent) {
    // The ViewParent goes unused, and each call returns a new holder, so no two row views share
    // one.
    return new LicenceItemHolder();
  }

  @Override
  public LicenceItemModel_ reset() {
    // Every field returns to its default (its declared text, null or false) before super.reset(),
    // so a reused model carries no old listener or text.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle("");
    super.setDate("");
    super.setDiplomaVisible(false);
    super.setLoadingStateDiploma(false);
    super.setOnClick(null);
    super.setStatus("");
    super.setChipColor("#818E9B");
    super.setOnPdfDownload(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LicenceItemModel_)) return false;
    // The parent's state is compared first, and the checks below then cover this class's fields
    // one by one.
    if (!super.equals(o)) return false;
    LicenceItemModel_ that = (LicenceItemModel_) o;
    // Listeners count only as set or unset, so two models with different non-null listeners still
    // compare equal here.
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
    // Null-safe text comparison: a null title equals only another null title, never the empty
    // string that reset stores.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    if (getDiplomaVisible() != that.getDiplomaVisible()) {
      return false;
    }
    if (getLoadingStateDiploma() != that.getLoadingStateDiploma()) {
      return false;
    }
    // Example: two rows with title "A" and different click lambdas are equal, so replacing only
    // the lambda is not seen as a change.
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    if (getChipColor() != null ? !getChipColor().equals(that.getChipColor()) : that.getChipColor() != null) {
      return false;
    }
    if ((getOnPdfDownload() == null) != (that.getOnPdfDownload() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field so that equal models hash alike, which the state validation
    // relies on. Each step multiplies by 31 and adds the next part, where a set listener or a true
    // flag adds 1. For example, a result of 7 followed by a true diplomaVisible gives 31 * 7 + 1 =
    // 218, and int overflow just wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    result = 31 * result + (getDiplomaVisible() ? 1 : 0);
    result = 31 * result + (getLoadingStateDiploma() ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + (getChipColor() != null ? getChipColor().hashCode() : 0);
    result = 31 * result + (getOnPdfDownload() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this class's fields without the four lifecycle listeners, then appends the parent's
    // toString after the closing brace.
    return "LicenceItemModel_{"
        + "title=" + getTitle()
        + ", date=" + getDate()
        + ", diplomaVisible=" + getDiplomaVisible()
        + ", loadingStateDiploma=" + getLoadingStateDiploma()
        + ", onClick=" + getOnClick()
        + ", status=" + getStatus()
        + ", chipColor=" + getChipColor()
        + ", onPdfDownload=" + getOnPdfDownload()
        + "}"
        + super.toString();
  }
}
