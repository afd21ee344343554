/*
 * Implements the payment-method row builder on top of the base row model, adding four optional
 * lifecycle listeners and guarded setters. Every content or listener setter calls onMutation
 * before it writes, and addTo records the model's state when it joins an EpoxyController.
 * handlePreBind and handlePostBind then recheck that state, so a change made after adding fails
 * instead of being drawn silently. Equality and hashCode cover the title, the check image id and
 * whether each listener is set, which decides whether the list diff sees the row as changed.
 */
package play.store.view_holder;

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

public class CheckoutPaymentMethodItemModel_ extends CheckoutPaymentMethodItemModel
        implements GeneratedModel<CheckoutPaymentMethodItemHolder>, CheckoutPaymentMethodItemModelBuilder {
    /**
     * Each listener is optional, and null means no callback. Only whether a listener is present
     * affects equals and hashCode, not which listener it is.
     */
    private OnModelBoundListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo puts the model into the controller, and the next call records its state
        // so the bind-time checks have a baseline to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final CheckoutPaymentMethodItemHolder object, final int position) {
        // Runs before the holder is bound; if any setter changed the model after addTo, this check
        // fails with the given message and reports the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final CheckoutPaymentMethodItemHolder object, int position) {
        // The bound listener runs before the second check, so a listener that changes the model
        // during bind is caught as well.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CheckoutPaymentMethodItemModel_ onBind(
            OnModelBoundListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelBoundListener) {
        // onMutation runs before the write so that the library can reject changes to a model
        // already added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(CheckoutPaymentMethodItemHolder object) {
        // The base unbind runs first and then the listener, so the listener sees the holder after
        // the model's own unbind work.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CheckoutPaymentMethodItemModel_ onUnbind(
            OnModelUnboundListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CheckoutPaymentMethodItemHolder object) {
        // Unlike unbind, the listener here is told before the base model handles the new
        // visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CheckoutPaymentMethodItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            CheckoutPaymentMethodItemHolder object) {
        // Uses the same order as the visibility-state callback: the listener first, then the base
        // handler, with the percentages and pixel sizes passed unchanged.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CheckoutPaymentMethodItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public CheckoutPaymentMethodItemModel_ title(String title) {
        onMutation();
        // Writes through the base setter after the mutation check. A null title is stored as null,
        // and equals treats two null titles as equal.
        super.setTitle(title);
        return this;
    }

    public String title() {
        return super.getTitle();
    }

    @Override
    public CheckoutPaymentMethodItemModel_ checkImageId(int checkImageId) {
        onMutation();
        super.setCheckImageId(checkImageId);
        return this;
    }

    public int checkImageId() {
        return super.getCheckImageId();
    }

    @Override
    public CheckoutPaymentMethodItemModel_ onClick(OnModelClickListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder> onModelClickListener) {
        onMutation();
        // A null listener clears the click handler. Otherwise the listener is wrapped so that a
        // click reports this model, its holder and the view, not just the view. Only whether a
        // handler is set counts for equality, so replacing one handler with another does not mark
        // the row as changed.
        if (onModelClickListener == null) {
            super.setOnClick(null);
        } else {
            super.setOnClick(new WrappedEpoxyModelClickListener<CheckoutPaymentMethodItemModel_, CheckoutPaymentMethodItemHolder>(onModelClickListener));
        }
        return this;
    }

    @Override
    public CheckoutPaymentMethodItemModel_ onClick(View.OnClickListener onClickListener) {
        // A plain view listener is stored as given, after the same mutation check.
        onMutation();
        super.setOnClick(onClickListener);
        return this;
    }

    public View.OnClickListener onClick() {
        return super.getOnClick();
    }

    @Override
    public CheckoutPaymentMethodItemModel_ id(long id) {
        // The id, layout, span, show and hide overrides only forward to the base model and return
        // this, typed as the subclass, so chained calls keep the builder type.
        super.id(id);
        return this;
    }

    @Override
    public CheckoutPaymentMethodItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CheckoutPaymentMethodItemModel_ id(long id, long secondaryId) {
        super.id(id, secondaryId);
        return this;
    }

    @Override
    public CheckoutPaymentMethodItemModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public CheckoutPaymentMethodItemModel_ id(CharSequence id, CharSequence... otherIds) {
        super.id(id, otherIds);
        return this;
    }

    @Override
    public CheckoutPaymentMethodItemModel_ id(CharSequence key, long secondaryId) {
        super.id(key, secondaryId);
        return this;
    }

    @Override
    public CheckoutPaymentMethodItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CheckoutPaymentMethodItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CheckoutPaymentMethodItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CheckoutPaymentMethodItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CheckoutPaymentMethodItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected CheckoutPaymentMethodItemHolder createNewHolder(ViewParent parent) {
        // Creates an empty holder each time the list asks for a new one.
        return new CheckoutPaymentMethodItemHolder();
    }

    @Override
    public CheckoutPaymentMethodItemModel_ reset() {
        // Clears the four listeners and the row content before the base reset, leaving a blank
        // title, a zero image id and no click handler, so a reused model carries nothing over from
        // its last configuration.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setTitle("");
        super.setCheckImageId(0);
        super.setOnClick((View.OnClickListener) null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CheckoutPaymentMethodItemModel_)) {
            return false;
        }
        // The base model's equality must hold before the row fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        CheckoutPaymentMethodItemModel_ that = (CheckoutPaymentMethodItemModel_) o;
        // Listeners are compared only by whether each is null, so two models built with different
        // but non-null listener objects still compare equal.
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
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getCheckImageId() != that.getCheckImageId()) {
            return false;
        }
        if ((getOnClick() == null) != (that.getOnClick() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields and the same null-only listener rule as equals, so equal models
        // hash equal. For example, with base hash h, no listeners, a null title, checkImageId 5
        // and no click handler, the result is 31^7·h + 155, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + getCheckImageId();
        result = 31 * result + (getOnClick() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the row content and the click handler but not the four listeners, then appends the
        // base model's text.
        return "CheckoutPaymentMethodItemModel_{" +
            "title=" + getTitle() +
            ", checkImageId=" + getCheckImageId() +
            ", onClick=" + getOnClick() +
            "}" + super.toString();
    }
}
