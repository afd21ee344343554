/*
 * Declares the chainable setter contract for the application list row: several string values, two
 * boolean visibility flags and two separate click targets, the main button and the survey. Each
 * click target can be set with either a typed Epoxy listener or a plain View listener. Every
 * method returns the builder so calls can chain, and ApplicationModel_ is the concrete type the
 * listeners are bound to.
 */
package de.fennotix.courses.view_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ApplicationModelBuilder {

    ApplicationModelBuilder period(String period);

    ApplicationModelBuilder status(String status);

    ApplicationModelBuilder seats(String seats);

    ApplicationModelBuilder mode(String mode);

    ApplicationModelBuilder info(String info);

    ApplicationModelBuilder visibleButton(boolean visible);

    ApplicationModelBuilder visibleSurvey(boolean visible);

    ApplicationModelBuilder buttonLabel(String label);

    /**
     * Button and survey clicks are set separately, each through either overload. The typed
     * listeners receive the ApplicationModel_ and its ApplicationHolder.
     */
    ApplicationModelBuilder onButtonClick(OnModelClickListener<ApplicationModel_, ApplicationHolder> listener);

    ApplicationModelBuilder onButtonClick(View.OnClickListener listener);

    ApplicationModelBuilder onSurveyClick(OnModelClickListener<ApplicationModel_, ApplicationHolder> listener);

    ApplicationModelBuilder onSurveyClick(View.OnClickListener listener);

    /**
     * As in the other builder, any one of these id overloads sets the model's identity.
     */
    ApplicationModelBuilder id(long id);

    ApplicationModelBuilder id(Number... ids);

    ApplicationModelBuilder id(long id, long idSuffix);

    ApplicationModelBuilder id(CharSequence key);

    ApplicationModelBuilder id(CharSequence key, long idSuffix);

    ApplicationModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ApplicationModelBuilder layout(int layoutRes);

    ApplicationModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The lifecycle listeners are typed to ApplicationModel_ and ApplicationHolder, so their
     * callbacks receive the concrete model rather than this interface.
     */
    ApplicationModelBuilder onBind(OnModelBoundListener<ApplicationModel_, ApplicationHolder> listener);

    ApplicationModelBuilder onUnbind(OnModelUnboundListener<ApplicationModel_, ApplicationHolder> listener);

    ApplicationModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ApplicationModel_, ApplicationHolder> listener);

    ApplicationModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ApplicationModel_, ApplicationHolder> listener);
}
