/*
 * Holds the display values of one match row (teams, scores, date, stadium, status, penalty winners
 * and a Match payload) for an Epoxy list, and wires optional callbacks into its bind, unbind,
 * visibility and click events. Each value setter calls onMutation, writes through the superclass
 * setter and returns this, so values can be chained in one expression. Adding the model to a
 * controller runs debug validation, and the pre-bind and post-bind hooks check that the state has
 * not changed since then, so every value must be set before the model is added. equals and
 * hashCode cover every value field but only whether each listener is set, and those checks compare
 * against that state.
 */
package de.fennotix.matches.matches.view_holders;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
public class MatchInfoMiddleModel_ extends MatchInfoMiddleModel
    implements GeneratedModel<MatchInfoMiddleHolder>, MatchInfoMiddleModelBuilder {
  /**
   * Optional callback that handlePostBind runs after each bind; null means none. The three
   * listener fields below work the same way for unbind, visibility state and visibility amount.
   */
  private OnModelBoundListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, so the bind-time checks below can tell
    // whether a setter ran afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, MatchInfoMiddleHolder object,
      final int position) {
    // Runs before each bind and fails if any value changed after addTo, for example if home was
    // set to a new name after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final MatchInfoMiddleHolder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes a value of
    // this model is reported right here.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Passing null removes the listener. onMutation runs before the field is written, so a change to
   * a model that was already added can be caught.
   */
  public MatchInfoMiddleModel_ onBind(
      OnModelBoundListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MatchInfoMiddleHolder object) {
    // The superclass unbinds first, and the listener is called only after that.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public MatchInfoMiddleModel_ onUnbind(
      OnModelUnboundListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MatchInfoMiddleHolder object) {
    // The listener hears the new state before the superclass handles it; onVisibilityChanged below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public MatchInfoMiddleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MatchInfoMiddleHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public MatchInfoMiddleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Wraps the model-aware listener into a View.OnClickListener and stores it in onItemClick; null
   * clears it. onPinClick and onStatusClick follow the same pattern.
   */
  @NonNull
  public MatchInfoMiddleModel_ onItemClick(@Nullable OnModelClickListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> listener) {
    onMutation();
    if (listener == null) {
      onItemClick = null;
    } else {
      onItemClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores the listener as given, with no wrapping, and replaces any listener set earlier through
   * either overload.
   */
  @NonNull
  public MatchInfoMiddleModel_ onItemClick(@Nullable View.OnClickListener listener) {
    onMutation();
    this.onItemClick = listener;
    return this;
  }

  public View.OnClickListener onItemClick() {
    return onItemClick;
  }

  @NonNull
  public MatchInfoMiddleModel_ onPinClick(@Nullable OnModelClickListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> listener) {
    onMutation();
    if (listener == null) {
      onPinClick = null;
    } else {
      onPinClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @NonNull
  public MatchInfoMiddleModel_ onPinClick(@Nullable View.OnClickListener listener) {
    onMutation();
    this.onPinClick = listener;
    return this;
  }

  public View.OnClickListener onPinClick() {
    return onPinClick;
  }

  @NonNull
  public MatchInfoMiddleModel_ onStatusClick(
      @Nullable OnModelClickListener<MatchInfoMiddleModel_, MatchInfoMiddleHolder> listener) {
    onMutation();
    if (listener == null) {
      onStatusClick = null;
    } else {
      onStatusClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @NonNull
  public MatchInfoMiddleModel_ onStatusClick(@Nullable View.OnClickListener listener) {
    onMutation();
    this.onStatusClick = listener;
    return this;
  }

  public View.OnClickListener onStatusClick() {
    return onStatusClick;
  }


  /**
   * Every value setter has this shape: mark the mutation, write through the superclass setter,
   * return this. Each matching no-argument method reads the value back through the superclass
   * getter.
   */
  @Override
  public MatchInfoMiddleModel_ fId(long fId) {
    onMutation();
    super.setFId(fId);
    return this;
  }

  public long fId() {
    return super.getFId();
  }

  
  @Override
  public MatchInfoMiddleModel_ home(String home) {
    onMutation();
    super.setHome(home);
    return this;
  }

  public String home() {
    return super.getHome();
  }

  
  @Override
  public MatchInfoMiddleModel_ away(String away) {
    onMutation();
    super.setAway(away);
    return this;
  }

  public String away() {
    return super.getAway();
  }

  
  @Override
  public MatchInfoMiddleModel_ scoreHome(String scoreHome) {
    onMutation();
    super.setScoreHome(scoreHome);
    return this;
  }

  public String scoreHome() {
    return super.getScoreHome();
  }

  
  @Override
  public MatchInfoMiddleModel_ scoreAway(String scoreAway) {
    onMutation();
    super.setScoreAway(scoreAway);
    return this;
  }

  public String scoreAway() {
    return super.getScoreAway();
  }

  
  @Override
  public MatchInfoMiddleModel_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  
  @Override
  public MatchInfoMiddleModel_ screeType(int screeType) {
    onMutation();
    super.setScreeType(screeType);
    return this;
  }

  public int screeType() {
    return super.getScreeType();
  }

  
  @Override
  public MatchInfoMiddleModel_ statusId(int statusId) {
    onMutation();
    super.setStatusId(statusId);
    return this;
  }

  public int statusId() {
    return super.getStatusId();
  }

  
  /**
   * equals and hashCode call the payload's own equals and hashCode, so changing the payload object
   * after the model is added can change this model's hash.
   */
  @Override
  public MatchInfoMiddleModel_ payload(Match payload) {
    onMutation();
    super.setPayload(payload);
    return this;
  }

  public Match payload() {
    return super.getPayload();
  }

  
  @Override
  public MatchInfoMiddleModel_ stadium(String stadium) {
    onMutation();
    super.setStadium(stadium);
    return this;
  }

  public String stadium() {
    return super.getStadium();
  }

  
  @Override
  public MatchInfoMiddleModel_ role(String role) {
    onMutation();
    super.setRole(role);
    return this;
  }

  public String role() {
    return super.getRole();
  }

  
  @Override
  public MatchInfoMiddleModel_ resultDescription(String resultDescription) {
    onMutation();
    super.setResultDescription(resultDescription);
    return this;
  }

  public String resultDescription() {
    return super.getResultDescription();
  }

  
  @Override
  public MatchInfoMiddleModel_ statusDrawableId(int statusDrawableId) {
    onMutation();
    super.setStatusDrawableId(statusDrawableId);
    return this;
  }

  public int statusDrawableId() {
    return super.getStatusDrawableId();
  }

  
  @Override
  public MatchInfoMiddleModel_ timerColor(int timerColor) {
    onMutation();
    super.setTimerColor(timerColor);
    return this;
  }

  public int timerColor() {
    return super.getTimerColor();
  }

  
  @Override
  public MatchInfoMiddleModel_ homePenaltyWin(String homePenaltyWin) {
    onMutation();
    super.setHomePenaltyWin(homePenaltyWin);
    return this;
  }

  public String homePenaltyWin() {
    return super.getHomePenaltyWin();
  }

  
  @Override
  public MatchInfoMiddleModel_ awayPenaltyWin(String awayPenaltyWin) {
    onMutation();
    super.setAwayPenaltyWin(awayPenaltyWin);
    return this;
  }

  public String awayPenaltyWin() {
    return super.getAwayPenaltyWin();
  }

  /**
   * The id, layout, span and show overloads only call the superclass and return this typed as this
   * class, so a chain can carry on into the setters above.
   */
  @Override
  public MatchInfoMiddleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public MatchInfoMiddleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchInfoMiddleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MatchInfoMiddleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchInfoMiddleModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MatchInfoMiddleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public MatchInfoMiddleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MatchInfoMiddleModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MatchInfoMiddleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchInfoMiddleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchInfoMiddleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MatchInfoMiddleHolder createNewHolder(ViewParent parent) {
    return new MatchInfoMiddleHolder();
  }

  @Override
  public MatchInfoMiddleModel_ reset() {
    // Puts every field back to its default, with empty texts, null for other references and 0 for
    // numbers, before the superclass reset, so a reused instance carries nothing over from its
    // previous use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onItemClick = null;
    onPinClick = null;
    onStatusClick = null;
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
    // Checks run in order: same instance, type, superclass equality, whether each listener is set,
    // then every value field. The first mismatch returns false.
    if (o == this) {
      return true;
    }
    if (!(o instanceof MatchInfoMiddleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MatchInfoMiddleModel_ that = (MatchInfoMiddleModel_) o;
    // Listeners count only as null or not null, so two models with equal values that hold
    // different click listener instances are equal.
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
    if (getFId() != that.getFId()) {
      return false;
    }
    // Null-safe comparison: two nulls match, but null and an empty string do not. A model fresh
    // from reset, with empty texts, therefore differs from one whose home was set to null.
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
    // The last field's comparison is the result itself, so the method returns true only when every
    // earlier check has passed.
    return getAwayPenaltyWin() != null ? getAwayPenaltyWin().equals(that.getAwayPenaltyWin()) : that.getAwayPenaltyWin() == null;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field's part, over the same fields and in the
    // same order as equals, so equal models hash alike.
    int result = super.hashCode();
    // A listener adds 1 when set and 0 when not, which matches the null-only check in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    result = 31 * result + (onPinClick != null ? 1 : 0);
    result = 31 * result + (onStatusClick != null ? 1 : 0);
    // Folds the 64-bit fId into 32 bits. For fId 4294967301 the high word is 1 and the low word is
    // 5; the XOR leaves a low word of 4, so 4 is added.
    result = 31 * result + (int) (getFId() ^ (getFId() >>> 32));
    result = 31 * result + (getHome() != null ? getHome().hashCode() : 0);
    result = 31 * result + (getAway() != null ? getAway().hashCode() : 0);
    result = 31 * result + (getScoreHome() != null ? getScoreHome().hashCode() : 0);
    result = 31 * result + (getScoreAway() != null ? getScoreAway().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    // The int fields are added unchanged and need no folding.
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
    // Lists the three click listeners and every value, then appends the superclass string; the
    // bind, unbind and visibility listeners are left out.
    return "MatchInfoMiddleModel_{"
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
