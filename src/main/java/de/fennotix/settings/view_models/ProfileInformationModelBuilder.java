/*
 * Declares the chainable setters for a profile information row in an Epoxy list, following the
 * same pattern as the course row builder. It covers identity, layout, lifecycle and visibility
 * callbacks and span size, then the row's own data: a label, profile name, profile URL and a list
 * of role names. Each method returns the builder so calls can be chained before the model is added
 * to a controller.
 */
package de.fennotix.settings.view_models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Builder interface for {@link ProfileInformationModel_}.
 */
@EpoxyBuildScope
public interface ProfileInformationModelBuilder {
  /**
   * As for the course row, the id overloads give the row its identity for matching between list
   * rebuilds.
   */
  ProfileInformationModelBuilder id(long id);

  ProfileInformationModelBuilder id(long id1, long id2);

  ProfileInformationModelBuilder id(CharSequence key);

  ProfileInformationModelBuilder id(CharSequence key1, long id1);

  ProfileInformationModelBuilder id(CharSequence key1, CharSequence... keys);

  ProfileInformationModelBuilder id(Number... ids);

  ProfileInformationModelBuilder layout(int layoutRes);

  ProfileInformationModelBuilder onBind(
      OnModelBoundListener<ProfileInformationModel_, ProfileInformationHolder> listener);

  ProfileInformationModelBuilder onUnbind(
      OnModelUnboundListener<ProfileInformationModel_, ProfileInformationHolder> listener);

  ProfileInformationModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileInformationModel_, ProfileInformationHolder> listener);

  ProfileInformationModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileInformationModel_, ProfileInformationHolder> listener);

  ProfileInformationModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ProfileInformationModelBuilder label(String label);

  ProfileInformationModelBuilder profileName(String profileName);

  ProfileInformationModelBuilder profileUrl(String profileUrl);

  ProfileInformationModelBuilder userRoles(List<String> userRoles);
}
