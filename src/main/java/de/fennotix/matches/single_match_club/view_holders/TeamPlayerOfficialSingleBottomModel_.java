/*
 * Describes one player or official row as a list model: a fluent layer over the parent model's row
 * fields (name, role, number, image URL, card and substitution flags, goal and penalty counts,
 * `pl`) and its three click listeners, plus four optional lifecycle listeners kept only here. Each
 * field and listener setter calls onMutation before writing, so a change made after the model was
 * added to a controller can be detected. handlePreBind and handlePostBind check around the
 * parent's bind that the state did not change, and the unbind and visibility callbacks forward to
 * the stored listeners. equals and hashCode cover every field but compare listeners only by
 * whether they are set, and reset restores the default of every field.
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
 * Implements GeneratedModel so Epoxy calls handlePreBind and handlePostBind around binding, and
 * the builder interface so a controller can configure it in one chain, since every setter returns
 * this.
 */
public class TeamPlayerOfficialSingleBottomModel_ extends TeamPlayerOfficialSingleBottomModel
    implements GeneratedModel<TeamPlayerOfficialSingleBottomHolder>,
        TeamPlayerOfficialSingleBottomModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; equals and
   * hashCode only look at whether it is set.
   */
  private OnModelBoundListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the parent's unbind has run on the holder.
   */
  private OnModelUnboundListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Receives visibility state changes before the parent's own handler.
   */
  private OnModelVisibilityStateChangedListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Receives visible size and percentage changes before the parent's own handler.
   */
  private OnModelVisibilityChangedListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Only runs the parent constructor, so field defaults come from the parent and not from reset.
   */
  public TeamPlayerOfficialSingleBottomModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model through the parent first, then registers it for the debug check that
    // validateStateHasNotChangedSinceAdded uses during binding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TeamPlayerOfficialSingleBottomHolder object,
      final int position) {
    // Runs before the parent's bind and fails with this message and position if the model's state
    // differs from when it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TeamPlayerOfficialSingleBottomHolder object, final int position) {
    // The bound listener runs before the second check, so a listener that mutates the model is
    // caught by it as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ onBind(
      OnModelBoundListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> onModelBoundListener) {
    // Marks a mutation before the listener is stored, so setting it on a model already added to a
    // controller is caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(TeamPlayerOfficialSingleBottomHolder object) {
    // The parent unbinds first, so the listener sees the holder after the parent's cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ onUnbind(
      OnModelUnboundListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TeamPlayerOfficialSingleBottomHolder object) {
    // The stored listener is told first, then the parent handles the same state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, TeamPlayerOfficialSingleBottomHolder object) {
    // Forwards all four measurements unchanged, then lets the parent handle them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ onClick(
      OnModelClickListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> listener) {
    onMutation();
    // Passing null clears the listener; otherwise the model-aware listener is wrapped into a plain
    // View.OnClickListener and stored in the same onClick field.
    if (listener == null) {
      this.onClick = null;
    } else {
      this.onClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ onClick(View.OnClickListener listener) {
    // Stores the plain listener as given and replaces any wrapped one, since both overloads share
    // the onClick field.
    onMutation();
    this.onClick = listener;
    return this;
  }

  /**
   * Returns whatever is stored, which may be a wrapper from the model-aware overload or null.
   */
  public View.OnClickListener onClick() {
    return this.onClick;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ onPlClick(
      OnModelClickListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> listener) {
    onMutation();
    // Same rule as onClick: null clears, anything else is wrapped into the onPlClick field.
    if (listener == null) {
      this.onPlClick = null;
    } else {
      this.onPlClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ onPlClick(View.OnClickListener listener) {
    // Overwrites any wrapped listener in onPlClick.
    onMutation();
    this.onPlClick = listener;
    return this;
  }

  public View.OnClickListener onPlClick() {
    return this.onPlClick;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ onImageClick(
      OnModelClickListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> listener) {
    onMutation();
    // Same rule as onClick, applied to the onImageClick field.
    if (listener == null) {
      this.onImageClick = null;
    } else {
      this.onImageClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ onImageClick(View.OnClickListener listener) {
    // Overwrites any wrapped listener in onImageClick.
    onMutation();
    this.onImageClick = listener;
    return this;
  }

  public View.OnClickListener onImageClick() {
    return this.onImageClick;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ yellowCard(boolean yellowCard) {
    onMutation();
    super.setYellowCard(yellowCard);
    return this;
  }

  public boolean yellowCard() {
    return super.getYellowCard();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ redCard(boolean redCard) {
    onMutation();
    super.setRedCard(redCard);
    return this;
  }

  public boolean redCard() {
    return super.getRedCard();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ secYellowCard(boolean secYellowCard) {
    onMutation();
    super.setSecYellowCard(secYellowCard);
    return this;
  }

  public boolean secYellowCard() {
    return super.getSecYellowCard();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ orangeCard(boolean orangeCard) {
    onMutation();
    super.setOrangeCard(orangeCard);
    return this;
  }

  public boolean orangeCard() {
    return super.getOrangeCard();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ secOrangeCard(boolean secOrangeCard) {
    onMutation();
    super.setSecOrangeCard(secOrangeCard);
    return this;
  }

  public boolean secOrangeCard() {
    return super.getSecOrangeCard();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ subIn(boolean subIn) {
    onMutation();
    super.setSubIn(subIn);
    return this;
  }

  public boolean subIn() {
    return super.getSubIn();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ subOut(boolean subOut) {
    onMutation();
    super.setSubOut(subOut);
    return this;
  }

  public boolean subOut() {
    return super.getSubOut();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ goals(int goals) {
    onMutation();
    super.setGoals(goals);
    return this;
  }

  public int goals() {
    return super.getGoals();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ autoGoals(int autoGoals) {
    onMutation();
    super.setAutoGoals(autoGoals);
    return this;
  }

  public int autoGoals() {
    return super.getAutoGoals();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ penalties(int penalties) {
    onMutation();
    super.setPenalties(penalties);
    return this;
  }

  public int penalties() {
    return super.getPenalties();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ missedPenalties(int missedPenalties) {
    onMutation();
    super.setMissedPenalties(missedPenalties);
    return this;
  }

  public int missedPenalties() {
    return super.getMissedPenalties();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ sixMeters(int sixMeters) {
    onMutation();
    super.setSixMeters(sixMeters);
    return this;
  }

  public int sixMeters() {
    return super.getSixMeters();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ tenMeters(int tenMeters) {
    onMutation();
    super.setTenMeters(tenMeters);
    return this;
  }

  public int tenMeters() {
    return super.getTenMeters();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ pl(Boolean pl) {
    onMutation();
    super.setPl(pl);
    return this;
  }

  public Boolean pl() {
    return super.getPl();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TeamPlayerOfficialSingleBottomHolder createNewHolder(ViewParent parent) {
    return new TeamPlayerOfficialSingleBottomHolder();
  }

  @Override
  public TeamPlayerOfficialSingleBottomModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onClick = null;
    onPlClick = null;
    onImageClick = null;
    super.setName("");
    super.setRole("");
    // Unlike the other strings, number goes back to null, which equals and hashCode treat as
    // distinct from an empty string.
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

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TeamPlayerOfficialSingleBottomModel_)) {
      return false;
    }
    // Fields held by the parent are compared there first; any difference in them ends the check
    // early.
    if (!super.equals(o)) {
      return false;
    }
    TeamPlayerOfficialSingleBottomModel_ that = (TeamPlayerOfficialSingleBottomModel_) o;
    // Listeners are compared only by null-ness, so replacing one non-null listener with another,
    // such as a new lambda on each rebuild, keeps the models equal.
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
    // A null-safe string comparison: two nulls are equal, and null never equals an empty string.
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
    // Flags and counters are primitives, so plain == is enough.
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
    // Compared with equals, so two models are equal only if both are null or both wrap the same
    // boolean value.
    if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Builds the hash by repeatedly multiplying by 31 and adding each field, starting from the
    // parent's hash h. With only the bound listener set the first step gives 31h + 1, and with
    // none it gives 31h. Large values wrap around in int arithmetic.
    int result = super.hashCode();
    // A listener only adds 1 or 0, which matches equals comparing listeners by presence.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    result = 31 * result + (onPlClick != null ? 1 : 0);
    result = 31 * result + (onImageClick != null ? 1 : 0);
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
    // Counters are added directly, so goals 2 adds 2 at this step before the next multiplication
    // by 31.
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
    // Lists the three click listeners and every field but leaves out the four lifecycle listeners,
    // then appends the parent's own string.
    return "TeamPlayerOfficialSingleBottomModel_{"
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
