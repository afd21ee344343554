package com.fennotix.my_mailbox.view_holders;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Builder interface for {@link MessageSectionModel}.
 */
@EpoxyBuildScope
public interface MessageSectionModelBuilder {

  /** Set the model id. */
  MessageSectionModelBuilder id(long id);

  /** Set the model id. */
  MessageSectionModelBuilder id(long id1, long id2);

  /** Set the model id. */
  MessageSectionModelBuilder id(CharSequence key);

  /** Set the model id. */
  MessageSectionModelBuilder id(Number... arg);

  /** Set the model id. */
  MessageSectionModelBuilder id(CharSequence key, long id2);

  /** Set the model id. */
  MessageSectionModelBuilder id(CharSequence key1, CharSequence... arg);

  /** Set the layout of the model. */
  MessageSectionModelBuilder layout(int arg);

  /**
   * Registers a callback run after this section model is bound to a holder, with the model, holder
   * and position.
   */
  MessageSectionModelBuilder onBind(
      OnModelBoundListener<MessageSectionModel_, MessageSectionHolder> listener);

  /**
   * Registers a callback run when this section model is unbound from its holder.
   */
  MessageSectionModelBuilder onUnbind(
      OnModelUnboundListener<MessageSectionModel_, MessageSectionHolder> listener);

  /**
   * Registers a callback for visibility state changes of the section view.
   */
  MessageSectionModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageSectionModel_, MessageSectionHolder> listener);

  /**
   * Registers a callback with visible percentages and pixel sizes of the section view.
   */
  MessageSectionModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageSectionModel_, MessageSectionHolder> listener);

  /** Set the value for the attribute title */
  MessageSectionModelBuilder title(String title);

  /** Set the value for the attribute imageId */
  MessageSectionModelBuilder imageId(int imageId);

  /** Specifies an override for the span size of this model. */
  MessageSectionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
