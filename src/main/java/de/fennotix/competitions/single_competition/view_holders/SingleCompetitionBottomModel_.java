/*
 * Backs one Epoxy list row for a match. It extends SingleCompetitionBottomModel with chainable
 * setters and getters for the row's texts, payload, drawable id, colour and two click handlers,
 * plus optional bound, unbound and visibility listeners. Each data setter calls onMutation before
 * storing through the superclass setter, so Epoxy can flag changes made after the model was added.
 * Around binding, handlePreBind and handlePostBind check that state is unchanged, using hashCode.
 * equals and hashCode cover every data field, but compare listeners only by whether they are set.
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
 * Implements the builder interface so controllers can configure the row with chained calls; each
 * override returns this typed as SingleCompetitionBottomModel_ rather than as the interface, so
 * later calls in a chain still see this class's methods.
 */
public class SingleCompetitionBottomModel_ extends SingleCompetitionBottomModel
    implements GeneratedModel<SingleCompetitionBottomHolder>, SingleCompetitionBottomModelBuilder {
  /**
   * Optional lifecycle listeners, null when not set; reset clears them, equals and hashCode look
   * only at whether each is set, and toString leaves them out.
   */
  private OnModelBoundListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SingleCompetitionBottomModel_() {
    super();
  }

  /**
   * Registers the model with the controller and then calls addWithDebugValidation, which lets
   * Epoxy record the state that handlePreBind and handlePostBind later compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the holder is bound and checks, with the given message, that no setter changed the
   * model between adding it to the controller and binding it.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SingleCompetitionBottomHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs first and the state check second, so a listener or bind step that
   * changes the model is caught with the during-bind message.
   */
  @Override
  public void handlePostBind(final SingleCompetitionBottomHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation comes before storing, so setting a listener on a model already added is treated
   * like any other change; passing null removes the listener.
   */
  public SingleCompetitionBottomModel_ onBind(
      OnModelBoundListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbinds the holder before the unbound listener runs, so the listener sees the
   * holder after the base unbind work.
   */
  @Override
  public void unbind(SingleCompetitionBottomHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SingleCompetitionBottomModel_ onUnbind(
      OnModelUnboundListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The visibility-state listener runs before the superclass handler, and visibilityState is
   * forwarded exactly as received.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleCompetitionBottomHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public SingleCompetitionBottomModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the percent and pixel visibility values unchanged, first to the listener if set, then
   * to the superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SingleCompetitionBottomHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public SingleCompetitionBottomModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null clears the handler; otherwise the model-aware listener is wrapped in a
   * WrappedEpoxyModelClickListener so it fits the plain View.OnClickListener field onItemClick
   * while still receiving the model and holder on a click.
   */
  @Override
  public SingleCompetitionBottomModel_ onItemClick(OnModelClickListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores a plain click listener without wrapping; this overload and the one above write the same
   * field, so whichever is called last wins.
   */
  @Override
  public SingleCompetitionBottomModel_ onItemClick(View.OnClickListener listener) {
    onMutation();
    this.onItemClick = listener;
    return this;
  }

  /**
   * Returns the stored handler in whatever form was set last, which may be the wrapper built
   * above, or null.
   */
  public View.OnClickListener onItemClick() {
    return this.onItemClick;
  }

  /**
   * Same null-or-wrap rule as onItemClick, but writing the separate onPinClick field.
   */
  @Override
  public SingleCompetitionBottomModel_ onPinClick(OnModelClickListener<SingleCompetitionBottomModel_, SingleCompetitionBottomHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onPinClick = null;
    } else {
      this.onPinClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SingleCompetitionBottomModel_ onPinClick(View.OnClickListener listener) {
    onMutation();
    this.onPinClick = listener;
    return this;
  }

  public View.OnClickListener onPinClick() {
    return this.onPinClick;
  }

  /**
   * Each data setter below follows this pattern: onMutation, then the superclass setter, then
   * return this for chaining; the matching no-argument method reads back through the superclass
   * getter.
   */
  @Override
  public SingleCompetitionBottomModel_ home(String home) {
    onMutation();
    super.setHome(home);
    return this;
  }

  public String home() {
    return super.getHome();
  }

  @Override
  public SingleCompetitionBottomModel_ away(String away) {
    onMutation();
    super.setAway(away);
    return this;
  }

  public String away() {
    return super.getAway();
  }

  @Override
  public SingleCompetitionBottomModel_ scoreHome(String scoreHome) {
    onMutation();
    super.setScoreHome(scoreHome);
    return this;
  }

  public String scoreHome() {
    return super.getScoreHome();
  }

  @Override
  public SingleCompetitionBottomModel_ scoreAway(String scoreAway) {
    onMutation();
    super.setScoreAway(scoreAway);
    return this;
  }

  public String scoreAway() {
    return super.getScoreAway();
  }

  @Override
  public SingleCompetitionBottomModel_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  @Override
  public SingleCompetitionBottomModel_ screeType(String screeType) {
    onMutation();
    super.setScreeType(screeType);
    return this;
  }

  public String screeType() {
    return super.getScreeType();
  }

  @Override
  public SingleCompetitionBottomModel_ stadium(String stadium) {
    onMutation();
    super.setStadium(stadium);
    return this;
  }

  public String stadium() {
    return super.getStadium();
  }

  @Override
  public SingleCompetitionBottomModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  @Override
  public SingleCompetitionBottomModel_ resultDescription(String resultDescription) {
    onMutation();
    super.setResultDescription(resultDescription);
    return this;
  }

  public String resultDescription() {
    return super.getResultDescription();
  }

  @Override
  public SingleCompetitionBottomModel_ payload(
      Match payload) {
    onMutation();
    super.setPayload(payload);
    return this;
  }

  public Match payload() {
    return super.getPayload();
  }

  /**
   * Int fields are compared with != in equals, added directly into hashCode, and set to 0 by
   * reset.
   */
  @Override
  public SingleCompetitionBottomModel_ statusDrawableId(int statusDrawableId) {
    onMutation();
    super.setStatusDrawableId(statusDrawableId);
    return this;
  }

  public int statusDrawableId() {
    return super.getStatusDrawableId();
  }

  @Override
  public SingleCompetitionBottomModel_ timerColor(int timerColor) {
    onMutation();
    super.setTimerColor(timerColor);
    return this;
  }

  public int timerColor() {
    return super.getTimerColor();
  }

  @Override
  public SingleCompetitionBottomModel_ homePenaltyWin(String homePenaltyWin) {
    onMutation();
    super.setHomePenaltyWin(homePenaltyWin);
    return this;
  }

  public String homePenaltyWin() {
    return super.getHomePenaltyWin();
  }

  @Override
  public SingleCompetitionBottomModel_ awayPenaltyWin(String awayPenaltyWin) {
    onMutation();
    super.setAwayPenaltyWin(awayPenaltyWin);
    return this;
  }

  public String awayPenaltyWin() {
    return super.getAwayPenaltyWin();
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides only delegate to EpoxyModel and
   * narrow the return type for chaining; unlike the data setters they make no onMutation call of
   * their own here.
   */
  @Override
  public SingleCompetitionBottomModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleCompetitionBottomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleCompetitionBottomModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleCompetitionBottomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleCompetitionBottomModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleCompetitionBottomModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleCompetitionBottomModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SingleCompetitionBottomModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SingleCompetitionBottomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleCompetitionBottomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleCompetitionBottomModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a new, empty holder on every call; the parent argument is not used.
   */
  @Override
  protected SingleCompetitionBottomHolder createNewHolder(ViewParent parent) {
    return new SingleCompetitionBottomHolder();
  }

  /**
   * Returns the model to defaults without calling onMutation: listeners and click handlers become
   * null, text fields the empty string, payload null and both int fields 0, with the superclass
   * reset running last.
   */
  public SingleCompetitionBottomModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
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
    super.setPayload(null);
    super.setStatusDrawableId(0);
    super.setTimerColor(0);
    super.setHomePenaltyWin("");
    super.setAwayPenaltyWin("");
    super.reset();
    return this;
  }

  /**
   * Epoxy's diffing uses this to decide whether a row changed; a model equal to the previous one
   * at the same id need not be rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SingleCompetitionBottomModel_)) return false;
    // Superclass equality runs first for the base model's own state, so only the fields added by
    // this model are compared below.
    if (!super.equals(o)) return false;
    SingleCompetitionBottomModel_ that = (SingleCompetitionBottomModel_) o;
    // Listeners are compared by presence only: replacing one non-null listener with another leaves
    // two models equal, so that change alone does not count as a difference.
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
    // Null-safe string comparison: two nulls are equal, but a null and an empty string are not.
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
    // Payload equality is whatever Match.equals defines.
    if (getPayload() != null ? !getPayload().equals(that.getPayload()) : that.getPayload() != null) {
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

  /**
   * Mirrors equals term by term so equal models hash alike, and the bind checks rely on it to
   * notice changes. Each step multiplies by 31 with int wraparound; two models differing only in
   * timerColor, 1 versus 2, differ by 31 × 31 = 961, because two more terms follow timerColor.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // A set listener adds 1 and a null one adds 0, matching the presence-only comparison in
    // equals.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onItemClick != null ? 1 : 0);
    _result = 31 * _result + (onPinClick != null ? 1 : 0);
    _result = 31 * _result + (getHome() != null ? getHome().hashCode() : 0);
    _result = 31 * _result + (getAway() != null ? getAway().hashCode() : 0);
    _result = 31 * _result + (getScoreHome() != null ? getScoreHome().hashCode() : 0);
    _result = 31 * _result + (getScoreAway() != null ? getScoreAway().hashCode() : 0);
    _result = 31 * _result + (getDate() != null ? getDate().hashCode() : 0);
    _result = 31 * _result + (getScreeType() != null ? getScreeType().hashCode() : 0);
    _result = 31 * _result + (getStadium() != null ? getStadium().hashCode() : 0);
    _result = 31 * _result + (getRole() != null ? getRole().hashCode() : 0);
    _result = 31 * _result + (getResultDescription() != null ? getResultDescription().hashCode() : 0);
    _result = 31 * _result + (getPayload() != null ? getPayload().hashCode() : 0);
    _result = 31 * _result + getStatusDrawableId();
    _result = 31 * _result + getTimerColor();
    _result = 31 * _result + (getHomePenaltyWin() != null ? getHomePenaltyWin().hashCode() : 0);
    _result = 31 * _result + (getAwayPenaltyWin() != null ? getAwayPenaltyWin().hashCode() : 0);
    return _result;
  }

  /**
   * Lists both click handlers and every data field, then appends the superclass string; the four
   * lifecycle listeners are left out.
   */
  @Override
  public String toString() {
    return "SingleCompetitionBottomModel_{" +
        "onItemClick=" + onItemClick +
        ", onPinClick=" + onPinClick +
        ", home=" + getHome() +
        ", away=" + getAway() +
        ", scoreHome=" + getScoreHome() +
        ", scoreAway=" + getScoreAway() +
        ", date=" + getDate() +
        ", screeType=" + getScreeType() +
        ", stadium=" + getStadium() +
        ", role=" + getRole() +
        ", resultDescription=" + getResultDescription() +
        ", payload=" + getPayload() +
        ", statusDrawableId=" + getStatusDrawableId() +
        ", timerColor=" + getTimerColor() +
        ", homePenaltyWin=" + getHomePenaltyWin() +
        ", awayPenaltyWin=" + getAwayPenaltyWin() +
        "}" + super.toString();
  }
}
