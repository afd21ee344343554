/*
 * Implements the report row builder on top of ReportItemModel, adding four optional lifecycle and
 * visibility listeners and chainable setters for title, click, id, layout and visibility. Every
 * listener, title and click setter calls onMutation first. addTo records the model's state so that
 * handlePreBind and handlePostBind can detect changes made after the model was added. equals and
 * hashCode cover the title by value and each listener and the click handler only by whether it is
 * set; these are what that change check and list diffing compare.
 */
package de.fennotix.matches.match_reports.view_holder;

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
 * Generated file. Do not modify! */
public class ReportItemModel_ extends ReportItemModel
        implements GeneratedModel<ReportItemHolder>, ReportItemModelBuilder {
    /**
     * Optional callbacks, where null means none. reset clears them, and equals and hashCode count
     * each one only by whether it is null.
     */
    private OnModelBoundListener<ReportItemModel_, ReportItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ReportItemModel_, ReportItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ReportItemModel_, ReportItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ReportItemModel_, ReportItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo puts the model into the controller first; addWithDebugValidation then
        // captures the state that later changes are checked against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ReportItemHolder object,
            final int position) {
        // Runs before the holder is filled. A setter called between adding and binding changes the
        // captured state and makes this check fail with the given message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
                + "controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ReportItemHolder object, final int position) {
        // The bound listener runs before the second check, so a listener that alters the model
        // during binding is reported as well.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ReportItemModel_ onBind(
            OnModelBoundListener<ReportItemModel_, ReportItemHolder> listener) {
        // onMutation guards against changing a model that already sits in a controller; every
        // listener, title and click setter in this class begins with it.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ReportItemHolder object) {
        // The inherited unbind runs before the listener, so the listener sees the holder only
        // after that step.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public ReportItemModel_ onUnbind(
            OnModelUnboundListener<ReportItemModel_, ReportItemHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final ReportItemHolder object) {
        // The caller's listener is notified before the inherited handler, the reverse of the order
        // used in unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ReportItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ReportItemModel_, ReportItemHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final ReportItemHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ReportItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ReportItemModel_, ReportItemHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ReportItemModel_ title(String title) {
        onMutation();
        // Writes through the inherited setter, and title() reads the value back through getTitle.
        super.setTitle(title);
        return this;
    }

    public String title() {
        return super.getTitle();
    }

    @Override
    public ReportItemModel_ onClick(
            OnModelClickListener<ReportItemModel_, ReportItemHolder> listener) {
        onMutation();
        // A null listener clears the click handler. Otherwise the typed listener is wrapped as a
        // View.OnClickListener, so both onClick overloads share the one inherited field and the
        // later call replaces the earlier.
        if (listener == null) {
            this.onClick = null;
        } else {
            this.onClick = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public ReportItemModel_ onClick(
            View.OnClickListener listener) {
        onMutation();
        this.onClick = listener;
        return this;
    }

    public View.OnClickListener onClick() {
        return onClick;
    }

    @Override
    public ReportItemModel_ id(long id) {
        // The id, layout, span and visibility setters call no onMutation here. They delegate to
        // the inherited method and only narrow the return type to ReportItemModel_ for chaining.
        super.id(id);
        return this;
    }

    @Override
    public ReportItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ReportItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ReportItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ReportItemModel_ id(CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    @Override
    public ReportItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ReportItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ReportItemModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ReportItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ReportItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ReportItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected ReportItemHolder createNewHolder(ViewParent parent) {
        // Every holder starts empty, and the parent view is not used.
        return new ReportItemHolder();
    }

    @Override
    public ReportItemModel_ reset() {
        // Returns the model to its defaults: no listeners, an empty title rather than null, and no
        // click handler, then resets the inherited state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setTitle("");
        this.onClick = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReportItemModel_)) return false;
        if (!super.equals(o)) return false;
        ReportItemModel_ that = (ReportItemModel_) o;
        // Listeners compare by presence only. Rebuilding with a fresh listener object therefore
        // keeps two models equal, while adding or removing a listener does not.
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
        // Titles compare by value, with null equal only to null, so the empty title left by reset
        // differs from a null one.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener and the click handler add a 0 or 1 flag, and the title
        // adds its String hash. Example: with a base hash of 0, no listeners, a null title and a
        // click handler set, every step yields 0 until the last gives 31*0+1 = 1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (onClick == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Only title and onClick are printed, and the inherited description is appended after the
        // closing brace.
        return "ReportItemModel_{" +
                "title=" + getTitle() +
                ", onClick=" + onClick +
                "}" + super.toString();
    }
}
