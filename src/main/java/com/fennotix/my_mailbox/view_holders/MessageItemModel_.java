/*
 * Extends the message item model with a chainable builder in which every attribute or listener
 * setter calls onMutation before it changes state and returns this for chaining. It keeps four
 * lifecycle listeners and calls them from the bind, unbind and visibility callbacks. Binding
 * checks that the model has not changed since it was added to a controller. equals and hashCode
 * cover every displayed attribute and compare listeners by presence alone, so two models count as
 * equal when they draw the same content.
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

public class MessageItemModel_ extends MessageItemModel
    implements GeneratedModel<MessageItemHolder>, MessageItemModelBuilder {
  /**
   * The four listener fields start null and are cleared again by reset; equals, hashCode and
   * toString look only at whether they are set.
   */
  private OnModelBoundListener<MessageItemModel_, MessageItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MessageItemModel_, MessageItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MessageItemModel_, MessageItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MessageItemModel_, MessageItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state just added is the state recorded; the later
    // validateStateHasNotChangedSinceAdded calls compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, MessageItemHolder object,
      final int position) {
    // Fails with this message if any setter changed the model after addTo but before binding; the
    // position is passed only to identify the item.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MessageItemHolder object, int position) {
    // The bound listener runs after the holder is bound, so it sees the filled views.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a change made by the bind or by the listener is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MessageItemModel_ onBind(
      OnModelBoundListener<MessageItemModel_, MessageItemHolder> listener) {
    // onMutation runs before the field is assigned so that the base model's mutation check sees
    // the change before it happens.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MessageItemHolder object) {
    // The base unbind runs first and the unbound listener second, the reverse of the visibility
    // callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MessageItemModel_ onUnbind(
      OnModelUnboundListener<MessageItemModel_, MessageItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @org.jetbrains.annotations.Nullable MessageItemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Here the listener runs before the base handler; the holder may be null, as the annotation
      // allows.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MessageItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageItemModel_, MessageItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @org.jetbrains.annotations.Nullable MessageItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Same order as the state callback: the listener sees the raw percentages and pixel sizes
      // before the base model handles them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MessageItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageItemModel_, MessageItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MessageItemModel_ title(String title) {
    // Each attribute setter follows the same pattern: mutation check, write through the base
    // setter, return this; the no-argument method of the same name reads the value back.
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public MessageItemModel_ body(String body) {
    onMutation();
    super.setBody(body);
    return this;
  }

  public String body() {
    return super.getBody();
  }

  @Override
  public MessageItemModel_ senderName(String senderName) {
    onMutation();
    super.setSenderName(senderName);
    return this;
  }

  public String senderName() {
    return super.getSenderName();
  }

  @Override
  public MessageItemModel_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  @Override
  public MessageItemModel_ hasAttachment(boolean hasAttachment) {
    onMutation();
    super.setHasAttachment(hasAttachment);
    return this;
  }

  public boolean hasAttachment() {
    return super.getHasAttachment();
  }

  @Override
  public MessageItemModel_ visibleIndicator(boolean visibleIndicator) {
    onMutation();
    super.setVisibleIndicator(visibleIndicator);
    return this;
  }

  public boolean visibleIndicator() {
    return super.getVisibleIndicator();
  }

  @Override
  public MessageItemModel_ backgroundDrawable(int backgroundDrawable) {
    onMutation();
    super.setBackgroundDrawable(backgroundDrawable);
    return this;
  }

  public int backgroundDrawable() {
    return super.getBackgroundDrawable();
  }

  @Override
  public MessageItemModel_ onClick(
      OnModelClickListener<MessageItemModel_, MessageItemHolder> listener) {
    onMutation();
    // Null clears the click handler. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener, so both onClick overloads store into the same field and whichever is
    // called last wins.
    if (listener == null) {
      super.setOnClick(null);
    } else {
      super.setOnClick(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public MessageItemModel_ onClick(View.OnClickListener listener) {
    onMutation();
    super.setOnClick(listener);
    return this;
  }

  /**
   * Returns the stored View.OnClickListener, which is the wrapper when the model-aware overload
   * was used.
   */
  public View.OnClickListener onClick() {
    return super.getOnClick();
  }

  /**
   * The id, layout, span and show/hide overrides only delegate to the base model and narrow the
   * return type so builder chains keep the MessageItemModel_ type.
   */
  @Override
  public MessageItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MessageItemModel_ id(Number... arg) {
    super.id(arg);
    return this;
  }

  @Override
  public MessageItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessageItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageItemModel_ id(CharSequence key1, CharSequence... arg) {
    super.id(key1, arg);
    return this;
  }

  @Override
  public MessageItemModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public MessageItemModel_ layout(int arg) {
    super.layout(arg);
    return this;
  }

  @Override
  public MessageItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MessageItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MessageItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessageItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MessageItemHolder createNewHolder(ViewParent parent) {
    // The holder is built without the parent; its views are filled in later by the base holder
    // logic.
    return new MessageItemHolder();
  }

  @Override
  public MessageItemModel_ reset() {
    // Restores defaults: listeners null, strings empty rather than null, flags false, drawable 0
    // and no click handler, and only then runs the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle("");
    super.setBody("");
    super.setSenderName("");
    super.setDate("");
    super.setHasAttachment(false);
    super.setVisibleIndicator(false);
    super.setBackgroundDrawable(0);
    super.setOnClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A plain MessageItemModel never equals this subclass, even with the same fields.
    if (!(o instanceof MessageItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MessageItemModel_ that = (MessageItemModel_) o;
    // Listeners are compared by presence only, so swapping one non-null listener for another keeps
    // the models equal and does not by itself trigger a rebind.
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
    // Null-safe string comparison: two null titles are equal, and a null title never equals an
    // empty one.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getBody() != null ? !getBody().equals(that.getBody()) : that.getBody() != null) {
      return false;
    }
    if (getSenderName() != null ? !getSenderName().equals(that.getSenderName()) : that.getSenderName() != null) {
      return false;
    }
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    // Booleans and the drawable id are compared by value.
    if (getHasAttachment() != that.getHasAttachment()) {
      return false;
    }
    if (getVisibleIndicator() != that.getVisibleIndicator()) {
      return false;
    }
    if (getBackgroundDrawable() != that.getBackgroundDrawable()) {
      return false;
    }
    // Like the listeners, the click handler counts only by presence, so a new lambda on every
    // build does not make the model differ.
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order and by the same rules as equals, so equal models get
    // equal hashes; for example with base hash h and only the bound listener set, the first step
    // gives 31*h+1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getBody() != null ? getBody().hashCode() : 0);
    result = 31 * result + (getSenderName() != null ? getSenderName().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    result = 31 * result + (getHasAttachment() ? 1 : 0);
    result = 31 * result + (getVisibleIndicator() ? 1 : 0);
    // The drawable id is added as a raw int; overflow wraps silently, as with every step here.
    result = 31 * result + getBackgroundDrawable();
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listener fields are left out of the text; the click handler appears through its own
    // toString, and the base model's text is appended after the closing brace.
    return "MessageItemModel_{"
        + "title=" + getTitle()
        + ", body=" + getBody()
        + ", senderName=" + getSenderName()
        + ", date=" + getDate()
        + ", hasAttachment=" + getHasAttachment()
        + ", visibleIndicator=" + getVisibleIndicator()
        + ", backgroundDrawable=" + getBackgroundDrawable()
        + ", onClick=" + getOnClick()
        + "}"
        + super.toString();
  }
}
