/*
 * Extends the middle competition list row model with chainable setters for its name, subtitle,
 * link, type, child flag, two click handlers and four lifecycle listeners. Each data or listener
 * setter calls onMutation first, then writes the value through to the parent and returns this. The
 * bind hooks use that: handlePreBind and handlePostBind fail when the model has changed since it
 * was added to a controller. equals, hashCode and reset cover the same set of fields, so diffing,
 * reuse and error reporting all agree on what makes up the model's state.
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

public class CompetitionListMiddleModel_ extends CompetitionListMiddleModel implements GeneratedModel<CompetitionListMiddleHolder>, CompetitionListMiddleModelBuilder {
  /**
   * Optional lifecycle listeners kept only in this class; each stays null until its setter is
   * called and is set back to null by reset.
   */
  private OnModelBoundListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent's addTo, so the model counts as already added when the bind hooks
    // below check it for changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CompetitionListMiddleHolder object, final int position) {
    // Stops the bind if any setter changed the model after addTo; the position is passed along so
    // the report names the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CompetitionListMiddleHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener fires before the second check, so a listener that changes the model is caught
      // by the check on the next line.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CompetitionListMiddleModel_ onBind(
      OnModelBoundListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> listener) {
    // onMutation runs before the write, so setting a listener on a model that is already added is
    // reported like any other change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CompetitionListMiddleHolder object) {
    // The parent's unbind runs first, so this listener sees the holder after the parent has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CompetitionListMiddleModel_ onUnbind(
      OnModelUnboundListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      CompetitionListMiddleHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Unlike unbind, the listener here fires before the parent's handler.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CompetitionListMiddleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CompetitionListMiddleHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Passes the four visibility numbers through unchanged; this class does no math on them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CompetitionListMiddleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ onItemClick(
      OnModelClickListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> clickListener) {
    onMutation();
    // A null listener clears the click; otherwise the typed listener is wrapped into a
    // View.OnClickListener, so both overloads fill the one onItemClick field.
    if (clickListener == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ onItemClick(View.OnClickListener clickListener) {
    onMutation();
    this.onItemClick = clickListener;
    return this;
  }

  /**
   * After the typed overload, this returns the wrapper, not the listener that was passed in.
   */
  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public CompetitionListMiddleModel_ onExpandClick(
      OnModelClickListener<CompetitionListMiddleModel_, CompetitionListMiddleHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.onExpandClick = null;
    } else {
      // Same wrapping as onItemClick; the expand and item handlers are stored apart and can
      // differ.
      this.onExpandClick = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ onExpandClick(View.OnClickListener clickListener) {
    onMutation();
    this.onExpandClick = clickListener;
    return this;
  }

  public View.OnClickListener onExpandClick() {
    return onExpandClick;
  }

  @Override
  public CompetitionListMiddleModel_ name(String name) {
    onMutation();
    // Data setters write through the parent's setters, and each getter below reads back through
    // the parent.
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public CompetitionListMiddleModel_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public CompetitionListMiddleModel_ competitionUrl(String competitionUrl) {
    onMutation();
    super.setCompetitionUrl(competitionUrl);
    return this;
  }

  public String competitionUrl() {
    return super.getCompetitionUrl();
  }

  @Override
  public CompetitionListMiddleModel_ competitionTypeSrc(int competitionTypeSrc) {
    onMutation();
    super.setCompetitionTypeSrc(competitionTypeSrc);
    return this;
  }

  public int competitionTypeSrc() {
    return super.getCompetitionTypeSrc();
  }

  @Override
  public CompetitionListMiddleModel_ child(boolean child) {
    onMutation();
    super.setChild(child);
    return this;
  }

  public boolean child() {
    return super.getChild();
  }

  @Override
  public CompetitionListMiddleModel_ id(long id) {
    // The id, layout, span and show/hide overloads skip onMutation in this class; they only
    // delegate to the parent and narrow the return type so chaining keeps this type.
    super.id(id);
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ id(CharSequence key, long suffix) {
    super.id(key, suffix);
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CompetitionListMiddleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CompetitionListMiddleHolder createNewHolder(ViewParent parent) {
    // Returns a new, empty holder on every call and does not use the parent view.
    return new CompetitionListMiddleHolder();
  }

  @Override
  public CompetitionListMiddleModel_ reset() {
    // Clears every listener and field back to the defaults before the base reset, so a reused
    // instance carries nothing over. Strings become empty, the type becomes 0 and child becomes
    // false.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onItemClick = null;
    this.onExpandClick = null;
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
    if (o == this) return true;
    if (!(o instanceof CompetitionListMiddleModel_)) return false;
    // The parent's fields are compared first; after that, only this class's own fields decide.
    if (!super.equals(o)) return false;
    CompetitionListMiddleModel_ that = (CompetitionListMiddleModel_) o;
    // Listeners compare only by presence: two models with different non-null listeners are equal,
    // so replacing one handler with another is not seen as a change.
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
    // Null-safe compare: two null names are equal, but a null name and "" are not, because
    // "".equals(null) is false.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getCompetitionUrl() != null ? !getCompetitionUrl().equals(that.getCompetitionUrl()) : that.getCompetitionUrl() != null) {
      return false;
    }
    // Primitive fields compare by value; a type of 0, the value after reset, matches only another
    // 0.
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
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 when set and 0 when null, so equal models always get
    // equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    result = 31 * result + (onExpandClick != null ? 1 : 0);
    // A null string adds 0, and so does "", whose hashCode is 0; the two still differ under
    // equals, which a shared hash allows.
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getCompetitionUrl() != null ? getCompetitionUrl().hashCode() : 0);
    // The int is added as is; overflow wraps around and only changes the spread of the hash
    // values.
    result = 31 * result + getCompetitionTypeSrc();
    result = 31 * result + (getChild() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound, unbound and visibility listeners are left out; the parent's text is appended
    // after the closing brace.
    return "CompetitionListMiddleModel_{" +
        "onItemClick=" + onItemClick +
        ", onExpandClick=" + onExpandClick +
        ", name=" + getName() +
        ", subtitle=" + getSubtitle() +
        ", competitionUrl=" + getCompetitionUrl() +
        ", competitionTypeSrc=" + getCompetitionTypeSrc() +
        ", child=" + getChild() +
        "}" + super.toString();
  }
}
