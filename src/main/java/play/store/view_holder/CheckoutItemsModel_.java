/*
 * Implements the checkout-items builder on top of CheckoutItemsModel: each fluent setter calls
 * onMutation, writes through the parent's setter and returns this, while four listener fields hold
 * optional callbacks fired around binding, unbinding and visibility changes. A controller
 * configures the model and calls addTo, after which Epoxy drives handlePreBind, the bind,
 * handlePostBind and unbind against a new CheckoutItemsHolder. equals and hashCode cover the text
 * fields, visibility and only the presence of each listener or click handler, so they decide when
 * two models count as the same content. reset returns the model to empty defaults for reuse.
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

/**
 * Generated file. Do not modify!
 */
public class CheckoutItemsModel_ extends CheckoutItemsModel
    implements GeneratedModel<CheckoutItemsHolder>, CheckoutItemsModelBuilder {
  /**
   * Each listener is optional and null means no callback. equals and hashCode look only at whether
   * it is set, not at which listener it is.
   */
  private OnModelBoundListener<CheckoutItemsModel_, CheckoutItemsHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CheckoutItemsModel_, CheckoutItemsHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CheckoutItemsModel_, CheckoutItemsHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CheckoutItemsModel_, CheckoutItemsHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first. addWithDebugValidation then records the model's state so the checks
    // in handlePreBind and handlePostBind can tell whether it changed.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CheckoutItemsHolder object,
      final int position) {
    // Runs before binding. If any field that hashCode covers changed after addTo, for example
    // total set from "10" to "12" after adding, the validation reports this message with the
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CheckoutItemsHolder object, int position) {
    // The bound listener runs before the second validation, so a listener that changes the model
    // during the bind is caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CheckoutItemsModel_ onBind(
      OnModelBoundListener<CheckoutItemsModel_, CheckoutItemsHolder> onModelBoundListener) {
    // onMutation comes before the assignment so the base model can react to a change made after
    // the model was added. Every content and listener setter in this class follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(CheckoutItemsHolder object) {
    // The parent unbind runs before the unbound listener, so the listener sees the holder after
    // the parent has handled it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CheckoutItemsModel_ onUnbind(
      OnModelUnboundListener<CheckoutItemsModel_, CheckoutItemsHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CheckoutItemsHolder object) {
    // The listener runs before the parent's handler here, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CheckoutItemsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckoutItemsModel_, CheckoutItemsHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CheckoutItemsHolder object) {
    // The listener takes the model and holder first and then the four measurements, while this
    // method receives the holder last.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CheckoutItemsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckoutItemsModel_, CheckoutItemsHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public CheckoutItemsModel_ label(String label) {
    // Values go through the parent's setters, not fields, so equals, hashCode and toString read
    // the same values back through the getters.
    onMutation();
    super.setLabel(label);
    return this;
  }

  /**
   * The no-argument overloads are plain getters for the fluent setters, and they do not call
   * onMutation.
   */
  public String label() {
    return super.getLabel();
  }

  @Override
  public CheckoutItemsModel_ recipient(String recipient) {
    onMutation();
    super.setRecipient(recipient);
    return this;
  }

  public String recipient() {
    return super.getRecipient();
  }

  @Override
  public CheckoutItemsModel_ baseDiscount(String baseDiscount) {
    onMutation();
    super.setBaseDiscount(baseDiscount);
    return this;
  }

  public String baseDiscount() {
    return super.getBaseDiscount();
  }

  @Override
  public CheckoutItemsModel_ specialDiscount(String specialDiscount) {
    onMutation();
    super.setSpecialDiscount(specialDiscount);
    return this;
  }

  public String specialDiscount() {
    return super.getSpecialDiscount();
  }

  @Override
  public CheckoutItemsModel_ tax(String tax) {
    onMutation();
    super.setTax(tax);
    return this;
  }

  public String tax() {
    return super.getTax();
  }

  @Override
  public CheckoutItemsModel_ total(String total) {
    onMutation();
    super.setTotal(total);
    return this;
  }

  public String total() {
    return super.getTotal();
  }

  @Override
  public CheckoutItemsModel_ visible(boolean visible) {
    onMutation();
    super.setVisible(visible);
    return this;
  }

  public boolean visible() {
    return super.getVisible();
  }

  @Override
  public CheckoutItemsModel_ onClick(
      OnModelClickListener<CheckoutItemsModel_, CheckoutItemsHolder> clickListener) {
    onMutation();
    // A null listener clears the click handler. A non-null one is wrapped so that a plain view
    // click reaches the model-aware listener, which means onClick() then returns the wrapper, not
    // the listener that was passed in.
    if (clickListener == null) {
      super.setOnClick(null);
    } else {
      super.setOnClick(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public CheckoutItemsModel_ onClick(View.OnClickListener clickListener) {
    onMutation();
    super.setOnClick(clickListener);
    return this;
  }

  public View.OnClickListener onClick() {
    return super.getOnClick();
  }

  @Override
  public CheckoutItemsModel_ id(long id) {
    // The id, layout, span-size and show/hide overrides only narrow the return type to
    // CheckoutItemsModel_ for chaining. They make no onMutation call of their own.
    super.id(id);
    return this;
  }

  @Override
  public CheckoutItemsModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CheckoutItemsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CheckoutItemsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckoutItemsModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CheckoutItemsModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CheckoutItemsModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CheckoutItemsModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CheckoutItemsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CheckoutItemsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CheckoutItemsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CheckoutItemsHolder createNewHolder(ViewParent parent) {
    // Each call builds a new holder, and the parent view is not used.
    return new CheckoutItemsHolder();
  }

  @Override
  public CheckoutItemsModel_ reset() {
    // Reset returns every field to its default: listeners become null, strings empty, and visible
    // becomes false, before the base state is reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setLabel("");
    super.setRecipient("");
    super.setBaseDiscount("");
    super.setSpecialDiscount("");
    super.setTax("");
    super.setTotal("");
    super.setVisible(false);
    // After reset, equals and hashCode treat the model as having no click handler.
    super.setOnClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Equality needs the same class and equal base state first. Listeners and the click handler
    // are then compared only by presence, strings by value with null equal to null, and visible
    // exactly. So two models that differ only in which non-null listener they hold are equal.
    if (o == this) return true;
    if (!(o instanceof CheckoutItemsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CheckoutItemsModel_ that = (CheckoutItemsModel_) o;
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
    if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
      return false;
    }
    if (getRecipient() != null ? !getRecipient().equals(that.getRecipient()) : that.getRecipient() != null) {
      return false;
    }
    if (getBaseDiscount() != null ? !getBaseDiscount().equals(that.getBaseDiscount()) : that.getBaseDiscount() != null) {
      return false;
    }
    if (getSpecialDiscount() != null ? !getSpecialDiscount().equals(that.getSpecialDiscount()) : that.getSpecialDiscount() != null) {
      return false;
    }
    if (getTax() != null ? !getTax().equals(that.getTax()) : that.getTax() != null) {
      return false;
    }
    if (getTotal() != null ? !getTotal().equals(that.getTotal()) : that.getTotal() != null) {
      return false;
    }
    if (getVisible() != that.getVisible()) {
      return false;
    }
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field's share, matching equals field for field:
    // a set listener or click handler adds 1, a string adds its hashCode or 0 for null, and
    // visible adds 1 or 0. For example, from base hash h with all four listeners null, the value
    // after those four steps is 31^4 * h, that is 923521 * h, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
    result = 31 * result + (getRecipient() != null ? getRecipient().hashCode() : 0);
    result = 31 * result + (getBaseDiscount() != null ? getBaseDiscount().hashCode() : 0);
    result = 31 * result + (getSpecialDiscount() != null ? getSpecialDiscount().hashCode() : 0);
    result = 31 * result + (getTax() != null ? getTax().hashCode() : 0);
    result = 31 * result + (getTotal() != null ? getTotal().hashCode() : 0);
    result = 31 * result + (getVisible() ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listener fields are left out, the click handler prints through its own toString, and the
    // base model's text follows the closing brace.
    return "CheckoutItemsModel_{" +
        "label=" + getLabel() +
        ", recipient=" + getRecipient() +
        ", baseDiscount=" + getBaseDiscount() +
        ", specialDiscount=" + getSpecialDiscount() +
        ", tax=" + getTax() +
        ", total=" + getTotal() +
        ", visible=" + getVisible() +
        ", onClick=" + getOnClick() +
        "}" + super.toString();
  }
}
