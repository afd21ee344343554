package play.store.view_holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generating {@link SingleHeaderModel_} instances.
 */
@EpoxyBuildScope
public interface SingleHeaderModelBuilder {

    /**
     * @param id id of this model.
     */
    SingleHeaderModelBuilder id(long id);

    /**
     * @param id1 first part of this model's id.
     * @param id2 second part of this model's id.
     */
    SingleHeaderModelBuilder id(long id1, long id2);

    /**
     * @param key key used as this model's id.
     */
    SingleHeaderModelBuilder id(CharSequence key);

    /**
     * @param key key part of this model's id.
     * @param id  number part of this model's id.
     */
    SingleHeaderModelBuilder id(CharSequence key, long id);

    /**
     * @param key1  first key of this model's id.
     * @param other further keys of this model's id.
     */
    SingleHeaderModelBuilder id(CharSequence key1, CharSequence... other);

    /**
     * @param other numbers that make up this model's id.
     */
    SingleHeaderModelBuilder id(Number... other);

    /**
     * Layout resource to be used for this model.
     */
    SingleHeaderModelBuilder layout(
            int layoutRes);

    /**
     * Callback invoked after this model is bound.
     */
    SingleHeaderModelBuilder onBind(
            OnModelBoundListener<SingleHeaderModel_, SingleHeaderHolder> listener);

    /**
     * Callback invoked after this model is unbound.
     */
    SingleHeaderModelBuilder onUnbind(
            OnModelUnboundListener<SingleHeaderModel_, SingleHeaderHolder> listener);

    /**
     * Callback invoked when the visible part of this model's view changes.
     */
    SingleHeaderModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SingleHeaderModel_, SingleHeaderHolder> listener
    );

    /**
     * Callback invoked when this model's visibility state changes.
     */
    SingleHeaderModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SingleHeaderModel_, SingleHeaderHolder> listener
    );

    /**
     * Overrides the span size of this model.
     */
    SingleHeaderModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Sets the title of this model.
     */
    SingleHeaderModelBuilder title(String title);

    /**
     * Sets the description of this model.
     */
    SingleHeaderModelBuilder description(String description);

    /**
     * Sets the product URL of this model.
     */
    SingleHeaderModelBuilder productUrl(String productUrl);
}
