/*
 * Implements the builder as an Epoxy generated model on top of LabelFullScreenModel. Each property
 * and listener setter calls onMutation, stores the value and returns this for chaining. The four
 * lifecycle listener fields are held here and invoked from the bind, unbind and visibility hooks
 * around the parent's own handling. addTo registers the model with the controller under debug
 * validation, and the pre-bind and post-bind hooks then check that its state, as captured by
 * equals and hashCode, has not changed since it was added. reset restores every property to its
 * default so the instance can be reused.
 */
package de.fennotix.matches.single_match_club.view_holders;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * onClick and onFullScreen are fields inherited from LabelFullScreenModel, so both overloads of
 * each setter write the same slot.
 */
public class LabelFullScreenModel_ extends LabelFullScreenModel implements GeneratedModel<LabelFullScreenHolder>, LabelFullScreenModelBuilder {
    /**
     * Optional callback run after each bind, where null means none. Only whether it is set, not
     * which listener it is, takes part in equals and hashCode.
     */
    private OnModelBoundListener<LabelFullScreenModel_, LabelFullScreenHolder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<LabelFullScreenModel_, LabelFullScreenHolder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<LabelFullScreenModel_, LabelFullScreenHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<LabelFullScreenModel_, LabelFullScreenHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo and lets Epoxy record the model's state at the moment it is
        // added, which the validate calls in the bind hooks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final LabelFullScreenHolder object, final int position) {
        // Runs before the holder is bound: if a setter was called after addTo, the recorded state
        // no longer matches and Epoxy reports this message together with the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final LabelFullScreenHolder object, final int position) {
        // The bound listener fires before the second validation, so a listener that mutates the
        // model during bind is caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LabelFullScreenModel_ onBind(
            OnModelBoundListener<LabelFullScreenModel_, LabelFullScreenHolder> listener) {
        // onMutation comes before the field write in every setter, so a change to a model that is
        // already added is rejected before any state changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(LabelFullScreenHolder object) {
        // The parent unbind runs first and the unbind listener second, which is the reverse of the
        // order in the visibility hooks below.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public LabelFullScreenModel_ onUnbind(
            OnModelUnboundListener<LabelFullScreenModel_, LabelFullScreenHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            LabelFullScreenHolder object) {
        // The user listener sees the new visibility state before the parent handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LabelFullScreenModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LabelFullScreenModel_, LabelFullScreenHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, LabelFullScreenHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public LabelFullScreenModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<LabelFullScreenModel_, LabelFullScreenHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LabelFullScreenModel_ onClick(
            OnModelClickListener<LabelFullScreenModel_, LabelFullScreenHolder> listener) {
        onMutation();
        // A null listener clears the click handler. Otherwise the model-aware listener is wrapped
        // as a View.OnClickListener that passes this model and its holder along when clicked.
        if (listener == null) {
          this.onClick = null;
        } else {
          this.onClick = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public LabelFullScreenModel_ onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    /**
     * Returns the stored view listener, which is the wrapper and not the original listener when
     * the model-aware overload was used.
     */
    public View.OnClickListener onClick() {
        return onClick;
    }

    @Override
    public LabelFullScreenModel_ onFullScreen(
            OnModelClickListener<LabelFullScreenModel_, LabelFullScreenHolder> listener) {
        onMutation();
        // Uses the same null handling and wrapping as onClick, but stores the result in the
        // separate onFullScreen slot.
        if (listener == null) {
          this.onFullScreen = null;
        } else {
          this.onFullScreen = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public LabelFullScreenModel_ onFullScreen(View.OnClickListener onFullScreen) {
        onMutation();
        this.onFullScreen = onFullScreen;
        return this;
    }

    public View.OnClickListener onFullScreen() {
        return onFullScreen;
    }

    @Override
    public LabelFullScreenModel_ addButtonVisible(boolean addButtonVisible) {
        onMutation();
        // The property values live in the parent, and this class only adds the mutation check and
        // the chaining return; the getter below reads back through the parent.
        super.setAddButtonVisible(addButtonVisible);
        return this;
    }

    public boolean addButtonVisible() {
        return super.getAddButtonVisible();
    }

    @Override
    public LabelFullScreenModel_ title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    public String title() {
        return super.getTitle();
    }

    @Override
    public LabelFullScreenModel_ editLabel(String editLabel) {
        onMutation();
        super.setEditLabel(editLabel);
        return this;
    }

    public String editLabel() {
        return super.getEditLabel();
    }

    @Override
    public LabelFullScreenModel_ imageSrc(int imageSrc) {
        onMutation();
        super.setImageSrc(imageSrc);
        return this;
    }

    public int imageSrc() {
        return super.getImageSrc();
    }

    @Override
    public LabelFullScreenModel_ fullScreenButtonVisible(boolean fullScreenButtonVisible) {
        onMutation();
        super.setFullScreenButtonVisible(fullScreenButtonVisible);
        return this;
    }

    public boolean fullScreenButtonVisible() {
        return super.getFullScreenButtonVisible();
    }

    @Override
    public LabelFullScreenModel_ id(long id) {
        // The id, layout, span, show and hide overrides only delegate to the parent and narrow the
        // return type, so chained calls keep the generated type.
        super.id(id);
        return this;
    }

    @Override
    public LabelFullScreenModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LabelFullScreenModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LabelFullScreenModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LabelFullScreenModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public LabelFullScreenModel_ id(CharSequence key, long id1) {
        super.id(key, id1);
        return this;
    }

    @Override
    public LabelFullScreenModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LabelFullScreenModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LabelFullScreenModel_ show() {
        super.show();
        return this;
    }

    @Override
    public LabelFullScreenModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LabelFullScreenModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected LabelFullScreenHolder createNewHolder(ViewParent parent) {
        // Each call returns a fresh holder, and the parent ViewParent is not used.
        return new LabelFullScreenHolder();
    }

    @Override
    public LabelFullScreenModel_ reset() {
        // Clears the listeners and click handlers first, then sets each property back to its
        // default (false, empty text, 0), and only then runs the parent reset.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        onClick = null;
        onFullScreen = null;
        super.setAddButtonVisible(false);
        super.setTitle("");
        super.setEditLabel("");
        super.setImageSrc(0);
        super.setFullScreenButtonVisible(false);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LabelFullScreenModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LabelFullScreenModel_ that = (LabelFullScreenModel_) o;
        // Listeners are compared only by whether they are set, so rebuilding a model with a new
        // lambda instance each time still counts as equal and Epoxy's diff does not rebind it for
        // that reason alone.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        if ((onFullScreen == null) != (that.onFullScreen == null)) {
            return false;
        }
        if (getAddButtonVisible() != that.getAddButtonVisible()) {
            return false;
        }
        // Text fields are compared null-safely: two nulls are equal, while null and a value are
        // not.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getEditLabel() != null ? !getEditLabel().equals(that.getEditLabel()) : that.getEditLabel() != null) {
            return false;
        }
        if (getImageSrc() != that.getImageSrc()) {
            return false;
        }
        if (getFullScreenButtonVisible() != that.getFullScreenButtonVisible()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals, so a listener adds 1 if set and 0 if not. For example, with a parent
        // hash of 7 and only the bound listener set, this step gives 31*7+1 = 218, and the next
        // step, with no unbind listener, gives 31*218+0 = 6758.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        result = 31 * result + (onFullScreen != null ? 1 : 0);
        result = 31 * result + (getAddButtonVisible() ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getEditLabel() != null ? getEditLabel().hashCode() : 0);
        // imageSrc contributes its raw int value.
        result = 31 * result + getImageSrc();
        result = 31 * result + (getFullScreenButtonVisible() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the click handlers and the properties but leaves out the four lifecycle listeners,
        // then appends the parent's string.
        return "LabelFullScreenModel_{" +
                "onClick=" + onClick +
                ", onFullScreen=" + onFullScreen +
                ", addButtonVisible=" + getAddButtonVisible() +
                ", title=" + getTitle() +
                ", editLabel=" + getEditLabel() +
                ", imageSrc=" + getImageSrc() +
                ", fullScreenButtonVisible=" + getFullScreenButtonVisible() +
                "}" + super.toString();
    }
}
