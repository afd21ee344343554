/*
 * Holds the data for one player or official row in an Epoxy list: name, role, number, image URL,
 * card and substitution flags, goal and penalty counts, pl, and two click listeners, all stored on
 * the base model. Each setter returns this model so calls can be chained. A controller sets the
 * fields and then calls addTo, after which Epoxy calls handlePreBind, handlePostBind, unbind and
 * the visibility callbacks; each of these passes the event on to an optional listener field.
 * equals and hashCode look at the content of every field but only at whether each listener is
 * present, and reset puts a model back to its defaults.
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

public class TeamPlayerOfficialSingleBottomFullScreenModel_ extends TeamPlayerOfficialSingleBottomFullScreenModel
    implements GeneratedModel<TeamPlayerOfficialSingleBottomFullScreenHolder>,
        TeamPlayerOfficialSingleBottomFullScreenModelBuilder {
  /**
   * Optional callbacks, one per lifecycle event. Each stays null until its onBind, onUnbind or
   * onVisibility setter is called. The matching callback method checks it for null, so an unset
   * listener is simply skipped.
   */
  private OnModelBoundListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model first and then records its current state. The bind-time checks later compare
   * against that recorded state, so changing a field after this call and before binding makes
   * handlePreBind fail.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before Epoxy binds the holder. It only checks the model against the state recorded in
   * addTo. The message names the window in which the change happened, between being added and
   * being bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TeamPlayerOfficialSingleBottomFullScreenHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs first, and then the check is repeated. If the bind step or that
   * listener changed a field that equals and hashCode look at, the second check fails with the
   * "during the bind call" message.
   */
  @Override
  public void handlePostBind(TeamPlayerOfficialSingleBottomFullScreenHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Every listener setter calls onMutation before it stores anything. This lets Epoxy's debug
   * validation reject changes made after the model was added to a controller.
   */
  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ onBind(
      OnModelBoundListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base class unbinds first, so the unbound listener only sees the holder after the base
   * cleanup has run.
   */
  @Override
  public void unbind(TeamPlayerOfficialSingleBottomFullScreenHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ onUnbind(
      OnModelUnboundListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The order here is the reverse of unbind: the listener gets the new visibility state before the
   * base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TeamPlayerOfficialSingleBottomFullScreenHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The four measurements are passed unchanged to the listener and then to the base class. The
   * percentages are floats and the visible sizes are ints.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamPlayerOfficialSingleBottomFullScreenHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Passing null clears the row click. Any other listener is wrapped, so when the view is clicked
   * it gets this model and its holder as well as the view. The wrapper is stored in the same
   * onClick field as a plain listener, so the most recent setter wins.
   */
  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ onClick(
      OnModelClickListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> listener) {
    onMutation();
    if (listener == null) {
      onClick = null;
    } else {
      onClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * This overload stores the plain listener as it is. equals only checks whether onClick is null,
   * so replacing one listener with another does not make two models unequal.
   */
  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ onClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  /**
   * Returns whatever the last onClick setter stored, which may be the wrapper built from a
   * model-aware listener.
   */
  public View.OnClickListener onClick() {
    return onClick;
  }

  /**
   * Works like onClick, but for the separate onPlClick listener. Null clears it; any other value
   * is wrapped so it receives this model and its holder.
   */
  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ onPlClick(
      OnModelClickListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> listener) {
    onMutation();
    if (listener == null) {
      onPlClick = null;
    } else {
      onPlClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ onPlClick(View.OnClickListener onPlClick) {
    onMutation();
    this.onPlClick = onPlClick;
    return this;
  }

  public View.OnClickListener onPlClick() {
    return onPlClick;
  }

  /**
   * Each data setter below follows the same pattern: it calls onMutation, writes through the base
   * class setter, and returns this model. The unnamed accessor with the same name reads the value
   * back through the base getter.
   */
  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ yellowCard(boolean yellowCard) {
    onMutation();
    super.setYellowCard(yellowCard);
    return this;
  }

  public boolean yellowCard() {
    return super.getYellowCard();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ redCard(boolean redCard) {
    onMutation();
    super.setRedCard(redCard);
    return this;
  }

  public boolean redCard() {
    return super.getRedCard();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ secYellowCard(boolean secYellowCard) {
    onMutation();
    super.setSecYellowCard(secYellowCard);
    return this;
  }

  public boolean secYellowCard() {
    return super.getSecYellowCard();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ orangeCard(boolean orangeCard) {
    onMutation();
    super.setOrangeCard(orangeCard);
    return this;
  }

  public boolean orangeCard() {
    return super.getOrangeCard();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ secOrangeCard(boolean secOrangeCard) {
    onMutation();
    super.setSecOrangeCard(secOrangeCard);
    return this;
  }

  public boolean secOrangeCard() {
    return super.getSecOrangeCard();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ subIn(boolean subIn) {
    onMutation();
    super.setSubIn(subIn);
    return this;
  }

  public boolean subIn() {
    return super.getSubIn();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ subOut(boolean subOut) {
    onMutation();
    super.setSubOut(subOut);
    return this;
  }

  public boolean subOut() {
    return super.getSubOut();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ goals(int goals) {
    onMutation();
    super.setGoals(goals);
    return this;
  }

  public int goals() {
    return super.getGoals();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ autoGoals(int autoGoals) {
    onMutation();
    super.setAutoGoals(autoGoals);
    return this;
  }

  public int autoGoals() {
    return super.getAutoGoals();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ penalties(int penalties) {
    onMutation();
    super.setPenalties(penalties);
    return this;
  }

  public int penalties() {
    return super.getPenalties();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ missedPenalties(int missedPenalties) {
    onMutation();
    super.setMissedPenalties(missedPenalties);
    return this;
  }

  public int missedPenalties() {
    return super.getMissedPenalties();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ sixMeters(int sixMeters) {
    onMutation();
    super.setSixMeters(sixMeters);
    return this;
  }

  public int sixMeters() {
    return super.getSixMeters();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ tenMeters(int tenMeters) {
    onMutation();
    super.setTenMeters(tenMeters);
    return this;
  }

  public int tenMeters() {
    return super.getTenMeters();
  }

  /**
   * pl is a boxed Boolean, so it can be true, false or null. reset sets it to null, and equals and
   * hashCode check for null before using its value.
   */
  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ pl(Boolean pl) {
    onMutation();
    super.setPl(pl);
    return this;
  }

  public Boolean pl() {
    return super.getPl();
  }

  /**
   * The id overloads, and layout, spanSizeOverride, show and hide after them, only pass on to the
   * base model and return this type so chaining keeps working. Unlike the data setters, they do
   * not call onMutation here.
   */
  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent argument is not used. Each call returns a fresh, empty holder for Epoxy to attach
   * to a view.
   */
  @Override
  protected TeamPlayerOfficialSingleBottomFullScreenHolder createNewHolder(ViewParent parent) {
    return new TeamPlayerOfficialSingleBottomFullScreenHolder();
  }

  @Override
  public TeamPlayerOfficialSingleBottomFullScreenModel_ reset() {
    // Every field goes back to its default: empty strings, null for listeners, false for booleans,
    // 0 for counts, and null for pl. This puts a reused model in the same state as a newly built
    // one. The super.reset call comes last and clears the base model's own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onClick = null;
    onPlClick = null;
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
    super.reset();
    return this;
  }

  /**
   * Epoxy's diffing uses this to decide whether a row must be rebound. Listeners only count by
   * whether they are present, because a new lambda on every build would otherwise force a rebind.
   * Strings and pl are compared null-safely with equals, and booleans and counts with !=.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The instanceof test also accepts subclasses, and super.equals then compares the base model's
    // own state before any field here is looked at.
    if (!(o instanceof TeamPlayerOfficialSingleBottomFullScreenModel_)) return false;
    if (!super.equals(o)) return false;
    TeamPlayerOfficialSingleBottomFullScreenModel_ that = (TeamPlayerOfficialSingleBottomFullScreenModel_) o;
    // Two models with different non-null bound listeners are still equal here. Only one model
    // having a listener and the other having none makes them differ.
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

  /**
   * Agrees with equals: each listener adds 1 if present and 0 if absent, and each content field
   * adds its own hash. The fields are folded in the same order as equals, each step multiplying by
   * 31 with int overflow wrapping. Because the bind checks compare against this state, changing a
   * listener from one non-null value to another does not make them fail.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    result = 31 * result + (onPlClick != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getRole() != null ? getRole().hashCode() : 0);
    result = 31 * result + (getNumber() != null ? getNumber().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    // Booleans add 1 for true and 0 for false. So two models that differ only in yellowCard
    // produce results that differ by 31 raised to the number of terms after it, which is 13,
    // wrapped to int.
    result = 31 * result + (getYellowCard() ? 1 : 0);
    result = 31 * result + (getRedCard() ? 1 : 0);
    result = 31 * result + (getSecYellowCard() ? 1 : 0);
    result = 31 * result + (getOrangeCard() ? 1 : 0);
    result = 31 * result + (getSecOrangeCard() ? 1 : 0);
    result = 31 * result + (getSubIn() ? 1 : 0);
    result = 31 * result + (getSubOut() ? 1 : 0);
    // The counts are added as they are. For example, goals 1 instead of 2 changes the result by
    // 31^6 (wrapped to int), because six terms follow it: autoGoals, penalties, missedPenalties,
    // sixMeters, tenMeters and pl.
    result = 31 * result + getGoals();
    result = 31 * result + getAutoGoals();
    result = 31 * result + getPenalties();
    result = 31 * result + getMissedPenalties();
    result = 31 * result + getSixMeters();
    result = 31 * result + getTenMeters();
    result = 31 * result + (getPl() != null ? getPl().hashCode() : 0);
    return result;
  }

  /**
   * Lists the two click listeners and every data field, followed by the base model's own string.
   * The four lifecycle listeners are left out.
   */
  @Override
  public String toString() {
    return "TeamPlayerOfficialSingleBottomFullScreenModel_{"
        + "onClick=" + onClick
        + ", onPlClick=" + onPlClick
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
