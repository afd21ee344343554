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
 * A builder interface for creating {@link AvaiablePlayerBottomModule} models.
 */
@EpoxyBuildScope
public interface AvaiablePlayerBottomModuleBuilder {

    /**
     * @param id The new id.
     */
    AvaiablePlayerBottomModuleBuilder id(long id);

    /**
     * @param id1 The first part of the id.
     * @param id2 The second part of the id.
     */
    AvaiablePlayerBottomModuleBuilder id(long id1, long id2);

    /**
     * @param key The key to format to an id.
     */
    AvaiablePlayerBottomModuleBuilder id(CharSequence key);

    /**
     * @param key        The first part of the key that will be used to construct an id.
     * @param otherKeys  Other parts of the key that will be used to construct an id.
     */
    AvaiablePlayerBottomModuleBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * @param key The first part of the key that will be used to construct an id.
     * @param id  The second part that will be used to construct an id.
     */
    AvaiablePlayerBottomModuleBuilder id(CharSequence key, long id);

    /**
     * @param keys The keys that will be used to construct an id in the order given.
     */
    AvaiablePlayerBottomModuleBuilder id(Number... keys);

    /**
     * @param layoutRes Model layout id
     */
    AvaiablePlayerBottomModuleBuilder layout(int layoutRes);

    /**
     * Stores a callback that runs after each bind, once the model's own bind has finished; passing
     * null clears it.
     */
    AvaiablePlayerBottomModuleBuilder onBind(OnModelBoundListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> onModelBoundListener_epoxyGeneratedModel);

    /**
     * Stores a callback that runs after the model's own unbind; passing null clears it.
     */
    AvaiablePlayerBottomModuleBuilder onUnbind(OnModelUnboundListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> onModelUnboundListener_epoxyGeneratedModel);

    /**
     * Stores a callback that receives each visibility state change before the model's own handling
     * of it.
     */
    AvaiablePlayerBottomModuleBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel);

    /**
     * Stores a callback that receives visible percentages and pixel sizes before the model's own
     * handling of them.
     */
    AvaiablePlayerBottomModuleBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> onModelVisibilityChangedListener_epoxyGeneratedModel);

    /**
     * Wraps the model-aware listener so the click also reports this model and its holder; null
     * removes the click listener.
     */
    AvaiablePlayerBottomModuleBuilder onClick(
            OnModelClickListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> onClick);

    /**
     * Sets a plain view listener as is, replacing any listener set through the model-aware
     * overload.
     */
    AvaiablePlayerBottomModuleBuilder onClick(View.OnClickListener onClick);

    /**
     * Same wrapping rule as onClick, applied to the add action; null removes it.
     */
    AvaiablePlayerBottomModuleBuilder onAddClick(
            OnModelClickListener<AvaiablePlayerBottomModule_, AvaiablePlayerBottomHolder> onAddClick);

    AvaiablePlayerBottomModuleBuilder onAddClick(View.OnClickListener onAddClick);

    /**
     * Name, number and colorId all count toward equality, so changing any of them marks the item
     * as changed.
     */
    AvaiablePlayerBottomModuleBuilder name(String name);

    AvaiablePlayerBottomModuleBuilder number(String number);

    AvaiablePlayerBottomModuleBuilder colorId(int colorId);

    /**
     * @param spanSizeOverride A nullable callback for how many spans this item takes.
     */
    AvaiablePlayerBottomModuleBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
