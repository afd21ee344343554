/*
 * Declares the chainable setters for one news row in the settings list: lifecycle listeners,
 * title, date, clickable, a click listener, an Epoxy id, a layout and a span size. Every method
 * returns the builder, so calls can be strung together in one expression, and SettingNewsModel_
 * implements each one with itself as the return type.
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
 * Builder interface implemented by {@link SettingNewsModel_}.
 */
@EpoxyBuildScope
public interface SettingNewsModelBuilder {

    SettingNewsModelBuilder onBind(OnModelBoundListener<SettingNewsModel_, SettingNewsHolder> listener);

    SettingNewsModelBuilder onUnbind(OnModelUnboundListener<SettingNewsModel_, SettingNewsHolder> listener);

    SettingNewsModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingNewsModel_, SettingNewsHolder> listener);

    SettingNewsModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingNewsModel_, SettingNewsHolder> listener);

    SettingNewsModelBuilder title(String title);

    SettingNewsModelBuilder date(String date);

    SettingNewsModelBuilder clickable(boolean clickable);

    /**
     * SettingNewsModel_ wraps this model-aware listener and stores it in the same field that the
     * View.OnClickListener overload writes, so whichever call runs last wins. Passing null clears
     * it.
     */
    SettingNewsModelBuilder onClick(OnModelClickListener<SettingNewsModel_, SettingNewsHolder> listener);

    SettingNewsModelBuilder onClick(View.OnClickListener listener);

    SettingNewsModelBuilder id(long id);

    /**
     * The id overloads key a row by numbers, by strings or by a mix of both.
     */
    SettingNewsModelBuilder id(Number... ids);

    SettingNewsModelBuilder id(long id, long arg1);

    SettingNewsModelBuilder id(CharSequence id);

    SettingNewsModelBuilder id(CharSequence id, long arg1);

    SettingNewsModelBuilder id(CharSequence id, CharSequence... arg);

    SettingNewsModelBuilder layout(int layoutRes);

    SettingNewsModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
