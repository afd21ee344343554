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
 * A Builder interface for {@link MessageItemModel}.
 */
@EpoxyBuildScope
public interface MessageItemModelBuilder {

  /** Set the model id. */
  MessageItemModelBuilder id(long id);

  /** Set the model id. */
  MessageItemModelBuilder id(long id1, long id2);

  /** Set the model id. */
  MessageItemModelBuilder id(CharSequence key);

  /** Set the model id. */
  MessageItemModelBuilder id(Number... arg);

  /** Set the model id. */
  MessageItemModelBuilder id(CharSequence key, long id2);

  /** Set the model id. */
  MessageItemModelBuilder id(CharSequence key1, CharSequence... arg);

  /** Set the layout of the model. */
  MessageItemModelBuilder layout(int arg);

  /**
   * Registers a callback run after this model is bound to a holder; the model passes itself, the
   * holder and the adapter position.
   */
  MessageItemModelBuilder onBind(
      OnModelBoundListener<MessageItemModel_, MessageItemHolder> listener);

  /**
   * Registers a callback run after the base unbind logic has finished with the holder.
   */
  MessageItemModelBuilder onUnbind(
      OnModelUnboundListener<MessageItemModel_, MessageItemHolder> listener);

  /**
   * Registers a callback for visibility state changes of the bound view; the holder passed to it
   * may be null.
   */
  MessageItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageItemModel_, MessageItemHolder> listener);

  /**
   * Registers a callback with visible percentages and pixel sizes of the view; the holder passed
   * to it may be null.
   */
  MessageItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageItemModel_, MessageItemHolder> listener);

  /** Set the value for the attribute title */
  MessageItemModelBuilder title(String title);

  /** Set the value for the attribute body */
  MessageItemModelBuilder body(String body);

  /** Set the value for the attribute senderName */
  MessageItemModelBuilder senderName(String senderName);

  /** Set the value for the attribute date */
  MessageItemModelBuilder date(String date);

  /** Set the value for the attribute hasAttachment */
  MessageItemModelBuilder hasAttachment(boolean hasAttachment);

  /** Set the value for the attribute visibleIndicator */
  MessageItemModelBuilder visibleIndicator(boolean visibleIndicator);

  /** Set the value for the attribute backgroundDrawable */
  MessageItemModelBuilder backgroundDrawable(int backgroundDrawable);

  /** set a click listener for the view. */
  MessageItemModelBuilder onClick(
      OnModelClickListener<MessageItemModel_, MessageItemHolder> listener);

  /** set a click listener for the view. */
  MessageItemModelBuilder onClick(View.OnClickListener listener);

  /** Specifies an override for the span size of this model. */
  MessageItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
