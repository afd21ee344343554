/*
 * Extends SingleCompetitionSingleBottomModel with fluent, chainable setters and getters over the
 * match row's display fields, click listeners and four optional lifecycle listeners. Each setter
 * calls onMutation before it writes, so Epoxy can reject changes made after the model was added to
 * a controller. addTo takes a snapshot of the model's state, and the bind hooks compare against it
 * before and after binding. equals and hashCode compare data fields by value but listeners only by
 * whether they are set, so they decide when a changed model counts as different.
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

public class SingleCompetitionSingleBottomModel_ extends SingleCompetitionSingleBottomModel
    implements GeneratedModel<SingleCompetitionSingleBottomHolder>,
        SingleCompetitionSingleBottomModelBuilder {
  /**
   * Optional lifecycle callbacks; null means no callback, and equals and hashCode only check
   * whether each one is set.
   */
  private OnModelBoundListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> boundListener;
  private OnModelUnboundListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first, then addWithDebugValidation records its state so handlePreBind and
    // handlePostBind can detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SingleCompetitionSingleBottomHolder object, final int position) {
    // Runs before the holder is bound; any setter call after addTo that changed equals-relevant
    // state fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SingleCompetitionSingleBottomHolder object,
      final int position) {
    // The bound listener runs before the post-bind check, so a listener that changes the model is
    // reported as a change during the bind call.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SingleCompetitionSingleBottomModel_ onBind(
      OnModelBoundListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> listener) {
    // onMutation must come before the assignment so a model that may no longer change is rejected
    // before its listener is replaced.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(SingleCompetitionSingleBottomHolder object) {
    // The superclass releases the holder first; the unbound listener is then told about the same
    // holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SingleCompetitionSingleBottomModel_ onUnbind(
      OnModelUnboundListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleCompetitionSingleBottomHolder object) {
    // The listener is told first, and the superclass handling runs after it for the same
    // visibility state.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SingleCompetitionSingleBottomModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SingleCompetitionSingleBottomHolder object) {
    // Same order as the state callback: the listener first, then the superclass, with all four
    // measurements passed through unchanged.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SingleCompetitionSingleBottomModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ onItemClick(
      OnModelClickListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> listener) {
    onMutation();
    // Null clears the click handler; otherwise WrappedEpoxyModelClickListener adapts the
    // model-aware listener into the View.OnClickListener that the superclass field holds.
    if (listener == null) {
      onItemClick = null;
    } else {
      onItemClick = new WrappedEpoxyModelClickListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder>(listener);
    }
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ onItemClick(View.OnClickListener onItemClick) {
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  /**
   * Returns whichever form was set last, which may be the wrapper rather than the listener that
   * was passed in.
   */
  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ onPinClick(
      OnModelClickListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder> listener) {
    onMutation();
    // Same wrapping rule as onItemClick: null clears the pin handler, and a model-aware listener
    // is wrapped.
    if (listener == null) {
      onPinClick = null;
    } else {
      onPinClick = new WrappedEpoxyModelClickListener<SingleCompetitionSingleBottomModel_, SingleCompetitionSingleBottomHolder>(listener);
    }
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ onPinClick(View.OnClickListener onPinClick) {
    onMutation();
    this.onPinClick = onPinClick;
    return this;
  }

  public View.OnClickListener onPinClick() {
    return onPinClick;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ home(String home) {
    onMutation();
    super.setHome(home);
    return this;
  }

  public String home() {
    return super.getHome();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ away(String away) {
    onMutation();
    super.setAway(away);
    return this;
  }

  public String away() {
    return super.getAway();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ scoreHome(String scoreHome) {
    onMutation();
    super.setScoreHome(scoreHome);
    return this;
  }

  public String scoreHome() {
    return super.getScoreHome();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ scoreAway(String scoreAway) {
    onMutation();
    super.setScoreAway(scoreAway);
    return this;
  }

  public String scoreAway() {
    return super.getScoreAway();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ screeType(String screeType) {
    onMutation();
    super.setScreeType(screeType);
    return this;
  }

  public String screeType() {
    return super.getScreeType();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ stadium(String stadium) {
    onMutation();
    super.setStadium(stadium);
    return this;
  }

  public String stadium() {
    return super.getStadium();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ resultDescription(String resultDescription) {
    onMutation();
    super.setResultDescription(resultDescription);
    return this;
  }

  public String resultDescription() {
    return super.getResultDescription();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ payload(Match payload) {
    onMutation();
    super.setPayload(payload);
    return this;
  }

  public Match payload() {
    return super.getPayload();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ statusDrawableId(int statusDrawableId) {
    onMutation();
    super.setStatusDrawableId(statusDrawableId);
    return this;
  }

  public int statusDrawableId() {
    return super.getStatusDrawableId();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ timerColor(int timerColor) {
    onMutation();
    super.setTimerColor(timerColor);
    return this;
  }

  public int timerColor() {
    return super.getTimerColor();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ homePenaltyWin(String homePenaltyWin) {
    onMutation();
    super.setHomePenaltyWin(homePenaltyWin);
    return this;
  }

  public String homePenaltyWin() {
    return super.getHomePenaltyWin();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ awayPenaltyWin(String awayPenaltyWin) {
    onMutation();
    super.setAwayPenaltyWin(awayPenaltyWin);
    return this;
  }

  public String awayPenaltyWin() {
    return super.getAwayPenaltyWin();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleCompetitionSingleBottomModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SingleCompetitionSingleBottomHolder createNewHolder(ViewParent parent) {
    return new SingleCompetitionSingleBottomHolder();
  }

  @Override
  public SingleCompetitionSingleBottomModel_ reset() {
    // Both listener kinds and both click handlers are cleared, string fields become "" rather than
    // null, the payload becomes null and the ints become 0, and then the superclass reset runs
    // last.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    onItemClick = null;
    onPinClick = null;
    super.setHome("");
    super.setAway("");
    super.setScoreHome("");
    super.setScoreAway("");
    super.setDate("");
    super.setScreeType("");
    super.setStadium("");
    super.setRole("");
    super.setResultDescription("");
    super.setPayload(null);
    super.setStatusDrawableId(0);
    super.setTimerColor(0);
    super.setHomePenaltyWin("");
    super.setAwayPenaltyWin("");
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity returns true at once; any other type, or a difference found by super.equals,
    // returns false before the field checks.
    if (o == this) {
      return true;
    }
    if (!(o instanceof SingleCompetitionSingleBottomModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SingleCompetitionSingleBottomModel_ that = (SingleCompetitionSingleBottomModel_) o;
    // Listeners count only by presence: two models with the same data and different non-null
    // onItemClick handlers are equal, so swapping a handler alone does not mark the model as
    // changed.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    if ((onPinClick == null) != (that.onPinClick == null)) {
      return false;
    }
    // Null-safe value comparison; a null home equals only a null home, and an empty string is not
    // equal to null.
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
    if (getPayload() != null ? !getPayload().equals(that.getPayload()) : that.getPayload() != null) {
      return false;
    }
    // The int fields are compared directly; for example, statusDrawableId 0 against 5 makes the
    // models unequal.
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
    // Mirrors equals field by field with the usual 31 multiplier, so models that are equal always
    // hash the same; each listener adds 1 if it is set and 0 if not, and null strings add 0.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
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
    // The int values are added as they are, so a timerColor change changes the hash even when
    // every other field matches.
    result = 31 * result + getStatusDrawableId();
    result = 31 * result + getTimerColor();
    result = 31 * result + (getHomePenaltyWin() != null ? getHomePenaltyWin().hashCode() : 0);
    result = 31 * result + (getAwayPenaltyWin() != null ? getAwayPenaltyWin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists both click handlers and all data fields but leaves out the four lifecycle listeners,
    // then appends the superclass's own text.
    return "SingleCompetitionSingleBottomModel_{"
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
