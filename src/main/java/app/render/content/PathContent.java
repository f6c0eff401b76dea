/*
 * Builds and caches the android.graphics.Path for one shape, copied from the current value of a
 * keyframe-animated ShapeGroup. The constructor registers that animation with the layer and
 * listens to it. A change in it, or in a registered trim path, clears pathValid and invalidates
 * the drawable, so the next getPath call rebuilds the path. setContents collects the simultaneous
 * trim paths that getPath applies to the copy, and the ShapeContent siblings that are handed to
 * the ShapeGroup.
 */
package app.render.content;

import app.db.FormRepository;

import android.graphics.Path;

import keyframe.BaseKeyframeAnimation;
import keyframe.ShapeGroup;

import shape.ShapePath;
import shape.ShapeTrimPath;

import layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class PathContent implements PathProvider, BaseKeyframeAnimation.ValueChangeListener {
    public final FormRepository drawable;
    public final boolean hidden;
    /**
     * True while path matches the current animated shape; in that state getPath returns the cached
     * object without rebuilding it.
     */
    public boolean pathValid;
    public final Path path = new Path();
    public final TrimPathContents trimPathContents = new TrimPathContents();
    public final ShapeGroup shapeGroup;

    public PathContent(FormRepository drawable, BaseLayer layer, ShapePath shapePath) {
        shapePath.getClass();
        this.hidden = shapePath.hidden;
        this.drawable = drawable;
        ShapeGroup createAnimation = new ShapeGroup(shapePath.shape.keyframes);
        this.shapeGroup = createAnimation;
        layer.addAnimation(createAnimation);
        createAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
        // Stays null when no ShapeContent is present, so shapeGroup.contents becomes null rather
        // than an empty list.
        ArrayList arrayList = null;
        for (int i = 0; i < list.size(); i++) {
            Content content = list.get(i);
            // Only trims merged SIMULTANEOUSLY are collected; other trim modes and other kinds of
            // content are skipped.
            if (content instanceof TrimPathContent && ((TrimPathContent) content).mergeMode == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                this.trimPathContents.contents.add(trimPathContent);
                // Registers this path as a listener so that a trim change also marks it invalid.
                trimPathContent.addListener(this);
            } else if (content instanceof ShapeContent) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add((ShapeContent) content);
            }
        }
        this.shapeGroup.contents = arrayList;
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, and that empty result is cached.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        Path path = (Path) this.shapeGroup.getValue();
        // With no animated value, the reset, empty path is returned without setting pathValid, so
        // the next call tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        // The fill type is forced to EVEN_ODD after the copy, replacing the fill type of the
        // source path.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPathContents.applyTo(this.path);
        this.pathValid = true;
        return this.path;
    }
}
