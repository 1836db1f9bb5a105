/*
 * Builds a closed outline from four corner shapes and the straight edges between them, for bounds
 * given as a rectangle. A first pass asks each corner's renderer for its shape and computes two
 * transforms per corner: one that places the corner at its corner of the bounds, and one that
 * places the edge leading to the next corner. A second pass goes top-right, bottom-right,
 * bottom-left, top-left, appending each corner and edge to the output path and, when a callback is
 * given, recording snapshots of the parts in its drawing state. All scratch paths, matrices and
 * point buffers are instance fields reused on every call, so one instance must not build two
 * outlines at once.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public final class RoundRectPathBuilder {
    /**
     * Set to true in the constructor and final, so the overlap check in appendShapePath always
     * runs.
     */
    public final boolean clipEnabled;
    /**
     * One corner shape per index, filled by the corner renderers: 0 top-right, 1 bottom-right, 2
     * bottom-left, 3 top-left.
     */
    public final ShapePath[] shapePaths;
    /**
     * edgeMatrices[i] maps corner i's own shape coordinates onto the bounds: a translation to the
     * corner point combined with a rotation.
     */
    public final Matrix[] edgeMatrices;
    /**
     * cornerMatrices[i] places the straight edge that follows corner i, starting where that
     * corner's shape ends.
     */
    public final Matrix[] cornerMatrices;
    public final PointF tempPoint;
    public final Path edgePath;
    public final Path rectPath;
    public final ShapePath shapePath;
    /**
     * x, y buffers for Matrix.mapPoints; in the second pass the first holds the end of the current
     * corner and the second the start of the next one.
     */
    public final float[] tempPoints;
    public final float[] tempPoints2;
    /**
     * Receives each edge on its own so it can be tested against the corners; intersectsShape
     * overwrites it with the intersection.
     */
    public final Path cornerPath;
    public final Path scratchPath;

    /**
     * Allocates one shape and two matrices per corner up front, so appendShapePath only resets and
     * refills them.
     */
    public RoundRectPathBuilder() {
        int i;
        this.clipEnabled = true;
        this.shapePaths = new ShapePath[4];
        this.edgeMatrices = new Matrix[4];
        this.cornerMatrices = new Matrix[4];
        this.tempPoint = new PointF();
        this.edgePath = new Path();
        this.rectPath = new Path();
        this.shapePath = new ShapePath();
        this.tempPoints = new float[2];
        this.tempPoints2 = new float[2];
        this.cornerPath = new Path();
        this.scratchPath = new Path();
        i = 0;
        while (i < 4) {
            this.shapePaths[i] = new ShapePath();
            this.edgeMatrices[i] = new Matrix();
            this.cornerMatrices[i] = new Matrix();
            ++i;
        }
    }

    /**
     * Builds the outline of the shape into the given path: the four corners, each placed and rotated at its
     * corner of the bounds, joined by straight edges. Each corner and edge part is handed to the callback when
     * one is given.
     */
    public void appendShapePath(ShapeAppearanceModel shapeAppearanceModel, float interpolation, RectF bounds,
            listener.ShapeDrawCallback callback, Path path) {
        int i;
        int next;
        int nextIndex;
        // The output path and the overlap path are cleared first, so the result holds only this
        // call's outline.
        path.rewind();
        this.edgePath.rewind();
        Path rectPath = this.rectPath;
        rectPath.rewind();
        // The bounds rectangle is what gets subtracted from an edge found to overlap a corner.
        rectPath.addRect(bounds, Path.Direction.CW);
        i = 0;
        while (i < 4) {
            CornerSize cornerSize;
            // Any index other than 1, 2 or 3 falls through to top-right, so index 0 means
            // top-right; the same branching picks the renderer and the anchor point below.
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        cornerSize = shapeAppearanceModel.topRightCornerSize;
                    } else {
                        cornerSize = shapeAppearanceModel.topLeftCornerSize;
                    }
                } else {
                    cornerSize = shapeAppearanceModel.bottomLeftCornerSize;
                }
            } else {
                cornerSize = shapeAppearanceModel.bottomRightCornerSize;
            }
            corner.CornerRenderer cornerRenderer;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        cornerRenderer = shapeAppearanceModel.topRightCorner;
                    } else {
                        cornerRenderer = shapeAppearanceModel.topLeftCorner;
                    }
                } else {
                    cornerRenderer = shapeAppearanceModel.bottomLeftCorner;
                }
            } else {
                cornerRenderer = shapeAppearanceModel.bottomRightCorner;
            }
            // The corner size is resolved against the bounds before the renderer fills
            // shapePaths[i] in local coordinates.
            cornerRenderer.getCornerPath(this.shapePaths[i], interpolation, cornerSize.getCornerSize(bounds));
            next = i + 1;
            // Rotation is (i + 1) % 4 * 90: index 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives
            // 0 degrees.
            float rotation = next % 4 * 90;
            Matrix matrix = this.edgeMatrices[i];
            matrix.reset();
            PointF pointF = this.tempPoint;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        pointF.set(bounds.right, bounds.top);
                    } else {
                        pointF.set(bounds.left, bounds.top);
                    }
                } else {
                    pointF.set(bounds.left, bounds.bottom);
                }
            } else {
                pointF.set(bounds.right, bounds.bottom);
            }
            matrix.setTranslate(pointF.x, pointF.y);
            // setTranslate followed by preRotate yields a matrix that rotates about the local
            // origin first and then moves it, so local (0, 0) lands exactly on the bounds corner
            // chosen above.
            matrix.preRotate(rotation);
            ShapePath cornerShape = this.shapePaths[i];
            this.tempPoints[0] = cornerShape.endX;
            this.tempPoints[1] = cornerShape.endY;
            // The corner's end point is mapped into bounds space; cornerMatrices[i] starts there
            // with the same rotation, so the following edge leaves the corner where the corner
            // ends.
            matrix.mapPoints(this.tempPoints);
            Matrix cornerMatrix = this.cornerMatrices[i];
            cornerMatrix.reset();
            cornerMatrix.setTranslate(this.tempPoints[0], this.tempPoints[1]);
            cornerMatrix.preRotate(rotation);
            i = next;
        }
        // Second pass; it needs every shape and matrix from the first pass because each edge also
        // reads the next corner's start.
        i = 0;
        while (i < 4) {
            ShapePath cornerShape = this.shapePaths[i];
            this.tempPoints[0] = 0.0F;
            this.tempPoints[1] = cornerShape.startY;
            this.edgeMatrices[i].mapPoints(this.tempPoints);
            // Only the first corner starts a new contour; each later corner is joined to the
            // previous edge's end by a straight line.
            if (i == 0) {
                path.moveTo(this.tempPoints[0], this.tempPoints[1]);
            } else {
                path.lineTo(this.tempPoints[0], this.tempPoints[1]);
            }
            this.shapePaths[i].appendToPath(this.edgeMatrices[i], path);
            if (callback != null) {
                ShapePath part = this.shapePaths[i];
                Matrix matrix = this.edgeMatrices[i];
                // When a callback is given, its drawingState must be a ShapeDrawingState or this
                // cast throws ClassCastException.
                ShapeDrawingState drawingState = (ShapeDrawingState) callback.drawingState;
                BitSet flags = drawingState.flags;
                // Bit i is cleared when corner i's shape is recorded into edgeParts; bit i + 4 is
                // cleared further down when the edge after it is recorded into cornerParts.
                flags.set(i, false);
                part.addOperation(part.endShadowAngle);
                // The matrix and the operation list are copied because both the matrix and the
                // ShapePath are reused on the next call; the list copy is shallow, so the
                // operation objects themselves are shared.
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList list = new ArrayList<>(part.operations);
                TransformedPathPart transformedPathPart = new TransformedPathPart(list, matrixCopy);
                drawingState.edgeParts[i] = transformedPathPart;
            }
            next = i + 1;
            // Wraps so that corner 3 is followed by corner 0, closing the ring.
            nextIndex = next % 4;
            cornerShape = this.shapePaths[i];
            this.tempPoints[0] = cornerShape.endX;
            this.tempPoints[1] = cornerShape.endY;
            this.edgeMatrices[i].mapPoints(this.tempPoints);
            ShapePath nextCorner = this.shapePaths[nextIndex];
            this.tempPoints2[0] = 0.0F;
            this.tempPoints2[1] = nextCorner.startY;
            this.edgeMatrices[nextIndex].mapPoints(this.tempPoints2);
            // Edge length is the gap between this corner's end and the next corner's start,
            // shortened by 0.001 and floored at 0. Example: an end at (100, 0) and a next start at
            // (100, 100) give 100 - 0.001 = 99.999; points closer than 0.001 give 0.
            float edgeLength = Math.max((float) Math.hypot(this.tempPoints[0] - this.tempPoints2[0],
                    this.tempPoints[1] - this.tempPoints2[1]) - 0.001F, 0.0F);
            cornerShape = this.shapePaths[i];
            this.tempPoints[0] = cornerShape.endX;
            this.tempPoints[1] = cornerShape.endY;
            this.edgeMatrices[i].mapPoints(this.tempPoints);
            // Distance of the corner end from the centre; the result is not used.
            if (i != 1 && i != 3) {
                Math.abs(bounds.centerY() - this.tempPoints[1]);
            } else {
                Math.abs(bounds.centerX() - this.tempPoints[0]);
            }
            ShapePath edgeShape = this.shapePath;
            // The edge is built in its own frame as a line from the origin along x;
            // cornerMatrices[i] then moves and rotates it into place.
            edgeShape.reset(0.0F, 270.0F, 0.0F);
            edgeShape.lineTo(edgeLength, 0.0F);
            Path edge = this.cornerPath;
            edge.reset();
            edgeShape.appendToPath(this.cornerMatrices[i], edge);
            // An edge that overlaps corner i or the next corner goes into edgePath as its own
            // subpath instead of continuing the main contour. intersectsShape replaces edge with
            // its intersection, and the second check runs only when the first returns false, on
            // the already cut path.
            if (this.clipEnabled && (intersectsShape(edge, i) || intersectsShape(edge, nextIndex))) {
                edge.op(edge, rectPath, Path.Op.DIFFERENCE);
                this.tempPoints[0] = 0.0F;
                this.tempPoints[1] = edgeShape.startY;
                this.cornerMatrices[i].mapPoints(this.tempPoints);
                this.edgePath.moveTo(this.tempPoints[0], this.tempPoints[1]);
                edgeShape.appendToPath(this.cornerMatrices[i], this.edgePath);
            } else {
                // No overlap: the edge continues the main contour from the corner's end.
                edgeShape.appendToPath(this.cornerMatrices[i], path);
            }
            if (callback != null) {
                Matrix matrix = this.cornerMatrices[i];
                ShapeDrawingState drawingState = (ShapeDrawingState) callback.drawingState;
                drawingState.flags.set(i + 4, false);
                edgeShape.addOperation(edgeShape.endShadowAngle);
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList list = new ArrayList<>(edgeShape.operations);
                TransformedPathPart transformedPathPart = new TransformedPathPart(list, matrixCopy);
                drawingState.cornerParts[i] = transformedPathPart;
            }
            i = next;
        }
        // edgePath is merged into the outline with a union only when some edge was routed there.
        path.close();
        Path edgePath = this.edgePath;
        edgePath.close();
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }

    /**
     * Whether the given path overlaps the corner at the index. The path is intersected with the corner in place.
     */
    public boolean intersectsShape(Path path, int index) {
        Path cornerShapePath = this.scratchPath;
        cornerShapePath.reset();
        // The corner is rebuilt in bounds space with the same matrix used for the outline, so both
        // paths share coordinates.
        this.shapePaths[index].appendToPath(this.edgeMatrices[index], cornerShapePath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        cornerShapePath.computeBounds(rectF, true);
        // INTERSECT replaces path with the shared area, which changes the caller's path.
        path.op(cornerShapePath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        // Only the bounds computed after the intersection count; the result is true exactly when
        // those bounds have positive width and height.
        return !rectF.isEmpty() || rectF.width() > 1.0F && rectF.height() > 1.0F;
    }
}
