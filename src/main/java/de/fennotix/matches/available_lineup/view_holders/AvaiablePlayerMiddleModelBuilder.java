package de.fennotix.matches.available_lineup.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link AvaiablePlayerMiddleModel} models.
 */
@EpoxyBuildScope
public interface AvaiablePlayerMiddleModelBuilder {

    /**
     * @param id The new id.
     */
    AvaiablePlayerMiddleModelBuilder id(long id);

    /**
     * @param id1 The first part of the id.
     * @param id2 The second part of the id.
     */
    AvaiablePlayerMiddleModelBuilder id(long id1, long id2);

    /**
     * @param key The key to format to an id.
     */
    AvaiablePlayerMiddleModelBuilder id(CharSequence key);

    /**
     * @param key        The first part of the key that will be used to construct an id.
     * @param otherKeys  Other parts of the key that will be used to construct an id.
     */
    AvaiablePlayerMiddleModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * @param key The first part of the key that will be used to construct an id.
     * @param id  The second part that will be used to construct an id.
     */
    AvaiablePlayerMiddleModelBuilder id(CharSequence key, long id);

    /**
     * @param keys The keys that will be used to construct an id in the order given.
     */
    AvaiablePlayerMiddleModelBuilder id(Number... keys);

    /**
     * @param layoutRes Model layout id
     */
    AvaiablePlayerMiddleModelBuilder layout(int layoutRes);

    /**
     * Stores a callback that runs after each bind of the middle model; null clears it.
     */
    AvaiablePlayerMiddleModelBuilder onBind(OnModelBoundListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> onModelBoundListener_epoxyGeneratedModel);

    /**
     * Stores a callback that runs when the middle model is unbound; null clears it.
     */
    AvaiablePlayerMiddleModelBuilder onUnbind(OnModelUnboundListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> onModelUnboundListener_epoxyGeneratedModel);

    /**
     * Stores a callback that receives each visibility state change of the middle model.
     */
    AvaiablePlayerMiddleModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel);

    /**
     * Stores a callback that receives visible percentages and pixel sizes of the middle model.
     */
    AvaiablePlayerMiddleModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel);

    /**
     * A model-aware listener also receives this model and its holder when the view is clicked.
     */
    AvaiablePlayerMiddleModelBuilder onClick(
            OnModelClickListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> onClick);

    /**
     * A plain view listener replaces whatever click listener was set before.
     */
    AvaiablePlayerMiddleModelBuilder onClick(View.OnClickListener onClick);

    /**
     * Model-aware form of the add action listener; passing null removes it.
     */
    AvaiablePlayerMiddleModelBuilder onAddClick(
            OnModelClickListener<AvaiablePlayerMiddleModel_, AvaiablePlayerMiddleHolder> onAddClick);

    /**
     * A plain view listener for the add action replaces any earlier one.
     */
    AvaiablePlayerMiddleModelBuilder onAddClick(View.OnClickListener onAddClick);

    /**
     * Name, number and colorId are the values this model shows; setting any of them is a state
     * change of the model.
     */
    AvaiablePlayerMiddleModelBuilder name(String name);

    AvaiablePlayerMiddleModelBuilder number(String number);

    AvaiablePlayerMiddleModelBuilder colorId(int colorId);

    /**
     * @param spanSizeOverride A nullable callback for how many spans this item takes.
     */
    AvaiablePlayerMiddleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
