/*
 * Builds the list-item model for one match official in an Epoxy list: callers chain setters that
 * store values in the MatchOfficialItemModel superclass and return this same instance, then add it
 * to an EpoxyController. Each setter calls onMutation first, and addTo, handlePreBind and
 * handlePostBind check that the model's state has not changed since it was added, which depends on
 * hashCode covering every stored property. Four optional lifecycle listeners are kept here and
 * invoked around the superclass's bind, unbind and visibility callbacks. equals and hashCode let
 * the library tell whether a rebuilt model differs from the one shown before.
 */
package de.fennotix.matches.match_officials.view_holders;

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
 * Implements the Epoxy model hooks and the MatchOfficialItemModelBuilder interface; every
 * builder-style method returns this instance so calls can be chained.
 */
public class MatchOfficialItemModel_ extends MatchOfficialItemModel implements GeneratedModel<MatchOfficialItemHolder>, MatchOfficialItemModelBuilder {
  /**
   * Set through onBind and called after each bind; only whether it is null takes part in equals
   * and hashCode.
   */
  private OnModelBoundListener<MatchOfficialItemModel_, MatchOfficialItemHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and called only after the superclass's unbind has returned.
   */
  private OnModelUnboundListener<MatchOfficialItemModel_, MatchOfficialItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Receives the new visibility state before the superclass handles it.
   */
  private OnModelVisibilityStateChangedListener<MatchOfficialItemModel_, MatchOfficialItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Receives visible percentages and pixel sizes, again before the superclass's own handling.
   */
  private OnModelVisibilityChangedListener<MatchOfficialItemModel_, MatchOfficialItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first; addWithDebugValidation then ties it to this controller
    // so later mutations and binds can be checked against the state it had when added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MatchOfficialItemHolder object, int position) {
    // Runs before binding: if a setter changed the model after addTo, its hashCode no longer
    // matches and the library reports this message with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MatchOfficialItemHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // bind is caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchOfficialItemModel_ onBind(
      OnModelBoundListener<MatchOfficialItemModel_, MatchOfficialItemHolder> listener) {
    // onMutation comes before the assignment so the change is checked while the model still has
    // its old state; every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MatchOfficialItemHolder object) {
    // Order is superclass first, then listener, which is the reverse of the visibility callbacks
    // below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MatchOfficialItemModel_ onUnbind(
      OnModelUnboundListener<MatchOfficialItemModel_, MatchOfficialItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MatchOfficialItemHolder object) {
    // Listener first, then the superclass.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MatchOfficialItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchOfficialItemModel_, MatchOfficialItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MatchOfficialItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MatchOfficialItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchOfficialItemModel_, MatchOfficialItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MatchOfficialItemModel_ entityId(long entityId) {
    // Values live in the superclass; the no-argument getters below read them back without calling
    // onMutation, so reading does not count as a change.
    onMutation();
    super.setEntityId(entityId);
    return this;
  }

  public long entityId() {
    return super.getEntityId();
  }

  @Override
  public MatchOfficialItemModel_ label(String label) {
    onMutation();
    super.setLabel(label);
    return this;
  }

  public String label() {
    return super.getLabel();
  }

  @Override
  public MatchOfficialItemModel_ image(String image) {
    onMutation();
    super.setImage(image);
    return this;
  }

  public String image() {
    return super.getImage();
  }

  @Override
  public MatchOfficialItemModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public MatchOfficialItemModel_ statusVisible(boolean statusVisible) {
    onMutation();
    super.setStatusVisible(statusVisible);
    return this;
  }

  public boolean statusVisible() {
    return super.getStatusVisible();
  }

  @Override
  public MatchOfficialItemModel_ statusIcon(int statusIcon) {
    onMutation();
    super.setStatusIcon(statusIcon);
    return this;
  }

  public int statusIcon() {
    return super.getStatusIcon();
  }

  @Override
  public MatchOfficialItemModel_ statusName(String statusName) {
    onMutation();
    super.setStatusName(statusName);
    return this;
  }

  public String statusName() {
    return super.getStatusName();
  }

  @Override
  public MatchOfficialItemModel_ actionIcon(int actionIcon) {
    onMutation();
    super.setActionIcon(actionIcon);
    return this;
  }

  public int actionIcon() {
    return super.getActionIcon();
  }

  @Override
  public MatchOfficialItemModel_ selectScreen(boolean selectScreen) {
    onMutation();
    super.setSelectScreen(selectScreen);
    return this;
  }

  public boolean selectScreen() {
    return super.getSelectScreen();
  }

  @Override
  public MatchOfficialItemModel_ forceFuckingPlusButton(boolean forceFuckingPlusButton) {
    onMutation();
    super.setForceFuckingPlusButton(forceFuckingPlusButton);
    return this;
  }

  public boolean forceFuckingPlusButton() {
    return super.getForceFuckingPlusButton();
  }

  @Override
  public MatchOfficialItemModel_ colorId(int colorId) {
    onMutation();
    super.setColorId(colorId);
    return this;
  }

  public int colorId() {
    return super.getColorId();
  }

  @Override
  public MatchOfficialItemModel_ onActionClick(
      OnModelClickListener<MatchOfficialItemModel_, MatchOfficialItemHolder> listener) {
    onMutation();
    // A null listener clears the handler; otherwise the model-aware listener is wrapped into a
    // View.OnClickListener, so both overloads write the same onActionClick field and the last call
    // wins.
    if (listener == null) {
      this.onActionClick = null;
    } else {
      this.onActionClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public MatchOfficialItemModel_ onActionClick(View.OnClickListener onActionClick) {
    // Stores the plain listener as given, replacing any wrapped listener set by the other
    // overload.
    onMutation();
    this.onActionClick = onActionClick;
    return this;
  }

  public View.OnClickListener onActionClick() {
    return this.onActionClick;
  }

  @Override
  public MatchOfficialItemModel_ onItemClick(
      OnModelClickListener<MatchOfficialItemModel_, MatchOfficialItemHolder> listener) {
    onMutation();
    // Same wrapping rule as onActionClick, applied to the whole-item click.
    if (listener == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public MatchOfficialItemModel_ onItemClick(View.OnClickListener onItemClick) {
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  public View.OnClickListener onItemClick() {
    return this.onItemClick;
  }

  @Override
  public MatchOfficialItemModel_ id(long id) {
    // The id, layout, span and show/hide overloads only delegate and narrow the return type to
    // this class, so chaining keeps this builder's methods available.
    super.id(id);
    return this;
  }

  @Override
  public MatchOfficialItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchOfficialItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MatchOfficialItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchOfficialItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MatchOfficialItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MatchOfficialItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MatchOfficialItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MatchOfficialItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchOfficialItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchOfficialItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MatchOfficialItemHolder createNewHolder(ViewParent parent) {
    // The parent is not used; a fresh holder is created for each call.
    return new MatchOfficialItemHolder();
  }

  @Override
  public MatchOfficialItemModel_ reset() {
    // Returns the model to the values it has before any setter: listeners null, numbers 0,
    // booleans false, text fields empty strings; super.reset runs last so the superclass's state
    // is cleared too.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setEntityId(0);
    super.setLabel("");
    super.setImage("");
    super.setName("");
    super.setStatusVisible(false);
    super.setStatusIcon(0);
    super.setStatusName("");
    super.setActionIcon(0);
    super.setSelectScreen(false);
    super.setForceFuckingPlusButton(false);
    super.setColorId(0);
    this.onActionClick = null;
    this.onItemClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity and type checks come first, then the superclass's comparison, before any property
    // here is read.
    if (o == this) return true;
    if (!(o instanceof MatchOfficialItemModel_)) return false;
    if (!super.equals(o)) return false;
    MatchOfficialItemModel_ that = (MatchOfficialItemModel_) o;
    // Listeners are compared only by whether they are set, so two models with different listener
    // instances but the same data compare equal; only adding or removing a listener makes them
    // differ.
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
    if (getEntityId() != that.getEntityId()) {
      return false;
    }
    // Null-safe string comparison: two null labels match, while a null on one side only is a
    // difference.
    if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
      return false;
    }
    if (getImage() != null ? !getImage().equals(that.getImage()) : that.getImage() != null) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getStatusVisible() != that.getStatusVisible()) {
      return false;
    }
    if (getStatusIcon() != that.getStatusIcon()) {
      return false;
    }
    if (getStatusName() != null ? !getStatusName().equals(that.getStatusName()) : that.getStatusName() != null) {
      return false;
    }
    if (getActionIcon() != that.getActionIcon()) {
      return false;
    }
    if (getSelectScreen() != that.getSelectScreen()) {
      return false;
    }
    if (getForceFuckingPlusButton() != that.getForceFuckingPlusButton()) {
      return false;
    }
    if (getColorId() != that.getColorId()) {
      return false;
    }
    // Click handlers follow the same set-or-not rule as the lifecycle listeners.
    if ((onActionClick == null) != (that.onActionClick == null)) {
      return false;
    }
    if ((onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes each property in with the usual multiply-by-31 step, in the same order and with the
    // same null and set-or-not rules as equals, so equal models hash alike and a setter change
    // usually alters the value the validation compares.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Folds the 64-bit id into an int by XOR of its halves; for 4294967297 both halves are 1, so
    // this term is 0, the same as for id 0.
    result = 31 * result + (int) (getEntityId() ^ (getEntityId() >>> 32));
    result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
    result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getStatusVisible() ? 1 : 0);
    result = 31 * result + getStatusIcon();
    result = 31 * result + (getStatusName() != null ? getStatusName().hashCode() : 0);
    result = 31 * result + getActionIcon();
    result = 31 * result + (getSelectScreen() ? 1 : 0);
    result = 31 * result + (getForceFuckingPlusButton() ? 1 : 0);
    result = 31 * result + getColorId();
    result = 31 * result + (onActionClick != null ? 1 : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data properties and both click handlers but not the four lifecycle listeners, then
    // appends the superclass's own text.
    return "MatchOfficialItemModel_{" +
        "entityId=" + getEntityId() +
        ", label=" + getLabel() +
        ", image=" + getImage() +
        ", name=" + getName() +
        ", statusVisible=" + getStatusVisible() +
        ", statusIcon=" + getStatusIcon() +
        ", statusName=" + getStatusName() +
        ", actionIcon=" + getActionIcon() +
        ", selectScreen=" + getSelectScreen() +
        ", forceFuckingPlusButton=" + getForceFuckingPlusButton() +
        ", colorId=" + getColorId() +
        ", onActionClick=" + onActionClick +
        ", onItemClick=" + onItemClick +
        "}" + super.toString();
  }
}
