/*
 * Extends SingleCompetitionMiddleModel with a chainable API for one Epoxy row: each setter calls
 * onMutation, writes the superclass property and returns this, so a controller can configure the
 * row in one expression. Bound, unbound and visibility listeners sit in private fields and run
 * around the superclass callbacks as the row is bound, unbound or scrolled. After addTo registers
 * the model, handlePreBind and handlePostBind use validateStateHasNotChangedSinceAdded to report
 * changes made after adding or during binding. equals and hashCode compare every data field but
 * only whether each listener is present, which is what Epoxy's diff relies on to decide whether a
 * row changed.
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

public class SingleCompetitionMiddleModel_ extends SingleCompetitionMiddleModel implements GeneratedModel<SingleCompetitionMiddleHolder>, SingleCompetitionMiddleModelBuilder {
  /**
   * Run by handlePostBind after each bind when not null; set through onBind and cleared by reset.
   */
  private OnModelBoundListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Run by unbind once the superclass has finished unbinding the holder.
   */
  private OnModelUnboundListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Run before the superclass visibility-state handler; null means no callback.
   */
  private OnModelVisibilityStateChangedListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Run before the superclass visibility handler with the visible percentages and pixel sizes.
   */
  private OnModelVisibilityChangedListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SingleCompetitionMiddleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, then addWithDebugValidation sets up the comparison that
    // the later validateStateHasNotChangedSinceAdded calls rely on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleCompetitionMiddleHolder object,
      final int position) {
    // Runs before the holder is bound, so a setter called between addTo and binding is reported
    // with this message at this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SingleCompetitionMiddleHolder object, int position) {
    // The bound listener runs first and the state is checked afterwards, so a change made inside
    // the listener is caught too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SingleCompetitionMiddleModel_ onBind(
      OnModelBoundListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> listener) {
    // onMutation comes before the write so the superclass is told of a change to a model that may
    // already be added; every setter below keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SingleCompetitionMiddleHolder object) {
    // The superclass unbinds first, so the listener receives the holder after that cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SingleCompetitionMiddleModel_ onUnbind(
      OnModelUnboundListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleCompetitionMiddleHolder object) {
    // The listener runs before the superclass handler, the reverse of the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SingleCompetitionMiddleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SingleCompetitionMiddleHolder object) {
    // Same order as the visibility-state handler: listener first, then the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SingleCompetitionMiddleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ onItemClick(OnModelClickListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> listener) {
    onMutation();
    // Null clears the click handler. Otherwise the model-aware listener is wrapped in
    // WrappedEpoxyModelClickListener so it fits the superclass field, which holds a plain
    // View.OnClickListener.
    if (listener == null) {
      this.onItemClick = null;
    } else {
      this.onItemClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ onItemClick(View.OnClickListener listener) {
    // A plain listener is stored as is, without wrapping.
    onMutation();
    this.onItemClick = listener;
    return this;
  }

  /**
   * Returns whichever listener is stored, wrapped or plain; null if none was set or after reset.
   */
  public View.OnClickListener onItemClick() {
    return super.onItemClick;
  }

  @Override
  public SingleCompetitionMiddleModel_ onPinClick(OnModelClickListener<SingleCompetitionMiddleModel_, SingleCompetitionMiddleHolder> listener) {
    onMutation();
    // Same handling as onItemClick: null clears, any other listener is wrapped.
    if (listener == null) {
      this.onPinClick = null;
    } else {
      this.onPinClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ onPinClick(View.OnClickListener listener) {
    onMutation();
    this.onPinClick = listener;
    return this;
  }

  public View.OnClickListener onPinClick() {
    return super.onPinClick;
  }

  @Override
  public SingleCompetitionMiddleModel_ home(String home) {
    onMutation();
    super.setHome(home);
    return this;
  }

  public String home() {
    return super.getHome();
  }

  @Override
  public SingleCompetitionMiddleModel_ away(String away) {
    onMutation();
    super.setAway(away);
    return this;
  }

  public String away() {
    return super.getAway();
  }

  @Override
  public SingleCompetitionMiddleModel_ scoreHome(String scoreHome) {
    onMutation();
    super.setScoreHome(scoreHome);
    return this;
  }

  public String scoreHome() {
    return super.getScoreHome();
  }

  @Override
  public SingleCompetitionMiddleModel_ scoreAway(String scoreAway) {
    onMutation();
    super.setScoreAway(scoreAway);
    return this;
  }

  public String scoreAway() {
    return super.getScoreAway();
  }

  @Override
  public SingleCompetitionMiddleModel_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  @Override
  public SingleCompetitionMiddleModel_ screeType(String screeType) {
    onMutation();
    super.setScreeType(screeType);
    return this;
  }

  public String screeType() {
    return super.getScreeType();
  }

  @Override
  public SingleCompetitionMiddleModel_ stadium(String stadium) {
    onMutation();
    super.setStadium(stadium);
    return this;
  }

  public String stadium() {
    return super.getStadium();
  }

  @Override
  public SingleCompetitionMiddleModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  @Override
  public SingleCompetitionMiddleModel_ resultDescription(String resultDescription) {
    onMutation();
    super.setResultDescription(resultDescription);
    return this;
  }

  public String resultDescription() {
    return super.getResultDescription();
  }

  @Override
  public SingleCompetitionMiddleModel_ payload(Match payload) {
    onMutation();
    super.setPayload(payload);
    return this;
  }

  public Match payload() {
    return super.getPayload();
  }

  @Override
  public SingleCompetitionMiddleModel_ statusDrawableId(int statusDrawableId) {
    onMutation();
    super.setStatusDrawableId(statusDrawableId);
    return this;
  }

  public int statusDrawableId() {
    return super.getStatusDrawableId();
  }

  @Override
  public SingleCompetitionMiddleModel_ timerColor(int timerColor) {
    onMutation();
    super.setTimerColor(timerColor);
    return this;
  }

  public int timerColor() {
    return super.getTimerColor();
  }

  @Override
  public SingleCompetitionMiddleModel_ homePenaltyWin(String homePenaltyWin) {
    onMutation();
    super.setHomePenaltyWin(homePenaltyWin);
    return this;
  }

  public String homePenaltyWin() {
    return super.getHomePenaltyWin();
  }

  @Override
  public SingleCompetitionMiddleModel_ awayPenaltyWin(String awayPenaltyWin) {
    onMutation();
    super.setAwayPenaltyWin(awayPenaltyWin);
    return this;
  }

  public String awayPenaltyWin() {
    return super.getAwayPenaltyWin();
  }

  @Override
  public SingleCompetitionMiddleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleCompetitionMiddleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SingleCompetitionMiddleHolder createNewHolder(ViewParent parent) {
    return new SingleCompetitionMiddleHolder();
  }

  @Override
  public SingleCompetitionMiddleModel_ reset() {
    // Restores every field to its default: listeners to null, strings to empty, the two int fields
    // to 0, then lets the superclass reset its own state.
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
    // The payload is the only data field reset to null rather than an empty string, so payload()
    // can return null after reset.
    super.setPayload(null);
    super.setStatusDrawableId(0);
    super.setTimerColor(0);
    super.setHomePenaltyWin("");
    super.setAwayPenaltyWin("");
    // The superclass reset comes last, after the fields of this class are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut, then a type check: an instance of the plain superclass is never equal to
    // this class.
    if (o == this) return true;
    if (!(o instanceof SingleCompetitionMiddleModel_)) {
      return false;
    }
    // The state held by the superclass must match before any field of this class is compared.
    if (!super.equals(o)) return false;
    SingleCompetitionMiddleModel_ that = (SingleCompetitionMiddleModel_) o;
    // Listeners count only by presence: two models with different non-null listeners are still
    // equal, so swapping one listener for another does not mark the row as changed.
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
    // String and Match fields use null-safe equals: two nulls are equal, one null is not, and the
    // empty string that reset stores differs from null.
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
    // The two int fields compare by value with no null case.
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
    // Mirrors equals field by field in the same order, so equal models always give equal hashes.
    // Example: with only onItemClick set among the six listeners and a superclass hash h, the
    // listener steps give 31^6 * h + 31; int overflow wraps silently and does not change that
    // equality.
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
    // Int fields enter the hash as they are, with no mixing beyond the factor 31.
    result = 31 * result + getStatusDrawableId();
    result = 31 * result + getTimerColor();
    result = 31 * result + (getHomePenaltyWin() != null ? getHomePenaltyWin().hashCode() : 0);
    result = 31 * result + (getAwayPenaltyWin() != null ? getAwayPenaltyWin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the two click listeners and all data fields, but not the four lifecycle listeners,
    // then appends the superclass text.
    return "SingleCompetitionMiddleModel_{"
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
