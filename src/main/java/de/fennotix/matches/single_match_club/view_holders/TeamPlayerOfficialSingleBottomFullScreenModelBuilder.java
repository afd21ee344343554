/*
 * Declares the chainable setters a caller uses to configure one list row for a team player or
 * official in an Epoxy-backed RecyclerView. Each method returns the same builder type, so calls
 * chain in any order before the model is added to a controller. The setters fall into three
 * groups: item identity and layout, lifecycle and visibility callbacks typed to the concrete model
 * and its holder, and display data such as name, number, image URL, scoring counts, card flags and
 * substitution flags.
 */
package de.fennotix.matches.single_match_club.view_holders;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set values on TeamPlayerOfficialSingleBottomFullScreenModel
 */
@EpoxyBuildScope
public interface TeamPlayerOfficialSingleBottomFullScreenModelBuilder {
  /**
   * Epoxy folds the given values into one long model id, and models with equal ids count as the
   * same item when lists are diffed. Every overload below feeds that same id, so a later call
   * replaces an earlier one.
   */
  TeamPlayerOfficialSingleBottomFullScreenModelBuilder id(@Nullable Number... ids);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder id(long id);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder id(long id1, long id2);

  /**
   * The key is hashed to a long, so two different strings can in rare cases yield the same id.
   */
  TeamPlayerOfficialSingleBottomFullScreenModelBuilder id(@Nullable CharSequence key);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder id(@Nullable CharSequence key, long id);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  /**
   * Replaces the layout resource inflated for this row.
   */
  TeamPlayerOfficialSingleBottomFullScreenModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener receives both the model and its holder once binding finishes, so it can reach
   * views directly.
   */
  TeamPlayerOfficialSingleBottomFullScreenModelBuilder onBind(
      OnModelBoundListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> onModelBoundListener);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder onUnbind(
      OnModelUnboundListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> onModelUnboundListener);

  /**
   * Epoxy reports visibility events only when a visibility tracker is attached to the
   * RecyclerView.
   */
  TeamPlayerOfficialSingleBottomFullScreenModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> onModelVisibilityStateChangedListener);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> onModelVisibilityChangedListener);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder role(String role);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder name(String name);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder number(String number);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder imageUrl(String imageUrl);

  /**
   * This is a boxed Boolean, unlike the card flags, so null can be passed here.
   */
  TeamPlayerOfficialSingleBottomFullScreenModelBuilder pl(Boolean pl);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder goals(int goals);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder penalties(int penalties);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder sixMeters(int sixMeters);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder autoGoals(int autoGoals);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder tenMeters(int tenMeters);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder missedPenalties(int missedPenalties);

  /**
   * The card and substitution flags are independent booleans, and this interface does not stop
   * callers setting conflicting combinations.
   */
  TeamPlayerOfficialSingleBottomFullScreenModelBuilder yellowCard(boolean yellowCard);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder orangeCard(boolean orangeCard);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder redCard(boolean redCard);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder secYellowCard(boolean secYellowCard);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder secOrangeCard(boolean secOrangeCard);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder subIn(boolean subIn);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder subOut(boolean subOut);

  /**
   * In a grid layout the callback receives the total span count, position and item count, and
   * returns how many spans this row occupies.
   */
  TeamPlayerOfficialSingleBottomFullScreenModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder onClick(
      View.OnClickListener listener);

  /**
   * This overload also passes the model, holder, clicked view and adapter position to the
   * listener.
   */
  TeamPlayerOfficialSingleBottomFullScreenModelBuilder onClick(
      OnModelClickListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> listener);

  /**
   * This is a click handler separate from onClick, with the same two listener forms.
   */
  TeamPlayerOfficialSingleBottomFullScreenModelBuilder onPlClick(
      View.OnClickListener listener);

  TeamPlayerOfficialSingleBottomFullScreenModelBuilder onPlClick(
      OnModelClickListener<TeamPlayerOfficialSingleBottomFullScreenModel_, TeamPlayerOfficialSingleBottomFullScreenHolder> listener);
}
