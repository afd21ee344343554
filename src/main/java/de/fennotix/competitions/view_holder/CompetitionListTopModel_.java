/*
 * Wraps CompetitionListTopModel as an Epoxy model with chainable setters for name, subtitle,
 * competitionUrl, competitionTypeSrc, child and two click handlers, plus optional bind, unbind and
 * visibility listeners. Every property and listener setter calls onMutation before writing and
 * returns this, so calls chain in one expression. Once addTo registers the model with a
 * controller, handlePreBind and handlePostBind check that its state, as seen through hashCode, has
 * not changed since it was added. equals and hashCode compare the property values but only whether
 * each listener is set, and the controller relies on them to tell whether an item changed.
 */
package de.fennotix.competitions.view_holder;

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

public class CompetitionListTopModel_ extends CompetitionListTopModel
    implements GeneratedModel<CompetitionListTopHolder>, CompetitionListTopModelBuilder {
  /**
   * Set through onBind and called in handlePostBind after the view is bound; null means no
   * callback.
   */
  private OnModelBoundListener<CompetitionListTopModel_, CompetitionListTopHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and called from unbind after the base unbind has run.
   */
  private OnModelUnboundListener<CompetitionListTopModel_, CompetitionListTopHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Receives the visibility state integer before the base onVisibilityStateChanged runs.
   */
  private OnModelVisibilityStateChangedListener<CompetitionListTopModel_, CompetitionListTopHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Receives the visible height and width percentages and the visible top and bottom before the
   * base handler runs.
   */
  private OnModelVisibilityChangedListener<CompetitionListTopModel_, CompetitionListTopHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo registers the model first; addWithDebugValidation then records the state that
    // the later bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final CompetitionListTopHolder object, final int position) {
    // Fails when the model was mutated after addTo, for example when a name(...) call made outside
    // the controller's build pass changes the hash recorded at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CompetitionListTopHolder object, int position) {
    // The bound listener runs after the base bind, with this model, the holder and the adapter
    // position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener, so a listener that changes a property such as subtitle also
    // trips this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CompetitionListTopModel_ onBind(
      OnModelBoundListener<CompetitionListTopModel_, CompetitionListTopHolder> onModelBoundListener_epoxyGeneratedModel)
       {
    // onMutation comes before the write, so the base model can reject a change to a model that a
    // controller already holds before any field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(CompetitionListTopHolder object) {
    // The base unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CompetitionListTopModel_ onUnbind(
      OnModelUnboundListener<CompetitionListTopModel_, CompetitionListTopHolder> onModelUnboundListener_epoxyGeneratedModel)
       {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      CompetitionListTopHolder object) {
    // The listener is told before the base model's own handling, the reverse of the order in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CompetitionListTopModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CompetitionListTopModel_, CompetitionListTopHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel)
       {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, CompetitionListTopHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public CompetitionListTopModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CompetitionListTopModel_, CompetitionListTopHolder> onModelVisibilityChangedListener_epoxyGeneratedModel)
       {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public CompetitionListTopModel_ onItemClick(
      OnModelClickListener<CompetitionListTopModel_, CompetitionListTopHolder> listener) {
    onMutation();
    // A null listener clears the handler; otherwise WrappedEpoxyModelClickListener adapts the
    // model-aware listener to a plain View.OnClickListener, so both overloads store the same field
    // type.
    if (listener == null) {
      onItemClick = null;
    } else {
      onItemClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CompetitionListTopModel_ onItemClick(View.OnClickListener onItemClick) {
    onMutation();
    // Overwrites whatever either overload stored before; passing null removes the handler.
    this.onItemClick = onItemClick;
    return this;
  }

  /**
   * Returns the stored handler, which after the model-aware overload is the wrapper, not the
   * listener that was passed in.
   */
  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public CompetitionListTopModel_ onExpandClick(
      OnModelClickListener<CompetitionListTopModel_, CompetitionListTopHolder> listener) {
    onMutation();
    // Same rule as onItemClick: null clears the handler, anything else is wrapped.
    if (listener == null) {
      onExpandClick = null;
    } else {
      onExpandClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CompetitionListTopModel_ onExpandClick(View.OnClickListener onExpandClick) {
    onMutation();
    this.onExpandClick = onExpandClick;
    return this;
  }

  /**
   * After the model-aware overload this returns the wrapper, not the original listener.
   */
  public View.OnClickListener onExpandClick() {
    return onExpandClick;
  }

  @Override
  public CompetitionListTopModel_ name(String name) {
    onMutation();
    // Writes through the base setter; reset later restores the empty string, not null.
    super.setName(name);
    return this;
  }

  /**
   * Reads through the base getter, so this always reflects the base class's current value.
   */
  public String name() {
    return super.getName();
  }

  @Override
  public CompetitionListTopModel_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public CompetitionListTopModel_ competitionUrl(String competitionUrl) {
    onMutation();
    super.setCompetitionUrl(competitionUrl);
    return this;
  }

  public String competitionUrl() {
    return super.getCompetitionUrl();
  }

  @Override
  public CompetitionListTopModel_ competitionTypeSrc(int competitionTypeSrc) {
    onMutation();
    // Plain int with no range check; reset sets it back to 0.
    super.setCompetitionTypeSrc(competitionTypeSrc);
    return this;
  }

  public int competitionTypeSrc() {
    return super.getCompetitionTypeSrc();
  }

  @Override
  public CompetitionListTopModel_ child(boolean child) {
    onMutation();
    // reset restores false.
    super.setChild(child);
    return this;
  }

  public boolean child() {
    return super.getChild();
  }

  @Override
  public CompetitionListTopModel_ id(long id) {
    // The id overloads only pass through to the base id and return this, so a chain keeps this
    // model's type.
    super.id(id);
    return this;
  }

  @Override
  public CompetitionListTopModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CompetitionListTopModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CompetitionListTopModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CompetitionListTopModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CompetitionListTopModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CompetitionListTopModel_ layout(int layoutRes) {
    // Returns this as CompetitionListTopModel_ rather than the base type, so builder chains can
    // continue.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CompetitionListTopModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CompetitionListTopModel_ show() {
    // show, show(boolean) and hide delegate to the base and narrow the return type in the same
    // way.
    super.show();
    return this;
  }

  @Override
  public CompetitionListTopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CompetitionListTopModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CompetitionListTopHolder createNewHolder(ViewParent parent) {
    // The parent is not used; every call yields a fresh holder.
    return new CompetitionListTopHolder();
  }

  @Override
  public CompetitionListTopModel_ reset() {
    // Puts every field back to its default: empty texts, null listeners, 0 for competitionTypeSrc
    // and false for child. The base state is reset last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onItemClick = null;
    onExpandClick = null;
    super.setName("");
    super.setSubtitle("");
    super.setCompetitionUrl("");
    super.setCompetitionTypeSrc(0);
    super.setChild(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity, type and base equality come first; after that each listener counts only as set or
    // unset, so swapping one non-null click handler for another keeps two models equal, while the
    // texts, competitionTypeSrc and child are compared by value.
    if (o == this) {
      return true;
    }
    if (!(o instanceof CompetitionListTopModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CompetitionListTopModel_ that = (CompetitionListTopModel_) o;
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
    if ((onExpandClick == null) != (that.onExpandClick == null)) {
      return false;
    }
    // Null-safe string comparison: two null names are equal, but null and "" are not.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getCompetitionUrl() != null ? !getCompetitionUrl().equals(that.getCompetitionUrl()) : that.getCompetitionUrl() != null) {
      return false;
    }
    if (getCompetitionTypeSrc() != that.getCompetitionTypeSrc()) {
      return false;
    }
    if (getChild() != that.getChild()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds each field in with the factor 31, in the same order as
    // equals, with listeners adding 1 or 0 by presence; if only child differs, the two hashes
    // differ by exactly 1 at the final step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    result = 31 * result + (onExpandClick != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getCompetitionUrl() != null ? getCompetitionUrl().hashCode() : 0);
    result = 31 * result + getCompetitionTypeSrc();
    result = 31 * result + (getChild() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the click handlers and property values, then appends the base toString; the bind,
    // unbind and visibility listeners are left out.
    return "CompetitionListTopModel_{"
        + "onItemClick=" + onItemClick
        + ", onExpandClick=" + onExpandClick
        + ", name=" + getName()
        + ", subtitle=" + getSubtitle()
        + ", competitionUrl=" + getCompetitionUrl()
        + ", competitionTypeSrc=" + getCompetitionTypeSrc()
        + ", child=" + getChild()
        + "}"
        + super.toString();
  }
}
