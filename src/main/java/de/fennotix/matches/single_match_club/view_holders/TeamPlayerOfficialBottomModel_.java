/*
 * Builds one list row for a player or official, keeping the row's data in the parent model and
 * exposing it through chainable setters and same-named getters. Each setter first calls
 * onMutation, then writes the value through the parent's setter, then returns this. The four
 * listener fields hold optional callbacks that the bind, unbind and visibility hooks call. The
 * model records its state when added to a controller and checks it again before and after binding,
 * so every setter must run before addTo. equals and hashCode compare each data value but only
 * whether each listener is set, and Epoxy compares models this way when it diffs the list.
 */
package de.fennotix.matches.single_match_club.view_holders;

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
 * Returning this class from every setter keeps a chain typed, so builder calls can follow the
 * parent's id, layout or show calls.
 */
public class TeamPlayerOfficialBottomModel_ extends TeamPlayerOfficialBottomModel implements GeneratedModel<TeamPlayerOfficialBottomHolder>, TeamPlayerOfficialBottomModelBuilder {
  /**
   * Optional lifecycle callbacks; null means no callback, and each hook below checks for null
   * before calling.
   */
  private OnModelBoundListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public TeamPlayerOfficialBottomModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent registers the model with the controller first, and addWithDebugValidation then
    // records its current state for the validateStateHasNotChangedSinceAdded checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TeamPlayerOfficialBottomHolder object, final int position) {

