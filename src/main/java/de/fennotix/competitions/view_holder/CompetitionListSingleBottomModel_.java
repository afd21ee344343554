/*
 * Describes one competition row to an Epoxy controller. The row carries a name, a subtitle, a
 * competition URL, an int type value, a child flag and two click listeners, and each created view
 * gets its own new CompetitionListSingleBottomHolder. Each attribute and listener setter calls
 * onMutation before it stores the value and returns this, so calls can be chained. After addTo,
 * the bind hooks check that the model has not changed. Bind, unbind and visibility events are
 * passed on to the optional listeners kept here. equals and hashCode look only at whether a
 * listener is present, not at which one it is.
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

public class CompetitionListSingleBottomModel_ extends CompetitionListSingleBottomModel implements GeneratedModel<CompetitionListSingleBottomHolder>, CompetitionListSingleBottomModelBuilder {
  /**
   * The four lifecycle listener fields exist only in this class; they stay null until set, and
   * reset() clears them again.
   */
  private OnModelBoundListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first and then handed to addWithDebugValidation; the bind hooks below
    // later check its state against this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CompetitionListSingleBottomHolder object, int position) {
    // Runs before the holder is bound and reports the given message, with the position, if any
    // attribute was changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CompetitionListSingleBottomHolder object, int position) {
    // The bound listener runs before the second state check, so a listener that changes this model
    // during the bind is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CompetitionListSingleBottomModel_ onBind(OnModelBoundListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> listener) {
    // onMutation comes before the field is stored, so a model that is already added is not changed
    // silently; the other attribute and listener setters below follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CompetitionListSingleBottomHolder object) {
    // The base unbind runs first, so the listener is told only after the base class has done its
    // own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CompetitionListSingleBottomModel_ onUnbind(OnModelUnboundListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CompetitionListSingleBottomHolder object) {
    // Unlike unbind, the listener here is called before the base class handles the new visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CompetitionListSingleBottomModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop,
      int visibleBottom, CompetitionListSingleBottomHolder object) {
    // The listener gets both percentages and the visible top and bottom edges before the base
    // class sees them, in the same order as the state callback above.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public CompetitionListSingleBottomModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ onItemClick(OnModelClickListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> onItemClick) {
    onMutation();
    // A null listener clears the field; any other model-typed listener is wrapped in
    // WrappedEpoxyModelClickListener so it fits the single View.OnClickListener field that both
    // overloads share.
    if (onItemClick == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<>(onItemClick);
    }
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ onItemClick(
      View.OnClickListener onItemClick) {
    onMutation();
    // This overload stores the plain listener as given and replaces any wrapped listener that the
    // other overload set.
    this.onItemClick = onItemClick;
    return this;
  }

  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public CompetitionListSingleBottomModel_ onExpandClick(OnModelClickListener<CompetitionListSingleBottomModel_, CompetitionListSingleBottomHolder> onExpandClick) {
    onMutation();
    // Uses the same wrap-or-clear rule as onItemClick, storing into the separate expand-click
    // field.
    if (onExpandClick == null) {
      this.onExpandClick = null;
    } else {
      this.onExpandClick = new WrappedEpoxyModelClickListener<>(onExpandClick);
    }
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ onExpandClick(
      View.OnClickListener onExpandClick) {
    onMutation();
    this.onExpandClick = onExpandClick;
    return this;
  }

  public View.OnClickListener onExpandClick() {
    return onExpandClick;
  }

  @Override
  public CompetitionListSingleBottomModel_ name(String name) {
    onMutation();
    // The attribute values live in the parent class, and this class reaches them only through its
    // setters and getters.
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public CompetitionListSingleBottomModel_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public CompetitionListSingleBottomModel_ competitionUrl(String competitionUrl) {
    onMutation();
    super.setCompetitionUrl(competitionUrl);
    return this;
  }

  public String competitionUrl() {
    return super.getCompetitionUrl();
  }

  @Override
  public CompetitionListSingleBottomModel_ competitionTypeSrc(int competitionTypeSrc) {
    onMutation();
    // The type value is a plain int; equals compares it by value and hashCode adds it directly.
    super.setCompetitionTypeSrc(competitionTypeSrc);
    return this;
  }

  public int competitionTypeSrc() {
    return super.getCompetitionTypeSrc();
  }

  @Override
  public CompetitionListSingleBottomModel_ child(boolean child) {
    onMutation();
    super.setChild(child);
    return this;
  }

  public boolean child() {
    return super.getChild();
  }

  @Override
  public CompetitionListSingleBottomModel_ id(long id) {
    // The id, layout, span, show and hide overloads only delegate to the base and narrow the
    // return type for chaining; unlike the attribute setters, they do not call onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CompetitionListSingleBottomModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CompetitionListSingleBottomHolder createNewHolder(ViewParent parent) {
    // Each call returns a new holder, so no holder is shared between created views.
    return new CompetitionListSingleBottomHolder();
  }

  @Override
  public CompetitionListSingleBottomModel_ reset() {
    // Listeners are cleared first, then every attribute goes back to its default (empty text, null,
    // 0, false), and only then does the base reset run.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onItemClick = null;
    onExpandClick = null;
    // After a reset the text attributes hold empty strings, not null; a reset model's name "" is
    // therefore not equal to a null name under equals below.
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
    if (this == o) return true;
    if (!(o instanceof CompetitionListSingleBottomModel_)) return false;
    // Base equality is checked first. The listener checks that follow compare only null versus
    // non-null, so two models with different non-null click listeners still count as equal.
    if (!super.equals(o)) return false;
    CompetitionListSingleBottomModel_ that = (CompetitionListSingleBottomModel_) o;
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
    // Strings are compared with equals, and two null values count as equal; one null and one
    // non-null value count as different.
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
    // child is the last field compared; reaching the end means every attribute and every listener
    // presence flag matched.
    if (getChild() != that.getChild()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds only 1 or 0, which matches equals. For example, two models that differ
    // only in which non-null bound listener they hold give the same hash.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onItemClick != null ? 1 : 0);
    _result = 31 * _result + (onExpandClick != null ? 1 : 0);
    _result = 31 * _result + (getName() != null ? getName().hashCode() : 0);
    _result = 31 * _result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    _result = 31 * _result + (getCompetitionUrl() != null ? getCompetitionUrl().hashCode() : 0);
    // The repeated multiplications by 31 can overflow int, and the value wraps around as usual in
    // Java arithmetic; the result is still deterministic for equal models.
    _result = 31 * _result + getCompetitionTypeSrc();
    _result = 31 * _result + (getChild() ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of the string. The click listeners print through
    // their own toString, and the base class string is appended after the closing brace.
    return "CompetitionListSingleBottomModel_{" +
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
