/*
 * Holds the data for one match row (team names, scores, date, stadium, penalty results, status
 * values and a Match payload) plus three click listeners and four Epoxy lifecycle listeners. Each
 * chaining setter calls onMutation and then writes through the parent's setter, so callers can
 * build the model in one expression. A controller adds the model through addTo, Epoxy creates a
 * MatchInfoTopHolder in createNewHolder, and the bind hooks check that the state has not changed
 * since the add. equals and hashCode cover every property and only the presence of each listener,
 * which drives Epoxy's diffing and those change checks, and reset restores all of it to defaults.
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
 * The match properties live in MatchInfoTopModel and are reached only through its getters and
 * setters, while the three click listeners are parent fields this class assigns directly; the four
 * lifecycle listener fields below are kept here.
 */
public class MatchInfoTopModel_ extends MatchInfoTopModel implements GeneratedModel<MatchInfoTopHolder>, MatchInfoTopModelBuilder {
  /**
   * Null means no listener; equals and hashCode look only at whether it is set, never at which
   * listener it is.
   */
  private OnModelBoundListener<MatchInfoTopModel_, MatchInfoTopHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MatchInfoTopModel_, MatchInfoTopHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MatchInfoTopModel_, MatchInfoTopHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MatchInfoTopModel_, MatchInfoTopHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, and addWithDebugValidation then records its state so the
    // bind checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, MatchInfoTopHolder object,
      final int position) {
    // Compares the current state with the state recorded in addTo and throws with this message if
    // a setter ran after the add, before Epoxy binds the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MatchInfoTopHolder object, int position) {
    // The listener runs after the view is bound but before the check below, so a listener that
    // changes this model makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchInfoTopModel_ onBind(
      OnModelBoundListener<MatchInfoTopModel_, MatchInfoTopHolder> onModelBoundListener) {
    // onMutation comes before the field write so that Epoxy can reject a change to a model already
    // added to a controller; the same order holds in every setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(MatchInfoTopHolder object) {
    // The parent's unbind runs first and the listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MatchInfoTopModel_ onUnbind(
      OnModelUnboundListener<MatchInfoTopModel_, MatchInfoTopHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MatchInfoTopHolder object) {
    // The listener hears about the new state before the parent's own handler sees it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MatchInfoTopModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchInfoTopModel_, MatchInfoTopHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MatchInfoTopHolder object) {
    // Forwards the visible percentages and pixel sizes unchanged, then lets the parent handle
    // them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MatchInfoTopModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchInfoTopModel_, MatchInfoTopHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public MatchInfoTopModel_ onItemClick(
      OnModelClickListener<MatchInfoTopModel_, MatchInfoTopHolder> onItemClick) {
    onMutation();
    // Null clears the listener; otherwise it is wrapped in a View.OnClickListener that passes this
    // model and the clicked view on to the model-aware listener.
    if (onItemClick == null) {
      this.onItemClick = null;
    } else {
      // Each call builds a fresh wrapper, but since equals checks only presence, replacing one
      // listener with another does not make the model compare as changed.
      this.onItemClick = new WrappedEpoxyModelClickListener<>(onItemClick);
    }
    return this;
  }

  @Override
  public MatchInfoTopModel_ onItemClick(View.OnClickListener onItemClick) {
    // A plain View.OnClickListener is stored as given, with no wrapping.
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  /**
   * Returns whatever was stored last, which may be the wrapper built from a model-aware listener.
   */
  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @Override
  public MatchInfoTopModel_ onPinClick(
      OnModelClickListener<MatchInfoTopModel_, MatchInfoTopHolder> onPinClick) {
    onMutation();
    // Same null and wrapping rule as onItemClick.
    if (onPinClick == null) {
      this.onPinClick = null;
    } else {
      this.onPinClick = new WrappedEpoxyModelClickListener<>(onPinClick);
    }
    return this;
  }

  @Override
  public MatchInfoTopModel_ onPinClick(View.OnClickListener onPinClick) {
    onMutation();
    this.onPinClick = onPinClick;
    return this;
  }

  public View.OnClickListener onPinClick() {
    return onPinClick;
  }

  @Override
  public MatchInfoTopModel_ onStatusClick(
      OnModelClickListener<MatchInfoTopModel_, MatchInfoTopHolder> onStatusClick) {
    onMutation();
    // Same null and wrapping rule as onItemClick.
    if (onStatusClick == null) {
      this.onStatusClick = null;
    } else {
      this.onStatusClick = new WrappedEpoxyModelClickListener<>(onStatusClick);
    }
    return this;
  }

  @Override
  public MatchInfoTopModel_ onStatusClick(View.OnClickListener onStatusClick) {
    onMutation();
    this.onStatusClick = onStatusClick;
    return this;
  }

  public View.OnClickListener onStatusClick() {
    return onStatusClick;
  }

  @Override
  public MatchInfoTopModel_ fId(long fId) {
    // fId is a property of its own, compared in equals apart from the Epoxy id set through the id
    // overloads.
    onMutation();
    super.setFId(fId);
    return this;
  }

  /**
   * Reads back through the parent getter, so it reports whatever the parent holds.
   */
  public long fId() {
    return super.getFId();
  }

  @Override
  public MatchInfoTopModel_ home(String home) {
    onMutation();
    super.setHome(home);
    return this;
  }

  public String home() {
    return super.getHome();
  }

  @Override
  public MatchInfoTopModel_ away(String away) {
    onMutation();
    super.setAway(away);
    return this;
  }

  public String away() {
    return super.getAway();
  }

  @Override
  public MatchInfoTopModel_ scoreHome(String scoreHome) {
    onMutation();
    super.setScoreHome(scoreHome);
    return this;
  }

  public String scoreHome() {
    return super.getScoreHome();
  }

  @Override
  public MatchInfoTopModel_ scoreAway(String scoreAway) {
    onMutation();
    super.setScoreAway(scoreAway);
    return this;
  }

  public String scoreAway() {
    return super.getScoreAway();
  }

  @Override
  public MatchInfoTopModel_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  /**
   * The name screeType is used as it stands in the parent's setter.
   */
  @Override
  public MatchInfoTopModel_ screeType(int screeType) {
    onMutation();
    super.setScreeType(screeType);
    return this;
  }

  public int screeType() {
    return super.getScreeType();
  }

  @Override
  public MatchInfoTopModel_ statusId(int statusId) {
    onMutation();
    super.setStatusId(statusId);
    return this;
  }

  public int statusId() {
    return super.getStatusId();
  }

  @Override
  public MatchInfoTopModel_ payload(Match payload) {
    onMutation();
    super.setPayload(payload);
    return this;
  }

  public Match payload() {
    return super.getPayload();
  }

  @Override
  public MatchInfoTopModel_ stadium(String stadium) {
    onMutation();
    super.setStadium(stadium);
    return this;
  }

  public String stadium() {
    return super.getStadium();
  }

  @Override
  public MatchInfoTopModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  @Override
  public MatchInfoTopModel_ resultDescription(String resultDescription) {
    onMutation();
    super.setResultDescription(resultDescription);
    return this;
  }

  public String resultDescription() {
    return super.getResultDescription();
  }

  @Override
  public MatchInfoTopModel_ statusDrawableId(int statusDrawableId) {
    onMutation();
    super.setStatusDrawableId(statusDrawableId);
    return this;
  }

  public int statusDrawableId() {
    return super.getStatusDrawableId();
  }

  @Override
  public MatchInfoTopModel_ timerColor(int timerColor) {
    onMutation();
    super.setTimerColor(timerColor);
    return this;
  }

  public int timerColor() {
    return super.getTimerColor();
  }

  @Override
  public MatchInfoTopModel_ homePenaltyWin(String homePenaltyWin) {
    onMutation();
    super.setHomePenaltyWin(homePenaltyWin);
    return this;
  }

  public String homePenaltyWin() {
    return super.getHomePenaltyWin();
  }

  @Override
  public MatchInfoTopModel_ awayPenaltyWin(String awayPenaltyWin) {
    onMutation();
    super.setAwayPenaltyWin(awayPenaltyWin);
    return this;
  }

  public String awayPenaltyWin() {
    return super.getAwayPenaltyWin();
  }

  @Override
  public MatchInfoTopModel_ id(long id) {
    // The id overloads, like layout, spanSizeOverride, show and hide below, forward to the parent
    // and only narrow the return type so chaining keeps this class; none of them calls onMutation
    // here.
    super.id(id);
    return this;
  }

  @Override
  public MatchInfoTopModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchInfoTopModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MatchInfoTopModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchInfoTopModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MatchInfoTopModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MatchInfoTopModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MatchInfoTopModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MatchInfoTopModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchInfoTopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchInfoTopModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MatchInfoTopHolder createNewHolder(ViewParent parent) {
    // A new, empty holder is returned on each call; Epoxy attaches it to the row view later.
    return new MatchInfoTopHolder();
  }

  @Override
  public MatchInfoTopModel_ reset() {
    // Clears every listener and restores each property to its default (empty text, null, 0 or 0L)
    // before base reset, so a reused model carries nothing from its previous use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onItemClick = null;
    this.onPinClick = null;
    this.onStatusClick = null;
    // Strings return to empty text rather than null, so their getters return non-null after a
    // reset; only the payload goes back to null.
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
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The instanceof check accepts subclasses of this model as well.
    if (!(o instanceof MatchInfoTopModel_)) {
      return false;
    }
    // Parent state is compared first, and any difference there ends the check.
    if (!super.equals(o)) {
      return false;
    }
    MatchInfoTopModel_ that = (MatchInfoTopModel_) o;
    // Listeners match on presence alone: two models that each hold a different non-null listener
    // pass, but one with a listener and one without do not.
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
    if ((onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    if ((onPinClick == null) != (that.onPinClick == null)) {
      return false;
    }
    if ((onStatusClick == null) != (that.onStatusClick == null)) {
      return false;
    }
    // Primitive fields compare by value; the string checks below treat null as equal only to null,
    // so an empty string from reset differs from a null one.
    if (getFId() != that.getFId()) {
      return false;
    }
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
    // Equality of the payload falls to Match.equals, which is null-safe here.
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
    // Starts from the parent hash and folds in each field with the factor 31, in the same order
    // and over the same fields as equals, so models that are equal also hash alike.
    int result = super.hashCode();
    // Each listener adds 1 if present and 0 if not, matching equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    result = 31 * result + (onPinClick != null ? 1 : 0);
    result = 31 * result + (onStatusClick != null ? 1 : 0);
    // Folds the long into an int by XORing its high half into its low half; for fId 0x1_0000_0002
    // the high half 1 XOR the low half 2 gives 3.
    result = 31 * result + (int) (getFId() ^ (getFId() >>> 32));
    result = 31 * result + (getHome() != null ? getHome().hashCode() : 0);
    result = 31 * result + (getAway() != null ? getAway().hashCode() : 0);
    result = 31 * result + (getScoreHome() != null ? getScoreHome().hashCode() : 0);
    result = 31 * result + (getScoreAway() != null ? getScoreAway().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    // Int properties are added directly, with no further mixing.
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
    // Lists the click listeners and every property but leaves out the four lifecycle listeners,
    // then appends the parent's own toString.
    return "MatchInfoTopModel_{"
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
