/*
 * Holds the start, end and offset animations of a trim path and passes a change in any of them on
 * to the listeners registered through addListener, such as a PathContent that uses this trim. The
 * constructor registers all three animations with the layer and subscribes to each, so
 * onValueChanged runs whenever any of them changes. PathContent reads mergeMode to decide whether
 * to collect this trim.
 */
package app.render.content;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import keyframe.FloatKeyframeAnimation;

import shape.ShapeTrimPath;

import layer.BaseLayer;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.ValueChangeListener {
    public final FloatKeyframeAnimation end;
    public final boolean hidden;
    public final ShapeTrimPath.Type mergeMode;
    public final FloatKeyframeAnimation offset;
    public final FloatKeyframeAnimation start;
    /**
     * Despite its name, holds the ValueChangeListeners added by addListener; a listener added
     * twice is notified twice.
     */
    public final ArrayList contents = new ArrayList();

    public TrimPathContent(BaseLayer baseLayer, ShapeTrimPath shapeTrimPath) {
        shapeTrimPath.getClass();
        this.hidden = shapeTrimPath.hidden;
        this.mergeMode = shapeTrimPath.type;
        BaseKeyframeAnimation<Float, Float> createAnimation = shapeTrimPath.start.createAnimation();
        BaseKeyframeAnimation<Float, Float> createAnimation2 = shapeTrimPath.end.createAnimation();
        BaseKeyframeAnimation<Float, Float> createAnimation3 = shapeTrimPath.offset.createAnimation();
        this.start = (FloatKeyframeAnimation) createAnimation;
        this.end = (FloatKeyframeAnimation) createAnimation2;
        this.offset = (FloatKeyframeAnimation) createAnimation3;
        baseLayer.addAnimation(createAnimation);
        baseLayer.addAnimation(createAnimation2);
        baseLayer.addAnimation(createAnimation3);
        createAnimation.addUpdateListener(this);
        createAnimation2.addUpdateListener(this);
        createAnimation3.addUpdateListener(this);
    }

    public final void addListener(BaseKeyframeAnimation.ValueChangeListener valueChangeListener) {
        this.contents.add(valueChangeListener);
    }

    @Override
    public final void onValueChanged() {
        // Listeners are notified by index, in the order they were added.
        int i = 0;
        while (true) {
            ArrayList arrayList = this.contents;
            if (i >= arrayList.size()) {
                return;
            }
            ((BaseKeyframeAnimation.ValueChangeListener) arrayList.get(i)).onValueChanged();
            i++;
        }
    }

    /**
     * Left empty: a trim path takes no input from its sibling contents.
     */
    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
    }
}