    // Fails if any setter ran after addTo, for example name("x") called on a model already handed
    // to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TeamPlayerOfficialBottomHolder object, int position) {
    // The bound listener runs before the check below, so a listener that changes the model during
    // binding is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamPlayerOfficialBottomModel_ onBind(
      OnModelBoundListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener) {
    // onMutation runs before the field is written, so the library can reject the change if the
    // model was already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamPlayerOfficialBottomHolder object) {
    // The parent unbinds the holder first, and the listener runs after that.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TeamPlayerOfficialBottomModel_ onUnbind(
      OnModelUnboundListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TeamPlayerOfficialBottomHolder object) {
    // The listener sees the new state before the parent's own handling runs, the reverse of the
    // order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamPlayerOfficialBottomModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamPlayerOfficialBottomHolder object) {
    // Passes both the fractions and the pixel sizes that are visible, in the same order the hook
    // received them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamPlayerOfficialBottomModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ onClick(
      OnModelClickListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener) {
    onMutation();
    // A null listener clears the click handler. Otherwise WrappedEpoxyModelClickListener adapts
    // the model-aware listener into a plain View.OnClickListener, so one field can hold either
    // kind.
    if (listener == null) {
      onClick = null;
    } else {
      onClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ onClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  /**
   * Returns whatever is stored, which may be a wrapper around a model-aware listener.
   */
  public View.OnClickListener onClick() {
    return onClick;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ onPlClick(
      OnModelClickListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener) {
    // Same null-or-wrap rule as onClick, applied to the onPlClick field.
    onMutation();
    if (listener == null) {
      onPlClick = null;
    } else {
      onPlClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ onPlClick(View.OnClickListener onPlClick) {
    onMutation();
    this.onPlClick = onPlClick;
    return this;
  }

  public View.OnClickListener onPlClick() {
    return onPlClick;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ onImageClick(
      OnModelClickListener<TeamPlayerOfficialBottomModel_, TeamPlayerOfficialBottomHolder> listener) {
    // Same null-or-wrap rule, applied to onImageClick.
    onMutation();
    if (listener == null) {
      onImageClick = null;
    } else {
      onImageClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ onImageClick(View.OnClickListener onImageClick) {
    onMutation();
    this.onImageClick = onImageClick;
    return this;
  }

  public View.OnClickListener onImageClick() {
    return onImageClick;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ name(String name) {
    // Like every data setter here, this goes through the parent's setter rather than a field of
    // this class, so the getter below reads the same stored value.
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ yellowCard(boolean yellowCard) {
    onMutation();
    super.setYellowCard(yellowCard);
    return this;
  }

  public boolean yellowCard() {
    return super.getYellowCard();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ redCard(boolean redCard) {
    onMutation();
    super.setRedCard(redCard);
    return this;
  }

  public boolean redCard() {
    return super.getRedCard();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ secYellowCard(boolean secYellowCard) {
    onMutation();
    super.setSecYellowCard(secYellowCard);
    return this;
  }

  public boolean secYellowCard() {
    return super.getSecYellowCard();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ orangeCard(boolean orangeCard) {
    onMutation();
    super.setOrangeCard(orangeCard);
    return this;
  }

  public boolean orangeCard() {
    return super.getOrangeCard();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ secOrangeCard(boolean secOrangeCard) {
    onMutation();
    super.setSecOrangeCard(secOrangeCard);
    return this;
  }

  public boolean secOrangeCard() {
    return super.getSecOrangeCard();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ subIn(boolean subIn) {
    onMutation();
    super.setSubIn(subIn);
    return this;
  }

  public boolean subIn() {
    return super.getSubIn();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ subOut(boolean subOut) {
    onMutation();
    super.setSubOut(subOut);
    return this;
  }

  public boolean subOut() {
    return super.getSubOut();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ goals(int goals) {
    onMutation();
    super.setGoals(goals);
    return this;
  }

  public int goals() {
    return super.getGoals();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ autoGoals(int autoGoals) {
    onMutation();
    super.setAutoGoals(autoGoals);
    return this;
  }

  public int autoGoals() {
    return super.getAutoGoals();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ penalties(int penalties) {
    onMutation();
    super.setPenalties(penalties);
    return this;
  }

  public int penalties() {
    return super.getPenalties();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ missedPenalties(int missedPenalties) {
    onMutation();
    super.setMissedPenalties(missedPenalties);
    return this;
  }

  public int missedPenalties() {
    return super.getMissedPenalties();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ sixMeters(int sixMeters) {
    onMutation();
    super.setSixMeters(sixMeters);
    return this;
  }

  public int sixMeters() {
    return super.getSixMeters();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ tenMeters(int tenMeters) {
    onMutation();
    super.setTenMeters(tenMeters);
    return this;
  }

  public int tenMeters() {
    return super.getTenMeters();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ pl(Boolean pl) {
    onMutation();
    super.setPl(pl);
    return this;
  }

  public Boolean pl() {
    return super.getPl();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ id(long id) {
    // Each id overload passes its arguments to the parent and only narrows the return type, so
    // chaining goes on with this class.
    super.id(id);
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamPlayerOfficialBottomModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TeamPlayerOfficialBottomHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; the holder gets its views later, when Epoxy binds it to the
    // inflated layout.
    return new TeamPlayerOfficialBottomHolder();
  }

  @Override
  public TeamPlayerOfficialBottomModel_ reset() {
    // Clears all seven listeners first, then restores defaults: name, role and imageUrl become the
    // empty string, number and pl become null, every flag becomes false and every count becomes 0,
    // before the parent resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onClick = null;
    onPlClick = null;
    onImageClick = null;
    super.setName("");
    super.setRole("");
    super.setNumber(null);
    super.setImageUrl("");
    super.setYellowCard(false);
    super.setRedCard(false);
    super.setSecYellowCard(false);
    super.setOrangeCard(false);
    super.setSecOrangeCard(false);
    super.setSubIn(false);
    super.setSubOut(false);
    super.setGoals(0);
    super.setAutoGoals(0);
    super.setPenalties(0);
    super.setMissedPenalties(0);
    super.setSixMeters(0);
    super.setTenMeters(0);
    super.setPl(null);
    // The parent reset runs last, after the fields above are restored.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Only another instance of this class can be equal, and the parent's fields must also match
    // before any field here is checked.
    if (!(o instanceof TeamPlayerOfficialBottomModel_)) return false;
    if (!super.equals(o)) return false;
    TeamPlayerOfficialBottomModel_ that = (TeamPlayerOfficialBottomModel_) o;
    // Listeners count only by presence: two models whose lambdas differ are still equal, so
    // swapping one non-null listener for another does not by itself make Epoxy rebind the row.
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
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    if ((onPlClick == null) != (that.onPlClick == null)) {
      return false;
    }
    if ((onImageClick == null) != (that.onImageClick == null)) {
      return false;
    }
    // Null-safe comparison: both null counts as equal, and one null against "" does not.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getRole() != null ? !getRole().equals(that.getRole()) : that.getRole() != null) {
      return false;
    }
    if (getNumber() != null ? !getNumber().equals(that.getNumber()) : that.getNumber() != null) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    // Flags and counts compare by value, in the same order that hashCode mixes them.
    if (getYellowCard() != that.getYellowCard()) {
      return false;
    }
    if (getRedCard() != that.getRedCard()) {
      return false;
    }
    if (getSecYellowCard() != that.getSecYellowCard()) {
      return false;
    }
    if (getOrangeCard() != that.getOrangeCard()) {
      return false;
    }
    if (getSecOrangeCard() != that.getSecOrangeCard()) {
      return false;
    }
    if (getSubIn() != that.getSubIn()) {
      return false;
    }
    if (getSubOut() != that.getSubOut()) {
      return false;
    }
    if (getGoals() != that.getGoals()) {
      return false;
    }
    if (getAutoGoals() != that.getAutoGoals()) {
      return false;
    }
    if (getPenalties() != that.getPenalties()) {
      return false;
    }
    if (getMissedPenalties() != that.getMissedPenalties()) {
      return false;
    }
    if (getSixMeters() != that.getSixMeters()) {
      return false;
    }
    if (getTenMeters() != that.getTenMeters()) {
      return false;
    }
    // pl compares with equals after a null check, so Boolean.TRUE from two sources counts as
    // equal.
    if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the parent hash and folds in each value with the usual multiply-by-31 step. For
    // example, with parent hash h and only the bound listener set, the result after the next line
    // is 31*h + 1; int overflow wraps silently.
    int result = super.hashCode();
    // A listener adds 1 if set and 0 if not, matching the presence-only rule in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    result = 31 * result + (onPlClick != null ? 1 : 0);
    result = 31 * result + (onImageClick != null ? 1 : 0);
    // Null strings add 0, so a null name and an empty name both add 0 here even though equals
    // tells them apart.
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getRole() != null ? getRole().hashCode() : 0);
    result = 31 * result + (getNumber() != null ? getNumber().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getYellowCard() ? 1 : 0);
    result = 31 * result + (getRedCard() ? 1 : 0);
    result = 31 * result + (getSecYellowCard() ? 1 : 0);
    result = 31 * result + (getOrangeCard() ? 1 : 0);
    result = 31 * result + (getSecOrangeCard() ? 1 : 0);
    result = 31 * result + (getSubIn() ? 1 : 0);
    result = 31 * result + (getSubOut() ? 1 : 0);
    result = 31 * result + getGoals();
    result = 31 * result + getAutoGoals();
    result = 31 * result + getPenalties();
    result = 31 * result + getMissedPenalties();
    result = 31 * result + getSixMeters();
    result = 31 * result + getTenMeters();
    result = 31 * result + (getPl() != null ? getPl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The three click listeners are printed through their getters, but the four lifecycle
    // listeners are left out. The parent's toString is appended after the closing brace.
    return "TeamPlayerOfficialBottomModel_{"
        + "onClick=" + onClick()
        + ", onPlClick=" + onPlClick()
        + ", onImageClick=" + onImageClick()
        + ", name=" + name()
        + ", role=" + role()
        + ", number=" + number()
        + ", imageUrl=" + imageUrl()
        + ", yellowCard=" + yellowCard()
        + ", redCard=" + redCard()
        + ", secYellowCard=" + secYellowCard()
        + ", orangeCard=" + orangeCard()
        + ", secOrangeCard=" + secOrangeCard()
        + ", subIn=" + subIn()
        + ", subOut=" + subOut()
        + ", goals=" + goals()
        + ", autoGoals=" + autoGoals()
        + ", penalties=" + penalties()
        + ", missedPenalties=" + missedPenalties()
        + ", sixMeters=" + sixMeters()
        + ", tenMeters=" + tenMeters()
        + ", pl=" + pl()
        + "}"
        + super.toString();
  }
}
