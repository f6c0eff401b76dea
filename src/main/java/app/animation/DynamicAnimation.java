/*
 * Base for physics-driven property animations that receive frames from AnimationHandler.
 * doAnimationFrame casts the instance to SpringAnimation and advances value and velocity through
 * the spring's updateState, moving to a pending final position if one is queued. It clamps the
 * result, writes it to the target through the Property and then notifies update listeners. When
 * the spring settles, or a pending start jumps to its end, the animation clears itself from the
 * thread's handler and calls the end listeners. The static ViewProperty constants map the animated
 * float onto a View's scale, rotation or alpha.
 */
package app.animation;

import android.view.View;

import java.util.ArrayList;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> implements AnimationHandler.AnimationFrameCallback {
    public float velocity = 0.0f;
    /**
     * Current animated value; every frame clamps it between minValue and Float.MAX_VALUE.
     */
    public float value = Float.MAX_VALUE;
    public boolean running = false;
    public boolean started = false;
    /**
     * Lower clamp; it starts at -Float.MAX_VALUE, so the clamp has no effect until it is raised.
     */
    public float minValue = -3.4028235E38f;
    public float minVisibleChange;
    /**
     * Time of the previous frame; 0 means the next frame only records its time.
     */
    public long lastUpdateTime = 0;
    public final Object target;
    public final Property property;
    /**
     * Listener lists may hold null entries; each notification pass removes them afterwards.
     */
    public final ArrayList<EndListener> endListeners = new ArrayList<>();
    public final ArrayList<UpdateListener> updateListeners = new ArrayList<>();

    public interface EndListener {
        void onAnimationEnd();
    }

    public interface UpdateListener {
        void onUpdate();
    }

    public static final class MotionState {
        public float position;
        public float velocity;
    }

    public abstract static class ViewProperty extends Property<View> {}

    public <K> DynamicAnimation(K target, Property<K> property) {
        this.target = target;
        this.property = (Property) property;
        // Rotations get a step of 0.1, alpha and scale a much finer one, and any other property
        // 1.0.
        if (property == ROTATION || property == ROTATION_X || property == ROTATION_Y) {
            this.minVisibleChange = 0.1f;
        } else if (property == ALPHA) {
            this.minVisibleChange = 0.00390625f;
        } else if (property == SCALE_X || property == SCALE_Y) {
            this.minVisibleChange = 0.00390625f;
        } else {
            this.minVisibleChange = 1.0f;
        }
    }

    @Override
    public final boolean doAnimationFrame(long frameTime) {
        long previousTime = this.lastUpdateTime;
        boolean finished = false;
        // The first frame after a start has no elapsed time, so it only records the time, applies
        // the current value and never finishes.
        if (previousTime == 0) {
            this.lastUpdateTime = frameTime;
            updateValue(this.value);
            return false;
        }
        long deltaTime = frameTime - previousTime;
        this.lastUpdateTime = frameTime;
        SpringAnimation springAnimation = (SpringAnimation) this;
        // A pending start jumps straight to the final position, applying a queued new target
        // first, and ends on this frame.
        if (springAnimation.startPending) {
            float pendingPosition = springAnimation.pendingFinalPosition;
            if (pendingPosition != Float.MAX_VALUE) {
                springAnimation.spring.finalPosition = (double) pendingPosition;
                springAnimation.pendingFinalPosition = Float.MAX_VALUE;
            }
            springAnimation.value = (float) springAnimation.spring.finalPosition;
            springAnimation.velocity = 0.0f;
            springAnimation.startPending = false;
            finished = true;
        } else {
            if (springAnimation.pendingFinalPosition != Float.MAX_VALUE) {
                // Run half the step towards the old target, then half towards the new one.
                SpringForce springForce = springAnimation.spring;
                double startValue = (double) springAnimation.value;
                double startVelocity = (double) springAnimation.velocity;
                // Integer division drops an odd millisecond: a 17 ms delta gives two 8 ms halves.
                long halfDelta = deltaTime / 2;
                MotionState updateState = springForce.updateState(startValue, startVelocity, halfDelta);
                SpringForce springForce2 = springAnimation.spring;
                springForce2.finalPosition = (double) springAnimation.pendingFinalPosition;
                springAnimation.pendingFinalPosition = Float.MAX_VALUE;
                MotionState updateState2 = springForce2.updateState((double) updateState.position, (double) updateState.velocity, halfDelta);
                springAnimation.value = updateState2.position;
                springAnimation.velocity = updateState2.velocity;
            } else {
                MotionState updateState3 = springAnimation.spring.updateState((double) springAnimation.value, (double) springAnimation.velocity, deltaTime);
                springAnimation.value = updateState3.position;
                springAnimation.velocity = updateState3.velocity;
            }
            // Clamped to the range from minValue to Float.MAX_VALUE before the rest test.
            springAnimation.value = Math.max(springAnimation.value, springAnimation.minValue);
            springAnimation.value = Math.min(springAnimation.value, Float.MAX_VALUE);
            float currentValue = springAnimation.value;
            float currentVelocity = springAnimation.velocity;
            SpringForce springForce3 = springAnimation.spring;
            // The spring counts as at rest only when both its speed and its distance from the
            // target are under its thresholds; with thresholds 1 and 0.5, velocity 0.5 at distance
            // 0.2 is settled.
            boolean atRest = Math.abs((double) currentVelocity) < springForce3.velocityThreshold && ((double) Math.abs(currentValue - ((float) springForce3.finalPosition))) < springForce3.valueThreshold;
            if (atRest) {
                // Settled: snap onto the final position.
                springAnimation.value = (float) springAnimation.spring.finalPosition;
                springAnimation.velocity = 0.0f;
                finished = true;
            }
        }
        // Clamped here as well, so the startPending branch is also kept in range.
        this.value = Math.min(this.value, Float.MAX_VALUE);
        this.value = Math.max(this.value, this.minValue);
        updateValue(this.value);
        if (finished) {
            this.started = false;
            ThreadLocal<AnimationHandler> threadLocal = AnimationHandler.handlerLocal;
            if (threadLocal.get() == null) {
                // Creates the thread's handler if none exists yet.
                threadLocal.set(new AnimationHandler());
            }
            AnimationHandler animationHandler = threadLocal.get();
            animationHandler.startTimes.remove(this);
            int indexOf = animationHandler.callbacks.indexOf(this);
            if (indexOf >= 0) {
                // The slot is nulled rather than removed because the handler may be iterating over
                // callbacks at this moment; needsCleanup makes it compact the list after the loop.
                animationHandler.callbacks.set(indexOf, null);
                animationHandler.needsCleanup = true;
            }
            // Reset so that a restart begins again with a first frame that only records its time.
            this.lastUpdateTime = 0;
            this.running = false;
            for (int i = 0; i < this.endListeners.size(); i++) {
                if (this.endListeners.get(i) != null) {
                    EndListener endListener = this.endListeners.get(i);
                    endListener.onAnimationEnd();
                }
            }
            ArrayList<EndListener> arrayList = this.endListeners;
            // Null listener slots are dropped after notifying, walking backwards so removals keep
            // the indexes valid.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                if (arrayList.get(size) == null) {
                    arrayList.remove(size);
                }
            }
        }
        return finished;
    }

    public final void updateValue(float newValue) {
        // The target is written before the listeners run, so onUpdate sees the new value on the
        // property.
        this.property.setValue(this.target, newValue);
        int i = 0;
        while (i < this.updateListeners.size()) {
            if (this.updateListeners.get(i) != null) {
                UpdateListener updateListener = this.updateListeners.get(i);
                updateListener.onUpdate();
            }
            i++;
        }
        ArrayList<UpdateListener> arrayList = this.updateListeners;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (arrayList.get(size) == null) {
                arrayList.remove(size);
            }
        }
    }

    /**
     * Each constant reads and writes one float of a View; the constructor compares against these
     * instances to choose minVisibleChange.
     */
    public static final ViewProperty SCALE_X = new ViewProperty() {
        @Override
        public final float getValue(View view) {
            return view.getScaleX();
        }

        @Override
        public final void setValue(View view, float newValue) {
            view.setScaleX(newValue);
        }
    };

    public static final ViewProperty SCALE_Y = new ViewProperty() {
        @Override
        public final float getValue(View view) {
            return view.getScaleY();
        }

        @Override
        public final void setValue(View view, float newValue) {
            view.setScaleY(newValue);
        }
    };

    public static final ViewProperty ROTATION = new ViewProperty() {
        @Override
        public final float getValue(View view) {
            return view.getRotation();
        }

        @Override
        public final void setValue(View view, float newValue) {
            view.setRotation(newValue);
        }
    };

    public static final ViewProperty ROTATION_X = new ViewProperty() {
        @Override
        public final float getValue(View view) {
            return view.getRotationX();
        }

        @Override
        public final void setValue(View view, float newValue) {
            view.setRotationX(newValue);
        }
    };

    public static final ViewProperty ROTATION_Y = new ViewProperty() {
        @Override
        public final float getValue(View view) {
            return view.getRotationY();
        }

        @Override
        public final void setValue(View view, float newValue) {
            view.setRotationY(newValue);
        }
    };

    /**
     * Alpha shares the finer visible-change step with the scale properties.
     */
    public static final ViewProperty ALPHA = new ViewProperty() {
        @Override
        public final float getValue(View view) {
            return view.getAlpha();
        }

        @Override
        public final void setValue(View view, float newValue) {
            view.setAlpha(newValue);
        }
    };
}
