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
 * A Builder interface to ease constructing a {@link TeamPlayerOfficialFullScreenBottomModel_}
 */
@EpoxyBuildScope
public interface TeamPlayerOfficialFullScreenBottomModelBuilder {

  /**
   * Every setter returns this builder so calls can be chained inside the Epoxy build scope; the
   * number is taken as a String, so any text, not only digits, can be passed.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder number(String number);

  TeamPlayerOfficialFullScreenBottomModelBuilder role(String role);

  TeamPlayerOfficialFullScreenBottomModelBuilder imageUrl(String imageUrl);

  /**
   * Unlike the card flags, this takes a boxed Boolean, so null can be passed as well as true or
   * false.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder pl(Boolean pl);

  /**
   * Each card flag is a separate boolean, so more than one card can be set on the same model at
   * once.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder redCard(boolean redCard);

  /**
   * Count setters take a plain int, so null cannot be passed; no range is enforced here, so
   * negative values are accepted by the signature.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder penalties(int penalties);

  TeamPlayerOfficialFullScreenBottomModelBuilder yellowCard(boolean yellowCard);

  TeamPlayerOfficialFullScreenBottomModelBuilder orangeCard(boolean orangeCard);

  TeamPlayerOfficialFullScreenBottomModelBuilder name(String name);

  TeamPlayerOfficialFullScreenBottomModelBuilder missedPenalties(int missedPenalties);

  TeamPlayerOfficialFullScreenBottomModelBuilder goals(int goals);

  TeamPlayerOfficialFullScreenBottomModelBuilder subIn(boolean subIn);

  TeamPlayerOfficialFullScreenBottomModelBuilder secYellowCard(boolean secYellowCard);

  TeamPlayerOfficialFullScreenBottomModelBuilder sixMeters(int sixMeters);

  TeamPlayerOfficialFullScreenBottomModelBuilder subOut(boolean subOut);

  TeamPlayerOfficialFullScreenBottomModelBuilder autoGoals(int autoGoals);

  TeamPlayerOfficialFullScreenBottomModelBuilder secOrangeCard(boolean secOrangeCard);

  TeamPlayerOfficialFullScreenBottomModelBuilder tenMeters(int tenMeters);

  /**
   * This overload takes a plain view listener and is not given the model or holder.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder onClick(
      View.OnClickListener listener
  );

  /**
   * This overload is given the generated model and its holder, so the click can read the model's
   * fields.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder onClick(
      OnModelClickListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> listener
  );

  /**
   * This is a listener separate from onClick, with the same two overload forms.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder onPlClick(
      View.OnClickListener listener
  );

  TeamPlayerOfficialFullScreenBottomModelBuilder onPlClick(
      OnModelClickListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> listener
  );

  /**
   * Sets the epoxy id of the model.
   *
   * @param id The epoxy id for the model.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder id(long id);

  /**
   * Sets the epoxy id of the model.
   *
   * @param id1 The first part of the epoxy id for the model.
   * @param id2 The second part of the epoxy id for the model.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder id(long id1, long id2);

  /**
   * Sets the epoxy id of the model.
   *
   * @param key The key to generate an epoxy id for the model.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder id(CharSequence key);

  /**
   * Sets the epoxy id of the model.
   *
   * @param key1 The key for the first part of the epoxy id for the model.
   * @param id2  The second part of the epoxy id for the model.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder id(CharSequence key1, long id2);

  /**
   * Sets the epoxy id of the model.
   *
   * @param key  The first part of the epoxy id for the model.
   * @param keys The further parts of the epoxy id for the model.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * Sets the epoxy id of the model.
   *
   * @param ids The numbers to generate an epoxy id for the model.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder id(Number... ids);

  /**
   * Set a layout to use with the model.
   *
   * @param layoutRes The layout resource ID to use.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder layout(int layoutRes);

  /**
   * These lifecycle callbacks are typed to the generated model and its holder, so they can read
   * bound fields without casting.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder onBind(
      OnModelBoundListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> listener
  );

  TeamPlayerOfficialFullScreenBottomModelBuilder onUnbind(
      OnModelUnboundListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> listener
  );

  TeamPlayerOfficialFullScreenBottomModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> listener
  );

  TeamPlayerOfficialFullScreenBottomModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamPlayerOfficialFullScreenBottomModel_, TeamPlayerOfficialFullScreenBottomHolder> listener
  );

  /**
   * The callback is supplied to decide the model's span size in a grid layout.
   */
  TeamPlayerOfficialFullScreenBottomModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
