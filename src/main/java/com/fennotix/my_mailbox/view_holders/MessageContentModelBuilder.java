/*
 * Declares the chained setters for a message body model. content sets the text, and the other
 * methods set the item's identity, layout, bind and visibility listeners and span size. Each
 * method returns the builder, so several settings can be applied in one expression before the
 * model is added.
 */
package com.fennotix.my_mailbox.view_holders;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for a default template style model.
 * <p>
 * Add field attributes using setters. Unset attributes will fallback to their default value defined
 * in {@link MessageContentModel}
 */
@EpoxyBuildScope
public interface MessageContentModelBuilder {
    /**
     * Text for the message body; if it is not called, the model's own default applies.
     */
    MessageContentModelBuilder content(String content);

    /**
     * Every id overload sets the item's stable identity, from numbers, text keys or a mix of both.
     */
    MessageContentModelBuilder id(long id);

    MessageContentModelBuilder id(Number... ids);

    MessageContentModelBuilder id(long id, long id2);

    MessageContentModelBuilder id(CharSequence key);

    MessageContentModelBuilder id(CharSequence key, CharSequence... keys);

    MessageContentModelBuilder id(CharSequence key, long id);

    MessageContentModelBuilder layout(int layoutRes);

    /**
     * Bind and unbind listeners receive the concrete MessageContentModel_ together with its
     * MessageContentHolder.
     */
    MessageContentModelBuilder onBind(
            OnModelBoundListener<MessageContentModel_, MessageContentHolder>
                    onModelBoundListener
    );

    MessageContentModelBuilder onUnbind(
            OnModelUnboundListener<MessageContentModel_, MessageContentHolder>
                    onModelUnboundListener
    );

    MessageContentModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MessageContentModel_, MessageContentHolder>
                    onModelVisibilityStateChangedListener
    );

    MessageContentModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MessageContentModel_, MessageContentHolder>
                    onModelVisibilityChangedListener
    );

    /**
     * The span size callback only matters in layouts that split rows into spans.
     */
    MessageContentModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
