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
 * Fluent builder for the bottom event row; every setter returns the builder, so calls chain, and
 * the Epoxy build scope keeps nested builder lambdas from calling an outer builder's setters by
 * mistake.
 */
@EpoxyBuildScope
public interface SinglePlayerEventBottomModelBuilder {

  /**
   * Set a click listener on the view for {@link View#OnClickListener}
   *
   * <p>You must also add the annotation
   * {@link com.airbnb.epoxy.EpoxyAttribute#DoNotHash} to this attribute.
   */
  SinglePlayerEventBottomModelBuilder onItemClick(View.OnClickListener onItemClick);

  /**
   * Set a click listener on the view for {@link View#OnClickListener}
   * <p>Use {@link #onItemClick(View.OnClickListener)} if you do not need to
   * use any information from the model. Otherwise, you can use your custom model type in the
   * callback.</p>
   * <p>You must also add the annotation
   * {@link com.airbnb.epoxy.EpoxyAttribute#DoNotHash} to this attribute.
   */
  SinglePlayerEventBottomModelBuilder onItemClick(OnModelClickListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> onItemClick);

  /**
   * Title text shown on the row; null is allowed and is treated as a distinct value when models
   * are compared.
   */
  SinglePlayerEventBottomModelBuilder title(String title);

  SinglePlayerEventBottomModelBuilder subtitle(String subtitle);

  /**
   * Takes an int, so a resource id is expected; zero is the value a reset leaves and counts as
   * unset.
   */
  SinglePlayerEventBottomModelBuilder eventImage(int eventImage);

  /**
   * Time text is kept as a plain string, so any formatting must be done before it is passed in.
   */
  SinglePlayerEventBottomModelBuilder time(String time);

  /**
   * The id overloads all feed the model id Epoxy uses to tell rows apart across rebuilds; two rows
   * with the same id in one build clash.
   */
  SinglePlayerEventBottomModelBuilder id(long id);

  SinglePlayerEventBottomModelBuilder id(long id1, long id2);

  SinglePlayerEventBottomModelBuilder id(CharSequence id);

  SinglePlayerEventBottomModelBuilder id(CharSequence key, long id);

  /**
   * Several string keys are combined into one id, so the same keys in the same order give the same
   * id.
   */
  SinglePlayerEventBottomModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Mixed numeric parts are combined into one id; the order of the parts matters.
   */
  SinglePlayerEventBottomModelBuilder id(Number... ids);

  /**
   * Overrides the default layout; the holder created for this model must still find the views it
   * expects in that layout.
   */
  SinglePlayerEventBottomModelBuilder layout(int layoutRes);

  /**
   * Register a listener to be called when this model is bound to an item in an
   * {@link com.airbnb.epoxy.EpoxyController}. This can be useful if you want to
   * perform custom logic on your views, such as creating an animator.
   *
   * <p>To ensure correctness only read properties from the provided model in this callback.
   */
  SinglePlayerEventBottomModelBuilder onBind(OnModelBoundListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> listener);

  /**
   * Register a listener to be called when this model is unbound from an item in an
   * {@link com.airbnb.epoxy.EpoxyController}. This can be useful if you want to
   * perform custom logic on your views, such as creating an animator.
   *
   * <p>To ensure correctness only read properties from the provided model in this callback.
   */
  SinglePlayerEventBottomModelBuilder onUnbind(OnModelUnboundListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> listener);

  /**
   * Register a listener to be called when this model's visibility state changes in an
   * {@link com.airbnb.epoxy.EpoxyController}. This can be useful if you want to
   * perform custom logic on your views, such as creating an animator.
   *
   * <p>To ensure correctness only read properties from the provided model in this callback.
   */
  SinglePlayerEventBottomModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> listener);

  /**
   * Register a listener to be called when this model's visibility changes in an
   * {@link com.airbnb.epoxy.EpoxyController}. This can be useful if you want to
   * perform custom logic on your views, such as creating an animator.
   * <p>To ensure correctness only read properties from the provided model in this callback.
   */
  SinglePlayerEventBottomModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> listener);

  /**
   * Lets a grid give this row a span other than the default, computed from the total span count
   * and the position.
   */
  SinglePlayerEventBottomModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
