/*
 * Holds the data for one match's top row in an Epoxy list (teams, scores, date, stadium, status
 * icon, timer colour, penalty results and the Match itself) and exposes it through chainable
 * setters and getters. Each data setter calls onMutation() before writing through the superclass
 * setter, and returns this. The controller first calls addTo. It then calls handlePreBind, the
 * superclass bind, handlePostBind and later unbind, and the pre- and post-bind hooks check that
 * the model still matches its state when added. equals and hashCode compare every data field but
 * only whether each listener is present, and the list's diffing relies on them.
 */
package de.fennotix.competitions.single_competition.view_holders;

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
import com.renvifen.api.models.Match;

/**
 * Adds optional bound, unbound and visibility callbacks on top of SingleCompetitionTopModel, along
 * with the debug checks and value equality the controller needs. Item and pin click handlers live
 * in the superclass fields onItemClick and onPinClick, which this class writes directly.
 */
public class SingleCompetitionTopModel_ extends SingleCompetitionTopModel
    implements GeneratedModel<SingleCompetitionTopHolder>, SingleCompetitionTopModelBuilder {
  /**
   * Null means no callback. In equals and hashCode these four listeners count only as set or
   * unset, never by identity.
   */
  private OnModelBoundListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller first. The debug-validation step then records the state
    // that handlePreBind and handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SingleCompetitionTopHolder object, final int position) {
    // Runs before the superclass binds the holder and fails with this message if the model was
    // changed after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SingleCompetitionTopHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model during
    // binding is caught there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SingleCompetitionTopModel_ onBind(
      OnModelBoundListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> listener) {
    // Registering a listener is a mutation, like a data setter, so changing it after the model was
    // added can be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SingleCompetitionTopHolder object) {
    // The superclass unbinds the holder first, and only then is the listener told, so it sees the
    // holder already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SingleCompetitionTopModel_ onUnbind(
      OnModelUnboundListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SingleCompetitionTopHolder object) {
    // The listener is called before the superclass handles the new state, which is the reverse of
    // the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SingleCompetitionTopModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SingleCompetitionTopHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SingleCompetitionTopModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ onItemClick(
      OnModelClickListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> listener) {
    onMutation();
    // A null listener clears the handler. Otherwise it is wrapped so that a plain view click is
    // passed on to the model-aware listener. Both overloads write the same field, so whichever is
    // called last wins.
    if (listener == null) {
      onItemClick = null;
    } else {
      onItemClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ onItemClick(View.OnClickListener onItemClick) {
    // Stores the plain listener as it is, with no wrapping.
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  /**
   * Returns whatever was last set, which may be a wrapper built from a model click listener.
   */
  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public SingleCompetitionTopModel_ onPinClick(
      OnModelClickListener<SingleCompetitionTopModel_, SingleCompetitionTopHolder> listener) {
    onMutation();
    // Same rules as onItemClick: null clears the handler, and otherwise the last call of either
    // overload decides.
    if (listener == null) {
      onPinClick = null;
    } else {
      onPinClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ onPinClick(View.OnClickListener onPinClick) {
    onMutation();
    this.onPinClick = onPinClick;
    return this;
  }

  public View.OnClickListener onPinClick() {
    return onPinClick;
  }

  @Override
  public SingleCompetitionTopModel_ home(String home) {
    // onMutation() comes before the write, so a change made after the model was added can be
    // detected. The same pattern holds for every data setter below.
    onMutation();
    super.setHome(home);
    return this;
  }

  /**
   * Reads through the superclass getter, the same value that equals, hashCode and toString use.
   */
  public String home() {
    return super.getHome();
  }

  @Override
  public SingleCompetitionTopModel_ away(String away) {
    onMutation();
    super.setAway(away);
    return this;
  }

  public String away() {
    return super.getAway();
  }

  @Override
  public SingleCompetitionTopModel_ scoreHome(String scoreHome) {
    onMutation();
    super.setScoreHome(scoreHome);
    return this;
  }

  public String scoreHome() {
    return super.getScoreHome();
  }

  @Override
  public SingleCompetitionTopModel_ scoreAway(String scoreAway) {
    onMutation();
    super.setScoreAway(scoreAway);
    return this;
  }

  public String scoreAway() {
    return super.getScoreAway();
  }

  @Override
  public SingleCompetitionTopModel_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  @Override
  public SingleCompetitionTopModel_ screeType(String screeType) {
    onMutation();
    super.setScreeType(screeType);
    return this;
  }

  public String screeType() {
    return super.getScreeType();
  }

  @Override
  public SingleCompetitionTopModel_ stadium(String stadium) {
    onMutation();
    super.setStadium(stadium);
    return this;
  }

  public String stadium() {
    return super.getStadium();
  }

  @Override
  public SingleCompetitionTopModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  @Override
  public SingleCompetitionTopModel_ resultDescription(String resultDescription) {
    onMutation();
    super.setResultDescription(resultDescription);
    return this;
  }

  public String resultDescription() {
    return super.getResultDescription();
  }

  @Override
  public SingleCompetitionTopModel_ payload(Match payload) {
    onMutation();
    super.setPayload(payload);
    return this;
  }

  public Match payload() {
    return super.getPayload();
  }

  @Override
  public SingleCompetitionTopModel_ statusDrawableId(int statusDrawableId) {
    onMutation();
    super.setStatusDrawableId(statusDrawableId);
    return this;
  }

  public int statusDrawableId() {
    return super.getStatusDrawableId();
  }

  @Override
  public SingleCompetitionTopModel_ timerColor(int timerColor) {
    onMutation();
    super.setTimerColor(timerColor);
    return this;
  }

  public int timerColor() {
    return super.getTimerColor();
  }

  @Override
  public SingleCompetitionTopModel_ homePenaltyWin(String homePenaltyWin) {
    onMutation();
    super.setHomePenaltyWin(homePenaltyWin);
    return this;
  }

  public String homePenaltyWin() {
    return super.getHomePenaltyWin();
  }

  @Override
  public SingleCompetitionTopModel_ awayPenaltyWin(String awayPenaltyWin) {
    onMutation();
    super.setAwayPenaltyWin(awayPenaltyWin);
    return this;
  }

  public String awayPenaltyWin() {
    return super.getAwayPenaltyWin();
  }

  @Override
  public SingleCompetitionTopModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleCompetitionTopModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SingleCompetitionTopHolder createNewHolder(ViewParent parent) {
    return new SingleCompetitionTopHolder();
  }

  @Override
  public SingleCompetitionTopModel_ reset() {
    // Clears listeners first, then every data field to empty, null or 0, and only then calls
    // super.reset(); the model can then be reused as if new, and the ints return to 0, not to any
    // layout default.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onItemClick = null;
    this.onPinClick = null;
    super.setHome("");
    super.setAway("");
    super.setScoreHome("");
    super.setScoreAway("");
    super.setDate("");
    super.setScreeType("");
    super.setStadium("");
    super.setRole("");
    super.setResultDescription("");
    // Unlike the string fields, payload goes back to null, so payload() can return null after a
    // reset.
    super.setPayload(null);
    super.setStatusDrawableId(0);
    super.setTimerColor(0);
    super.setHomePenaltyWin("");
    super.setAwayPenaltyWin("");
    // The superclass reset runs last, after this class's fields are already cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SingleCompetitionTopModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SingleCompetitionTopModel_ that = (SingleCompetitionTopModel_) o;
    // Listeners are compared only by whether they are set. Swapping one non-null listener for
    // another therefore leaves the models equal, and the diff does not rebind the row for that
    // change.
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
    // Click handlers follow the same rule, so a new lambda on each build does not by itself make
    // the row look changed.
    if ((onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    if ((onPinClick == null) != (that.onPinClick == null)) {
      return false;
    }
    // Null-safe string comparison: two nulls match, but null and "" do not. A model after reset
    // (home "") is therefore not equal to one whose home was set to null.
    if (getHome() != null ? !getHome().equals(that.getHome()) : that.getHome() != null) {
      return false;
    }
    if (getAway() != null ? !getAway().equals(that.getAway()) : that.getAway() != null) {
      return false;
    }
    if (getScoreHome() != null ? !getScoreHome().equals(that.getScoreHome()) : that.getScoreHome() != null) {
      return false;
    }
    if (getScoreAway() != null ? !getScoreAway().equals(that.getScoreAway()) : that.getScoreAway() != null) {
      return false;
    }
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    if (getScreeType() != null ? !getScreeType().equals(that.getScreeType()) : that.getScreeType() != null) {
      return false;
    }
    if (getStadium() != null ? !getStadium().equals(that.getStadium()) : that.getStadium() != null) {
      return false;
    }
    if (getRole() != null ? !getRole().equals(that.getRole()) : that.getRole() != null) {
      return false;
    }
    if (getResultDescription() != null ? !getResultDescription().equals(that.getResultDescription()) : that.getResultDescription() != null) {
      return false;
    }
    // Match.equals decides this step, as with any other object field.
    if (getPayload() != null ? !getPayload().equals(that.getPayload()) : that.getPayload() != null) {
      return false;
    }
    // The int fields are compared by value, so two models whose only difference is the status
    // drawable id are unequal.
    if (getStatusDrawableId() != that.getStatusDrawableId()) {
      return false;
    }
    if (getTimerColor() != that.getTimerColor()) {
      return false;
    }
    if (getHomePenaltyWin() != null ? !getHomePenaltyWin().equals(that.getHomePenaltyWin()) : that.getHomePenaltyWin() != null) {
      return false;
    }
    if (getAwayPenaltyWin() != null ? !getAwayPenaltyWin().equals(that.getAwayPenaltyWin()) : that.getAwayPenaltyWin() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the superclass hash and folds in each field in the same order equals checks
    // them, multiplying by 31 at each step and letting int overflow wrap. Each listener adds only
    // 1 or 0, in line with equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    result = 31 * result + (onPinClick != null ? 1 : 0);
    result = 31 * result + (getHome() != null ? getHome().hashCode() : 0);
    result = 31 * result + (getAway() != null ? getAway().hashCode() : 0);
    result = 31 * result + (getScoreHome() != null ? getScoreHome().hashCode() : 0);
    result = 31 * result + (getScoreAway() != null ? getScoreAway().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    result = 31 * result + (getScreeType() != null ? getScreeType().hashCode() : 0);
    result = 31 * result + (getStadium() != null ? getStadium().hashCode() : 0);
    result = 31 * result + (getRole() != null ? getRole().hashCode() : 0);
    result = 31 * result + (getResultDescription() != null ? getResultDescription().hashCode() : 0);
    result = 31 * result + (getPayload() != null ? getPayload().hashCode() : 0);
    result = 31 * result + getStatusDrawableId();
    // A difference of 1 in timerColor alone changes the result by 31 × 31 = 961 (mod 2^32),
    // because two more steps follow it.
    result = 31 * result + getTimerColor();
    result = 31 * result + (getHomePenaltyWin() != null ? getHomePenaltyWin().hashCode() : 0);
    result = 31 * result + (getAwayPenaltyWin() != null ? getAwayPenaltyWin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the two click handlers and every data field, then appends the superclass string. The
    // four bound, unbound and visibility listeners are left out.
    return "SingleCompetitionTopModel_{"
        + "onItemClick=" + onItemClick
        + ", onPinClick=" + onPinClick
        + ", home=" + getHome()
        + ", away=" + getAway()
        + ", scoreHome=" + getScoreHome()
        + ", scoreAway=" + getScoreAway()
        + ", date=" + getDate()
        + ", screeType=" + getScreeType()
        + ", stadium=" + getStadium()
        + ", role=" + getRole()
        + ", resultDescription=" + getResultDescription()
        + ", payload=" + getPayload()
        + ", statusDrawableId=" + getStatusDrawableId()
        + ", timerColor=" + getTimerColor()
        + ", homePenaltyWin=" + getHomePenaltyWin()
        + ", awayPenaltyWin=" + getAwayPenaltyWin()
        + "}"
        + super.toString();
  }
}
