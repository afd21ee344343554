/*
 * Holds the data and callbacks for one registration list row and exposes them as a fluent builder
 * for Epoxy. Each setter calls onMutation(), stores the value through the RegistrationItemModel
 * superclass setter and returns this, and each no-argument accessor reads the value back. addTo
 * registers the model for debug validation, and handlePreBind and handlePostBind then check that
 * its state has not changed. Values must therefore be set before addTo and left untouched
 * afterwards. The four lifecycle listeners live in fields here and are called from the bind,
 * unbind and visibility hooks. equals and hashCode drive diffing and compare listeners only by
 * whether they are set.
 */
package de.fennotix.registrations.view_holders;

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

import de.fennotix.registrations.controller.RegistrationAction;

/**
 * Extends RegistrationItemModel, which stores the content fields and click handlers, and
 * implements GeneratedModel, through which the library calls handlePreBind and handlePostBind
 * around each bind.
 */
public class RegistrationItemModel_ extends RegistrationItemModel implements GeneratedModel<RegistrationsHolder>, RegistrationItemModelBuilder {
    /**
     * Set through onBind, onUnbind, onVisibilityStateChanged and onVisibilityChanged. A null field
     * means no callback, and reset clears all four.
     */
    private OnModelBoundListener<RegistrationItemModel_, RegistrationsHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RegistrationItemModel_, RegistrationsHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<RegistrationItemModel_, RegistrationsHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<RegistrationItemModel_, RegistrationsHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public RegistrationItemModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added to the controller first and registered for validation second, so the
        // state checked at bind time is the state at the moment of adding.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final RegistrationsHolder object, final int position) {
        // Runs before the holder is filled. Changing any value that feeds hashCode between addTo
        // and this point makes this check report the given message with the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final RegistrationsHolder object, int position) {
        // The bound listener, if set, runs after the bind itself. If the listener changes the
        // model, the check on the next line reports it.
        if(onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public RegistrationItemModel_ onBind(OnModelBoundListener<RegistrationItemModel_, RegistrationsHolder> listener) {
        // onMutation comes before the assignment, so a change made after the model was added is
        // flagged before it takes effect.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(RegistrationsHolder object) {
        // The superclass unbind runs first, and only then does the unbound listener, if set,
        // receive the model and holder.
        super.unbind(object);
        if(onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public RegistrationItemModel_ onUnbind(OnModelUnboundListener<RegistrationItemModel_, RegistrationsHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, RegistrationsHolder object) {
        // The listener hears of the new visibility state before the superclass handles it.
        // onVisibilityChanged below keeps the same order.
        if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public RegistrationItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RegistrationItemModel_, RegistrationsHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RegistrationsHolder object) {
        if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public RegistrationItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<RegistrationItemModel_, RegistrationsHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public RegistrationItemModel_ title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    /**
     * The no-argument overload only reads the stored value and never calls onMutation.
     */
    public String title() {
        return super.getTitle();
    }

    @Override
    public RegistrationItemModel_ description(String description) {
        onMutation();
        super.setDescription(description);
        return this;
    }

    public String description() {
        return super.getDescription();
    }

    @Override
    public RegistrationItemModel_ date(String date) {
        onMutation();
        super.setDate(date);
        return this;
    }

    public String date() {
        return super.getDate();
    }

    @Override
    public RegistrationItemModel_ price(String price) {
        onMutation();
        super.setPrice(price);
        return this;
    }

    public String price() {
        return super.getPrice();
    }

    @Override
    public RegistrationItemModel_ status(String status) {
        onMutation();
        super.setStatus(status);
        return this;
    }

    public String status() {
        return super.getStatus();
    }

    @Override
    public RegistrationItemModel_ delete(boolean delete) {
        onMutation();
        super.setDelete(delete);
        return this;
    }

    public boolean delete() {
        return super.getDelete();
    }

    @Override
    public RegistrationItemModel_ action(RegistrationAction action) {
        onMutation();
        super.setAction(action);
        return this;
    }

    public RegistrationAction action() {
        return super.getAction();
    }

    @Override
    public RegistrationItemModel_ imageUrl(String imageUrl) {
        onMutation();
        super.setImageUrl(imageUrl);
        return this;
    }

    public String imageUrl() {
        return super.getImageUrl();
    }

    @Override
    public RegistrationItemModel_ onClick(OnModelClickListener<RegistrationItemModel_, RegistrationsHolder> listener) {
        onMutation();
        // A null listener clears the stored handler. Otherwise the listener is wrapped in
        // WrappedEpoxyModelClickListener, so it can be stored in the superclass as a plain
        // View.OnClickListener.
        if(listener==null) {
            super.setOnClick(null);
        } else {
            super.setOnClick(new WrappedEpoxyModelClickListener<RegistrationItemModel_, RegistrationsHolder>(listener));
        }
        return this;
    }

    @Override
    public RegistrationItemModel_ onClick(View.OnClickListener listener) {
        onMutation();
        super.setOnClick(listener);
        return this;
    }

    /**
     * When the handler was set through the model-aware overload, this returns the wrapper, not the
     * original listener.
     */
    public View.OnClickListener onClick() {
        return super.getOnClick();
    }

    @Override
    public RegistrationItemModel_ onCompleteOrderClick(OnModelClickListener<RegistrationItemModel_, RegistrationsHolder> listener) {
        onMutation();
        if(listener==null) {
            super.setOnCompleteOrderClick(null);
        } else {
            // Same null-or-wrap rule as onClick, applied to the complete-order handler.
            // onAddToCartClick below follows it too.
            super.setOnCompleteOrderClick(new WrappedEpoxyModelClickListener<RegistrationItemModel_, RegistrationsHolder>(listener));
        }
        return this;
    }

    @Override
    public RegistrationItemModel_ onCompleteOrderClick(View.OnClickListener listener) {
        onMutation();
        super.setOnCompleteOrderClick(listener);
        return this;
    }

    public View.OnClickListener onCompleteOrderClick() {
        return super.getOnCompleteOrderClick();
    }

    @Override
    public RegistrationItemModel_ onAddToCartClick(OnModelClickListener<RegistrationItemModel_, RegistrationsHolder> listener) {
        onMutation();
        if(listener==null) {
            super.setOnAddToCartClick(null);
        } else {
            super.setOnAddToCartClick(new WrappedEpoxyModelClickListener<RegistrationItemModel_, RegistrationsHolder>(listener));
        }
        return this;
    }

    @Override
    public RegistrationItemModel_ onAddToCartClick(View.OnClickListener listener) {
        onMutation();
        super.setOnAddToCartClick(listener);
        return this;
    }

    public View.OnClickListener onAddToCartClick() {
        return super.getOnAddToCartClick();
    }

    @Override
    public RegistrationItemModel_ chipColor(String chipColor) {
        onMutation();
        super.setChipColor(chipColor);
        return this;
    }

    public String chipColor() {
        return super.getChipColor();
    }

    @Override
    public RegistrationItemModel_ id(long id) {
        // The id, layout and span overrides delegate to EpoxyModel and only narrow the return type
        // to this class, so they chain with the setters above. They make no onMutation call of
        // their own here.
        super.id(id);
        return this;
    }

    @Override
    public RegistrationItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RegistrationItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public RegistrationItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RegistrationItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public RegistrationItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public RegistrationItemModel_ layout(int layout) {
        super.layout(layout);
        return this;
    }

    @Override
    public RegistrationItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public RegistrationItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public RegistrationItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RegistrationItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected RegistrationsHolder createNewHolder(ViewParent parent) {
        return new RegistrationsHolder();
    }

    @Override
    public RegistrationItemModel_ reset() {
        // Uses the superclass setters directly, so resetting makes no onMutation calls. The
        // listeners are cleared, text fields become empty strings, delete becomes false, the
        // handlers become null and chipColor becomes a fixed color string. Then super.reset()
        // resets the base model state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setTitle("");
        super.setDescription("");
        super.setDate("");
        super.setPrice("");
        super.setStatus("");
        super.setDelete(false);
        // The action defaults to the NoOp singleton rather than null, so getAction() is non-null
        // right after a reset.
        super.setAction(RegistrationAction.NoOp.INSTANCE);
        super.setImageUrl("");
        super.setOnClick(null);
        super.setOnCompleteOrderClick(null);
        super.setOnAddToCartClick(null);
        super.setChipColor("#818E9B");
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Checks run in this order: identity, then type, then whatever the superclass compares,
        // then each field below.
        if(o==this) return true;
        if(!(o instanceof RegistrationItemModel_ )) return false;
        if(!super.equals(o)) return false;
        RegistrationItemModel_ that = (RegistrationItemModel_) o;
        // A listener counts only by whether it is set. Two models holding different non-null bound
        // listeners are equal, so handing a rebuilt model a new listener object alone does not
        // make diffing see a change.
        if((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Text fields compare by value, and null matches only null. For example, a title of ""
        // after reset is unequal to a null title.
        if(getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if(getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        if(getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
            return false;
        }
        if(getPrice() != null ? !getPrice().equals(that.getPrice()) : that.getPrice() != null) {
            return false;
        }
        if(getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }
        // delete is a primitive, so it is compared directly without a null check.
        if(getDelete() != that.getDelete()) {
            return false;
        }
        if(getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
            return false;
        }
        if(getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
            return false;
        }
        // Click handlers follow the same presence-only rule as the lifecycle listeners, so a row
        // rebuilt with a new lambda for the same handler stays equal.
        if((getOnClick() == null) != (that.getOnClick() == null)) {
            return false;
        }
        if((getOnCompleteOrderClick() == null) != (that.getOnCompleteOrderClick() == null)) {
            return false;
        }
        if((getOnAddToCartClick() == null) != (that.getOnAddToCartClick() == null)) {
            return false;
        }
        if(getChipColor() != null ? !getChipColor().equals(that.getChipColor()) : that.getChipColor() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields in the same order as equals, each step multiplying by 31, so equal
        // models hash equally. Example: with super.hashCode() = h and only the bound listener set,
        // the first four steps give 31h+1, then 961h+31, then 29791h+961, then 923521h+29791.
        // Overflow wraps silently. The validation checks compare this value, so a changed title
        // trips them but swapping one non-null listener for another does not.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
        result = 31 * result + (getPrice() != null ? getPrice().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getDelete() ? 1 : 0);
        result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
        result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
        result = 31 * result + (getOnClick() != null ? 1 : 0);
        result = 31 * result + (getOnCompleteOrderClick() != null ? 1 : 0);
        result = 31 * result + (getOnAddToCartClick() != null ? 1 : 0);
        result = 31 * result + (getChipColor() != null ? getChipColor().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the content fields and the three click handlers but not the four lifecycle
        // listeners, then appends the superclass string. Handlers print through their own
        // toString.
        return "RegistrationItemModel_{" +
                "title=" + getTitle() +
                ", description=" + getDescription() +
                ", date=" + getDate() +
                ", price=" + getPrice() +
                ", status=" + getStatus() +
                ", delete=" + getDelete() +
                ", action=" + getAction() +
                ", imageUrl=" + getImageUrl() +
                ", onClick=" + getOnClick() +
                ", onCompleteOrderClick=" + getOnCompleteOrderClick() +
                ", onAddToCartClick=" + getOnAddToCartClick() +
                ", chipColor=" + getChipColor() +
                "}" + super.toString();
    }
}
