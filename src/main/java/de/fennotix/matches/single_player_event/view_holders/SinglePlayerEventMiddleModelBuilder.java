package de.fennotix.matches.single_player_event.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for the middle event row, with the same setters as the bottom row; the Epoxy
 * build scope keeps nested builder lambdas from reaching an outer builder's setters.
 */
@EpoxyBuildScope
public interface SinglePlayerEventMiddleModelBuilder {

  /**
   * Set a click listener on the view for {@link View#OnClickListener}
   *
   * <p>You must also add the annotation
   * {@link com.airbnb.epoxy.EpoxyAttribute#DoNotHash} to this attribute.
   */
  SinglePlayerEventMiddleModelBuilder onItemClick(View.OnClickListener onItemClick);

  /**
   * Set a click listener on the view for {@link View#OnClickListener}
   * <p>Use {@link #onItemClick(View.OnClickListener)} if you do not need to
   * use any information from the model. Otherwise, you can use your custom model type in the
   * callback.</p>
   * <p>You must also add the annotation
   * {@link com.airbnb.epoxy.EpoxyAttribute#DoNotHash} to this attribute.
   */
  SinglePlayerEventMiddleModelBuilder onItemClick(OnModelClickListener<SinglePlayerEventMiddleModel_, SinglePlayerEventMiddleHolder> onItemClick);

  /**
   * Title text for the row; null is allowed and is a distinct value when models are compared.
   */
  SinglePlayerEventMiddleModelBuilder title(String title);

  SinglePlayerEventMiddleModelBuilder subtitle(String subtitle);

  /**
   * The event image is an int, so a resource id is expected; zero is the unset value.
   */
  SinglePlayerEventMiddleModelBuilder eventImage(int eventImage);

  /**
   * Time is a plain string, so any formatting happens before it is passed in.
   */
  SinglePlayerEventMiddleModelBuilder time(String time);

  /**
   * These overloads set the model id Epoxy uses to match rows across rebuilds; ids must be unique
   * within one build.
   */
  SinglePlayerEventMiddleModelBuilder id(long id);

  SinglePlayerEventMiddleModelBuilder id(long id1, long id2);

  SinglePlayerEventMiddleModelBuilder id(CharSequence id);

  SinglePlayerEventMiddleModelBuilder id(CharSequence key, long id);

  /**
   * Multiple string keys are merged into a single id, and the order of the keys matters.
   */
  SinglePlayerEventMiddleModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Numeric parts are merged in order into one id.
   */
  SinglePlayerEventMiddleModelBuilder id(Number... ids);

  /**
   * Replaces the default layout; it must hold the views the holder for this row binds to.
   */
  SinglePlayerEventMiddleModelBuilder layout(int layoutRes);

  /**
   * Register a listener to be called when this model is bound to an item in an
   * {@link com.airbnb.epoxy.EpoxyController}. This can be useful if you want to
   * perform custom logic on your views, such as creating an animator.
   *
   * <p>To ensure correctness only read properties from the provided model in this callback.
   */
  SinglePlayerEventMiddleModelBuilder onBind(OnModelBoundListener<SinglePlayerEventMiddleModel_, SinglePlayerEventMiddleHolder> listener);

  /**
   * Register a listener to be called when this model is unbound from an item in an
   * {@link com.airbnb.epoxy.EpoxyController}. This can be useful if you want to
   * perform custom logic on your views, such as creating an animator.
   *
   * <p>To ensure correctness only read properties from the provided model in this callback.
   */
  SinglePlayerEventMiddleModelBuilder onUnbind(OnModelUnboundListener<SinglePlayerEventMiddleModel_, SinglePlayerEventMiddleHolder> listener);

  /**
   * Register a listener to be called when this model's visibility state changes in an
   * {@link com.airbnb.epoxy.EpoxyController}. This can be useful if you want to
   * perform custom logic on your views, such as creating an animator.
   *
   * <p>To ensure correctness only read properties from the provided model in this callback.
   */
  SinglePlayerEventMiddleModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SinglePlayerEventMiddleModel_, SinglePlayerEventMiddleHolder> listener);

  /**
   * Register a listener to be called when this model's visibility changes in an
   * {@link com.airbnb.epoxy.EpoxyController}. This can be useful if you want to
   * perform custom logic on your views, such as creating an animator.
   * <p>To ensure correctness only read properties from the provided model in this callback.
   */
  SinglePlayerEventMiddleModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SinglePlayerEventMiddleModel_, SinglePlayerEventMiddleHolder> listener);

  /**
   * Optional span override for grid layouts, computed from the total span count and the position.
   */
  SinglePlayerEventMiddleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
