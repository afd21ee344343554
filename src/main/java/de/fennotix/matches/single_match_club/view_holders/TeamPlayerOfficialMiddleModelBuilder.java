/*
 * Declares the chained setter interface for configuring one list-row model inside Epoxy's
 * model-building scope. Every method returns the same builder, so calls can be strung together in
 * any order. Identity, layout, span and lifecycle hooks come from Epoxy, and the other setters
 * carry the row's text, counts, flags, image URL and click handlers.
 */
package de.fennotix.matches.single_match_club.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for the {@link TeamPlayerOfficialMiddleModel_} Epoxy model.
 */
@EpoxyBuildScope
public interface TeamPlayerOfficialMiddleModelBuilder {
  /**
   * Epoxy uses the resulting id to match this model across rebuilds when diffing, so it should be
   * stable and unique among the models in one controller.
   */
  TeamPlayerOfficialMiddleModelBuilder id(long id);

  TeamPlayerOfficialMiddleModelBuilder id(long id1, long id2);

  TeamPlayerOfficialMiddleModelBuilder id(CharSequence key);

  TeamPlayerOfficialMiddleModelBuilder id(CharSequence key, long id);

  /**
   * Epoxy hashes string keys into a single long id, so distinct keys can collide in rare cases.
   */
  TeamPlayerOfficialMiddleModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TeamPlayerOfficialMiddleModelBuilder id(Number... ids);

  TeamPlayerOfficialMiddleModelBuilder layout(int layoutRes);

  TeamPlayerOfficialMiddleModelBuilder onBind(
      OnModelBoundListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder>
          onModelBoundListener);

  TeamPlayerOfficialMiddleModelBuilder onUnbind(
      OnModelUnboundListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder>
          onModelUnboundListener);

  /**
   * Both visibility callbacks fire only while an EpoxyVisibilityTracker is attached to the
   * RecyclerView. This one reports discrete states, and the next reports visible percentages and
   * pixel sizes.
   */
  TeamPlayerOfficialMiddleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamPlayerOfficialMiddleModel_,
              TeamPlayerOfficialMiddleHolder>
          onModelVisibilityStateChangedListener);

  TeamPlayerOfficialMiddleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamPlayerOfficialMiddleModel_,
              TeamPlayerOfficialMiddleHolder>
          onModelVisibilityChangedListener);

  TeamPlayerOfficialMiddleModelBuilder role(String role);

  /**
   * Takes a boxed Boolean, unlike the primitive card and substitution flags, so callers can pass
   * null.
   */
  TeamPlayerOfficialMiddleModelBuilder pl(Boolean hasPl);

  /**
   * The model-aware listener receives the model, holder, clicked view and adapter position, while
   * the plain View listener overload receives only the view.
   */
  TeamPlayerOfficialMiddleModelBuilder onClick(
      OnModelClickListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder>
          onModelClickListener);

  TeamPlayerOfficialMiddleModelBuilder onClick(View.OnClickListener onClickListener);

  TeamPlayerOfficialMiddleModelBuilder name(String name);

  TeamPlayerOfficialMiddleModelBuilder number(String number);

  TeamPlayerOfficialMiddleModelBuilder goals(int goals);

  TeamPlayerOfficialMiddleModelBuilder autoGoals(int autoGoals);

  TeamPlayerOfficialMiddleModelBuilder missedPenalties(int missedPenalties);

  TeamPlayerOfficialMiddleModelBuilder penalties(int penalties);

  TeamPlayerOfficialMiddleModelBuilder redCard(boolean isRedCard);

  /**
   * Lets this row pick its own span count in a grid layout instead of using the default.
   */
  TeamPlayerOfficialMiddleModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TeamPlayerOfficialMiddleModelBuilder yellowCard(boolean isYellowCard);

  TeamPlayerOfficialMiddleModelBuilder orangeCard(boolean isOrangeCard);

  TeamPlayerOfficialMiddleModelBuilder secYellowCard(boolean isSecYellowCard);

  TeamPlayerOfficialMiddleModelBuilder secOrangeCard(boolean isSecOrangeCard);

  TeamPlayerOfficialMiddleModelBuilder subOut(boolean isSubOut);

  TeamPlayerOfficialMiddleModelBuilder subIn(boolean isSubIn);

  /**
   * Image clicks are set separately from whole-row clicks.
   */
  TeamPlayerOfficialMiddleModelBuilder onImageClick(
      OnModelClickListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder>
          onModelClickListener);

  TeamPlayerOfficialMiddleModelBuilder onImageClick(View.OnClickListener onClickListener);

  TeamPlayerOfficialMiddleModelBuilder imageUrl(String imageUrl);

  TeamPlayerOfficialMiddleModelBuilder sixMeters(int sixMeters);

  TeamPlayerOfficialMiddleModelBuilder tenMeters(int tenMeters);

  /**
   * Offers the same two listener forms as onClick, for the pl control.
   */
  TeamPlayerOfficialMiddleModelBuilder onPlClick(
      OnModelClickListener<TeamPlayerOfficialMiddleModel_, TeamPlayerOfficialMiddleHolder>
          onModelClickListener);

  TeamPlayerOfficialMiddleModelBuilder onPlClick(View.OnClickListener onClickListener);
}
