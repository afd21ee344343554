/*
 * Declares the chainable setters used to configure a league heading row: row identity, lifecycle
 * and visibility listeners, span size, round and title text, a numeric league id, an image
 * address, a league click handler and the layout. Each method returns the builder so calls can be
 * chained.
 */
package de.fennotix.matches.matches.view_holders;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface LeagueTitleModelBuilder {

    LeagueTitleModelBuilder id(long id);

    LeagueTitleModelBuilder id(long id, long id2);

    LeagueTitleModelBuilder id(CharSequence key);

    LeagueTitleModelBuilder id(CharSequence key, long id2);

    LeagueTitleModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * The id overloads accept numbers, text or a mix of both as the row's key.
     */
    LeagueTitleModelBuilder id(Number... ids);

    LeagueTitleModelBuilder onBind(OnModelBoundListener<LeagueTitleModel_, LeagueTitleHolder> listener);

    LeagueTitleModelBuilder onUnbind(OnModelUnboundListener<LeagueTitleModel_, LeagueTitleHolder> listener);

    LeagueTitleModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LeagueTitleModel_, LeagueTitleHolder> listener);

    LeagueTitleModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LeagueTitleModel_, LeagueTitleHolder> listener);

    LeagueTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Round and title are separate text values, while leagueId carries the league as a number.
     */
    LeagueTitleModelBuilder round(String round);

    LeagueTitleModelBuilder title(String title);

    LeagueTitleModelBuilder leagueId(long leagueId);

    /**
     * There are two click forms. The typed listener receives the league model, holder, clicked
     * view and position, while the plain one gets only the clicked view.
     */
    LeagueTitleModelBuilder onLeagueClick(OnModelClickListener<LeagueTitleModel_, LeagueTitleHolder> listener);

    LeagueTitleModelBuilder onLeagueClick(View.OnClickListener listener);

    LeagueTitleModelBuilder layout(int layoutRes);

    /**
     * Takes the image address as a plain String.
     */
    LeagueTitleModelBuilder imageUrl(String imageUrl);
}
