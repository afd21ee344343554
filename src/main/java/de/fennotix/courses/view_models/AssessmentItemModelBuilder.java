package de.fennotix.courses.view_models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Limits the calls that are visible inside an Epoxy build block to these setters, so chained calls
 * stay on this builder.
 */
@EpoxyBuildScope
public interface AssessmentItemModelBuilder {

  /**
   * The layout resource ID of the layout for this model.
   */
  AssessmentItemModelBuilder layout(int layoutRes);

  /**
   * Title text for the item. Like the other setters, it returns the builder so calls can be
   * chained.
   */
  AssessmentItemModelBuilder title(String title);

  /**
   * Subtitle text, set the same way as title.
   */
  AssessmentItemModelBuilder subtitle(String subtitle);

  /**
   * Register a listener to be called when this model is bound.
   */
  AssessmentItemModelBuilder onBind(
      OnModelBoundListener<AssessmentItemModel_, AssessmentItemHolder> onModelBoundListener);

  /**
   * Register a listener to be called when this model is unbound.
   */
  AssessmentItemModelBuilder onUnbind(
      OnModelUnboundListener<AssessmentItemModel_, AssessmentItemHolder> onModelUnboundListener);

  /**
   * Register a listener to be called when the visibility of this model on screen changes.
   */
  AssessmentItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AssessmentItemModel_, AssessmentItemHolder> onModelVisibilityChangedListener);

  /**
   * Register a listener to be called when the visibility state of this model on screen changes.
   */
  AssessmentItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AssessmentItemModel_, AssessmentItemHolder> onModelVisibilityStateChangedListener);

  /**
   * Set an ID for the model.
   */
  AssessmentItemModelBuilder id(long id);

  /**
   * Set an ID for the model.
   */
  AssessmentItemModelBuilder id(CharSequence key);

  /**
   * Set an ID for the model.
   */
  AssessmentItemModelBuilder id(CharSequence key, long id);

  /**
   * Set an ID for the model.
   */
  AssessmentItemModelBuilder id(CharSequence key, CharSequence... id);

  /**
   * Set an ID for the model.
   */
  AssessmentItemModelBuilder id(Number... id);

  /**
   * Set an ID for the model.
   */
  AssessmentItemModelBuilder id(long id1, long id2);

  /**
   * Set a SpanSize callback for the model
   * that will determine how many spans this model takes up.
   */
  AssessmentItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
