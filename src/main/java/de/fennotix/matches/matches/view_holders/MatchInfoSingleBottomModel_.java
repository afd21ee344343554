/*
 * Epoxy model for one match-info row: each data setter calls onMutation, stores its value in the
 * parent model and returns this, so calls chain through MatchInfoSingleBottomModelBuilder. Four
 * lifecycle listeners and three click listeners sit beside the match fields, and the bind, unbind
 * and visibility callbacks forward to the listeners that are set. equals and hashCode cover every
 * stored value but count listeners only by whether they are set, and Epoxy compares these results
 * to detect changes. reset returns every field to its default so the instance can be filled again.
 */
package de.fennotix.matches.matches.view_holders;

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
 * Generated file. Do not modify! */
public class MatchInfoSingleBottomModel_ extends MatchInfoSingleBottomModel
    implements GeneratedModel<MatchInfoSingleBottomHolder>, MatchInfoSingleBottomModelBuilder {
  /**
   * Optional lifecycle callbacks, each null until set through its matching method; reset clears
   * all four, and equals and hashCode look only at whether each one is null.
   */
  private OnModelBoundListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent's addTo runs first; addWithDebugValidation then adds the model so that later
    // changes can be checked against its state at add time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MatchInfoSingleBottomHolder object, final int position) {
    // Compares the model with its state when it was added to the controller, so a setter called
    // after addTo and before binding fails here for this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MatchInfoSingleBottomHolder object, int position) {
    // The bound listener runs after the view is bound, and the check that follows catches any
    // change that the listener or the bind made to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchInfoSingleBottomModel_ onBind(
      OnModelBoundListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> onModelBoundListener) {
    // onMutation runs before the store so Epoxy can refuse the change once the model has been
    // added to a controller; the same order holds for every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(MatchInfoSingleBottomHolder object) {
    // The parent unbinds the holder first, so the listener sees the holder after that step.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MatchInfoSingleBottomModel_ onUnbind(
      OnModelUnboundListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MatchInfoSingleBottomHolder object) {
    // The listener is told about the new state before the parent handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MatchInfoSingleBottomModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MatchInfoSingleBottomHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MatchInfoSingleBottomModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ onItemClick(
      OnModelClickListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> listener) {
    onMutation();
    // A null listener clears the field; otherwise the model-aware listener is wrapped as a
    // View.OnClickListener, so both overloads share the one onItemClick field and the latest call
    // wins.
    if (listener == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ onItemClick(View.OnClickListener onItemClick) {
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  /**
   * The getter shares its name with the two setters and is told apart only by having no
   * parameters.
   */
  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public MatchInfoSingleBottomModel_ onPinClick(
      OnModelClickListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> listener) {
    onMutation();
    // Same pattern as onItemClick: null clears onPinClick, and any other listener is wrapped and
    // replaces the one stored before.
    if (listener == null) {
      this.onPinClick = null;
    } else {
      this.onPinClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ onPinClick(View.OnClickListener onPinClick) {
    onMutation();
    this.onPinClick = onPinClick;
    return this;
  }

  public View.OnClickListener onPinClick() {
    return onPinClick;
  }

  @Override
  public MatchInfoSingleBottomModel_ onStatusClick(
      OnModelClickListener<MatchInfoSingleBottomModel_, MatchInfoSingleBottomHolder> listener) {
    onMutation();
    // Same pattern again for onStatusClick: null clears it, any other listener is wrapped and
    // replaces the earlier one.
    if (listener == null) {
      this.onStatusClick = null;
    } else {
      this.onStatusClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ onStatusClick(View.OnClickListener onStatusClick) {
    onMutation();
    this.onStatusClick = onStatusClick;
    return this;
  }

  public View.OnClickListener onStatusClick() {
    return onStatusClick;
  }

  @Override
  public MatchInfoSingleBottomModel_ fId(long id) {
    onMutation();
    // fId is a match field kept in the parent model and is separate from the Epoxy model id set by
    // the id overloads.
    super.setFId(id);
    return this;
  }

  public long fId() {
    return super.getFId();
  }

  @Override
  public MatchInfoSingleBottomModel_ home(String home) {
    onMutation();
    super.setHome(home);
    return this;
  }

  public String home() {
    return super.getHome();
  }

  @Override
  public MatchInfoSingleBottomModel_ away(String away) {
    onMutation();
    super.setAway(away);
    return this;
  }

  public String away() {
    return super.getAway();
  }

  @Override
  public MatchInfoSingleBottomModel_ scoreHome(String scoreHome) {
    onMutation();
    super.setScoreHome(scoreHome);
    return this;
  }

  public String scoreHome() {
    return super.getScoreHome();
  }

  @Override
  public MatchInfoSingleBottomModel_ scoreAway(String scoreAway) {
    onMutation();
    super.setScoreAway(scoreAway);
    return this;
  }

  public String scoreAway() {
    return super.getScoreAway();
  }

  @Override
  public MatchInfoSingleBottomModel_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  @Override
  public MatchInfoSingleBottomModel_ screeType(int screeType) {
    onMutation();
    super.setScreeType(screeType);
    return this;
  }

  public int screeType() {
    return super.getScreeType();
  }

  @Override
  public MatchInfoSingleBottomModel_ statusId(int statusId) {
    onMutation();
    super.setStatusId(statusId);
    return this;
  }

  public int statusId() {
    return super.getStatusId();
  }

  @Override
  public MatchInfoSingleBottomModel_ payload(Match payload) {
    onMutation();
    // equals and hashCode compare the payload through Match.equals and Match.hashCode, so two
    // models holding equal Match values count as the same.
    super.setPayload(payload);
    return this;
  }

  public Match payload() {
    return super.getPayload();
  }

  @Override
  public MatchInfoSingleBottomModel_ stadium(String stadium) {
    onMutation();
    super.setStadium(stadium);
    return this;
  }

  public String stadium() {
    return super.getStadium();
  }

  @Override
  public MatchInfoSingleBottomModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  @Override
  public MatchInfoSingleBottomModel_ resultDescription(String resultDescription) {
    onMutation();
    super.setResultDescription(resultDescription);
    return this;
  }

  public String resultDescription() {
    return super.getResultDescription();
  }

  @Override
  public MatchInfoSingleBottomModel_ statusDrawableId(int statusDrawableId) {
    onMutation();
    super.setStatusDrawableId(statusDrawableId);
    return this;
  }

  public int statusDrawableId() {
    return super.getStatusDrawableId();
  }

  @Override
  public MatchInfoSingleBottomModel_ timerColor(int timerColor) {
    onMutation();
    super.setTimerColor(timerColor);
    return this;
  }

  public int timerColor() {
    return super.getTimerColor();
  }

  @Override
  public MatchInfoSingleBottomModel_ homePenaltyWin(String homePenaltyWin) {
    onMutation();
    super.setHomePenaltyWin(homePenaltyWin);
    return this;
  }

  public String homePenaltyWin() {
    return super.getHomePenaltyWin();
  }

  @Override
  public MatchInfoSingleBottomModel_ awayPenaltyWin(String awayPenaltyWin) {
    onMutation();
    super.setAwayPenaltyWin(awayPenaltyWin);
    return this;
  }

  public String awayPenaltyWin() {
    return super.getAwayPenaltyWin();
  }

  @Override
  public MatchInfoSingleBottomModel_ id(long id) {
    // The id overloads, layout, spanSizeOverride, show and hide only pass through to EpoxyModel
    // and narrow the return type to this class, so chained calls keep access to the match setters.
    super.id(id);
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchInfoSingleBottomModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MatchInfoSingleBottomHolder createNewHolder(ViewParent parent) {
    // Epoxy calls this when it needs a fresh holder; the parent view is not used.
    return new MatchInfoSingleBottomHolder();
  }

  @Override
  public MatchInfoSingleBottomModel_ reset() {
    // All seven listeners are dropped first, so a reset model fires no callbacks from its earlier
    // use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onItemClick = null;
    this.onPinClick = null;
    this.onStatusClick = null;

    // Text fields go back to empty strings rather than null, numeric fields to 0 and payload to
    // null; super.reset runs last to reset the EpoxyModel state.
    super.setFId(0);
    super.setHome("");
    super.setAway("");
    super.setScoreHome("");
    super.setScoreAway("");
    super.setDate("");
    super.setScreeType(0);
    super.setStatusId(0);
    super.setPayload(null);
    super.setStadium("");
    super.setRole("");
    super.setResultDescription("");
    super.setStatusDrawableId(0);
    super.setTimerColor(0);
    super.setHomePenaltyWin("");
    super.setAwayPenaltyWin("");
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof also rejects null; super.equals compares the EpoxyModel part before the fields
    // here.
    if (!(o instanceof MatchInfoSingleBottomModel_)) return false;
    if (!super.equals(o)) return false;
    MatchInfoSingleBottomModel_ that = (MatchInfoSingleBottomModel_) o;
    // Listeners count only by presence: a model given a new non-null listener equals one holding
    // the old listener, so passing a fresh lambda on every build is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onItemClick == null) != (that.onItemClick == null)) return false;
    if ((onPinClick == null) != (that.onPinClick == null)) return false;
    if ((onStatusClick == null) != (that.onStatusClick == null)) return false;
    if (getFId() != that.getFId()) return false;
    // Text and payload comparisons are null-safe: two nulls match, a null and a non-null do not,
    // and otherwise equals decides.
    if (getHome() != null ? !getHome().equals(that.getHome()) : that.getHome() != null) return false;
    if (getAway() != null ? !getAway().equals(that.getAway()) : that.getAway() != null) return false;
    if (getScoreHome() != null ? !getScoreHome().equals(that.getScoreHome()) : that.getScoreHome() != null) return false;
    if (getScoreAway() != null ? !getScoreAway().equals(that.getScoreAway()) : that.getScoreAway() != null) return false;
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) return false;
    if (getScreeType() != that.getScreeType()) return false;
    if (getStatusId() != that.getStatusId()) return false;
    if (getPayload() != null ? !getPayload().equals(that.getPayload()) : that.getPayload() != null) return false;
    if (getStadium() != null ? !getStadium().equals(that.getStadium()) : that.getStadium() != null) return false;
    if (getRole() != null ? !getRole().equals(that.getRole()) : that.getRole() != null) return false;
    if (getResultDescription() != null ? !getResultDescription().equals(that.getResultDescription()) : that.getResultDescription() != null) return false;
    if (getStatusDrawableId() != that.getStatusDrawableId()) return false;
    if (getTimerColor() != that.getTimerColor()) return false;
    if (getHomePenaltyWin() != null ? !getHomePenaltyWin().equals(that.getHomePenaltyWin()) : that.getHomePenaltyWin() != null) return false;
    if (getAwayPenaltyWin() != null ? !getAwayPenaltyWin().equals(that.getAwayPenaltyWin()) : that.getAwayPenaltyWin() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, after multiplying by 31, which matches equals
    // ignoring listener identity.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    result = 31 * result + (onPinClick != null ? 1 : 0);
    result = 31 * result + (onStatusClick != null ? 1 : 0);
    // The long fId is folded into an int by XOR of its two halves: fId 5 gives 5, while fId
    // 4294967297 (high word 1, low word 1) gives 1 ^ 1 = 0.
    result = 31 * result + (int) (getFId() ^ (getFId() >>> 32));
    result = 31 * result + (getHome() != null ? getHome().hashCode() : 0);
    result = 31 * result + (getAway() != null ? getAway().hashCode() : 0);
    result = 31 * result + (getScoreHome() != null ? getScoreHome().hashCode() : 0);
    result = 31 * result + (getScoreAway() != null ? getScoreAway().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    // int fields are added directly, while null strings and a null payload add 0.
    result = 31 * result + getScreeType();
    result = 31 * result + getStatusId();
    result = 31 * result + (getPayload() != null ? getPayload().hashCode() : 0);
    result = 31 * result + (getStadium() != null ? getStadium().hashCode() : 0);
    result = 31 * result + (getRole() != null ? getRole().hashCode() : 0);
    result = 31 * result + (getResultDescription() != null ? getResultDescription().hashCode() : 0);
    result = 31 * result + getStatusDrawableId();
    result = 31 * result + getTimerColor();
    result = 31 * result + (getHomePenaltyWin() != null ? getHomePenaltyWin().hashCode() : 0);
    result = 31 * result + (getAwayPenaltyWin() != null ? getAwayPenaltyWin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three click listeners and all data fields, then appends the parent's text; the
    // four lifecycle listeners are not printed.
    return "MatchInfoSingleBottomModel_{"
        + "onItemClick=" + onItemClick
        + ", onPinClick=" + onPinClick
        + ", onStatusClick=" + onStatusClick
        + ", fId=" + getFId()
        + ", home=" + getHome()
        + ", away=" + getAway()
        + ", scoreHome=" + getScoreHome()
        + ", scoreAway=" + getScoreAway()
        + ", date=" + getDate()
        + ", screeType=" + getScreeType()
        + ", statusId=" + getStatusId()
        + ", payload=" + getPayload()
        + ", stadium=" + getStadium()
        + ", role=" + getRole()
        + ", resultDescription=" + getResultDescription()
        + ", statusDrawableId=" + getStatusDrawableId()
        + ", timerColor=" + getTimerColor()
        + ", homePenaltyWin=" + getHomePenaltyWin()
        + ", awayPenaltyWin=" + getAwayPenaltyWin()
        + "}"
        + super.toString();
  }
}
