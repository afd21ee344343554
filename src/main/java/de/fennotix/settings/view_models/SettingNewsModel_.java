/*
 * Holds the state of one settings news row and hands it to the base SettingNewsModel through
 * fluent setters that each return this model. Title, date and clickable live in the base class.
 * The four lifecycle listeners live in fields here and are called from the matching bind, unbind
 * and visibility hooks. Every attribute setter calls onMutation before writing, and the bind hooks
 * check that nothing changed since addTo. equals and hashCode compare title, date and clickable by
 * value, but compare listeners only by whether they are set.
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

/**
 * Generated Epoxy model for {@link SettingNewsModel} with title, date, clickable and click listener attributes.
 */
public class SettingNewsModel_ extends SettingNewsModel implements GeneratedModel<SettingNewsHolder>, SettingNewsModelBuilder {
  /**
   * Called from handlePostBind after each bind. Null means no callback, and onBind is the only
   * method that sets it.
   */
  private OnModelBoundListener<SettingNewsModel_, SettingNewsHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the base unbind has run. Null means no callback.
   */
  private OnModelUnboundListener<SettingNewsModel_, SettingNewsHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Called from onVisibilityStateChanged before the base handler runs, with the model, the holder
   * and the state.
   */
  private OnModelVisibilityStateChangedListener<SettingNewsModel_, SettingNewsHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Called from onVisibilityChanged before the base handler runs. Null means no callback.
   */
  private OnModelVisibilityChangedListener<SettingNewsModel_, SettingNewsHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SettingNewsModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Goes through the base addTo, then through addWithDebugValidation. handlePreBind and
    // handlePostBind later check the model against its state at this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SettingNewsHolder dataBindingHolder, final int position) {
    // Runs before the row's views are bound. It rejects, with this message, a model whose state
    // changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SettingNewsHolder object, int position) {
    // The bound listener runs first, so any change it makes to this model is caught by the check
    // just below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SettingNewsModel_ onBind(
          OnModelBoundListener<SettingNewsModel_, SettingNewsHolder> listener) {
    // Like every attribute setter here, it calls onMutation before writing the field. A null
    // listener removes the callback.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingNewsHolder object) {
    // The base unbind runs first, so the listener gets the holder after the base class has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingNewsModel_ onUnbind(
          OnModelUnboundListener<SettingNewsModel_, SettingNewsHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingNewsHolder object) {
    // The registered listener is told first, with this model as its first argument, and the base
    // handler runs after it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingNewsModel_ onVisibilityStateChanged(
          OnModelVisibilityStateChangedListener<SettingNewsModel_, SettingNewsHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SettingNewsHolder object) {
    // Same order as the state hook: the listener runs first and receives the height and width
    // percentages and the pixel sizes, then the base handler runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SettingNewsModel_ onVisibilityChanged(
          OnModelVisibilityChangedListener<SettingNewsModel_, SettingNewsHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingNewsModel_ title(
          String title) {
    onMutation();
    // Stores the value through the base setter. The title() getter below reads it back through
    // getTitle, so both refer to one value.
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public SettingNewsModel_ date(
          String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public String date() {
    return super.getDate();
  }

  @Override
  public SettingNewsModel_ clickable(
          boolean clickable) {
    onMutation();
    super.setClickable(clickable);
    return this;
  }

  public boolean clickable() {
    return super.getClickable();
  }

  @Override
  public SettingNewsModel_ onClick(
          OnModelClickListener<SettingNewsModel_, SettingNewsHolder> listener) {
    onMutation();
    // A model-aware listener cannot go into the View.OnClickListener field directly, so it is
    // wrapped first. A null listener clears the field instead of being wrapped.
    if (listener == null) {
      this.onClick = null;
    } else {
      this.onClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override 
  public SettingNewsModel_ onClick(View.OnClickListener onClick) {
    onMutation();
    // Shares the field with the overload above, so the later of the two calls wins.
    this.onClick = onClick;
    return this;
  }

  public View.OnClickListener onClick() {
    return onClick;
  }

  @Override
  public SettingNewsModel_ id(long id) {
    // The id, layout, span and show/hide methods here do not call onMutation. They pass the value
    // to the base class and return this with the narrower type, so a chain can go on to the
    // builder's other setters.
    super.id(id);
    return this;
  }

  @Override
  public SettingNewsModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingNewsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingNewsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingNewsModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public SettingNewsModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SettingNewsModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingNewsModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingNewsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingNewsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingNewsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SettingNewsHolder createNewHolder(ViewParent parent) {
    // A new holder is made for each created view. The parent is not used.
    return new SettingNewsHolder();
  }

  @Override
  public SettingNewsModel_ reset() {
    // Restores every attribute to its default (empty strings, clickable true, no listeners) before
    // the base reset, so a reused model keeps no old values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle("");
    super.setDate("");
    super.setClickable(true);
    onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Two models can be equal only if both are of this type and the base comparison agrees.
    if (o == this) return true;
    if (!(o instanceof SettingNewsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingNewsModel_ that = (SettingNewsModel_) o;
    // Listeners count only by presence. Two models whose onBind listeners are different objects,
    // but both non-null, still pass this check.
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
    // The check is null-safe: two null titles match, while a null title and a non-null title do
    // not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    if (getClickable() != that.getClickable()) {
      return false;
    }
    // The click listener is compared by presence too, like the lifecycle listeners.
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models get the same hash. It starts from the base hash, then for
    // each attribute multiplies by 31 and adds that attribute's part. With a base hash of 5 and
    // only the bound listener set, the first step gives 31*5+1 = 156, and each unset listener
    // after it multiplies by 31 and adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    // Clickable adds 1 when true and 0 when false.
    result = 31 * result + (getClickable() ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the title, date, clickable and click listener, then appends the base description. The
    // four lifecycle listeners are left out.
    return "SettingNewsModel_{"
        + "title=" + getTitle()
        + ", date=" + getDate()
        + ", clickable=" + getClickable()
        + ", onClick=" + onClick
        + "}"
        + super.toString();
  }
}
