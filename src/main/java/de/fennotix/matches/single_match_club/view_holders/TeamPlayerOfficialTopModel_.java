/*
 * Holds the state of one row in an Epoxy list: text fields, card, substitution and scoring flags,
 * goal counts, a nullable pl flag, and three click listeners. Each chained setter calls
 * onMutation() before writing, so Epoxy can reject changes once the model is added. addTo records
 * the model's state through addWithDebugValidation. handlePreBind and handlePostBind check that
 * state has not changed by bind time. equals and hashCode drive Epoxy's diffing and that check.
 * They look only at whether a listener is set, not which one it is.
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
 * Its state lives in the superclass behind getters and setters. This subclass adds fluent builder
 * methods, optional lifecycle listeners, and the value-based equals and hashCode the adapter uses
 * to compare models.
 */
public class TeamPlayerOfficialTopModel_ extends TeamPlayerOfficialTopModel
    implements GeneratedModel<TeamPlayerOfficialTopHolder>, TeamPlayerOfficialTopModelBuilder {
  /**
   * The four optional lifecycle listeners, set through onBind, onUnbind and the two listener
   * overloads of onVisibilityStateChanged and onVisibilityChanged; any of them may be null, and
   * each call site checks for null before invoking.
   */
  private OnModelBoundListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * super.addTo must run first so the model is registered. addWithDebugValidation then stores its
   * current state, which later validation calls compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the holder is bound. It throws if any setter changed the model after it was added
   * to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, TeamPlayerOfficialTopHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs after binding. The check after it throws if binding, including that
   * listener, changed the model.
   */
  @Override
  public void handlePostBind(TeamPlayerOfficialTopHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Routes through onMutation() like every setter, so attaching a listener after the model is
   * added counts as a change and is rejected by Epoxy's validation.
   */
  @Override
  public TeamPlayerOfficialTopModel_ onBind(
      OnModelBoundListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbind runs first, then the optional listener, so the listener sees a holder
   * the superclass has already released.
   */
  @Override
  public void unbind(TeamPlayerOfficialTopHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TeamPlayerOfficialTopModel_ onUnbind(
      OnModelUnboundListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike unbind, the listener here fires before the superclass handler; keep this order if other
   * logic depends on the listener seeing the state first.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, TeamPlayerOfficialTopHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamPlayerOfficialTopModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visible fractions and pixel sizes unchanged, listener first and superclass after.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamPlayerOfficialTopHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamPlayerOfficialTopModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it can be stored as a
   * plain View.OnClickListener in the same field. Passing null clears the field rather than
   * wrapping null.
   */
  @Override
  public TeamPlayerOfficialTopModel_ onClick(
      OnModelClickListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onClick = null;
    } else {
      this.onClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores the plain listener as is. It shares the onClick field with the overload above, so
   * whichever is called last wins.
   */
  @Override
  public TeamPlayerOfficialTopModel_ onClick(View.OnClickListener listener) {
    onMutation();
    this.onClick = listener;
    return this;
  }

  /**
   * Returns whatever is stored, which may be a wrapper rather than the listener originally passed
   * in.
   */
  public View.OnClickListener onClick() {
    return this.onClick;
  }

  /**
   * Same wrap-or-clear pattern as onClick, writing the onPlClick field; onImageClick below follows
   * it too.
   */
  @Override
  public TeamPlayerOfficialTopModel_ onPlClick(
      OnModelClickListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onPlClick = null;
    } else {
      this.onPlClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialTopModel_ onPlClick(View.OnClickListener listener) {
    onMutation();
    this.onPlClick = listener;
    return this;
  }

  public View.OnClickListener onPlClick() {
    return this.onPlClick;
  }

  @Override
  public TeamPlayerOfficialTopModel_ onImageClick(
      OnModelClickListener<TeamPlayerOfficialTopModel_, TeamPlayerOfficialTopHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onImageClick = null;
    } else {
      this.onImageClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialTopModel_ onImageClick(View.OnClickListener listener) {
    onMutation();
    this.onImageClick = listener;
    return this;
  }

  public View.OnClickListener onImageClick() {
    return this.onImageClick;
  }

  /**
   * Every data setter follows this shape: call onMutation(), write through the superclass setter,
   * and return this so calls can be chained. The matching no-argument method reads back through
   * the superclass getter.
   */
  @Override
  public TeamPlayerOfficialTopModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public TeamPlayerOfficialTopModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  @Override
  public TeamPlayerOfficialTopModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }

  public String number() {
    return super.getNumber();
  }

  @Override
  public TeamPlayerOfficialTopModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  /**
   * The card and substitution flags are primitive booleans, so they cannot be null and reset puts
   * them back to false.
   */
  @Override
  public TeamPlayerOfficialTopModel_ yellowCard(boolean yellowCard) {
    onMutation();
    super.setYellowCard(yellowCard);
    return this;
  }

  public boolean yellowCard() {
    return super.getYellowCard();
  }

  @Override
  public TeamPlayerOfficialTopModel_ redCard(boolean redCard) {
    onMutation();
    super.setRedCard(redCard);
    return this;
  }

  public boolean redCard() {
    return super.getRedCard();
  }

  @Override
  public TeamPlayerOfficialTopModel_ secYellowCard(boolean secYellowCard) {
    onMutation();
    super.setSecYellowCard(secYellowCard);
    return this;
  }

  public boolean secYellowCard() {
    return super.getSecYellowCard();
  }

  @Override
  public TeamPlayerOfficialTopModel_ orangeCard(boolean orangeCard) {
    onMutation();
    super.setOrangeCard(orangeCard);
    return this;
  }

  public boolean orangeCard() {
    return super.getOrangeCard();
  }

  @Override
  public TeamPlayerOfficialTopModel_ secOrangeCard(boolean secOrangeCard) {
    onMutation();
    super.setSecOrangeCard(secOrangeCard);
    return this;
  }

  public boolean secOrangeCard() {
    return super.getSecOrangeCard();
  }

  @Override
  public TeamPlayerOfficialTopModel_ subIn(boolean subIn) {
    onMutation();
    super.setSubIn(subIn);
    return this;
  }

  public boolean subIn() {
    return super.getSubIn();
  }

  @Override
  public TeamPlayerOfficialTopModel_ subOut(boolean subOut) {
    onMutation();
    super.setSubOut(subOut);
    return this;
  }

  public boolean subOut() {
    return super.getSubOut();
  }

  /**
   * The six count setters take any int, negative included; no range check happens at this level.
   */
  @Override
  public TeamPlayerOfficialTopModel_ goals(int goals) {
    onMutation();
    super.setGoals(goals);
    return this;
  }

  public int goals() {
    return super.getGoals();
  }

  @Override
  public TeamPlayerOfficialTopModel_ autoGoals(int autoGoals) {
    onMutation();
    super.setAutoGoals(autoGoals);
    return this;
  }

  public int autoGoals() {
    return super.getAutoGoals();
  }

  @Override
  public TeamPlayerOfficialTopModel_ penalties(int penalties) {
    onMutation();
    super.setPenalties(penalties);
    return this;
  }

  public int penalties() {
    return super.getPenalties();
  }

  @Override
  public TeamPlayerOfficialTopModel_ missedPenalties(int missedPenalties) {
    onMutation();
    super.setMissedPenalties(missedPenalties);
    return this;
  }

  public int missedPenalties() {
    return super.getMissedPenalties();
  }

  @Override
  public TeamPlayerOfficialTopModel_ sixMeters(int sixMeters) {
    onMutation();
    super.setSixMeters(sixMeters);
    return this;
  }

  public int sixMeters() {
    return super.getSixMeters();
  }

  @Override
  public TeamPlayerOfficialTopModel_ tenMeters(int tenMeters) {
    onMutation();
    super.setTenMeters(tenMeters);
    return this;
  }

  public int tenMeters() {
    return super.getTenMeters();
  }

  /**
   * pl is a boxed Boolean, so it has three states, null, TRUE and FALSE, and equals and hashCode
   * treat null as different from false.
   */
  @Override
  public TeamPlayerOfficialTopModel_ pl(Boolean pl) {
    onMutation();
    super.setPl(pl);
    return this;
  }

  public Boolean pl() {
    return super.getPl();
  }

  /**
   * The id overloads and the layout, span and visibility methods below only delegate to the
   * superclass and narrow the return type. They add no onMutation() call of their own here.
   */
  @Override
  public TeamPlayerOfficialTopModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamPlayerOfficialTopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * A fresh, empty holder is created for each new view; the parent argument is not used.
   */
  @Override
  protected TeamPlayerOfficialTopHolder createNewHolder(ViewParent parent) {
    return new TeamPlayerOfficialTopHolder();
  }

  @Override
  public TeamPlayerOfficialTopModel_ reset() {
    // Every listener and field is put back to null, false or 0. Strings return to empty and pl to
    // null.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onClick = null;
    this.onPlClick = null;
    this.onImageClick = null;
    super.setName("");
    super.setRole("");
    // Unlike name, role and imageUrl, number is set to null here rather than to an empty string.
    // After reset, number() returns null while name() returns "".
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
    // The superclass reset runs last, after every field in this class is cleared.
    super.reset();
    return this;
  }

  /**
   * Epoxy compares models with this method to decide whether a row needs rebinding. Fields are
   * checked in the same order hashCode folds them. The first difference found returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TeamPlayerOfficialTopModel_)) return false;
    if (!super.equals(o)) return false;
    TeamPlayerOfficialTopModel_ that = (TeamPlayerOfficialTopModel_) o;
    // Listeners compare only by whether they are null. A model rebuilt with a new lambda for the
    // same slot still counts as equal, so it triggers no rebind.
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
    // The string fields and pl use a null-safe equals. Two nulls match, and null never matches "",
    // which matters because reset gives number null but the other strings "".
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
    //noinspection SimplifiableIfStatement
    if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null) {
      return false;
    }
    // Reached only when the superclass state, listener presence, all four strings, seven flags,
    // six counts and pl all match.
    return true;
  }

  /**
   * Starts from the superclass hash and folds each field in with the usual multiply-by-31 step,
   * letting int overflow wrap. Its inputs match what equals compares, so equal models give equal
   * hashes, and Epoxy's validation sees any setter change as a new hash.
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
    // Six more 31-multiplications follow this line. Two models differing only in goals, 1 against
    // 2, thus end up 31^6 = 887,503,681 apart before any wrapping.
    result = 31 * result + getGoals();
    result = 31 * result + getAutoGoals();
    result = 31 * result + getPenalties();
    result = 31 * result + getMissedPenalties();
    result = 31 * result + getSixMeters();
    result = 31 * result + getTenMeters();
    // Boolean.hashCode gives 1231 for TRUE and 1237 for FALSE, and null contributes 0, so all
    // three pl states hash differently.
    result = 31 * result + (getPl() != null ? getPl().hashCode() : 0);
    return result;
  }

  /**
   * Prints the three click listeners and every data field, then appends the superclass text. The
   * four lifecycle listeners are left out.
   */
  @Override
  public String toString() {
    return "TeamPlayerOfficialTopModel_{" +
        "onClick=" + onClick +
        ", onPlClick=" + onPlClick +
        ", onImageClick=" + onImageClick +
        ", name=" + getName() +
        ", role=" + getRole() +
        ", number=" + getNumber() +
        ", imageUrl=" + getImageUrl() +
        ", yellowCard=" + getYellowCard() +
        ", redCard=" + getRedCard() +
        ", secYellowCard=" + getSecYellowCard() +
        ", orangeCard=" + getOrangeCard() +
        ", secOrangeCard=" + getSecOrangeCard() +
        ", subIn=" + getSubIn() +
        ", subOut=" + getSubOut() +
        ", goals=" + getGoals() +
        ", autoGoals=" + getAutoGoals() +
        ", penalties=" + getPenalties() +
        ", missedPenalties=" + getMissedPenalties() +
        ", sixMeters=" + getSixMeters() +
        ", tenMeters=" + getTenMeters() +
        ", pl=" + getPl() +
        "}" + super.toString();
  }
}
