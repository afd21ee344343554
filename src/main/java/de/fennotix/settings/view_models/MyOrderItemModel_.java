/*
 * Implements the order-row builder on top of MyOrderItemModel, which holds the row's data, and
 * adds four optional lifecycle listeners. Every data or listener setter first calls onMutation,
 * then writes the value and returns this for chaining, while the plain getters only read. equals
 * and hashCode cover every field, but they reduce listeners and the click handler to whether they
 * are set. The hash is recorded when the model is added to a controller and is checked again
 * before and after binding, so a setter called in between is reported. reset returns all fields to
 * their defaults.
 */
package de.fennotix.settings.view_models;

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

public class MyOrderItemModel_ extends MyOrderItemModel implements GeneratedModel<MyOrderItemHolder>, MyOrderItemModelBuilder {
  /**
   * These listeners are null until set, and reset clears them again. Each one is called only when
   * non-null, at bind, unbind or a visibility change.
   */
  private OnModelBoundListener<MyOrderItemModel_, MyOrderItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyOrderItemModel_, MyOrderItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyOrderItemModel_, MyOrderItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyOrderItemModel_, MyOrderItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass add step runs first. addWithDebugValidation then registers this model and
    // records its hash for the mutation checks made at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MyOrderItemHolder object, final int position) {
    // Runs before the holder is filled. If any setter ran after addTo, the hash no longer matches,
    // and the given message is reported with the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MyOrderItemHolder object, int position) {
    // The bound listener runs before the check below, so a listener that changes this model during
    // binding is caught with the second message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MyOrderItemModel_ onBind(
      OnModelBoundListener<MyOrderItemModel_, MyOrderItemHolder> onModelBoundListener) {
    // onMutation comes before the assignment so that a change to an already-added model is
    // flagged. Passing null removes the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(final MyOrderItemHolder object) {
    // This is the reverse of the bind order: the superclass unbind runs first, then the optional
    // listener, and a null listener is skipped.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyOrderItemModel_ onUnbind(
      OnModelUnboundListener<MyOrderItemModel_, MyOrderItemHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final MyOrderItemHolder object) {
    // Unlike unbind, the listener is told of the new visibility state before the superclass
    // handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MyOrderItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyOrderItemModel_, MyOrderItemHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final MyOrderItemHolder object) {
    // Same order for the percent and pixel visibility values: listener first, then the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyOrderItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyOrderItemModel_, MyOrderItemHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public MyOrderItemModel_ name(String name) {
    // Every data setter follows this pattern: flag the mutation, store the value through the
    // superclass setter, and return this so calls can chain. The value is not checked, so null is
    // stored as given and is handled by the null-safe comparisons in equals.
    onMutation();
    super.setName(name);
    return this;
  }

  /**
   * Read-only accessors like this one skip onMutation because they change no state; each one just
   * forwards to the superclass getter.
   */
  public String name() {
    return super.getName();
  }

  @Override
  public MyOrderItemModel_ itemName(String itemName) {
    onMutation();
    super.setItemName(itemName);
    return this;
  }

  public String itemName() {
    return super.getItemName();
  }

  @Override
  public MyOrderItemModel_ price(String price) {
    onMutation();
    super.setPrice(price);
    return this;
  }

  public String price() {
    return super.getPrice();
  }

  @Override
  public MyOrderItemModel_ status(String status) {
    onMutation();
    super.setStatus(status);
    return this;
  }

  public String status() {
    return super.getStatus();
  }

  @Override
  public MyOrderItemModel_ time(String time) {
    onMutation();
    super.setTime(time);
    return this;
  }

  public String time() {
    return super.getTime();
  }

  @Override
  public MyOrderItemModel_ memberName(String memberName) {
    onMutation();
    super.setMemberName(memberName);
    return this;
  }

  public String memberName() {
    return super.getMemberName();
  }

  @Override
  public MyOrderItemModel_ workspaceName(String workspaceName) {
    onMutation();
    super.setWorkspaceName(workspaceName);
    return this;
  }

  public String workspaceName() {
    return super.getWorkspaceName();
  }

  @Override
  public MyOrderItemModel_ customerName(String customerName) {
    onMutation();
    super.setCustomerName(customerName);
    return this;
  }

  public String customerName() {
    return super.getCustomerName();
  }

  @Override
  public MyOrderItemModel_ color(String color) {
    onMutation();
    super.setColor(color);
    return this;
  }

  public String color() {
    return super.getColor();
  }

  @Override
  public MyOrderItemModel_ showHeader(boolean showHeader) {
    onMutation();
    super.setShowHeader(showHeader);
    return this;
  }

  public boolean showHeader() {
    return super.getShowHeader();
  }

  @Override
  public MyOrderItemModel_ backgroundId(int backgroundId) {
    onMutation();
    super.setBackgroundId(backgroundId);
    return this;
  }

  public int backgroundId() {
    return super.getBackgroundId();
  }

  @Override
  public MyOrderItemModel_ onItemClick(
      OnModelClickListener<MyOrderItemModel_, MyOrderItemHolder> onItemClick) {
    onMutation();
    // A null listener clears the click slot instead of being wrapped. Otherwise the listener is
    // wrapped in WrappedEpoxyModelClickListener, so that on a click it receives this model, the
    // bound holder, the clicked view and the position, rather than just the view.
    if (onItemClick == null) {
    	super.setOnItemClick(null);
    } else {
    	super.setOnItemClick(new WrappedEpoxyModelClickListener<>(onItemClick));
    }
    return this;
  }

  @Override
  public MyOrderItemModel_ onItemClick(View.OnClickListener onItemClick) {
    // Stored as is, replacing any wrapped listener set by the other overload.
    onMutation();
    super.setOnItemClick(onItemClick);
    return this;
  }

  public View.OnClickListener onItemClick() {
    return super.getOnItemClick();
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides only delegate. They narrow the
   * return type to MyOrderItemModel_, so a chain started here keeps access to the order-row
   * setters.
   */
  @Override
  public MyOrderItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyOrderItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyOrderItemModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public MyOrderItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyOrderItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyOrderItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyOrderItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MyOrderItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MyOrderItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyOrderItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyOrderItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MyOrderItemHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call yields a new, unbound holder.
    return new MyOrderItemHolder();
  }

  @Override
  public MyOrderItemModel_ reset() {
    // Listeners are dropped first. Then every text field is set to an empty string rather than
    // null, the header flag to false and the background id to 0, and the click handler is cleared,
    // all before the superclass reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setName("");
    super.setItemName("");
    super.setPrice("");
    super.setStatus("");
    super.setTime("");
    super.setMemberName("");
    super.setWorkspaceName("");
    super.setCustomerName("");
    super.setColor("");
    super.setShowHeader(false);
    super.setBackgroundId(0);
    super.setOnItemClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Type and superclass equality are checked before any field, so a different model class or
    // differing base state returns false without reading the fields below.
    if (!(o instanceof MyOrderItemModel_)) return false;
    if (!super.equals(o)) return false;
    MyOrderItemModel_ that = (MyOrderItemModel_) o;
    // Each listener is compared only by presence, so two models with different non-null listeners
    // still count as equal.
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
    // Null-safe string comparison: the fields are equal when both are null or both hold equal
    // text.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getItemName() != null ? !getItemName().equals(that.getItemName()) : that.getItemName() != null) {
      return false;
    }
    if (getPrice() != null ? !getPrice().equals(that.getPrice()) : that.getPrice() != null) {
      return false;
    }
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    if (getTime() != null ? !getTime().equals(that.getTime()) : that.getTime() != null) {
      return false;
    }
    if (getMemberName() != null ? !getMemberName().equals(that.getMemberName()) : that.getMemberName() != null) {
      return false;
    }
    if (getWorkspaceName() != null ? !getWorkspaceName().equals(that.getWorkspaceName()) : that.getWorkspaceName() != null) {
      return false;
    }
    if (getCustomerName() != null ? !getCustomerName().equals(that.getCustomerName()) : that.getCustomerName() != null) {
      return false;
    }
    if (getColor() != null ? !getColor().equals(that.getColor()) : that.getColor() != null) {
      return false;
    }
    if (getShowHeader() != that.getShowHeader()) {
      return false;
    }
    if (getBackgroundId() != that.getBackgroundId()) {
      return false;
    }
    // Like the listeners, the click handler matters only as set or unset.
    if ((getOnItemClick() == null) != (that.getOnItemClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the superclass hash and folds in each field with the factor 31, in the same
    // order as equals. For example, if only backgroundId differs, 0 against 5, the results differ
    // by 5 times 31, that is 155, barring int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getItemName() != null ? getItemName().hashCode() : 0);
    result = 31 * result + (getPrice() != null ? getPrice().hashCode() : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + (getTime() != null ? getTime().hashCode() : 0);
    result = 31 * result + (getMemberName() != null ? getMemberName().hashCode() : 0);
    result = 31 * result + (getWorkspaceName() != null ? getWorkspaceName().hashCode() : 0);
    result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
    result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
    result = 31 * result + (getShowHeader() ? 1 : 0);
    result = 31 * result + getBackgroundId();
    result = 31 * result + (getOnItemClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields and the click handler's own string form, then appends the superclass
    // string.
    return "MyOrderItemModel_{" +
        "name=" + getName() +
        ", itemName=" + getItemName() +
        ", price=" + getPrice() +
        ", status=" + getStatus() +
        ", time=" + getTime() +
        ", memberName=" + getMemberName() +
        ", workspaceName=" + getWorkspaceName() +
        ", customerName=" + getCustomerName() +
        ", color=" + getColor() +
        ", showHeader=" + getShowHeader() +
        ", backgroundId=" + getBackgroundId() +
        ", onItemClick=" + getOnItemClick() +
        "}" + super.toString();
  }
}
