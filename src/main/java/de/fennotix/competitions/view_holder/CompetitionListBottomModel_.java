/*
 * Implements the bottom competition row builder on top of CompetitionListBottomModel, so list code
 * can configure a row, add it to an Epoxy controller and have it bound to a
 * CompetitionListBottomHolder. Each data and listener setter calls onMutation before writing,
 * letting the library refuse edits to a model that was already added, and returns this for
 * chaining. Four optional lifecycle listeners are stored here and called around the base class's
 * bind, unbind and visibility hooks. equals and hashCode compare data fields by value but
 * listeners only by presence, and the list diff relies on these to decide whether a row must be
 * rebound.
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

/**
 * Generated file to handle model updates through {@link CompetitionListBottomModel_}.
 */
public class CompetitionListBottomModel_ extends CompetitionListBottomModel
    implements GeneratedModel<CompetitionListBottomHolder>, CompetitionListBottomModelBuilder {
  /**
   * Optional lifecycle callbacks; null means none is registered, and reset clears all four.
   */
  private OnModelBoundListener<CompetitionListBottomModel_, CompetitionListBottomHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CompetitionListBottomModel_, CompetitionListBottomHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CompetitionListBottomModel_, CompetitionListBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CompetitionListBottomModel_, CompetitionListBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the model's state once it is in the controller, so the validate calls in
    // handlePreBind and handlePostBind can tell whether any field changed afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CompetitionListBottomHolder object, final int position) {
    // Fails if a setter changed the model between addTo and this bind, checked against the state
    // captured in addTo; the position goes into the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void handlePostBind(final CompetitionListBottomHolder object, int position) {
    // The bound listener runs before the second check, so a listener that edits this model during
    // bind makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CompetitionListBottomModel_ onBind(
      OnModelBoundListener<CompetitionListBottomModel_, CompetitionListBottomHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CompetitionListBottomHolder object) {
    // The base unbind runs first, so the unbound listener is called only after the base class's
    // own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CompetitionListBottomModel_ onUnbind(
      OnModelUnboundListener<CompetitionListBottomModel_, CompetitionListBottomHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CompetitionListBottomHolder object) {
    // Unlike unbind, the registered listener here runs before the base class's handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CompetitionListBottomModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CompetitionListBottomModel_, CompetitionListBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CompetitionListBottomHolder object) {
    // Same order as the state hook: the listener gets the raw percentages and pixel sizes first,
    // then the base handler runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CompetitionListBottomModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CompetitionListBottomModel_, CompetitionListBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CompetitionListBottomModel_ onItemClick(
      OnModelClickListener<CompetitionListBottomModel_, CompetitionListBottomHolder> listener) {
    onMutation();
    // A model-aware listener is wrapped so that a plain view click can be forwarded along with
    // this model and its holder. Passing null removes any handler.
    if (listener == null) {
      onItemClick = null;
    } else {
      onItemClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CompetitionListBottomModel_ onItemClick(View.OnClickListener listener) {
    onMutation();
    // Stores the listener as given, replacing any wrapped listener set through the other overload.
    this.onItemClick = listener;
    return this;
  }

  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public CompetitionListBottomModel_ onExpandClick(
      OnModelClickListener<CompetitionListBottomModel_, CompetitionListBottomHolder> listener) {
    onMutation();
    // Same wrapping rule as onItemClick. Both click handlers live in fields of the base class.
    if (listener == null) {
      onExpandClick = null;
    } else {
      onExpandClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CompetitionListBottomModel_ onExpandClick(View.OnClickListener listener) {
    onMutation();
    this.onExpandClick = listener;
    return this;
  }

  public View.OnClickListener onExpandClick() {
    return onExpandClick;
  }

  @Override
  public CompetitionListBottomModel_ name(String name) {
    onMutation();
    // Data setters write through the base class setters, so any logic there also applies, and the
    // matching getters read back through the base getters.
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public CompetitionListBottomModel_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public CompetitionListBottomModel_ competitionUrl(String competitionUrl) {
    onMutation();
    super.setCompetitionUrl(competitionUrl);
    return this;
  }

  public String competitionUrl() {
    return super.getCompetitionUrl();
  }

  @Override
  public CompetitionListBottomModel_ competitionTypeSrc(int competitionTypeSrc) {
    onMutation();
    super.setCompetitionTypeSrc(competitionTypeSrc);
    return this;
  }

  public int competitionTypeSrc() {
    return super.getCompetitionTypeSrc();
  }

  @Override
  public CompetitionListBottomModel_ child(boolean child) {
    onMutation();
    super.setChild(child);
    return this;
  }

  public boolean child() {
    return super.getChild();
  }

  @Override
  public CompetitionListBottomModel_ id(long id) {
    // The id, layout, span and visibility overrides skip onMutation here. They only narrow the
    // return type to this class, so chained calls keep the full builder.
    super.id(id);
    return this;
  }

  @Override
  public CompetitionListBottomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CompetitionListBottomModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CompetitionListBottomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CompetitionListBottomModel_ id(CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CompetitionListBottomModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CompetitionListBottomModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CompetitionListBottomModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CompetitionListBottomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CompetitionListBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CompetitionListBottomModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CompetitionListBottomHolder createNewHolder(ViewParent parent) {
    // A fresh holder is made for each new view; the parent argument is not used.
    return new CompetitionListBottomHolder();
  }

  @Override
  public CompetitionListBottomModel_ reset() {
    // Returns every field to its default: listeners null, text fields empty strings rather than
    // null, type 0 and child false. The base reset then clears the remaining model state.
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
    if (o == this) return true;
    if (!(o instanceof CompetitionListBottomModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    CompetitionListBottomModel_ that = (CompetitionListBottomModel_) o;
    // Listeners count only as present or absent. Two models with the same data and different
    // non-null onItemClick lambdas are equal, so passing a fresh lambda on each build does not by
    // itself force a rebind.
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
    // Text fields use null-safe equality, where null equals only null. The int and boolean fields
    // are compared directly.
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
    // Mirrors equals: each listener adds 1 or 0, and each field folds in as result = 31 * result +
    // value, with int overflow simply wrapping. For example, a base hash of 1 with a bound
    // listener gives 31*1+1 = 32, and no unbound listener then gives 31*32+0 = 992.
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
    // The four lifecycle listeners are left out of the text, and the base class's own description
    // is appended after the closing brace.
    return "CompetitionListBottomModel_{" +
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
