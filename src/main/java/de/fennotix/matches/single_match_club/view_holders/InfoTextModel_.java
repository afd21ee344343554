/*
 * Backs a single-title list item with a concrete model that keeps optional lifecycle listeners,
 * forwards each lifecycle callback to them and returns itself from every setter. The listener and
 * title setters call onMutation before writing. addTo registers the model for debug validation,
 * and the bind hooks then check that hashCode is unchanged since the model was added. equals and
 * hashCode compare the title by value and listeners only by whether they are set, which is all
 * that the check and the diffing see.
 */
package de.fennotix.matches.single_match_club.view_holders;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class InfoTextModel_ extends InfoTextModel implements GeneratedModel<InfoTextHolder>, InfoTextModelBuilder {
  /**
   * Each of these is null until set. Each one feeds only its matching callback, and equals and
   * hashCode count it only as set or unset.
   */
  private OnModelBoundListener<InfoTextModel_, InfoTextHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InfoTextModel_, InfoTextHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InfoTextModel_, InfoTextHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InfoTextModel_, InfoTextHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added to the controller first and then passed to addWithDebugValidation, which
    // the bind-time state checks below depend on.
    addWithDebugValidation(controller);

  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final InfoTextHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final InfoTextHolder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InfoTextModel_ onBind(
      OnModelBoundListener<InfoTextModel_, InfoTextHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InfoTextHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public InfoTextModel_ onUnbind(
      OnModelUnboundListener<InfoTextModel_, InfoTextHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InfoTextHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public InfoTextModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoTextModel_, InfoTextHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, InfoTextHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public InfoTextModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoTextModel_, InfoTextHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoTextModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public InfoTextModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoTextModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoTextModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoTextModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoTextModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InfoTextModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public InfoTextModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InfoTextModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public InfoTextModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoTextModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoTextModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected InfoTextHolder createNewHolder(ViewParent parent) {
    return new InfoTextHolder();
  }

  @Override
  public InfoTextModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle("");
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InfoTextModel_)) return false;
    if (!super.equals(o)) return false;
    InfoTextModel_ that = (InfoTextModel_) o;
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
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InfoTextModel_{" +
        "title=" + getTitle() +
        "}" + super.toString();
  }
}
