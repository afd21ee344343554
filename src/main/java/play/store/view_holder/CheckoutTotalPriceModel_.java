/*
 * Holds four price strings in the parent model and four optional event listeners, and each
 * builder-style method returns this so calls can be chained from an EpoxyController. addTo
 * registers the model for debug validation, and the pre-bind and post-bind hooks then check that
 * its state has not changed since it was added. Epoxy calls the bind, unbind and visibility
 * overrides, which invoke the matching stored listener when one is set. equals and hashCode cover
 * the four strings and whether each listener is present, so list diffing treats any change to
 * either as a changed item.
 */
package play.store.view_holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CheckoutTotalPriceModel_ extends CheckoutTotalPriceModel implements GeneratedModel<CheckoutTotalPriceHolder>, CheckoutTotalPriceModelBuilder {
  /**
   * Each listener slot stays null until its setter is called; reset sets all four back to null.
   */
  private OnModelBoundListener<CheckoutTotalPriceModel_, CheckoutTotalPriceHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CheckoutTotalPriceModel_, CheckoutTotalPriceHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CheckoutTotalPriceModel_, CheckoutTotalPriceHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CheckoutTotalPriceModel_, CheckoutTotalPriceHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CheckoutTotalPriceModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, so both bind hooks can later compare
    // against it and report their message with the adapter position.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      CheckoutTotalPriceHolder object, final int position) {
    // Catches setter calls made after addTo and before binding, for example taxTotal being changed
    // on a model the controller already holds.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CheckoutTotalPriceHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes this model during binding is
    // reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CheckoutTotalPriceModel_ onBind(
      OnModelBoundListener<CheckoutTotalPriceModel_, CheckoutTotalPriceHolder> listener) {
    // onMutation runs before the field changes so Epoxy can refuse edits to a model that is
    // already added to a controller, leaving the old listener in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener
    ;
    return this;
  }

  @Override
  public void unbind(CheckoutTotalPriceHolder object) {
    // The parent's unbind runs first and the listener fires afterwards, which is the reverse of
    // the order the visibility hooks use.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CheckoutTotalPriceModel_ onUnbind(
      OnModelUnboundListener<CheckoutTotalPriceModel_, CheckoutTotalPriceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener
    ;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CheckoutTotalPriceHolder object) {
    // The listener runs before the parent's handler here, with the visibility state passed through
    // unchanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CheckoutTotalPriceModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckoutTotalPriceModel_, CheckoutTotalPriceHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener
    ;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CheckoutTotalPriceHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CheckoutTotalPriceModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckoutTotalPriceModel_, CheckoutTotalPriceHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener
    ;
    return this;
  }

  @Override
  public CheckoutTotalPriceModel_ basePrice(String basePrice) {
    onMutation();
    // Any string is stored as given, including null; equals and hashCode both accept null prices.
    super.setBasePrice(basePrice)
    ;
    return this;
  }

  /**
   * Getter without a prefix; the Java overload is chosen by argument count, so basePrice() reads
   * and basePrice(x) writes.
   */
  public String basePrice() {
    return super.getBasePrice();
  }

  @Override
  public CheckoutTotalPriceModel_ taxTotal(String taxTotal) {
    onMutation();
    super.setTaxTotal(taxTotal)
    ;
    return this;
  }

  public String taxTotal() {
    return super.getTaxTotal();
  }

  @Override
  public CheckoutTotalPriceModel_ transactionFee(String transactionFee) {
    onMutation();
    super.setTransactionFee(transactionFee)
    ;
    return this;
  }

  public String transactionFee() {
    return super.getTransactionFee();
  }

  @Override
  public CheckoutTotalPriceModel_ totalPrice(String totalPrice) {
    onMutation();
    super.setTotalPrice(totalPrice)
    ;
    return this;
  }

  public String totalPrice() {
    return super.getTotalPrice();
  }

  @Override
  public CheckoutTotalPriceModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and narrow the return type for chaining; unlike
    // the price setters they call no onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public CheckoutTotalPriceModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CheckoutTotalPriceModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CheckoutTotalPriceModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckoutTotalPriceModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public CheckoutTotalPriceModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CheckoutTotalPriceModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CheckoutTotalPriceModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CheckoutTotalPriceModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CheckoutTotalPriceModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CheckoutTotalPriceModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CheckoutTotalPriceHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a new holder.
    return new CheckoutTotalPriceHolder();
  }

  @Override
  public CheckoutTotalPriceModel_ reset() {
    // Clears all four listeners so a reused model keeps no callbacks from its previous use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Prices reset to the empty string, not null, so after reset basePrice() returns "" and equals
    // another reset model but not one whose basePrice is null.
    super.setBasePrice("");
    super.setTaxTotal("");
    super.setTransactionFee("");
    super.setTotalPrice("");
    // The parent's reset runs last, after this class's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CheckoutTotalPriceModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CheckoutTotalPriceModel_ that = (CheckoutTotalPriceModel_) o;
    // Listeners are compared only by presence: two models with different non-null bound listeners
    // are still equal, so swapping one listener for another does not make the diff see a change.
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
    // Null-safe comparison: null equals null, while null against "" is a mismatch and returns
    // false.
    if (getBasePrice() != null ? !getBasePrice().equals(that.getBasePrice()) : that.getBasePrice() != null) {
      return false;
    }
    if (getTaxTotal() != null ? !getTaxTotal().equals(that.getTaxTotal()) : that.getTaxTotal() != null) {
      return false;
    }
    if (getTransactionFee() != null ? !getTransactionFee().equals(that.getTransactionFee()) : that.getTransactionFee() != null) {
      return false;
    }
    if (getTotalPrice() != null ? !getTotalPrice().equals(that.getTotalPrice()) : that.getTotalPrice() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not; with no listeners and all four prices null, the
    // result is the parent's hash multiplied by 31 eight times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getBasePrice() != null ? getBasePrice().hashCode() : 0);
    result = 31 * result + (getTaxTotal() != null ? getTaxTotal().hashCode() : 0);
    result = 31 * result + (getTransactionFee() != null ? getTransactionFee().hashCode() : 0);
    result = 31 * result + (getTotalPrice() != null ? getTotalPrice().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; the parent's own description follows the closing brace.
    return "CheckoutTotalPriceModel_{" +
        "basePrice=" + getBasePrice() +
        ", taxTotal=" + getTaxTotal() +
        ", transactionFee=" + getTransactionFee() +
        ", totalPrice=" + getTotalPrice() +
        "}" + super.toString();
  }
}
