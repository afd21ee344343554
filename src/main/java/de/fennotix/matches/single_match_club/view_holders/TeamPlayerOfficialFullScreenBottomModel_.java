/*
 * Epoxy list model for one player or official row, layered on
 * TeamPlayerOfficialFullScreenBottomModel and bound through
 * TeamPlayerOfficialFullScreenBottomHolder. Each chained setter calls onMutation() before writing
 * a field in the superclass, so Epoxy can flag changes made after the model was added to a
 * controller. addTo records the model's state, and the pre-bind and post-bind hooks check it
 * against the current hashCode. That makes equals and hashCode the contract for which fields count
 * when Epoxy diffs and validates. Bind, unbind and visibility callbacks forward to optional
 * listeners stored here, and reset clears every field so the instance can be reused.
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
 * Implements the builder interface, so every setter returns this subclass type and calls can be
 * chained.
 */
public class TeamPlayerOfficialFullScreenBottomModel_ extends TeamPlayerOfficialFullScreenBottomModel implements GeneratedModel<TeamPlayerOfficialFullScreenBottomHolder>, TeamPlayerOfficialFullScreenBottomModelBuilder {
    /**
     * Optional lifecycle callbacks, each null until set through its onX(listener) method; a null
     * field means the matching hook does nothing extra.
     */
    private OnModelBoundListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> boundListener;
    private OnModelUnboundListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> visibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass adds the model to the controller first; the debug-validation call then
        // records state that the later validateStateHasNotChangedSinceAdded checks compare
        // against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final TeamPlayerOfficialFullScreenBottomHolder object, final int position) {
        // Runs before binding: if any field in hashCode changed since addTo, Epoxy reports it here
        // with this message and the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final TeamPlayerOfficialFullScreenBottomHolder object,
            int position) {
        // The bound listener runs before the second check, so a listener that changes the model
        // during bind is caught by the validation that follows.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ onBind(
            OnModelBoundListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> listener) {
        // Setting a listener counts as a mutation; equals and hashCode see only whether a listener
        // is present, so going from null to non-null changes the model's identity for diffing.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public void unbind(TeamPlayerOfficialFullScreenBottomHolder object) {
        // The superclass unbind runs first and the listener is told afterwards, so it sees the
        // holder after the base class has finished.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ onUnbind(
            OnModelUnboundListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            TeamPlayerOfficialFullScreenBottomHolder object) {
        // The listener is told before the superclass handles the new state.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, TeamPlayerOfficialFullScreenBottomHolder object) {
        // Same order as the state callback: the listener gets the percentages and pixel sizes
        // first, then the superclass.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ onClick(
            OnModelClickListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> listener) {
        onMutation();
        // A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it can be stored
        // in the plain View.OnClickListener field; passing null clears the field.
        if (listener == null) {
            this.onClick = null;
        } else {
            this.onClick = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ onClick(
            View.OnClickListener listener) {
        onMutation();
        // Both onClick overloads write the same field, so whichever is called last wins.
        this.onClick = listener;
        return this;
    }

    /**
     * Plain accessor with no mutation check, so reading is allowed at any time.
     */
    public View.OnClickListener onClick() {
        return onClick;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ onPlClick(
            OnModelClickListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> listener) {
        // Same wrap-or-clear rule as onClick, applied to the separate onPlClick field.
        onMutation();
        if (listener == null) {
            this.onPlClick = null;
        } else {
            this.onPlClick = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ onPlClick(
            View.OnClickListener listener) {
        onMutation();
        this.onPlClick = listener;
        return this;
    }

    public View.OnClickListener onPlClick() {
        return onPlClick;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ name(String name) {
        // The setters from here on share one pattern: onMutation() first, then the superclass
        // setter, then return this for chaining.
        onMutation();
        super.setName(name);
        return this;
    }

    /**
     * Each no-argument overload is a read-only accessor that forwards to the superclass getter.
     */
    public String name() {
        return super.getName();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ role(String role) {
        onMutation();
        super.setRole(role);
        return this;
    }

    public String role() {
        return super.getRole();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ number(String number) {
        onMutation();
        // No null check, so a null number is stored as given; equals and hashCode treat null as a
        // value of its own.
        super.setNumber(number);
        return this;
    }

    public String number() {
        return super.getNumber();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ imageUrl(String imageUrl) {
        onMutation();
        super.setImageUrl(imageUrl);
        return this;
    }

    public String imageUrl() {
        return super.getImageUrl();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ yellowCard(boolean yellowCard) {
        onMutation();
        super.setYellowCard(yellowCard);
        return this;
    }

    public boolean yellowCard() {
        return super.getYellowCard();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ redCard(boolean redCard) {
        onMutation();
        super.setRedCard(redCard);
        return this;
    }

    public boolean redCard() {
        return super.getRedCard();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ secYellowCard(boolean secYellowCard) {
        onMutation();
        super.setSecYellowCard(secYellowCard);
        return this;
    }

    public boolean secYellowCard() {
        return super.getSecYellowCard();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ orangeCard(boolean orangeCard) {
        onMutation();
        super.setOrangeCard(orangeCard);
        return this;
    }

    public boolean orangeCard() {
        return super.getOrangeCard();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ secOrangeCard(boolean secOrangeCard) {
        onMutation();
        super.setSecOrangeCard(secOrangeCard);
        return this;
    }

    public boolean secOrangeCard() {
        return super.getSecOrangeCard();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ subIn(boolean subIn) {
        onMutation();
        super.setSubIn(subIn);
        return this;
    }

    public boolean subIn() {
        return super.getSubIn();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ subOut(boolean subOut) {
        onMutation();
        super.setSubOut(subOut);
        return this;
    }

    public boolean subOut() {
        return super.getSubOut();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ goals(int goals) {
        onMutation();
        super.setGoals(goals);
        return this;
    }

    public int goals() {
        return super.getGoals();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ autoGoals(int autoGoals) {
        onMutation();
        super.setAutoGoals(autoGoals);
        return this;
    }

    public int autoGoals() {
        return super.getAutoGoals();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ penalties(int penalties) {
        onMutation();
        super.setPenalties(penalties);
        return this;
    }

    public int penalties() {
        return super.getPenalties();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ missedPenalties(int missedPenalties) {
        onMutation();
        super.setMissedPenalties(missedPenalties);
        return this;
    }

    public int missedPenalties() {
        return super.getMissedPenalties();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ sixMeters(int sixMeters) {
        onMutation();
        super.setSixMeters(sixMeters);
        return this;
    }

    public int sixMeters() {
        return super.getSixMeters();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ tenMeters(int tenMeters) {
        onMutation();
        super.setTenMeters(tenMeters);
        return this;
    }

    public int tenMeters() {
        return super.getTenMeters();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ pl(Boolean pl) {
        onMutation();
        super.setPl(pl);
        return this;
    }

    public Boolean pl() {
        return super.getPl();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ id(long id) {
        // The id, layout, spanSizeOverride, show and hide overloads do not call onMutation here;
        // they delegate to the superclass and narrow the return type for chaining.
        super.id(id);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ layout(int layoutRes) {
        // Sets the layout resource the superclass inflates for this row.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected TeamPlayerOfficialFullScreenBottomHolder createNewHolder(ViewParent parent) {
        // Returns a new holder with no views; Epoxy then gives it the inflated item view before
        // the first bind.
        return new TeamPlayerOfficialFullScreenBottomHolder();
    }

    @Override
    public TeamPlayerOfficialFullScreenBottomModel_ reset() {
        // Returns every field to its default: listeners to null, strings to empty, flags to false,
        // counts to 0 and pl to null. This way a reused model carries no state from its earlier
        // use. super.reset() runs last, after the subclass fields are cleared.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        onClick = null;
        onPlClick = null;
        super.setName("");
        super.setRole("");
        // Unlike name, role and imageUrl, which reset to "", number resets to null, so number()
        // returns null on a reset model.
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
        // The superclass equality is checked first; only then are this class's fields compared one
        // by one, returning false at the first difference.
        if (this == o) return true;
        if (!(o instanceof TeamPlayerOfficialFullScreenBottomModel_)) return false;
        if (!super.equals(o)) return false;
        TeamPlayerOfficialFullScreenBottomModel_ that = (TeamPlayerOfficialFullScreenBottomModel_) o;
        // Listeners count only by presence, so replacing one non-null listener with another leaves
        // two models equal and Epoxy does not rebind for that change alone.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
        if ((onClick == null) != (that.onClick == null)) return false;
        if ((onPlClick == null) != (that.onPlClick == null)) return false;
        // Null-safe string check: two nulls are equal, and null against "" is not; after reset
        // name is "" while a fresh model's default comes from the superclass.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        if (getRole() != null ? !getRole().equals(that.getRole()) : that.getRole() != null) return false;
        if (getNumber() != null ? !getNumber().equals(that.getNumber()) : that.getNumber() != null) return false;
        if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) return false;
        if (getYellowCard() != that.getYellowCard()) return false;
        if (getRedCard() != that.getRedCard()) return false;
        if (getSecYellowCard() != that.getSecYellowCard()) return false;
        if (getOrangeCard() != that.getOrangeCard()) return false;
        if (getSecOrangeCard() != that.getSecOrangeCard()) return false;
        if (getSubIn() != that.getSubIn()) return false;
        if (getSubOut() != that.getSubOut()) return false;
        if (getGoals() != that.getGoals()) return false;
        if (getAutoGoals() != that.getAutoGoals()) return false;
        if (getPenalties() != that.getPenalties()) return false;
        if (getMissedPenalties() != that.getMissedPenalties()) return false;
        if (getSixMeters() != that.getSixMeters()) return false;
        if (getTenMeters() != that.getTenMeters()) return false;
        // Boolean.equals is used because pl is boxed; comparing with != would check object
        // identity, not the value.
        if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields in the same order as equals, so equal models always get equal
        // hashes, which the add/bind validation needs.
        int result = super.hashCode();
        // A listener adds 1 if set and 0 if not; each step is result = 31 * result + x.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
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
        // The counts are added directly; for example, with r before goals, goals=2 and autoGoals=1
        // give (31r + 2) * 31 + 1 = 961r + 63, and the int arithmetic may wrap around on overflow.
        result = 31 * result + getGoals();
        result = 31 * result + getAutoGoals();
        result = 31 * result + getPenalties();
        result = 31 * result + getMissedPenalties();
        result = 31 * result + getSixMeters();
        result = 31 * result + getTenMeters();
        result = 31 * result + (getPl() != null ? getPl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists both click listeners and every data field but not the four lifecycle listeners,
        // then appends the superclass's own string.
        return "TeamPlayerOfficialFullScreenBottomModel_{" +
                "onClick=" + onClick +
                ", onPlClick=" + onPlClick +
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
