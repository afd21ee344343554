package de.fennotix.competitions.view_holder;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent setters for CompetitionListTopModel_. Every method returns this builder, so calls can be
 * chained inside a build scope.
 */
@EpoxyBuildScope
public interface CompetitionListTopModelBuilder {
  /**
   * Set a bind listener to invoke after the model is bound to its holder. Replaces any listener
   * set before; passing null clears it.
   */
  CompetitionListTopModelBuilder onBind(
      OnModelBoundListener<CompetitionListTopModel_, CompetitionListTopHolder> listener);

  /**
   * Set an unbind listener to invoke when the model is unbound and removed.
   */
  CompetitionListTopModelBuilder onUnbind(
      OnModelUnboundListener<CompetitionListTopModel_, CompetitionListTopHolder> listener);

  /**
   * Set a visibility state listener to invoke when the visibility of the model has changed.
   */
  CompetitionListTopModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CompetitionListTopModel_, CompetitionListTopHolder> listener);

  /**
   * Set a visibility listener to invoke when the visibility of the model has changed.
   */
  CompetitionListTopModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CompetitionListTopModel_, CompetitionListTopHolder> listener);

  /**
   * Register a click listener for the item.
   */
  CompetitionListTopModelBuilder onItemClick(
      OnModelClickListener<CompetitionListTopModel_, CompetitionListTopHolder> listener);

  /**
   * Register a click listener for the item.
   */
  CompetitionListTopModelBuilder onItemClick(View.OnClickListener listener);

  /**
   * Register a click listener for expanding the item.
   */
  CompetitionListTopModelBuilder onExpandClick(
      OnModelClickListener<CompetitionListTopModel_, CompetitionListTopHolder> listener);

  /**
   * Register a click listener for expanding the item.
   */
  CompetitionListTopModelBuilder onExpandClick(View.OnClickListener listener);

  /**
   * Set the attribute
   *
   * @see CompetitionListTopModel#setName(String)
   */
  CompetitionListTopModelBuilder name(String name);

  /**
   * Set the attribute
   *
   * @see CompetitionListTopModel#setSubtitle(String)
   */
  CompetitionListTopModelBuilder subtitle(String subtitle);

  /**
   * Set the attribute
   *
   * @see CompetitionListTopModel#setCompetitionUrl(String)
   */
  CompetitionListTopModelBuilder competitionUrl(String competitionUrl);

  /**
   * Set the attribute
   *
   * @see CompetitionListTopModel#setCompetitionTypeSrc(int)
   */
  CompetitionListTopModelBuilder competitionTypeSrc(int competitionTypeSrc);

  /**
   * Set the attribute
   *
   * @see CompetitionListTopModel#setChild(boolean)
   */
  CompetitionListTopModelBuilder child(boolean child);

  /**
   * Set the Model id.
   *
   * @param key The id can be a hash of any object, or a resource id
   */
  CompetitionListTopModelBuilder id(CharSequence key);

  /**
   * Set the Model id.
   *
   * @param key The id can be a hash of any object, or a resource id
   */
  CompetitionListTopModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set the Model id.
   *
   * @param id A stable value that uniquely identifies the model
   */
  CompetitionListTopModelBuilder id(long id);

  /**
   * Set the Model id from two values.
   */
  CompetitionListTopModelBuilder id(long id1, long id2);

  /**
   * Set the Model id.
   *
   * @param key An id can be a hash of any object, or a resource id. The key and id are
   * combined to form the id.
   */
  CompetitionListTopModelBuilder id(CharSequence key, long id);

  /**
   * Set the Model id.
   *
   * @param keys All the key objects are combined to form the id.
   */
  CompetitionListTopModelBuilder id(Number... keys);

  /**
   * Add an extra layout resource
   */
  CompetitionListTopModelBuilder layout(int layoutRes);

  /**
   * Override the default size of this view when it's in a grid, to span multiple rows or columns.
   */
  CompetitionListTopModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
