/*
 * Holds the display state for one player or official row in an Epoxy list and exposes it through
 * chainable setters that call onMutation before writing to the parent model's fields. Bind, unbind
 * and visibility callbacks first run the parent's logic or hand the event to an optional listener
 * stored here, in an order that differs per callback. The bind callbacks compare the state against
 * a snapshot taken when the model was added. equals and hashCode compare every display value, and
 * only whether each listener is present, so Epoxy's diffing rebinds a row when its content changes
 * but not when a listener is swapped.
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
 * The holder type parameter ties every listener and callback signature to
 * TeamPlayerOfficialMiddleHolder, which createNewHolder instantiates.
 */
public class TeamPlayerOfficialMiddleModel_ extends de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialMiddleModel implements GeneratedModel<de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialMiddleHolder>, TeamPlayerOfficialMiddleModelBuilder {
  /**
   * Null means no bound callback; equals and hashCode only look at whether it is null, never at
   * which listener it is.
   */
  private OnModelBoundListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Registration and validation must happen in this order: the controller has to accept the model
   * before its current state is recorded as the baseline for later mutation checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller before the state snapshot is taken.
    super.addTo(controller);
    // Records the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TeamPlayerOfficialMiddleHolder object, final int position) {
    // Runs before binding and fails with this message if any setter changed the model after addTo,
    // because the diffing that chose this row would then be based on stale state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TeamPlayerOfficialMiddleHolder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model during
    // binding is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Same snapshot comparison as in handlePreBind, now catching changes made by the parent's bind
    // or by the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ onBind(
      OnModelBoundListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder> listener) {
    // Rejects the change if the model is already added to a controller; every setter below starts
    // with this call for the same reason.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamPlayerOfficialMiddleHolder object) {
    // The parent's unbind runs first, so the listener sees the holder after the parent's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ onUnbind(
      OnModelUnboundListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TeamPlayerOfficialMiddleHolder object) {
    // Here the listener runs before the parent, which is the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamPlayerOfficialMiddleHolder object) {
    // Forwards the visible fractions and pixel sizes unchanged, then lets the parent react.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ onClick(
      OnModelClickListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder> listener) {
    onMutation();
    // A null model-aware listener clears the click handler instead of wrapping null.
    if (listener == null) {
      this.onClick = null;
    } else {
      // The wrapper adapts the model-aware listener, which receives this model and its holder, to
      // a plain View.OnClickListener stored in the same field as the overload below.
      this.onClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ onClick(View.OnClickListener onClick) {
    onMutation();
    // Overwrites any wrapped listener set through the other overload, because both overloads write
    // to the same field.
    this.onClick = onClick;
    return this;
  }

  /**
   * Returns the stored View.OnClickListener, which is the wrapper when the model-aware overload
   * was used, not the listener originally passed.
   */
  public View.OnClickListener onClick() {
    return onClick;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ onPlClick(
      OnModelClickListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder> listener) {
    onMutation();
    // Same null-or-wrap handling as onClick, applied to the separate onPlClick handler.
    if (listener == null) {
      this.onPlClick = null;
    } else {
      this.onPlClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ onPlClick(View.OnClickListener onPlClick) {
    onMutation();
    this.onPlClick = onPlClick;
    return this;
  }

  public View.OnClickListener onPlClick() {
    return onPlClick;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ onImageClick(
      OnModelClickListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder> listener) {
    onMutation();
    // Same null-or-wrap handling, for the image click handler.
    if (listener == null) {
      this.onImageClick = null;
    } else {
      this.onImageClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ onImageClick(View.OnClickListener onImageClick) {
    onMutation();
    this.onImageClick = onImageClick;
    return this;
  }

  public View.OnClickListener onImageClick() {
    return onImageClick;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  /**
   * Getters skip onMutation because reading cannot break the snapshot taken at addTo.
   */
  public String name() {
    return super.getName();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ yellowCard(boolean yellowCard) {
    onMutation();
    super.setYellowCard(yellowCard);
    return this;
  }

  public boolean yellowCard() {
    return super.getYellowCard();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ redCard(boolean redCard) {
    onMutation();
    super.setRedCard(redCard);
    return this;
  }

  public boolean redCard() {
    return super.getRedCard();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ secYellowCard(boolean secYellowCard) {
    onMutation();
    super.setSecYellowCard(secYellowCard);
    return this;
  }

  public boolean secYellowCard() {
    return super.getSecYellowCard();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ orangeCard(boolean orangeCard) {
    onMutation();
    super.setOrangeCard(orangeCard);
    return this;
  }

  public boolean orangeCard() {
    return super.getOrangeCard();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ secOrangeCard(boolean secOrangeCard) {
    onMutation();
    super.setSecOrangeCard(secOrangeCard);
    return this;
  }

  public boolean secOrangeCard() {
    return super.getSecOrangeCard();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ subIn(boolean subIn) {
    onMutation();
    super.setSubIn(subIn);
    return this;
  }

  public boolean subIn() {
    return super.getSubIn();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ subOut(boolean subOut) {
    onMutation();
    super.setSubOut(subOut);
    return this;
  }

  public boolean subOut() {
    return super.getSubOut();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ goals(int goals) {
    onMutation();
    super.setGoals(goals);
    return this;
  }

  public int goals() {
    return super.getGoals();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ autoGoals(int autoGoals) {
    onMutation();
    super.setAutoGoals(autoGoals);
    return this;
  }

  public int autoGoals() {
    return super.getAutoGoals();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ penalties(int penalties) {
    onMutation();
    super.setPenalties(penalties);
    return this;
  }

  public int penalties() {
    return super.getPenalties();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ missedPenalties(int missedPenalties) {
    onMutation();
    super.setMissedPenalties(missedPenalties);
    return this;
  }

  public int missedPenalties() {
    return super.getMissedPenalties();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ sixMeters(int sixMeters) {
    onMutation();
    super.setSixMeters(sixMeters);
    return this;
  }

  public int sixMeters() {
    return super.getSixMeters();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ tenMeters(int tenMeters) {
    onMutation();
    super.setTenMeters(tenMeters);
    return this;
  }

  public int tenMeters() {
    return super.getTenMeters();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ pl(Boolean pl) {
    onMutation();
    super.setPl(pl);
    return this;
  }

  public Boolean pl() {
    return super.getPl();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TeamPlayerOfficialMiddleHolder createNewHolder(ViewParent parent) {
    return new TeamPlayerOfficialMiddleHolder();
  }

  @Override
  public TeamPlayerOfficialMiddleModel_ reset() {
    // reset clears the callback fields first, then sets each display value back to its default,
    // and only then lets the base model reset its own fields.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onClick = null;
    this.onPlClick = null;
    this.onImageClick = null;
    // name, role and imageUrl go back to an empty string but number goes back to null, so after
    // reset a row whose number was never set compares unequal to one given an empty number.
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
    // The base reset comes last, after this subclass's fields have been cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The identity check short-circuits before the per-field comparisons.
    if (o == this) return true;
    if (!(o instanceof TeamPlayerOfficialMiddleModel_)) return false;
    // The base model's equality is checked before any field in this class is looked at.
    if (!super.equals(o)) return false;
    TeamPlayerOfficialMiddleModel_ that = (TeamPlayerOfficialMiddleModel_) o;
    // Listeners are compared only by presence: two models with different non-null bound listeners
    // are still equal, so replacing a lambda on every rebuild does not force a rebind.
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
    // String fields use a null-safe comparison, so two nulls are equal and null never equals an
    // empty string.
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
    // Primitive flags and counters are compared directly with != because they cannot be null.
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
    if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as result = 31 * result + value, in the same order as equals checks
    // them, so equal models always hash equal. For example, goals of 2 versus 3 changes that step
    // by 1, and each later step multiplies that difference by 31 again, with int overflow wrapping
    // silently.
    int _result = super.hashCode();
    // A listener adds only 1 or 0 here, which matches equals treating listeners by presence alone.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onClick != null ? 1 : 0);
    _result = 31 * _result + (onPlClick != null ? 1 : 0);
    _result = 31 * _result + (onImageClick != null ? 1 : 0);
    _result = 31 * _result + (getName() != null ? getName().hashCode() : 0);
    _result = 31 * _result + (getRole() != null ? getRole().hashCode() : 0);
    _result = 31 * _result + (getNumber() != null ? getNumber().hashCode() : 0);
    _result = 31 * _result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    _result = 31 * _result + (getYellowCard() ? 1 : 0);
    _result = 31 * _result + (getRedCard() ? 1 : 0);
    _result = 31 * _result + (getSecYellowCard() ? 1 : 0);
    _result = 31 * _result + (getOrangeCard() ? 1 : 0);
    _result = 31 * _result + (getSecOrangeCard() ? 1 : 0);
    _result = 31 * _result + (getSubIn() ? 1 : 0);
    _result = 31 * _result + (getSubOut() ? 1 : 0);
    // Counters are added as raw values, so a negative count lowers the hash without any error.
    _result = 31 * _result + getGoals();
    _result = 31 * _result + getAutoGoals();
    _result = 31 * _result + getPenalties();
    _result = 31 * _result + getMissedPenalties();
    _result = 31 * _result + getSixMeters();
    _result = 31 * _result + getTenMeters();
    _result = 31 * _result + (getPl() != null ? getPl().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The text lists the three click handlers and all display values but leaves out the four
    // lifecycle listeners, then appends the base model's own description.
    return "TeamPlayerOfficialMiddleModel_{"
        + "onClick=" + onClick
        + ", onPlClick=" + onPlClick
        + ", onImageClick=" + onImageClick
        + ", name=" + getName()
        + ", role=" + getRole()
        + ", number=" + getNumber()
        + ", imageUrl=" + getImageUrl()
        + ", yellowCard=" + getYellowCard()
        + ", redCard=" + getRedCard()
        + ", secYellowCard=" + getSecYellowCard()
        + ", orangeCard=" + getOrangeCard()
        + ", secOrangeCard=" + getSecOrangeCard()
        + ", subIn=" + getSubIn()
        + ", subOut=" + getSubOut()
        + ", goals=" + getGoals()
        + ", autoGoals=" + getAutoGoals()
        + ", penalties=" + getPenalties()
        + ", missedPenalties=" + getMissedPenalties()
        + ", sixMeters=" + getSixMeters()
        + ", tenMeters=" + getTenMeters()
        + ", pl=" + getPl()
        + "}"
        + super.toString();
  }
}
