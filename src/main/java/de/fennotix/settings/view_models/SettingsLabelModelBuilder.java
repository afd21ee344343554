/*
 * Declares the chainable setters for a settings label row: the four lifecycle listeners, a title,
 * an Epoxy id in several key forms, a layout and a span size. Unlike the news builder, it has no
 * date, clickable or click setters. Each method returns the builder so calls can be chained, and
 * the listener types tie each callback to SettingsLabelModel_ and SettingsLabelModelHolder.
 */
package de.fennotix.settings.view_models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for the generated settings label model.
 */
@EpoxyBuildScope
public interface SettingsLabelModelBuilder {

    SettingsLabelModelBuilder onBind(OnModelBoundListener<SettingsLabelModel_, SettingsLabelModelHolder> listener);

    SettingsLabelModelBuilder onUnbind(OnModelUnboundListener<SettingsLabelModel_, SettingsLabelModelHolder> listener);

    SettingsLabelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsLabelModel_, SettingsLabelModelHolder> listener);

    SettingsLabelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsLabelModel_, SettingsLabelModelHolder> listener);

    /**
     * The only content attribute this builder offers.
     */
    SettingsLabelModelBuilder title(String title);

    SettingsLabelModelBuilder id(long id);

    SettingsLabelModelBuilder id(Number... ids);

    SettingsLabelModelBuilder id(long id, long arg1);

    SettingsLabelModelBuilder id(CharSequence id);

    SettingsLabelModelBuilder id(CharSequence id, long arg1);

    SettingsLabelModelBuilder id(CharSequence id, CharSequence... arg);

    SettingsLabelModelBuilder layout(int layoutRes);

    SettingsLabelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
