/*
 * Declares two float mappings, a bounds getter and an index lookup for implementors.
 */
package app.math;

import app.geometry.Bounds;

public interface Transform {
    float applyScale (float f);

    float applyOffset (float f);

    Bounds getBounds();

    int indexOf (float value);
}
