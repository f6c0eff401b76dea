/*
 * Draws a stroked shape whose colour comes from a keyframe animation, with an optional colour
 * filter supplied at runtime. The constructor passes the cap, join, miter limit, opacity, width
 * and dash settings to BaseStrokeContent, then registers the colour animation with the layer and
 * listens to it. addValueCallback lets callers override the colour or set a filter. drawLayer puts
 * the current colour and filter on the shared paint before the base class draws.
 */
package app.render.content;

import app.db.FormRepository;
import app.db.StatisticsCallback;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import keyframe.BaseKeyframeAnimation;
import keyframe.ColorKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;

import shape.ShapeStroke;

import layer.BaseLayer;

import value.ValueCallback;

public final class StrokeContent extends BaseStrokeContent {
    /**
     * The layer that owns this content's animations; filter animations are removed from it when
     * replaced.
     */
    public final BaseLayer animationHost;
    public ValueCallbackKeyframeAnimation colorFilterAnimation;
    public final boolean hidden;
    public final String name;
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;

    public StrokeContent(FormRepository drawable, BaseLayer baseLayer, ShapeStroke shapeStroke) {
        super(drawable, baseLayer, shapeStroke.lineCap.toPaintCap(), shapeStroke.lineJoin.toPaintJoin(), shapeStroke.miterLimit, shapeStroke.opacity, shapeStroke.width, shapeStroke.dashPattern, shapeStroke.dashOffset);
        this.animationHost = baseLayer;
        this.name = shapeStroke.name;
        this.hidden = shapeStroke.hidden;
        this.colorAnimation = shapeStroke.color.createAnimation();
        BaseKeyframeAnimation<Integer, Integer> baseKeyframeAnimation = this.colorAnimation;
        baseKeyframeAnimation.addUpdateListener(this);
        this.animationHost.addAnimation(baseKeyframeAnimation);
    }

    @Override
    public final void addValueCallback(ValueCallback valueCallback, Object obj) {
        // The base class handles its own keys first; only COLOR and COLOR_FILTER are handled
        // below, and they are matched by identity.
        super.addValueCallback(valueCallback, obj);
        if (obj == StatisticsCallback.COLOR) {
            this.colorAnimation.setValueCallback(valueCallback);
            return;
        }
        if (obj == StatisticsCallback.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilterAnimation;
            if (valueCallbackKeyframeAnimation != null) {
                // Any earlier filter animation is detached from the layer before it is replaced or
                // cleared.
                this.animationHost.removeAnimation(valueCallbackKeyframeAnimation);
            }
            // A null callback removes the filter animation, so later draws skip setting a filter
            // on the paint.
            if (valueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation2 = new ValueCallbackKeyframeAnimation(valueCallback, null);
            this.colorFilterAnimation = valueCallbackKeyframeAnimation2;
            valueCallbackKeyframeAnimation2.addUpdateListener(this);
            this.animationHost.addAnimation(this.colorAnimation);
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i) {
        if (this.hidden) {
            return;
        }
        Paint paint = this.paint;
        BaseKeyframeAnimation<Integer, Integer> baseKeyframeAnimation = this.colorAnimation;
        // colorAnimation must be a ColorKeyframeAnimation or this cast throws ClassCastException;
        // the colour is computed from the current keyframe's start and end values.
        ColorKeyframeAnimation colorKeyframeAnimation = (ColorKeyframeAnimation) baseKeyframeAnimation;
        paint.setColor(colorKeyframeAnimation.getColor(colorKeyframeAnimation.getStartValue(), colorKeyframeAnimation.getEndValue()));
        ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilterAnimation;
        if (valueCallbackKeyframeAnimation != null) {
            // The filter is read again from the callback animation's current value on each draw.
            this.paint.setColorFilter((ColorFilter) valueCallbackKeyframeAnimation.getValue());
        }
        // The base class draws only after the paint's colour and filter have been set.
        super.drawLayer(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
