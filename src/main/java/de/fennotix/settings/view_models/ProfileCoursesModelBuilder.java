/*
 * Declares the chainable setters for a course row in an Epoxy list. Each method records one value
 * or callback on the model and returns the builder, so a controller can configure a row in one
 * expression before adding it. The row carries a title, date, status and chip color, visibility
 * and loading flags for its diploma and certificate actions, and separate click callbacks for
 * diploma, certificate, status and the whole row.
 */
package de.fennotix.settings.view_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link ProfileCoursesModel_}.
 */
@EpoxyBuildScope
public interface ProfileCoursesModelBuilder {
  /**
   * The six id overloads give the row its identity, which Epoxy uses to match rows between list
   * rebuilds, so it should differ among models added together.
   */
  ProfileCoursesModelBuilder id(long id);

  ProfileCoursesModelBuilder id(long id1, long id2);

  ProfileCoursesModelBuilder id(CharSequence key);

  ProfileCoursesModelBuilder id(CharSequence key1, long id1);

  ProfileCoursesModelBuilder id(CharSequence key1, CharSequence... keys);

  ProfileCoursesModelBuilder id(Number... ids);

  ProfileCoursesModelBuilder layout(int layoutRes);

  ProfileCoursesModelBuilder onBind(
      OnModelBoundListener<ProfileCoursesModel_, ProfileCoursesHolder> listener);

  ProfileCoursesModelBuilder onUnbind(
      OnModelUnboundListener<ProfileCoursesModel_, ProfileCoursesHolder> listener);

  ProfileCoursesModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileCoursesModel_, ProfileCoursesHolder> listener);

  ProfileCoursesModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileCoursesModel_, ProfileCoursesHolder> listener);

  /**
   * The span size callback lets the row take a different number of columns when the list uses a
   * grid layout.
   */
  ProfileCoursesModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ProfileCoursesModelBuilder title(String title);

  ProfileCoursesModelBuilder date(String date);

  ProfileCoursesModelBuilder diplomaVisible(boolean diplomaVisible);

  ProfileCoursesModelBuilder certificateVisible(boolean certificateVisible);

  ProfileCoursesModelBuilder loadingStateDiploma(boolean loadingStateDiploma);

  ProfileCoursesModelBuilder loadingStateCertificate(boolean loadingState);

  /**
   * Each click property has two overloads: one takes a listener that also receives the model and
   * holder, the other a plain view listener, and both fill the same property.
   */
  ProfileCoursesModelBuilder onDiplomaClick(OnModelClickListener<ProfileCoursesModel_, ProfileCoursesHolder> listener);

  ProfileCoursesModelBuilder onDiplomaClick(View.OnClickListener listener);

  ProfileCoursesModelBuilder onCertificateClick(OnModelClickListener<ProfileCoursesModel_, ProfileCoursesHolder> listener);

  ProfileCoursesModelBuilder onCertificateClick(View.OnClickListener listener);

  ProfileCoursesModelBuilder onStatusClick(OnModelClickListener<ProfileCoursesModel_, ProfileCoursesHolder> listener);

  ProfileCoursesModelBuilder onStatusClick(View.OnClickListener listener);

  ProfileCoursesModelBuilder onClick(OnModelClickListener<ProfileCoursesModel_, ProfileCoursesHolder> listener);

  ProfileCoursesModelBuilder onClick(View.OnClickListener listener);

  ProfileCoursesModelBuilder status(String status);

  ProfileCoursesModelBuilder chipColor(String chipColor);
}
