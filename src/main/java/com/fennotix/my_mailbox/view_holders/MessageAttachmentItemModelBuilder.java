/*
 * Declares the chained setters used to configure an attachment row model, and
 * MessageAttachmentItemModel_ implements every one of them by returning itself. The title, image
 * id, loader flag and click handler feed what the attachment item shows. The id, layout, listener
 * and span-size methods set how the item takes part in an Epoxy list.
 */
package com.fennotix.my_mailbox.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for a default template style model.
 * <p>
 * Add field attributes using setters. Unset attributes will fallback to their default value defined
 * in {@link MessageAttachmentItemModel}
 */
@EpoxyBuildScope
public interface MessageAttachmentItemModelBuilder {
    /**
     * Each setter returns the builder, so one expression can set several values before the model
     * is added.
     */
    MessageAttachmentItemModelBuilder title(String title);

    MessageAttachmentItemModelBuilder imageId(int imageId);

    MessageAttachmentItemModelBuilder loaderVisible(boolean loaderVisible);

    /**
     * This overload takes a listener that also receives the model and its holder; the
     * implementation wraps it into a plain view click listener.
     */
    MessageAttachmentItemModelBuilder onClick(
            OnModelClickListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder>
                    onClick);

    /**
     * This plain view listener is stored as given. Either onClick overload replaces whatever
     * handler the other one set, since both write the same single slot.
     */
    MessageAttachmentItemModelBuilder onClick(
            View.OnClickListener onClick);

    /**
     * Every id overload sets the item's stable identity, built from one or more numbers or text
     * keys.
     */
    MessageAttachmentItemModelBuilder id(long id);

    MessageAttachmentItemModelBuilder id(Number... ids);

    MessageAttachmentItemModelBuilder id(long id, long id2);

    MessageAttachmentItemModelBuilder id(CharSequence key);

    MessageAttachmentItemModelBuilder id(CharSequence key, CharSequence... keys);

    MessageAttachmentItemModelBuilder id(CharSequence key, long id);

    MessageAttachmentItemModelBuilder layout(int layoutRes);

    /**
     * These listeners run as the model is attached to or detached from a view holder.
     */
    MessageAttachmentItemModelBuilder onBind(
            OnModelBoundListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder>
                    onModelBoundListener
    );

    MessageAttachmentItemModelBuilder onUnbind(
            OnModelUnboundListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder>
                    onModelUnboundListener
    );

    MessageAttachmentItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder>
                    onModelVisibilityStateChangedListener
    );

    MessageAttachmentItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MessageAttachmentItemModel_, MessageAttachmentItemHolder>
                    onModelVisibilityChangedListener
    );

    /**
     * This only affects layouts that split rows into spans, such as grids.
     */
    MessageAttachmentItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
