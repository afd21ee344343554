/*
 * Concrete row model for a transition-status list, which Epoxy instantiates, binds and diffs.
 * Fluent setters either write row data into the superclass through its setters or store lifecycle
 * listeners in private fields, each after onMutation so Epoxy can flag changes to a model already
 * added to a controller. During binding Epoxy calls handlePreBind, binds the holder, then calls
 * handlePostBind, and both checks compare the model with its state when it was added. equals and
 * hashCode cover the row data plus whether each listener is set, and diffing and those checks
 * depend on them. reset returns every field to its default.
 */
package de.fennotix.matches.transition_status_list.view_holders;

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
import com.renvifen.api.models.TransitionStatus;

public class TransitionStatusItemModel_ extends TransitionStatusItemModel
        implements GeneratedModel<TransitionStatusItemHolder>, TransitionStatusItemModelBuilder {
    /**
     * Optional lifecycle callbacks, null when unset; equals and hashCode look only at whether each
     * one is set, so replacing one listener with another does not make the model count as changed.
     */
    private OnModelBoundListener<TransitionStatusItemModel_, TransitionStatusItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TransitionStatusItemModel_, TransitionStatusItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TransitionStatusItemModel_, TransitionStatusItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TransitionStatusItemModel_, TransitionStatusItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Adds the model through the superclass, then runs Epoxy's debug validation of that add.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before the holder is bound, so a change made to the model after it was added but before
     * binding is reported here with this message.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TransitionStatusItemHolder object,
                              final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
                + "controller and being bound.", position);

    }

    /**
     * The bound listener fires first and the state check runs afterwards, so a listener that
     * changes the model during binding is caught by the check.
     */
    @Override
    public void handlePostBind(final TransitionStatusItemHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * onMutation runs before the field is written, which lets Epoxy flag the change on a model
     * that is already added; passing null clears the callback.
     */
    @Override
    public TransitionStatusItemModel_ onBind(
            OnModelBoundListener<TransitionStatusItemModel_, TransitionStatusItemHolder> listener) {
                onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The superclass unbind runs before the unbound listener, so the listener sees the holder
     * after the base cleanup.
     */
    @Override
    public void unbind(TransitionStatusItemHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public TransitionStatusItemModel_ onUnbind(
            OnModelUnboundListener<TransitionStatusItemModel_, TransitionStatusItemHolder> listener) {
                onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The listener is notified before the superclass handler, and it receives the visibility state
     * last, after the model and holder.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         TransitionStatusItemHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public TransitionStatusItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TransitionStatusItemModel_, TransitionStatusItemHolder> listener) {
                onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Same order as the state callback: the listener first, with the percentages and pixel sizes
     * passed through unchanged, then the superclass.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    TransitionStatusItemHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public TransitionStatusItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TransitionStatusItemModel_, TransitionStatusItemHolder> listener) {
                onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }



    /**
     * A null listener clears the click handler; otherwise it is wrapped in
     * WrappedEpoxyModelClickListener so the listener receives the model and holder instead of only
     * a View. Both overloads write the same onStatusClick field, so the last call wins.
     */
    @Override
    public TransitionStatusItemModel_ onStatusClick(
                OnModelClickListener<TransitionStatusItemModel_, TransitionStatusItemHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onStatusClick = null;
        } else {
            this.onStatusClick = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

        @Override
        public TransitionStatusItemModel_ onStatusClick(
                View.OnClickListener onStatusClick) {
                onMutation();
                this.onStatusClick = onStatusClick;
                return this;
        }

    /**
     * Returns the stored click handler, which may be the wrapper built above, a plain listener, or
     * null.
     */
    public View.OnClickListener onStatusClick() {
                return onStatusClick;
        }

        /**
         * The row-data setters share one pattern: onMutation, then the superclass setter, then
         * return this for chaining; the matching no-argument methods read the value back through
         * the superclass getters.
         */
        @Override
        public TransitionStatusItemModel_ status(String status) {
                onMutation();
                super.setStatus(status);
                return this;
        }

    public String status() {
                return super.getStatus();
        }

        @Override
        public TransitionStatusItemModel_ statusId(int statusId) {
                onMutation();
                super.setStatusId(statusId);
                return this;
        }

    public int statusId() {
                return super.getStatusId();
        }

        @Override
        public TransitionStatusItemModel_ selected(boolean selected) {
                onMutation();
                super.setSelected(selected);
                return this;
        }

    public boolean selected() {
                return super.getSelected();
        }

        @Override
        public TransitionStatusItemModel_ payload(TransitionStatus payload) {
                onMutation();
                super.setPayload(payload);
                return this;
        }

    public TransitionStatus payload() {
                return super.getPayload();
        }

    /**
     * The id, layout, spanSizeOverride and visibility overloads only delegate to EpoxyModel,
     * narrowing the return type to this class so chained calls can still reach the row setters.
     */
    @Override
    public TransitionStatusItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TransitionStatusItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TransitionStatusItemModel_ id(long id, long secondId) {
        super.id(id, secondId);
        return this;
    }

    @Override
    public TransitionStatusItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TransitionStatusItemModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public TransitionStatusItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TransitionStatusItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TransitionStatusItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }



    @Override
    public TransitionStatusItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TransitionStatusItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TransitionStatusItemModel_ hide() {
                super.hide();
                return this;
        }

    /**
     * Each new view slot gets a fresh, empty holder; the parent is not used here.
     */
    @Override
    protected TransitionStatusItemHolder createNewHolder(ViewParent parent) {
        return new TransitionStatusItemHolder();
    }


    /**
     * Clears the listeners and the click handler, and resets the row data through the superclass
     * setters, before super.reset() clears the base model state. Status goes to an empty string,
     * not null, so afterwards it compares equal only to another empty status.
     */
    @Override
    public TransitionStatusItemModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
                onStatusClick = null;
                super.setStatus("");
                super.setStatusId(0);
                super.setSelected(false);
                super.setPayload(null);
        super.reset();
        return this;
    }


    /**
     * Row data is compared by value, and a null status or payload equals only null. Listeners and
     * the click handler count only by whether they are present, so two models with different
     * non-null click handlers still compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransitionStatusItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        TransitionStatusItemModel_ that = (TransitionStatusItemModel_) o;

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
                if ((onStatusClick == null) != (that.onStatusClick == null)) {
                        return false;
                }
                if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }
        if (getStatusId() != that.getStatusId()) {
            return false;
        }
        if (getSelected() != that.getSelected()) {
            return false;
        }
        if (getPayload() != null ? !getPayload().equals(that.getPayload()) : that.getPayload() != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: each listener adds 1 if set and 0 if not, and each data field adds its own
     * hash, with the running value multiplied by 31 before every step. For example, two models
     * that differ only in statusId by 1 have hashes that differ by 31 × 31 = 961 (modulo int
     * wraparound), because two more fields are folded in after it.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
                result = 31 * result + (onStatusClick != null ? 1 : 0);
                result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
                result = 31 * result + getStatusId();
                result = 31 * result + (getSelected() ? 1 : 0);
                result = 31 * result + (getPayload() != null ? getPayload().hashCode() : 0);
        return result;
    }

    /**
     * Lists the click handler and the row data, then appends the superclass string; the lifecycle
     * listeners are left out.
     */
    @Override
    public String toString() {
        return "TransitionStatusItemModel_{" +
                "onStatusClick=" + onStatusClick +
                ", status=" + getStatus() +
                ", statusId=" + getStatusId() +
                ", selected=" + getSelected() +
                ", payload=" + getPayload() +
                "}" + super.toString();
    }
}
