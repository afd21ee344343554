/*
 * Implements the builder on top of CommentTypeItemModel for one comment-type row in an Epoxy list.
 * Each listener and label setter calls onMutation() before writing, then returns this for
 * chaining. Four optional lifecycle listeners are kept in fields and called from the bind, unbind
 * and visibility hooks, before or after the parent's own handling. Epoxy diffs models with equals
 * and hashCode. Both compare the label by value but listeners only by presence, so replacing one
 * non-null listener with another does not count as a change.
 */
package de.fennotix.matches.comment_type.view_holders;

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

public class CommentTypeItemModel_ extends CommentTypeItemModel
        implements GeneratedModel<CommentTypeItemHolder>, CommentTypeItemModelBuilder {
    /**
     * Optional lifecycle callbacks; null means none is called. Only whether each is null takes
     * part in equals and hashCode.
     */
    private OnModelBoundListener<CommentTypeItemModel_, CommentTypeItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CommentTypeItemModel_, CommentTypeItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CommentTypeItemModel_, CommentTypeItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CommentTypeItemModel_, CommentTypeItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Adds through the parent first, then records the model's state at add time. The validation in
     * the bind hooks compares against that record.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Before binding, fails with the given message if the model's state differs from what was
     * recorded in addTo, for example when a setter ran after the model was added.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, CommentTypeItemHolder commentTypeItemHolder,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs first with the holder and adapter position. The second validation
     * then also catches changes the listener or the bind itself made.
     */
    @Override
    public void handlePostBind(final CommentTypeItemHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * onMutation() runs before the field is written, so a change after the model was added can be
     * reported. The other listener and label setters follow the same order.
     */
    @Override
    public CommentTypeItemModel_ onBind(
            OnModelBoundListener<CommentTypeItemModel_, CommentTypeItemHolder> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    /**
     * The parent unbind runs first, so the unbound listener sees the holder after the parent has
     * finished with it.
     */
    @Override
    public void unbind(CommentTypeItemHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CommentTypeItemModel_ onUnbind(
            OnModelUnboundListener<CommentTypeItemModel_, CommentTypeItemHolder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    /**
     * The listener is notified before the parent handles the new visibility state. The percentage
     * overload below uses the same order.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, CommentTypeItemHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CommentTypeItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CommentTypeItemModel_, CommentTypeItemHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, CommentTypeItemHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CommentTypeItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CommentTypeItemModel_, CommentTypeItemHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    /**
     * Wraps the callback so a click hands it the model, holder and position. A null argument
     * clears the handler instead of wrapping null.
     */
    @Override
    public CommentTypeItemModel_ onItemClick(OnModelClickListener<CommentTypeItemModel_, CommentTypeItemHolder> showListener) {
        onMutation();
        if (showListener == null) {
            this.onItemClick = null;
        } else {
            this.onItemClick = new WrappedEpoxyModelClickListener<>(showListener);
        }
        return this;
    }

    /**
     * Stores the View listener as given. Both onItemClick overloads write the same field, so the
     * last call wins.
     */
    @Override
    public CommentTypeItemModel_ onItemClick(View.OnClickListener showListener) {
        onMutation();
        this.onItemClick = showListener;
        return this;
    }

    /**
     * Returns whichever click listener is stored, including the wrapper created by the model-aware
     * overload.
     */
    public View.OnClickListener onItemClick() {
        return onItemClick;
    }

    /**
     * Writes through setLabel, so the parent owns the stored value; label() reads it back through
     * getLabel.
     */
    @Override
    public CommentTypeItemModel_ label(String label) {
        onMutation();
        super.setLabel(label);
        return this;
    }

    public String label() {
        return super.getLabel();
    }

    /**
     * The id, layout and span overloads delegate to EpoxyModel and only narrow the return type so
     * chaining keeps the concrete model.
     */
    @Override
    public CommentTypeItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CommentTypeItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CommentTypeItemModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public CommentTypeItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CommentTypeItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CommentTypeItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CommentTypeItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CommentTypeItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show, show(boolean) and hide forward the visibility flag to the parent and return this for
     * chaining.
     */
    @Override
    public CommentTypeItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CommentTypeItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CommentTypeItemModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Creates an empty holder for each new view; the parent argument is not used here.
     */
    @Override
    protected CommentTypeItemHolder createNewHolder(ViewParent parent) {
        return new CommentTypeItemHolder();
    }

    @Override
    public CommentTypeItemModel_ reset() {
        // Clears every listener to null and the label to empty before the parent reset, leaving the
        // model as freshly built.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.onItemClick = null;
        super.setLabel("");
        super.reset();
        return this;
    }

    /**
     * Parent fields are checked first, then listener presence and the label. For example, two
     * models both labelled "Tip", each with a different non-null onItemClick, are equal, so Epoxy
     * sees no change and does not rebind.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentTypeItemModel_)) return false;
        if (!super.equals(o)) return false;

        CommentTypeItemModel_ that = (CommentTypeItemModel_) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onItemClick == null) != (that.onItemClick == null)) return false;
        // Null-safe label check: two null labels match, while null against "" does not.
        if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null)
            return false;

        return true;
    }

    /**
     * Mirrors equals, so equal models hash alike. Each listener adds 1 if set or 0 if not, times
     * 31 per step. For example, a set click listener turns result r into 31*r + 1 before the
     * label's hash is folded in.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onItemClick != null ? 1 : 0);
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        return result;
    }

    /**
     * Only the click listener and label are printed before the parent's text; the four lifecycle
     * listeners are left out.
     */
    @Override
    public String toString() {
        return "CommentTypeItemModel_{" +
                "onItemClick=" + onItemClick +
                ", label=" + getLabel() +
                "}" + super.toString();
    }
}
