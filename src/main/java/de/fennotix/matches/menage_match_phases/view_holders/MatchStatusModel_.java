/*
 * Extends MatchStatusModel with the chainable setters of MatchStatusModelBuilder, four optional
 * lifecycle listeners, and equality over the row's state for Epoxy's list diffing. Every state
 * setter calls onMutation before writing, so Epoxy can check that the model may still change. A
 * model is added to a controller, checked before binding, and after binding calls its bound
 * listener and is checked again. Unbind and visibility callbacks pass through to any stored
 * listener, and reset clears all of this state.
 */
package de.fennotix.matches.menage_match_phases.view_holders;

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
 * Generated file. Do not modify! */
public class MatchStatusModel_ extends MatchStatusModel
    implements GeneratedModel<MatchStatusHolder>, MatchStatusModelBuilder {
  /**
   * Each listener is optional and null means none; equals and hashCode look only at whether it is
   * set.
   */
  private OnModelBoundListener<MatchStatusModel_, MatchStatusHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MatchStatusModel_, MatchStatusHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MatchStatusModel_, MatchStatusHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MatchStatusModel_, MatchStatusHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adding first and then recording the model's state lets the validate calls in the bind steps
    // notice any change made after the model was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final MatchStatusHolder holder, final int position) {
    // Runs before the holder is bound and fails through Epoxy's validation if the state differs
    // from when the model was added; position is passed for the error message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MatchStatusHolder holder, int position) {
    // The listener runs before the post-bind check, so a listener that changes the model is caught
    // as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchStatusModel_ onBind(
      OnModelBoundListener<MatchStatusModel_, MatchStatusHolder> listener) {
    // The listener is stored only after onMutation, like every other setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MatchStatusHolder holder) {
    // The base unbind runs first; the listener is called after it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MatchStatusModel_ onUnbind(
     OnModelUnboundListener<MatchStatusModel_, MatchStatusHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MatchStatusHolder holder) {
    // The listener is called before the base handling, with this model and its holder.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MatchStatusModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchStatusModel_, MatchStatusHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final MatchStatusHolder holder) {
    // The listener gets the visible percentages and pixel sizes in the same order the method
    // received them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MatchStatusModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchStatusModel_, MatchStatusHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MatchStatusModel_ onActionClick(OnModelClickListener<MatchStatusModel_, MatchStatusHolder> listener) {
    onMutation();
    // Null clears the click listener; otherwise it is wrapped so the callback receives this model
    // and its holder.
    if (listener == null) {
      this.onActionClick = null;
    } else {
      this.onActionClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public MatchStatusModel_ onActionClick(
      View.OnClickListener onActionClick) {
    onMutation();
    // A plain view listener is stored as given, without wrapping.
    this.onActionClick = onActionClick;
    return this;
  }

  /**
   * Getters do not call onMutation, since reading leaves the model unchanged.
   */
  public View.OnClickListener onActionClick() {
    return onActionClick;
  }

  @Override
  public MatchStatusModel_ actionIcon(int actionIcon) {
    onMutation();
    // The icon lives in the base class and is read back through getActionIcon.
    super.setActionIcon(actionIcon);
    return this;
  }

  public int actionIcon() {
    return super.getActionIcon();
  }

  @Override
  public MatchStatusModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public MatchStatusModel_ id(long id) {
    // The id, layout, span and show or hide overrides only narrow the return type, so a chain
    // keeps access to this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public MatchStatusModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchStatusModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MatchStatusModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchStatusModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MatchStatusModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MatchStatusModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MatchStatusModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MatchStatusModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchStatusModel_ show(boolean isShown) {
    super.show(isShown);
    return this;
  }

  @Override
  public MatchStatusModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MatchStatusHolder createNewHolder(ViewParent parent) {
    // The parent is not used; a new empty holder is returned each time.
    return new MatchStatusHolder();
  }

  @Override
  public MatchStatusModel_ reset() {
    // Puts everything back to defaults (no listeners, icon 0, empty title) before the base reset,
    // so a reused model keeps nothing from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onActionClick = null;
    super.setActionIcon(0);
    super.setTitle("");
    // The base reset runs last, after this class's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Besides the base fields, only whether each listener is set is compared, not the listener
    // itself, so a lambda created anew on each build does not make the row count as changed.
    if (!(o instanceof MatchStatusModel_)) return false;
    if (!super.equals(o)) return false;
    MatchStatusModel_ that = (MatchStatusModel_) o;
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
    if ((onActionClick == null) != (that.onActionClick == null)) {
      return false;
    }
    if (getActionIcon() != that.getActionIcon()) {
      return false;
    }
    // Titles are compared null-safely with equals; two null titles are equal.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, then the icon and the title's hash, with 0 for a
    // null title. For example, setting only the bound listener adds 31^6 to the result, wrapping
    // on int overflow, since six more multiplications by 31 follow it.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onActionClick != null ? 1 : 0);
    result = 31 * result + getActionIcon();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the click listener, icon and title are printed, with the base class's text appended;
    // the other listeners are not shown.
    return "MatchStatusModel_{"
        + "onActionClick=" + onActionClick
        + ", actionIcon=" + getActionIcon()
        + ", title=" + getTitle()
        + "}"
        + super.toString();
  }
}
