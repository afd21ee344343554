/*
 * Extends TeamPlayerOfficialFullScreenMiddleModel with a fluent Epoxy model. Each property setter
 * calls onMutation, writes through to the parent's setter and returns this, so a controller can
 * configure a row in one chained expression. Optional bound, unbound and visibility listeners are
 * stored here and invoked from the bind, unbind and visibility callbacks that the Epoxy adapter
 * drives. The expected order is configure, then addTo a controller, then bind; after addTo the
 * state is re-checked at pre-bind and post-bind, so it must not change. equals and hashCode cover
 * every displayed property but only whether each listener is set, and the controller's diffing
 * relies on them.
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
 * Builder methods return this concrete type rather than the parent, so a chain can continue into
 * the typed listener overloads; the holder type parameter ties every listener to
 * TeamPlayerOfficialFullScreenMiddleHolder.
 */
public class TeamPlayerOfficialFullScreenMiddleModel_ extends TeamPlayerOfficialFullScreenMiddleModel
        implements GeneratedModel<TeamPlayerOfficialFullScreenMiddleHolder>, TeamPlayerOfficialFullScreenMiddleModelBuilder {
    /**
     * Callbacks registered through onBind, onUnbind and the two onVisibility setters. All start
     * null, are null-checked before each call and are cleared by reset.
     */
    private OnModelBoundListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo hands the model to the controller first; addWithDebugValidation then records
        // the controller and the current state, so the later validate calls can detect changes
        // made after this point.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TeamPlayerOfficialFullScreenMiddleHolder object, final int position) {
        // Runs before the holder is bound. With debug validation on, a state that differs from the
        // one recorded at addTo is reported with this message, because the controller's diff was
        // computed from the earlier state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final TeamPlayerOfficialFullScreenMiddleHolder object, final int position) {
        // The bound listener runs before the check below, so a listener that mutates the model
        // during bind is reported with the "during the bind call" message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ onBind(OnModelBoundListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> listener) {
        // onMutation comes before the assignment, so a change to a model already added to a
        // controller is caught before any field is touched.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(TeamPlayerOfficialFullScreenMiddleHolder object) {
        // The parent's unbind runs first, and only then is the unbound listener told, with this
        // model and the holder.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ onUnbind(OnModelUnboundListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TeamPlayerOfficialFullScreenMiddleHolder object) {
        // The listener is notified before the parent's handling, the reverse of the order used in
        // unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TeamPlayerOfficialFullScreenMiddleHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // Percentages and pixel sizes are passed through unchanged, with the model and holder
            // added as the first two arguments.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // Parent handling runs after the listener, the same order as in onVisibilityStateChanged.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ onClick(
            OnModelClickListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> listener) {
        onMutation();
        // A null listener clears the stored handler instead of wrapping null, so onClick() then
        // returns null and equals and hashCode treat it as unset.
        if (listener == null) {
            this.onClick = null;
        } else {
            // WrappedEpoxyModelClickListener adapts the model-aware listener to
            // View.OnClickListener. On a click it looks up the bound model, the holder and the
            // adapter position and passes them to the listener.
            this.onClick = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ onClick(View.OnClickListener onClick) {
        onMutation();
        // This plain View.OnClickListener overload stores the value as given, null included,
        // without any wrapping.
        this.onClick = onClick;
        return this;
    }

    /**
     * The getter takes the property name without a prefix, beside the setter overloads; it returns
     * whichever form was stored last, wrapped or plain.
     */
    public View.OnClickListener onClick() {
        return onClick;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ onPlClick(
            OnModelClickListener<TeamPlayerOfficialFullScreenMiddleModel_, TeamPlayerOfficialFullScreenMiddleHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onPlClick = null;
        } else {
            // The same wrapping rule as onClick applies: null clears the handler and a non-null
            // listener is adapted to View.OnClickListener.
            this.onPlClick = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ onPlClick(View.OnClickListener onPlClick) {
        onMutation();
        this.onPlClick = onPlClick;
        return this;
    }

    public View.OnClickListener onPlClick() {
        return onPlClick;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ name(String name) {
        onMutation();
        // Every property setter below follows this pattern: onMutation, then a write through the
        // parent's setter, then return this. The matching getters read back through the parent's
        // getter.
        super.setName(name);
        return this;
    }

    public String name() {
        return super.getName();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ role(String role) {
        onMutation();
        super.setRole(role);
        return this;
    }

    public String role() {
        return super.getRole();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ number(String number) {
        onMutation();
        super.setNumber(number);
        return this;
    }

    public String number() {
        return super.getNumber();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ imageUrl(String imageUrl) {
        onMutation();
        super.setImageUrl(imageUrl);
        return this;
    }

    public String imageUrl() {
        return super.getImageUrl();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ yellowCard(boolean yellowCard) {
        onMutation();
        super.setYellowCard(yellowCard);
        return this;
    }

    /**
     * Boolean flags are primitives here, so they have no null case and reset sets them to false.
     */
    public boolean yellowCard() {
        return super.getYellowCard();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ redCard(boolean redCard) {
        onMutation();
        super.setRedCard(redCard);
        return this;
    }

    public boolean redCard() {
        return super.getRedCard();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ secYellowCard(boolean secYellowCard) {
        onMutation();
        super.setSecYellowCard(secYellowCard);
        return this;
    }

    public boolean secYellowCard() {
        return super.getSecYellowCard();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ orangeCard(boolean orangeCard) {
        onMutation();
        super.setOrangeCard(orangeCard);
        return this;
    }

    public boolean orangeCard() {
        return super.getOrangeCard();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ secOrangeCard(boolean secOrangeCard) {
        onMutation();
        super.setSecOrangeCard(secOrangeCard);
        return this;
    }

    public boolean secOrangeCard() {
        return super.getSecOrangeCard();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ subIn(boolean subIn) {
        onMutation();
        super.setSubIn(subIn);
        return this;
    }

    public boolean subIn() {
        return super.getSubIn();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ subOut(boolean subOut) {
        onMutation();
        super.setSubOut(subOut);
        return this;
    }

    public boolean subOut() {
        return super.getSubOut();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ goals(int goals) {
        onMutation();
        super.setGoals(goals);
        return this;
    }

    /**
     * The counts are plain ints. Nothing in this class checks their range, so negative values pass
     * through to the parent unchanged.
     */
    public int goals() {
        return super.getGoals();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ autoGoals(int autoGoals) {
        onMutation();
        super.setAutoGoals(autoGoals);
        return this;
    }

    public int autoGoals() {
        return super.getAutoGoals();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ penalties(int penalties) {
        onMutation();
        super.setPenalties(penalties);
        return this;
    }

    public int penalties() {
        return super.getPenalties();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ missedPenalties(int missedPenalties) {
        onMutation();
        super.setMissedPenalties(missedPenalties);
        return this;
    }

    public int missedPenalties() {
        return super.getMissedPenalties();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ sixMeters(int sixMeters) {
        onMutation();
        super.setSixMeters(sixMeters);
        return this;
    }

    public int sixMeters() {
        return super.getSixMeters();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ tenMeters(int tenMeters) {
        onMutation();
        super.setTenMeters(tenMeters);
        return this;
    }

    public int tenMeters() {
        return super.getTenMeters();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ pl(Boolean pl) {
        onMutation();
        // Unlike the other flags, this value is a boxed Boolean and can be null. reset sets it to
        // null, and equals and hashCode compare it null-safely.
        super.setPl(pl);
        return this;
    }

    public Boolean pl() {
        return super.getPl();
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ id(long id) {
        // The id overloads, layout, spanSizeOverride, show and hide only delegate to the parent
        // and narrow the return type for chaining; unlike the property setters, they make no
        // onMutation call of their own here.
        super.id(id);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
    ) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public TeamPlayerOfficialFullScreenMiddleModel_ reset() {
        // Listeners are cleared first. Then every property returns to its default: empty strings
        // for name, role and imageUrl, null for number and pl, false for the flags and 0 for the
        // counts.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.onClick = null;
        this.onPlClick = null;
        super.setName("");
        super.setRole("");
        // number defaults to null rather than an empty string, so a reset model's equals and
        // hashCode take their null branches for it.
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
        // The parent's reset runs last, after the fields declared for this model are restored.
        super.reset();
        return this;
    }

    @Override
    protected de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialFullScreenMiddleHolder createNewHolder(
            ViewParent parent) {
        // The parent view is not used. The holder is created empty and gets its views later, when
        // Epoxy binds it to the inflated layout.
        return new de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialFullScreenMiddleHolder();
    }

    @Override
    public boolean equals(Object o) {
        // The identity shortcut comes first, then the type check, then the parent's equals for its
        // own fields, before the fields of this model are compared.
        if (o == this) {
            return true;
        }
        if (!(o instanceof TeamPlayerOfficialFullScreenMiddleModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TeamPlayerOfficialFullScreenMiddleModel_ that = (TeamPlayerOfficialFullScreenMiddleModel_) o;
        // Listeners count only as set or unset. Two models holding different non-null listeners
        // are equal, so replacing a listener on a row that is already shown does not by itself
        // cause a rebind.
        if (
                (onModelBoundListener_epoxyGeneratedModel == null)
                        != (that.onModelBoundListener_epoxyGeneratedModel == null)
        ) {
            return false;
        }
        if (
                (onModelUnboundListener_epoxyGeneratedModel == null)
                        != (that.onModelUnboundListener_epoxyGeneratedModel == null)
        ) {
            return false;
        }
        if (
                (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                        != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
        ) {
            return false;
        }
        if (
                (onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                        != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)
        ) {
            return false;
        }
        // Click handlers follow the same set-or-unset rule, whether the stored value is a wrapped
        // model listener or a plain View.OnClickListener.
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        if ((onPlClick == null) != (that.onPlClick == null)) {
            return false;
        }
        // Strings and the boxed flag are compared null-safely: null equals only null, and an empty
        // string does not equal null, so a reset name and a null name differ.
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
        // Primitive flags and counts compare with !=. The fields are checked in the same order
        // that hashCode folds them, which keeps the two consistent.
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
        if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same fields as equals, starting from the parent's hash.
        // For example, with a parent hash of 7 and only the bound listener set, the first two
        // steps give 31*7+1 = 218, then 31*218+0 = 6758. Int overflow wraps silently, which does
        // not affect equality.
        int result = super.hashCode();
        // Each listener contributes only 1 or 0. equals ignores listener identity, so the hash
        // must ignore it too.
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
        // Counts add their raw value. With 218 carried in and goals set to 2, this step gives
        // 31*218+2 = 6760.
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
        // Lists onClick, onPlClick and every property, then appends the parent's string. The four
        // lifecycle listeners are left out.
        return "TeamPlayerOfficialFullScreenMiddleModel_{"
                +"onClick="
                + onClick
                + ", "
                + "onPlClick="
                + onPlClick
                + ", name="
                + getName()
                + ", role="
                + getRole()
                + ", number="
                + getNumber()
                + ", imageUrl="
                + getImageUrl()
                + ", yellowCard="
                + getYellowCard()
                + ", redCard="
                + getRedCard()
                + ", secYellowCard="
                + getSecYellowCard()
                + ", orangeCard="
                + getOrangeCard()
                + ", secOrangeCard="
                + getSecOrangeCard()
                + ", subIn="
                + getSubIn()
                + ", subOut="
                + getSubOut()
                + ", goals="
                + getGoals()
                + ", autoGoals="
                + getAutoGoals()
                + ", penalties="
                + getPenalties()
                + ", missedPenalties="
                + getMissedPenalties()
                + ", sixMeters="
                + getSixMeters()
                + ", tenMeters="
                + getTenMeters()
                + ", pl="
                + getPl()
                + "}"
                + super.toString();
    }
}
