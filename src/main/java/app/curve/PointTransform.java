package app.curve;

import androidx.constraintlayout.core.motion.utils.SplineSet;

public class PointTransform {
    public float offsetX;
    public float offsetY;
    public float scaleX;
    public float scaleY;
    public float rotationRate;
    public float rotation;

    /**
     * Moves the point by the offset and the scale, then adds a rotation term
     * scaled by the view size.
     */
    public void transformPoint(float x, float y, int width, int height, float[] points) {
        float px;
        float py;
        float x1 = (x - 0.5f) * 2.0f;   // these are in range [-1 , 1]
        float y1 = (y - 0.5f) * 2.0f;
        // Reads the base position from points[0] and points[1], then overwrites the same two slots
        // with the result.
        px = points[0] + offsetX;
        py = points[1] + offsetY;
        x = (scaleX * x1 + px);
        y = (scaleY * y1 + py);
        float angle = (float) Math.toRadians(rotation);
        // rotationRate is also converted to radians, then used as a plain multiplier of the view
        // term.
        float rate = (float) Math.toRadians(rotationRate);
        float viewX = (float) (((-width * x1) * Math.sin(angle)) - ((height * y1) * Math.cos(angle)));
        float viewY = (float) (((width * x1) * Math.cos(angle)) - ((height * y1) * Math.sin(angle)));
        x += rate * viewX;
        y += rate * viewY;

        points[0] = x;
        points[1] = y;
    }

    /**
     * A null holder leaves both angles as they were. rotationRate takes the curve slope and
     * rotation its value.
     */
    public void setRotation(SplineSet curveHolder, float frame) {
        if (curveHolder != null) {
            rotationRate = (float) curveHolder.mCurveFit.getSlope(frame, 0);
            rotation = (float) curveHolder.mCurveFit.getPos(frame, 0);
        }
    }

    /**
     * Scale here and offset below both come from the curve slope at frame, and a null holder keeps
     * the old value.
     */
    public void setScale(SplineSet xIn, SplineSet yIn, float frame) {
        if (xIn != null) {
            scaleX = (float) xIn.mCurveFit.getSlope(frame, 0);
        }
        if (yIn != null) {
            scaleY = (float) yIn.mCurveFit.getSlope(frame, 0);
        }
    }

    public void setOffset(SplineSet xIn, SplineSet yIn, float frame) {
        if (xIn != null) {
            offsetX = (float) xIn.mCurveFit.getSlope(frame, 0);
        }
        if (yIn != null) {
            offsetY = (float) yIn.mCurveFit.getSlope(frame, 0);
        }
    }
}
