/*
 * Abstract type that adds no members of its own on top of D1_2.
 */
package app.lazy;

import com.google.android.gms.internal.measurement.D1_2;

public abstract class BaseRequest extends D1_2 {
}
