/*
 * Extends MatchInfoBottomModel with chainable setters and adds four optional listeners that fire
 * around the superclass bind, unbind and visibility callbacks. Each data or listener setter calls
 * onMutation first and then stores the value through the superclass, and the no-argument getters
 * read it back. addTo records the model's state, and handlePreBind and handlePostBind compare the
 * current state with it, so a change made after the model was added is reported with a message.
 * equals and hashCode compare data fields by value but compare listeners and click handlers only
 * by whether they are set.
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

public class MatchInfoBottomModel_ extends MatchInfoBottomModel
    implements GeneratedModel<MatchInfoBottomHolder>, MatchInfoBottomModelBuilder {
  /**
   * Listeners kept only in this subclass. Each one is null until its setter runs, and reset sets
   * all four back to null.
   */
  private OnModelBoundListener<MatchInfoBottomModel_, MatchInfoBottomHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MatchInfoBottomModel_, MatchInfoBottomHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MatchInfoBottomModel_, MatchInfoBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MatchInfoBottomModel_, MatchInfoBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass add and records the state that the two
    // validateStateHasNotChangedSinceAdded calls in the bind hooks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MatchInfoBottomHolder object, final int position) {
    // Reports this message if any field that feeds hashCode was changed after addTo and before
    // this bind, for example a setter called on a model that is already in a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MatchInfoBottomHolder object, int position) {
    // The bound listener runs after the holder has been bound and receives this model, so it can
    // read values through the no-argument getters.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener, so a setter called from the listener or from the bind itself is
    // reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchInfoBottomModel_ onBind(
      OnModelBoundListener<MatchInfoBottomModel_, MatchInfoBottomHolder> listener) {
    // Like every setter in this class, onMutation runs before the field changes so the base model
    // can report a change to a model that was already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MatchInfoBottomHolder object) {
    // The superclass unbind runs first, so the listener sees the holder after the base cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MatchInfoBottomModel_ onUnbind(
      OnModelUnboundListener<MatchInfoBottomModel_, MatchInfoBottomHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MatchInfoBottomHolder object) {
    // Here the order is reversed from unbind: the listener runs before the superclass callback.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MatchInfoBottomModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchInfoBottomModel_, MatchInfoBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MatchInfoBottomHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MatchInfoBottomModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchInfoBottomModel_, MatchInfoBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MatchInfoBottomModel_ onItemClick(
      OnModelClickListener<MatchInfoBottomModel_, MatchInfoBottomHolder> onItemClick) {
    onMutation();
    // A null argument clears the handler. Otherwise the typed listener is wrapped as a
    // View.OnClickListener, so both overloads share one field.
    if (onItemClick == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<>(onItemClick);
    }
    return this;
  }

  @Override
  public MatchInfoBottomModel_ onItemClick(View.OnClickListener onItemClick) {
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  /**
   * Returns whatever is stored, which may be the wrapper made by the typed overload.
   */
  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public MatchInfoBottomModel_ onPinClick(
      OnModelClickListener<MatchInfoBottomModel_, MatchInfoBottomHolder> onPinClick) {
    // Same pattern as onItemClick: a null argument clears the handler and a typed listener is
    // wrapped.
    onMutation();
    if (onPinClick == null) {
      this.onPinClick = null;
    } else {
      this.onPinClick = new WrappedEpoxyModelClickListener<>(onPinClick);
    }
    return this;
  }

  @Override
  public MatchInfoBottomModel_ onPinClick(View.OnClickListener onPinClick) {
    onMutation();
    this.onPinClick = onPinClick;
    return this;
  }

  public View.OnClickListener onPinClick() {
    return onPinClick;
  }

  @Override
  public MatchInfoBottomModel_ onStatusClick(
      OnModelClickListener<MatchInfoBottomModel_, MatchInfoBottomHolder> onStatusClick) {
    // Same pattern as onItemClick and onPinClick, applied to the status handler.
    onMutation();
    if (onStatusClick == null) {
      this.onStatusClick = null;
    } else {
      this.onStatusClick = new WrappedEpoxyModelClickListener<>(onStatusClick);
    }
    return this;
  }

  @Override
  public MatchInfoBottomModel_ onStatusClick(View.OnClickListener onStatusClick) {
    onMutation();
    this.onStatusClick = onStatusClick;
    return this;
  }

  public View.OnClickListener onStatusClick() {
    return onStatusClick;
  }

  @Override
  public MatchInfoBottomModel_ fId(long fid) {
    onMutation();
    super.setFId(fid);
    return this;
  }

  public long fId() {
    return super.getFId();
  }

  @Override
  public MatchInfoBottomModel_ home(String home) {
    onMutation();
    super.setHome(home);
    return this;
  }

  public String home() {
    return super.getHome();
  }

  @Override
  public MatchInfoBottomModel_ away(String away) {
    onMutation();
    super.setAway(away);
    return this;
  }

  public String away() {
    return super.getAway();
  }

  @Override
  public MatchInfoBottomModel_ scoreHome(String scoreHome) {
    onMutation();
    super.setScoreHome(scoreHome);
    return this;
  }

  public String scoreHome() {
    return super.getScoreHome();
  }

  @Override
  public MatchInfoBottomModel_ scoreAway(String scoreAway) {
    onMutation();
    super.setScoreAway(scoreAway);
    return this;
  }

  public String scoreAway() {
    return super.getScoreAway();
  }

  @Override
  public MatchInfoBottomModel_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  @Override
  public MatchInfoBottomModel_ screeType(int screeType) {
    onMutation();
    super.setScreeType(screeType);
    return this;
  }

  public int screeType() {
    return super.getScreeType();
  }

  @Override
  public MatchInfoBottomModel_ statusId(int statusId) {
    onMutation();
    super.setStatusId(statusId);
    return this;
  }

  public int statusId() {
    return super.getStatusId();
  }

  @Override
  public MatchInfoBottomModel_ payload(Match payload) {
    onMutation();
    super.setPayload(payload);
    return this;
  }

  public Match payload() {
    return super.getPayload();
  }

  @Override
  public MatchInfoBottomModel_ stadium(String stadium) {
    onMutation();
    super.setStadium(stadium);
    return this;
  }

  public String stadium() {
    return super.getStadium();
  }

  @Override
  public MatchInfoBottomModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  @Override
  public MatchInfoBottomModel_ resultDescription(String resultDescription) {
    onMutation();
    super.setResultDescription(resultDescription);
    return this;
  }

  public String resultDescription() {
    return super.getResultDescription();
  }

  @Override
  public MatchInfoBottomModel_ statusDrawableId(int statusDrawableId) {
    onMutation();
    super.setStatusDrawableId(statusDrawableId);
    return this;
  }

  public int statusDrawableId() {
    return super.getStatusDrawableId();
  }

  @Override
  public MatchInfoBottomModel_ timerColor(int timerColor) {
    onMutation();
    super.setTimerColor(timerColor);
    return this;
  }

  public int timerColor() {
    return super.getTimerColor();
  }

  @Override
  public MatchInfoBottomModel_ homePenaltyWin(String homePenaltyWin) {
    onMutation();
    super.setHomePenaltyWin(homePenaltyWin);
    return this;
  }

  public String homePenaltyWin() {
    return super.getHomePenaltyWin();
  }

  @Override
  public MatchInfoBottomModel_ awayPenaltyWin(String awayPenaltyWin) {
    onMutation();
    super.setAwayPenaltyWin(awayPenaltyWin);
    return this;
  }

  public String awayPenaltyWin() {
    return super.getAwayPenaltyWin();
  }

  @Override
  public MatchInfoBottomModel_ id(long id) {
    // Unlike the field setters, the id, layout and visibility overloads call no onMutation here.
    // They only forward to the base model and return this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public MatchInfoBottomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchInfoBottomModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MatchInfoBottomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchInfoBottomModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MatchInfoBottomModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MatchInfoBottomModel_ layout(int layoutRes) {
    // Forwards the layout resource to the base model unchanged.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MatchInfoBottomModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MatchInfoBottomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchInfoBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchInfoBottomModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MatchInfoBottomHolder createNewHolder(ViewParent parent) {
    // Builds a fresh holder for each new view. The parent is not used.
    return new MatchInfoBottomHolder();
  }

  @Override
  public MatchInfoBottomModel_ reset() {
    // All listeners and click handlers become null, numbers become 0 and payload becomes null,
    // while every String field is set to an empty string rather than null.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onItemClick = null;
    this.onPinClick = null;
    this.onStatusClick = null;
    super.setFId(0L);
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
    // The base model's reset runs last, after every field of this class has been cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Any object that is not this model type is unequal, which includes models of a different
    // class.
    if (!(o instanceof MatchInfoBottomModel_)) {
      return false;
    }
    // Equality with the base model's own state is required before any field of this class is
    // compared.
    if (!super.equals(o)) {
      return false;
    }
    MatchInfoBottomModel_ that = (MatchInfoBottomModel_) o;
    // Listeners count only by presence. Two models holding different non-null bound listeners are
    // still equal, so replacing one lambda with another is not seen as a change.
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
    // Click handlers follow the same presence-only rule, so a wrapped listener and a plain one
    // compare as equal.
    if ((onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    if ((onPinClick == null) != (that.onPinClick == null)) {
      return false;
    }
    if ((onStatusClick == null) != (that.onStatusClick == null)) {
      return false;
    }
    // Primitive comparison, and the same applies to the other int fields below.
    if (getFId() != that.getFId()) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, but null against a String, even an empty one, is
    // not.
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
    if (getScreeType() != that.getScreeType()) {
      return false;
    }
    if (getStatusId() != that.getStatusId()) {
      return false;
    }
    // Delegates to Match.equals when both payloads are non-null.
    if (getPayload() != null ? !getPayload().equals(that.getPayload()) : that.getPayload() != null) {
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
    // Starts from the base hash and mixes in each field with the factor 31, in the same order that
    // equals checks them.
    int result = super.hashCode();
    // Adds 1 or 0 for each listener, matching equals, which only looks at whether it is set.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    result = 31 * result + (onPinClick != null ? 1 : 0);
    result = 31 * result + (onStatusClick != null ? 1 : 0);
    // Folds the long into an int by XOR-ing its high half onto its low half. For example, fId =
    // 0x100000005 gives 0x100000005 ^ 0x1 = 0x100000004, which becomes 4 when cast to int.
    result = 31 * result + (int) (getFId() ^ (getFId() >>> 32));
    result = 31 * result + (getHome() != null ? getHome().hashCode() : 0);
    result = 31 * result + (getAway() != null ? getAway().hashCode() : 0);
    result = 31 * result + (getScoreHome() != null ? getScoreHome().hashCode() : 0);
    result = 31 * result + (getScoreAway() != null ? getScoreAway().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    // Int fields are added as they are, with no transformation.
    result = 31 * result + getScreeType();
    result = 31 * result + getStatusId();
    // Uses Match.hashCode, which keeps the result consistent with the Match.equals call in equals.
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
    // Prints the click handlers and all data fields but not the four bound, unbound and visibility
    // listeners. The base model's text follows the closing brace.
    return "MatchInfoBottomModel_{"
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
