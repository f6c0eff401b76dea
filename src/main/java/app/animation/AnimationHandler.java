/*
 * Drives frame callbacks from the Choreographer, with one handler per thread kept in handlerLocal.
 * On each frame the provider's callback stamps lastFrameTime and runs every registered
 * AnimationFrameCallback whose start time has passed. It then compacts the list when needsCleanup
 * is set, and posts itself for the next frame while any callback remains. Callbacks leave by
 * having their slot set to null and needsCleanup raised, so a removal made during a frame does not
 * shift indexes mid-loop.
 */
package app.animation;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

public final class AnimationHandler {
    /**
     * One handler per thread; callers create it on first use.
     */
    public static final ThreadLocal<AnimationHandler> handlerLocal = new ThreadLocal<>();
    /**
     * Optional start times in uptime milliseconds; a callback listed here waits until that time
     * has passed.
     */
    public final SimpleArrayMap<AnimationFrameCallback, Long> startTimes = new SimpleArrayMap<>();
    /**
     * Registered callbacks; null entries are freed slots waiting for cleanup.
     */
    public final ArrayList<AnimationFrameCallback> callbacks = new ArrayList<>();
    public final AnimationHost host = new AnimationHost();
    /**
     * Created lazily when the next frame has to be requested.
     */
    public ChoreographerFrameProvider frameProvider;
    public long lastFrameTime = 0;
    /**
     * Set when a slot was nulled, so the end of the frame removes null entries.
     */
    public boolean needsCleanup = false;

    public interface AnimationFrameCallback {
        boolean doAnimationFrame(long frameTime);
    }

    public final class AnimationHost {
        // The handler that owns this host.
        public final AnimationHandler animationHandler = AnimationHandler.this;
    }

    public static final class ChoreographerFrameProvider extends FrameProviderBase {
        public final Choreographer choreographer = Choreographer.getInstance();
        public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                AnimationHost host = ChoreographerFrameProvider.this.host;
                final AnimationHandler animationHandler = host.animationHandler;
                // Read once, so every callback in this frame gets the same frame time.
                animationHandler.lastFrameTime = SystemClock.uptimeMillis();
                long frameTime = animationHandler.lastFrameTime;
                long uptimeMillis = SystemClock.uptimeMillis();
                for (int i = 0; i < animationHandler.callbacks.size(); i++) {
                    final AnimationFrameCallback callback = animationHandler.callbacks.get(i);
                    if (callback != null) {
                        // A callback with a start time still in the future is skipped this frame.
                        boolean due;
                        Long orDefault = animationHandler.startTimes.getOrDefault(callback, null);
                        if (orDefault != null) {
                            // The comparison is strict, so a start time equal to now waits: with a
                            // start of 1000, a frame at 1000 skips the callback and one at 1016
                            // runs it. Once due, the entry is dropped and not checked again.
                            if (orDefault < uptimeMillis) {
                                animationHandler.startTimes.remove(callback);
                                due = true;
                            } else {
                                due = false;
                            }
                        } else {
                            due = true;
                        }
                        if (due) {
                            // The return value is ignored here; a finished callback nulls its own
                            // slot instead.
                            callback.doAnimationFrame(frameTime);
                        }
                    }
                }
                if (animationHandler.needsCleanup) {
                    // Walks backwards so a removal does not skip the entry that slides into the
                    // freed index.
                    for (int index = animationHandler.callbacks.size() - 1; index >= 0; index--) {
                        if (animationHandler.callbacks.get(index) == null) {
                            animationHandler.callbacks.remove(index);
                        }
                    }
                    animationHandler.needsCleanup = false;
                }
                // Keep requesting frames while callbacks remain.
                if (ChoreographerFrameProvider.this.host.animationHandler.callbacks.size() > 0) {
                    final AnimationHandler animationHandler2 = ChoreographerFrameProvider.this.host.animationHandler;
                    if (animationHandler2.frameProvider == null) {
                        animationHandler2.frameProvider = new ChoreographerFrameProvider(animationHandler2.host);
                    }
                    final ChoreographerFrameProvider frameProvider = animationHandler2.frameProvider;
                    // A posted Choreographer frame callback fires only once, so it has to be
                    // posted again for each frame.
                    frameProvider.choreographer.postFrameCallback(frameProvider.frameCallback);
                }
            }
        };

        public ChoreographerFrameProvider(AnimationHost animationHost) {
            super(animationHost);
        }
    }

    public abstract static class FrameProviderBase {
        public final AnimationHost host;

        public FrameProviderBase(AnimationHost animationHost) {
            this.host = animationHost;
        }
    }
}
