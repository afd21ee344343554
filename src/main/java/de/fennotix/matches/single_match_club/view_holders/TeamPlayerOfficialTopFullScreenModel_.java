/*
 * Describes one list row in an Epoxy controller, holding a person's name, role, number, image and
 * match events such as cards, substitutions, goals and penalties, plus two click handlers. The
 * field values live in the parent model and are reached only through its getters and setters; this
 * subclass adds chainable setters, four lifecycle listeners, and the equality and hashing used to
 * tell when a row's content changed. Every data setter calls onMutation before writing, so callers
 * must finish configuring a model before addTo. After that, any change to the hashed state fails
 * the checks run around binding. reset puts every field back to its default so an instance can be
 * reused.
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
 * The setters return this subclass type rather than the parent, so calls can be chained in any
 * order before the model is added to a controller.
 */
public class TeamPlayerOfficialTopFullScreenModel_ extends TeamPlayerOfficialTopFullScreenModel implements GeneratedModel<TeamPlayerOfficialTopFullScreenHolder>, TeamPlayerOfficialTopFullScreenModelBuilder {

  /**
   * Optional callbacks run from handlePostBind, unbind and the two visibility hooks; they count
   * only by presence in equals and hashCode and are cleared by reset.
   */
  private OnModelBoundListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, then addWithDebugValidation records its state so the later
    // validateStateHasNotChangedSinceAdded calls have a baseline to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }



  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TeamPlayerOfficialTopFullScreenHolder object, final int position) {
    // Runs before the holder is filled, so a setter called after addTo but before binding shows up
    // here as a changed hash code.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TeamPlayerOfficialTopFullScreenHolder object,
      final int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // its callback is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public TeamPlayerOfficialTopFullScreenModel_ onBind(
      OnModelBoundListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> listener) {
    // onMutation comes first so the parent can refuse the change once the model is already in a
    // controller; the same order holds in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamPlayerOfficialTopFullScreenHolder object) {
    // The parent's unbind runs before the listener, so the listener sees the holder after the
    // parent's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public TeamPlayerOfficialTopFullScreenModel_ onUnbind(
      OnModelUnboundListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TeamPlayerOfficialTopFullScreenHolder object) {
    // Here the listener is called before the parent's handler, the reverse of unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TeamPlayerOfficialTopFullScreenModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamPlayerOfficialTopFullScreenHolder object) {
    // The listener receives the same four measurements, reordered to follow the model and holder
    // arguments.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TeamPlayerOfficialTopFullScreenModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ onClick(
      OnModelClickListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> listener) {
    // Both onClick overloads write the one onClick field, so whichever is called last wins.
    onMutation();
    // A null listener clears the handler rather than wrapping null. A non-null one is wrapped into
    // a plain View.OnClickListener, which lets the handler receive the model and holder rather
    // than just the clicked view.
    if (listener == null) {
      onClick = null;
    } else {
      onClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ onClick(
      View.OnClickListener listener) {
    onMutation();
    this.onClick = listener;
    return this;
  }

  /**
   * Returns the stored handler, which may be the wrapper object rather than the listener passed to
   * the overload above.
   */
  public View.OnClickListener onClick() {
    return onClick;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ onPlClick(
      OnModelClickListener<TeamPlayerOfficialTopFullScreenModel_, TeamPlayerOfficialTopFullScreenHolder> listener) {
    // Same pattern as onClick, but it fills the separate onPlClick slot, so the row can carry two
    // independent click handlers.
    onMutation();
    if (listener == null) {
      onPlClick = null;
    } else {
      onPlClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ onPlClick(
      View.OnClickListener listener) {
    onMutation();
    this.onPlClick = listener;
    return this;
  }

  public View.OnClickListener onPlClick() {
    return onPlClick;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }


  /**
   * Reads straight through to the parent's field, so after reset this returns an empty string
   * rather than null.
   */
  public String name() {
    return super.getName();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }


  public String role() {
    return super.getRole();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ number(String number) {
    onMutation();
    super.setNumber(number);
    return this;
  }


  /**
   * Unlike name and role, number may be null, since reset sets it to null.
   */
  public String number() {
    return super.getNumber();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }


  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ yellowCard(boolean yellowCard) {
    onMutation();
    super.setYellowCard(yellowCard);
    return this;
  }


  /**
   * The five card flags are independent booleans; nothing here stops two of them being true at
   * once.
   */
  public boolean yellowCard() {
    return super.getYellowCard();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ redCard(boolean redCard) {
    onMutation();
    super.setRedCard(redCard);
    return this;
  }


  public boolean redCard() {
    return super.getRedCard();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ secYellowCard(boolean secYellowCard) {
    onMutation();
    super.setSecYellowCard(secYellowCard);
    return this;
  }


  public boolean secYellowCard() {
    return super.getSecYellowCard();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ orangeCard(boolean orangeCard) {
    onMutation();
    super.setOrangeCard(orangeCard);
    return this;
  }


  public boolean orangeCard() {
    return super.getOrangeCard();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ secOrangeCard(boolean secOrangeCard) {
    onMutation();
    super.setSecOrangeCard(secOrangeCard);
    return this;
  }


  public boolean secOrangeCard() {
    return super.getSecOrangeCard();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ subIn(boolean subIn) {
    onMutation();
    super.setSubIn(subIn);
    return this;
  }


  public boolean subIn() {
    return super.getSubIn();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ subOut(boolean subOut) {
    onMutation();
    super.setSubOut(subOut);
    return this;
  }


  public boolean subOut() {
    return super.getSubOut();
  }

  /**
   * Counts are stored as given; nothing here checks the range, so a negative value is kept and
   * changes the hash like any other.
   */
  @Override
  public TeamPlayerOfficialTopFullScreenModel_ goals(int goals) {
    onMutation();
    super.setGoals(goals);
    return this;
  }


  public int goals() {
    return super.getGoals();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ autoGoals(int autoGoals) {
    onMutation();
    super.setAutoGoals(autoGoals);
    return this;
  }


  public int autoGoals() {
    return super.getAutoGoals();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ penalties(int penalties) {
    onMutation();
    super.setPenalties(penalties);
    return this;
  }


  public int penalties() {
    return super.getPenalties();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ missedPenalties(int missedPenalties) {
    onMutation();
    super.setMissedPenalties(missedPenalties);
    return this;
  }


  public int missedPenalties() {
    return super.getMissedPenalties();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ sixMeters(int sixMeters) {
    onMutation();
    super.setSixMeters(sixMeters);
    return this;
  }


  public int sixMeters() {
    return super.getSixMeters();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ tenMeters(int tenMeters) {
    onMutation();
    super.setTenMeters(tenMeters);
    return this;
  }


  public int tenMeters() {
    return super.getTenMeters();
  }

  /**
   * pl is a boxed Boolean with three states. null, TRUE and FALSE are all different to equals, so
   * unset and false are not treated alike.
   */
  @Override
  public TeamPlayerOfficialTopFullScreenModel_ pl(Boolean pl) {
    onMutation();
    super.setPl(pl);
    return this;
  }


  public Boolean pl() {
    return super.getPl();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overrides only delegate and narrow the
    // return type; any check against late changes is left to the parent versions.
    super.id(id);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ id(CharSequence key1,
      CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TeamPlayerOfficialTopFullScreenHolder createNewHolder(ViewParent parent) {
    return new TeamPlayerOfficialTopFullScreenHolder();
  }

  @Override
  public TeamPlayerOfficialTopFullScreenModel_ reset() {
    // Listeners and click handlers are cleared before the data fields, and super.reset() runs last
    // so the parent can restore its own defaults as well.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onClick = null;
    onPlClick = null;
    // Name, role and imageUrl return to empty strings while number and pl return to null, so code
    // reading a reset model must handle both forms.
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

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The instanceof test rejects the plain parent model too, so only two instances of this
    // subclass can be equal; super.equals then compares the parent's own state before any field
    // here.
    if (!(o instanceof TeamPlayerOfficialTopFullScreenModel_)) return false;
    if (!super.equals(o)) return false;
    TeamPlayerOfficialTopFullScreenModel_ that = (TeamPlayerOfficialTopFullScreenModel_) o;
    // Listeners are compared only by being set or not. Two models that differ only in which
    // non-null click lambda they hold are equal, so replacing one handler with another does not
    // mark the row as changed.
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
    // The object fields use a null-aware comparison: two nulls match, and a null never matches a
    // value. With number, for instance, one row unset and another set to some string are unequal.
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
    // Booleans and ints are compared with !=, which for these primitive getters is a value
    // comparison.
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
    // pl goes through Boolean.equals, so two TRUE values match even if they are different boxed
    // objects.
    if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as result = 31 * result + part, in the same order as equals checks
    // them. For example, with result 7 and only the bound listener set, the first step gives 31 *
    // 7 + 1 = 218.
    int result = super.hashCode();
    // Listeners add 1 if present and 0 if absent, which keeps hashCode consistent with the
    // presence-only test in equals. Int overflow just wraps, which is harmless for a hash.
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
    result = 31 * result + (getYellowCard() ? 1 : 0);
    result = 31 * result + (getRedCard() ? 1 : 0);
    result = 31 * result + (getSecYellowCard() ? 1 : 0);
    result = 31 * result + (getOrangeCard() ? 1 : 0);
    result = 31 * result + (getSecOrangeCard() ? 1 : 0);
    result = 31 * result + (getSubIn() ? 1 : 0);
    result = 31 * result + (getSubOut() ? 1 : 0);
    // The raw counts are added directly. For example, going from 2 goals to 3 raises that step's
    // result by exactly 1 before the later multiplications spread it out.
    result = 31 * result + getGoals();
    result = 31 * result + getAutoGoals();
    result = 31 * result + getPenalties();
    result = 31 * result + getMissedPenalties();
    result = 31 * result + getSixMeters();
    result = 31 * result + getTenMeters();
    // A null pl adds 0, while TRUE and FALSE add their different Boolean hash codes, so all three
    // states hash apart in most cases.
    result = 31 * result + (getPl() != null ? getPl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of the text, while both click handlers are printed
    // through their own toString. The parent's description is appended after the closing brace.
    return "TeamPlayerOfficialTopFullScreenModel_{"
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
