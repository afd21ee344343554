/*
 * Extends StoreItemModel with a chainable builder: every data and click setter first calls
 * onMutation, then writes through to the base class setter and returns this. Four optional
 * lifecycle listeners live in this class's own fields and are called from the bind, unbind and
 * visibility hooks. Adding the model to a controller records it with debug validation, and the
 * pre-bind and post-bind hooks check that its state still matches that record. equals and hashCode
 * compare data fields by value but listeners and click handlers only by whether they are set, so
 * two models that differ only in which handler they hold count as equal.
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
 * The GeneratedModel interface supplies the handlePreBind and handlePostBind hooks that run on
 * either side of the base bind. StoreItemModelBuilder fixes the chainable setter signatures that
 * return StoreItemModel_.
 */
public class StoreItemModel_ extends StoreItemModel
    implements GeneratedModel<StoreItemHolder>, StoreItemModelBuilder {
  /**
   * Each of these four listener fields is null unless it is set through its matching builder
   * method. Each is used only in the hook of the same kind, and reset clears all four.
   */
  private OnModelBoundListener<StoreItemModel_, StoreItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StoreItemModel_, StoreItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoreItemModel_, StoreItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StoreItemModel_, StoreItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, and the debug registration follows it. The later
    // validateStateHasNotChangedSinceAdded calls compare the model against this registration.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StoreItemHolder object,
      final int position) {
    // This check runs before any binding, so a change made between adding and binding is reported
    // before the holder shows stale or partial data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final StoreItemHolder object, int position) {
    // The bound listener runs before the post-bind check. If the listener changes the model, the
    // check on the next step reports it as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StoreItemModel_ onBind(
      OnModelBoundListener<StoreItemModel_, StoreItemHolder> listener) {
    // The onMutation call comes first, so the base class sees the change before the field is
    // replaced. The same order holds in every listener setter and data setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StoreItemHolder object) {
    // The base unbind runs before the unbound listener, so the listener sees the holder after the
    // base class has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public StoreItemModel_ onUnbind(
      OnModelUnboundListener<StoreItemModel_, StoreItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StoreItemHolder object) {
    // The order here is the reverse of unbind: the listener is told of the new visibility state
    // before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StoreItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoreItemModel_, StoreItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StoreItemHolder object) {
    // The measured sizes go to the listener unchanged. The listener gets this model and the holder
    // first, then the same four values that the base handler receives.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StoreItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StoreItemModel_, StoreItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StoreItemModel_ productUrl(String productUrl) {
    // The builder setter and the plain getter below share one name and differ only in arguments.
    // Both go straight to the base class accessors, so no value is kept in this class.
    onMutation();
    super.setProductUrl(productUrl);
    return this;
  }

  public String productUrl() {
    return super.getProductUrl();
  }

  @Override
  public StoreItemModel_ cartRes(int cartRes) {
    onMutation();
    super.setCartRes(cartRes);
    return this;
  }

  public int cartRes() {
    return super.getCartRes();
  }

  @Override
  public StoreItemModel_ backgroundSrc(int backgroundSrc) {
    onMutation();
    super.setBackgroundSrc(backgroundSrc);
    return this;
  }

  public int backgroundSrc() {
    return super.getBackgroundSrc();
  }

  @Override
  public StoreItemModel_ assignedToYou(boolean assignedToYou) {
    onMutation();
    super.setAssignedToYou(assignedToYou);
    return this;
  }

  public boolean assignedToYou() {
    return super.getAssignedToYou();
  }

  @Override
  public StoreItemModel_ itemType(String itemType) {
    onMutation();
    super.setItemType(itemType);
    return this;
  }

  public String itemType() {
    return super.getItemType();
  }

  @Override
  public StoreItemModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public StoreItemModel_ price(String price) {
    onMutation();
    super.setPrice(price);
    return this;
  }

  public String price() {
    return super.getPrice();
  }

  @Override
  public StoreItemModel_ onClick(OnModelClickListener<StoreItemModel_, StoreItemHolder> onClick) {
    onMutation();
    // A null model-aware listener clears the handler. A non-null one is wrapped in
    // WrappedEpoxyModelClickListener, which adapts it to the View.OnClickListener type the base
    // setter stores.
    if (onClick == null) {
      super.setOnClick(null);
    } else {
      super.setOnClick(new WrappedEpoxyModelClickListener<StoreItemModel_, StoreItemHolder>(onClick));
    }
    return this;
  }

  @Override
  public StoreItemModel_ onClick(View.OnClickListener onClick) {
    onMutation();
    // A plain View.OnClickListener is stored without wrapping. Because the base class keeps a
    // single handler, this overload replaces whatever either overload set earlier.
    super.setOnClick(onClick);
    return this;
  }

  public View.OnClickListener onClick() {
    return super.getOnClick();
  }

  @Override
  public StoreItemModel_ onAddDeleteClick(
      OnModelClickListener<StoreItemModel_, StoreItemHolder> onAddDeleteClick) {
    onMutation();
    if (onAddDeleteClick == null) {
      super.setOnAddDeleteClick(null);
    } else {
      // The add/delete handler follows the same rule as onClick: null clears it, and a non-null
      // model-aware listener is stored wrapped.
      super.setOnAddDeleteClick(new WrappedEpoxyModelClickListener<StoreItemModel_, StoreItemHolder>(onAddDeleteClick));
    }
    return this;
  }

  @Override
  public StoreItemModel_ onAddDeleteClick(View.OnClickListener onAddDeleteClick) {
    onMutation();
    super.setOnAddDeleteClick(onAddDeleteClick);
    return this;
  }

  public View.OnClickListener onAddDeleteClick() {
    return super.getOnAddDeleteClick();
  }

  @Override
  public StoreItemModel_ id(long id) {
    // The id, layout, span and visibility overloads only delegate to the base class. They narrow
    // the return type so that chained calls keep the StoreItemModel_ builder methods.
    super.id(id);
    return this;
  }

  @Override
  public StoreItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StoreItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StoreItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoreItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public StoreItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StoreItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StoreItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public StoreItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StoreItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StoreItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected StoreItemHolder createNewHolder(ViewParent parent) {
    // The parent view is not used. Every holder starts as a new, empty StoreItemHolder.
    return new StoreItemHolder();
  }

  @Override
  public StoreItemModel_ reset() {
    // Reset clears listeners and every field to its default (empty, null, 0 or false) before the
    // base reset, so a reused model carries nothing from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setProductUrl("");
    super.setCartRes(0);
    super.setBackgroundSrc(0);
    super.setAssignedToYou(false);
    super.setItemType("");
    super.setTitle("");
    super.setPrice("");
    super.setOnClick(null);
    super.setOnAddDeleteClick(null);
    // The base reset runs last, after this class has cleared its own listeners and fields.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoreItemModel_)) return false;
    // The base class fields are compared before any field of this class. A difference there ends
    // the check early.
    if (!super.equals(o)) return false;
    StoreItemModel_ that = (StoreItemModel_) o;
    // Listeners are compared only by whether they are set. A model holding listener A equals one
    // holding listener B, but not one holding none.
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
    // Strings are compared in a null-safe way. Two null values match, a null and a non-null value
    // do not, and otherwise String.equals decides.
    if (getProductUrl() != null ? !getProductUrl().equals(that.getProductUrl()) : that.getProductUrl() != null) {
      return false;
    }
    if (getCartRes() != that.getCartRes()) {
      return false;
    }
    if (getBackgroundSrc() != that.getBackgroundSrc()) {
      return false;
    }
    if (getAssignedToYou() != that.getAssignedToYou()) {
      return false;
    }
    if (getItemType() != null ? !getItemType().equals(that.getItemType()) : that.getItemType() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getPrice() != null ? !getPrice().equals(that.getPrice()) : that.getPrice() != null) {
      return false;
    }
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    if ((getOnAddDeleteClick() == null) != (that.getOnAddDeleteClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and click handler adds 1 if it is set and 0 if not, matching what equals
    // compares. For example, with a base hash of h and only the bound listener set, the result
    // after this step is 31h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getProductUrl() != null ? getProductUrl().hashCode() : 0);
    // The resource ints are added as they are. The int arithmetic may wrap around on overflow,
    // which still gives the same hash for equal models.
    result = 31 * result + getCartRes();
    result = 31 * result + getBackgroundSrc();
    result = 31 * result + (getAssignedToYou() ? 1 : 0);
    result = 31 * result + (getItemType() != null ? getItemType().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getPrice() != null ? getPrice().hashCode() : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    result = 31 * result + (getOnAddDeleteClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of this string. The base model's own string is
    // appended after the closing brace.
    return "StoreItemModel_{"
        + "productUrl=" + getProductUrl()
        + ", cartRes=" + getCartRes()
        + ", backgroundSrc=" + getBackgroundSrc()
        + ", assignedToYou=" + getAssignedToYou()
        + ", itemType=" + getItemType()
        + ", title=" + getTitle()
        + ", price=" + getPrice()
        + ", onClick=" + getOnClick()
        + ", onAddDeleteClick=" + getOnAddDeleteClick()
        + "}" + super.toString();
  }
}
