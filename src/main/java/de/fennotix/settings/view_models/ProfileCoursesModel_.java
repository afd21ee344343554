/*
 * Implements the course row's builder on top of ProfileCoursesModel: each setter calls onMutation
 * so Epoxy can detect changes made after the model was added, stores the value through the
 * parent's setter and returns this for chaining. It also keeps four optional lifecycle listeners
 * and invokes them from the bind, unbind and visibility hooks. equals and hashCode decide when
 * Epoxy's diffing treats two rows as the same, and they also feed the debug check that the model
 * is unchanged between being added and being bound. Callbacks count in both only by whether they
 * are set. reset returns every listener and property to its default.
 */
package de.fennotix.settings.view_models;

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

/**
 * Generated Epoxy model for {@link ProfileCoursesModel}.
 */
public class ProfileCoursesModel_ extends ProfileCoursesModel
    implements GeneratedModel<ProfileCoursesHolder>, ProfileCoursesModelBuilder {
  /**
   * Optional lifecycle callbacks; each stays null until its setter is called, and reset clears all
   * four.
   */
  private OnModelBoundListener<ProfileCoursesModel_, ProfileCoursesHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProfileCoursesModel_, ProfileCoursesHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProfileCoursesModel_, ProfileCoursesHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProfileCoursesModel_, ProfileCoursesHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first; addWithDebugValidation then records the model's hash so
    // later validation can spot changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ProfileCoursesHolder object, final int position) {
    // Runs before the holder is filled: if any hashed property changed after addTo, validation
    // fails with this message, pointing at changes between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ProfileCoursesHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes a hashed
    // property of the model makes that check fail with the bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProfileCoursesModel_ onBind(
      OnModelBoundListener<ProfileCoursesModel_, ProfileCoursesHolder> listener) {
    // Setting a listener goes through onMutation like any data setter, because switching between
    // null and set changes hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProfileCoursesHolder object) {
    // The parent's unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ProfileCoursesModel_ onUnbind(
      OnModelUnboundListener<ProfileCoursesModel_, ProfileCoursesHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ProfileCoursesHolder object) {
    // Unlike unbind, the listener hears of the new visibility state before the parent's own
    // handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProfileCoursesModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileCoursesModel_, ProfileCoursesHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProfileCoursesHolder object) {
    // Listener first, then the parent, the same order as the visibility-state hook.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProfileCoursesModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileCoursesModel_, ProfileCoursesHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProfileCoursesModel_ title(String title) {
    // Every data setter follows one pattern: onMutation, then the parent's setter, then return
    // this; the matching no-argument method reads the value back through the parent's getter.
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public ProfileCoursesModel_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  @Override
  public ProfileCoursesModel_ diplomaVisible(boolean diplomaVisible) {
    onMutation();
    super.setDiplomaVisible(diplomaVisible);
    return this;
  }

  public boolean diplomaVisible() {
    return super.getDiplomaVisible();
  }

  @Override
  public ProfileCoursesModel_ certificateVisible(boolean certificateVisible) {
    onMutation();
    super.setCertificateVisible(certificateVisible);
    return this;
  }

  public boolean certificateVisible() {
    return super.getCertificateVisible();
  }

  @Override
  public ProfileCoursesModel_ loadingStateDiploma(boolean loadingStateDiploma) {
    onMutation();
    super.setLoadingStateDiploma(loadingStateDiploma);
    return this;
  }

  public boolean loadingStateDiploma() {
    return super.getLoadingStateDiploma();
  }

  @Override
  public ProfileCoursesModel_ loadingStateCertificate(boolean loadingState) {
    onMutation();
    super.setLoadingStateCertificate(loadingState);
    return this;
  }

  public boolean loadingStateCertificate() {
    return super.getLoadingStateCertificate();
  }

  @Override
  public ProfileCoursesModel_ onDiplomaClick(
      OnModelClickListener<ProfileCoursesModel_, ProfileCoursesHolder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnDiplomaClick(null);
    } else {
      // A model-aware listener is wrapped into a View.OnClickListener so both overloads share one
      // property; null clears the property instead of being wrapped, leaving the row with no
      // diploma click handler.
      super.setOnDiplomaClick(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public ProfileCoursesModel_ onDiplomaClick(View.OnClickListener listener) {
    onMutation();
    // A plain listener is stored as given and replaces any earlier wrapped one.
    super.setOnDiplomaClick(listener);
    return this;
  }

  public View.OnClickListener onDiplomaClick() {
    return super.getOnDiplomaClick();
  }

  @Override
  public ProfileCoursesModel_ onCertificateClick(
      OnModelClickListener<ProfileCoursesModel_, ProfileCoursesHolder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnCertificateClick(null);
    } else {
      super.setOnCertificateClick(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public ProfileCoursesModel_ onCertificateClick(View.OnClickListener listener) {
    onMutation();
    super.setOnCertificateClick(listener);
    return this;
  }

  public View.OnClickListener onCertificateClick() {
    return super.getOnCertificateClick();
  }

  @Override
  public ProfileCoursesModel_ onStatusClick(
      OnModelClickListener<ProfileCoursesModel_, ProfileCoursesHolder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnStatusClick(null);
    } else {
      super.setOnStatusClick(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public ProfileCoursesModel_ onStatusClick(View.OnClickListener listener) {
    onMutation();
    super.setOnStatusClick(listener);
    return this;
  }

  public View.OnClickListener onStatusClick() {
    return super.getOnStatusClick();
  }

  @Override
  public ProfileCoursesModel_ onClick(
      OnModelClickListener<ProfileCoursesModel_, ProfileCoursesHolder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnClick(null);
    } else {
      super.setOnClick(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public ProfileCoursesModel_ onClick(View.OnClickListener listener) {
    onMutation();
    super.setOnClick(listener);
    return this;
  }

  public View.OnClickListener onClick() {
    return super.getOnClick();
  }

  @Override
  public ProfileCoursesModel_ status(String status) {
    onMutation();
    super.setStatus(status);
    return this;
  }

  public String status() {
    return super.getStatus();
  }

  @Override
  public ProfileCoursesModel_ chipColor(String chipColor) {
    onMutation();
    super.setChipColor(chipColor);
    return this;
  }

  public String chipColor() {
    return super.getChipColor();
  }

  @Override
  public ProfileCoursesModel_ id(long id) {
    // The id, layout and span size methods only delegate to the base model and narrow the return
    // type so chains keep the builder methods; they do not call onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public ProfileCoursesModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProfileCoursesModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProfileCoursesModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProfileCoursesModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ProfileCoursesModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public ProfileCoursesModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProfileCoursesModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ProfileCoursesModel_ show() {
    // show, show(boolean) and hide likewise delegate to the base class, which keeps the shown
    // flag.
    super.show();
    return this;
  }

  @Override
  public ProfileCoursesModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProfileCoursesModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ProfileCoursesHolder createNewHolder(ViewParent parent) {
    // Each call returns a fresh holder; Epoxy calls this when it needs a new view holder for the
    // row.
    return new ProfileCoursesHolder();
  }

  @Override
  public ProfileCoursesModel_ reset() {
    // Listeners are cleared first, then each row property is set back to its default through the
    // parent's setters, bypassing onMutation, and last the base reset clears its own state. The
    // chip color default is a fixed color string, not null, so a reset row still has a chip color.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle("");
    super.setDate("");
    super.setDiplomaVisible(false);
    super.setCertificateVisible(false);
    super.setLoadingStateDiploma(false);
    super.setLoadingStateCertificate(false);
    super.setOnDiplomaClick(null);
    super.setOnCertificateClick(null);
    super.setOnStatusClick(null);
    super.setOnClick(null);
    super.setStatus("");
    super.setChipColor("#818E9B");
    super.reset();
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    // Compares in three stages: identity and type, then the base model's fields, then this model's
    // properties one by one; the first mismatch returns false.
    if (o == this) return true;
    if (!(o instanceof ProfileCoursesModel_)) return false;
    if (!super.equals(o)) return false;
    ProfileCoursesModel_ that = (ProfileCoursesModel_) o;
    // Listeners compare only by presence: two rows whose listeners are different objects but both
    // set are equal, so replacing a lambda alone does not make diffing rebind the row.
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
    // Strings compare null-safely: two null titles are equal, a null and a non-null title are not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    if (getDiplomaVisible() != that.getDiplomaVisible()) {
      return false;
    }
    if (getCertificateVisible() != that.getCertificateVisible()) {
      return false;
    }
    if (getLoadingStateDiploma() != that.getLoadingStateDiploma()) {
      return false;
    }
    if (getLoadingStateCertificate() != that.getLoadingStateCertificate()) {
      return false;
    }
    // Click handlers follow the same presence rule as the lifecycle listeners.
    if ((getOnDiplomaClick() == null) != (that.getOnDiplomaClick() == null)) {
      return false;
    }
    if ((getOnCertificateClick() == null) != (that.getOnCertificateClick() == null)) {
      return false;
    }
    if ((getOnStatusClick() == null) != (that.getOnStatusClick() == null)) {
      return false;
    }
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    if (getChipColor() != null ? !getChipColor().equals(that.getChipColor()) : that.getChipColor() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals part for part so equal models hash alike; each step multiplies by 31 and adds
    // the next part, wrapping on int overflow. Example: base hash 0 with only the bound listener
    // set gives 1 after its step, then 31, 961 and 29791 after the three unset listeners.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    // Booleans add 1 for true and 0 for false, so flipping any flag after the model is added
    // changes the hash and fails the bind validation.
    result = 31 * result + (getDiplomaVisible() ? 1 : 0);
    result = 31 * result + (getCertificateVisible() ? 1 : 0);
    result = 31 * result + (getLoadingStateDiploma() ? 1 : 0);
    result = 31 * result + (getLoadingStateCertificate() ? 1 : 0);
    result = 31 * result + (getOnDiplomaClick() != null ? 1 : 0);
    result = 31 * result + (getOnCertificateClick() != null ? 1 : 0);
    result = 31 * result + (getOnStatusClick() != null ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + (getChipColor() != null ? getChipColor().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this model's properties inside braces, followed directly by the base model's string.
    return "ProfileCoursesModel_{"
        + "title=" + getTitle()
        + ", date=" + getDate()
        + ", diplomaVisible=" + getDiplomaVisible()
        + ", certificateVisible=" + getCertificateVisible()
        + ", loadingStateDiploma=" + getLoadingStateDiploma()
        + ", loadingStateCertificate=" + getLoadingStateCertificate()
        + ", onDiplomaClick=" + getOnDiplomaClick()
        + ", onCertificateClick=" + getOnCertificateClick()
        + ", onStatusClick=" + getOnStatusClick()
        + ", onClick=" + getOnClick()
        + ", status=" + getStatus()
        + ", chipColor=" + getChipColor()
        + "}"
        + super.toString();
  }
}
