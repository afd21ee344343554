/*
 * Concrete model for one attachment row in an Epoxy list. It implements the builder by storing
 * title, image id, loader flag and click handler through the parent model's setters, and holds its
 * own bind, unbind and visibility listeners. Setters that change display state or listeners call
 * onMutation first, so Epoxy's debug validation can report changes made after the model was added
 * to a controller. handlePreBind and handlePostBind check that the hash recorded at add time still
 * holds around a bind. equals and hashCode decide whether two models count as the same content
 * when lists are compared.
 */
package com.fennotix.my_mailbox.view_holders;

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
 * Generated file. Do not modify!
 * <p>
 * Build model classes using {@link MessageAttachmentItemModelBuilder}
 * This class will be generated using the name of the model with a "_"
 * suffix.
 */
public class MessageAttachmentItemModel_ extends MessageAttachmentItemModel
        implements GeneratedModel<MessageAttachmentItemHolder>,
        MessageAttachmentItemModelBuilder {

    /**
     * These optional callbacks stay null until set through the builder, and reset clears them
     * again.
     */
    private OnModelBoundListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder>
            onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder>
            onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder>
            onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder>
            onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Adding records the model with debug validation, so the later checks can tell whether its
     * hash changed since this point.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final MessageAttachmentItemHolder object,
                              final int position) {
        // This fails if any field feeding hashCode changed between the add and this bind; the
        // position is included in the report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(final MessageAttachmentItemHolder object, int position) {
        // The bound listener runs before the check below, so a listener that mutates the model is
        // reported as a change during bind.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

    }

    /**
     * Register a listener that will be called when this model is bound to a view holder.
     * <p>
     * <b>Note:</b> This is called during layout. It's a bad idea to do anything other than set values
     * on your views here. See
     * <a href="https://github.com/airbnb/epoxy/wiki/Executing-Code-On-View-Events">
     * Executing Code On View Events in the wiki</a>
     */
    @Override
    public MessageAttachmentItemModel_ onBind(
            OnModelBoundListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder> listener) {
        // onMutation comes before the assignment, so a change to a model that may no longer change
        // is flagged before the field is written.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(final MessageAttachmentItemHolder object) {
        super.unbind(object);

        // The unbound listener is called only after the parent's unbind has finished with the
        // holder.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

    }

    /**
     * Register a listener that will be called when this model is unbound from a view holder.
     * <p>
     * <b>Note:</b> This is called during layout. It's a bad idea to do anything other than set values
     * on your views here. See
     * <a href="https://github.com/airbnb/epoxy/wiki/Executing-Code-On-View-Events">
     * Executing Code On View Events in the wiki</a>
     */
    @Override
    public MessageAttachmentItemModel_ onUnbind(
            OnModelUnboundListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState, final MessageAttachmentItemHolder
            object) {
        // The listener is notified before the parent handles the new state. It takes the state
        // last, unlike this method's own parameter order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel
                    .onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public MessageAttachmentItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder>
                    listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
                                    final int visibleHeight, final int visibleWidth, final MessageAttachmentItemHolder
                                            object) {
        // As with the state callback, the listener runs first and the parent second, with the
        // holder moved ahead of the four measurements.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel
                    .onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
                            visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                object);
    }

    @Override
    public MessageAttachmentItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder>
                    listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MessageAttachmentItemModel_ title(String title) {
        onMutation();
        // The value is stored in the parent model, and the no-argument accessor below reads it
        // back.
        super.setTitle(title);
        return this;
    }

    /**
     * The no-argument accessors are not part of the builder interface and read values without
     * calling onMutation.
     */
    public String title() {
        return super.getTitle();
    }

    @Override
    public MessageAttachmentItemModel_ imageId(int imageId) {
        onMutation();
        super.setImageId(imageId);
        return this;
    }

    public int imageId() {
        return super.getImageId();
    }

    @Override
    public MessageAttachmentItemModel_ loaderVisible(boolean loaderVisible) {
        onMutation();
        super.setLoaderVisible(loaderVisible);
        return this;
    }

    public boolean loaderVisible() {
        return super.getLoaderVisible();
    }

    @Override
    public MessageAttachmentItemModel_ onClick(
            OnModelClickListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder>
                    onClick) {
        onMutation();
        // A null listener clears the handler instead of being wrapped. getOnClick then returns
        // null, and equals treats the model as having no click handler.
        if (onClick == null) {
            super.setOnClick(null);
        } else {
            // The wrapper adapts the model-aware listener to View.OnClickListener, so the parent
            // keeps a single handler type.
            super.setOnClick(new WrappedEpoxyModelClickListener<>(onClick));
        }
        return this;
    }

    @Override
    public MessageAttachmentItemModel_ onClick(
            View.OnClickListener onClick) {
        onMutation();
        super.setOnClick(onClick);
        return this;
    }

    public View.OnClickListener onClick() {
        return super.getOnClick();
    }

    /**
     * The id, layout, span size, show and hide overrides only delegate to the parent and narrow
     * the return type, so chained calls keep access to this class's setters.
     */
    @Override
    public MessageAttachmentItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MessageAttachmentItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MessageAttachmentItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MessageAttachmentItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MessageAttachmentItemModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public MessageAttachmentItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MessageAttachmentItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MessageAttachmentItemModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public MessageAttachmentItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MessageAttachmentItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MessageAttachmentItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected MessageAttachmentItemHolder createNewHolder(ViewParent parent) {
        // The parent view is unused, and each call returns a fresh holder.
        return new MessageAttachmentItemHolder();
    }

    @Override
    public MessageAttachmentItemModel_ reset() {
        // Every field goes back to its default so a reset model compares equal to a freshly built
        // one, with an empty title, imageId 0 and loaderVisible false.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Fields are written through the parent's setters rather than the builder methods, so
        // these writes do not call onMutation themselves.
        super.setTitle("");
        super.setImageId(0);
        super.setLoaderVisible(false);
        super.setOnClick(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and other model types before the cast below.
        if (!(o instanceof MessageAttachmentItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MessageAttachmentItemModel_ that = (MessageAttachmentItemModel_) o;
        // Listeners are compared only by whether they are set, not by identity. Supplying a new
        // listener instance in place of another therefore leaves two models equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // This comparison is null-safe, so a null title never equals a non-null one.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getImageId() != that.getImageId()) {
            return false;
        }
        if (getLoaderVisible() != that.getLoaderVisible()) {
            return false;
        }
        // Like the listeners, the click handler counts only as present or absent.
        if ((getOnClick() == null) != (that.getOnClick() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode mirrors equals by adding only 1 or 0 for each listener and the click handler.
        // For example, from parent hash h with all listeners and onClick null, a null title,
        // imageId 5 and loader false, the result is h·31^8 + 5·31^2, wrapped to int.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + getImageId();
        result = 31 * result + (getLoaderVisible() ? 1 : 0);
        result = 31 * result + (getOnClick() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The click handler is printed through its own toString, and the parent's string is
        // appended after the closing brace.
        return "MessageAttachmentItemModel_{"
                + "title=" + getTitle()
                + ", imageId=" + getImageId()
                + ", loaderVisible=" + getLoaderVisible()
                + ", onClick=" + getOnClick()
                + "}"
                + super.toString();
    }
}
