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
 * A [EpoxyModelBuilder] for building [TeamPlayerOfficialSingleBottomModel]
 */
@EpoxyBuildScope
public interface TeamPlayerOfficialSingleBottomModelBuilder {

    /**
     * Every setter returns the same builder, so calls chain inside an Epoxy build block. The order
     * of calls does not matter here.
     */
    TeamPlayerOfficialSingleBottomModelBuilder imageUrl(String imageUrl);

    TeamPlayerOfficialSingleBottomModelBuilder name(String name);

    TeamPlayerOfficialSingleBottomModelBuilder number(String number);

    TeamPlayerOfficialSingleBottomModelBuilder role(String role);

    /**
     * Each card and substitution flag is a separate boolean. The builder does not check them
     * against each other, so it accepts any combination, such as yellowCard and redCard together.
     */
    TeamPlayerOfficialSingleBottomModelBuilder orangeCard(boolean orangeCard);

    TeamPlayerOfficialSingleBottomModelBuilder secOrangeCard(boolean secOrangeCard);

    TeamPlayerOfficialSingleBottomModelBuilder redCard(boolean redCard);

    TeamPlayerOfficialSingleBottomModelBuilder yellowCard(boolean yellowCard);

    TeamPlayerOfficialSingleBottomModelBuilder secYellowCard(boolean secYellowCard);

    TeamPlayerOfficialSingleBottomModelBuilder subOut(boolean subOut);

    TeamPlayerOfficialSingleBottomModelBuilder subIn(boolean subIn);

    /**
     * Goals and the other counts below are plain ints. This interface puts no bound on them, so
     * any range check happens outside it.
     */
    TeamPlayerOfficialSingleBottomModelBuilder goals(int goals);

    TeamPlayerOfficialSingleBottomModelBuilder autoGoals(int autoGoals);

    TeamPlayerOfficialSingleBottomModelBuilder missedPenalties(int missedPenalties);

    /**
     * Unlike the card flags, pl takes a boxed Boolean, so it can hold null as a third state
     * besides true and false.
     */
    TeamPlayerOfficialSingleBottomModelBuilder pl(Boolean pl);

    TeamPlayerOfficialSingleBottomModelBuilder penalties(int penalties);

    TeamPlayerOfficialSingleBottomModelBuilder sixMeters(int sixMeters);

    TeamPlayerOfficialSingleBottomModelBuilder tenMeters(int tenMeters);

    /**
     * Each click setter has two overloads, this one and a View.OnClickListener one. This form also
     * passes the clicked model and its adapter position to the callback.
     */
    TeamPlayerOfficialSingleBottomModelBuilder onImageClick(
            OnModelClickListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> imageClickListener
    );

    /**
     * Register a listener for click events on this view. The events also include the model
     * that was clicked and its position in the adapter.
     */

    TeamPlayerOfficialSingleBottomModelBuilder onClick(
            OnModelClickListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> clickListener
    );

    /**
     * This registers a listener for pl clicks, separate from the whole-view onClick and from
     * onImageClick.
     */
    TeamPlayerOfficialSingleBottomModelBuilder onPlClick(
            OnModelClickListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> plClickListener
    );

    /**
     * This plain View.OnClickListener form gives the callback only the clicked view, with no model
     * or position. Use the OnModelClickListener overload when those are needed.
     */
    TeamPlayerOfficialSingleBottomModelBuilder onImageClick(
            View.OnClickListener imageClickListener
    );

    /**
     * Register a listener for click events on this view. Internally this will call view.setOnClickListener(),
     * and the given callback will be invoked when the view is clicked.
     */

    TeamPlayerOfficialSingleBottomModelBuilder onClick(
            View.OnClickListener clickListener
    );

    TeamPlayerOfficialSingleBottomModelBuilder onPlClick(
            View.OnClickListener plClickListener
    );

    /**
     * Register a listener for bind events on this view. The events also include the holder for
     * that view.
     */
    TeamPlayerOfficialSingleBottomModelBuilder onBind(
            OnModelBoundListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> listener
    );

    /**
     * Register a listener for unbind events on this view. The events also include the holder for
     * that view.
     */
    TeamPlayerOfficialSingleBottomModelBuilder onUnbind(
            OnModelUnboundListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> listener
    );

    /**
     * Register a listener for visibility state events on this view. The events also include the
     *      holder for the view.
     */
    TeamPlayerOfficialSingleBottomModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> listener
    );

    /**
     * Register a listener for changes of how much of this view is visible on screen. The events
     *      also include the holder for the view.
     */
    TeamPlayerOfficialSingleBottomModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamPlayerOfficialSingleBottomModel_, TeamPlayerOfficialSingleBottomHolder> listener
    );
    /**
     * This takes a layout resource id and replaces the view this model inflates. The given layout
     * must suit TeamPlayerOfficialSingleBottomHolder, since every listener here is typed to that
     * holder.
     */
    TeamPlayerOfficialSingleBottomModelBuilder layout(int layoutRes);

    /**
     * Set an id for this model. This is required if the model will change state (ie its data or
     * hashcode will change) and it is using stable ids in the adapter. This should generally be
     * used with a unique id from your data source, such as a database ID or url hash. If you don't
     * have such an id you can use the other [id()] method which takes in two numbers
     */
    TeamPlayerOfficialSingleBottomModelBuilder id(CharSequence key);

    /** @see #id(CharSequence)  */
    TeamPlayerOfficialSingleBottomModelBuilder id(CharSequence key, long secondaryKey);

    /** @see #id(CharSequence)  */
    TeamPlayerOfficialSingleBottomModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /** @see #id(CharSequence)  */
    TeamPlayerOfficialSingleBottomModelBuilder id(long id);

    /** @see #id(CharSequence)  */
    TeamPlayerOfficialSingleBottomModelBuilder id(long id1, long id2);

    /** @see #id(CharSequence)  */
    TeamPlayerOfficialSingleBottomModelBuilder id(Number... ids);

    /**
     * This lets the model report its own span size when placed in a grid layout, instead of the
     * default span.
     */
    TeamPlayerOfficialSingleBottomModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback
    );
}
