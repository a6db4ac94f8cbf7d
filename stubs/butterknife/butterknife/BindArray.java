// Stand-in for ButterKnife (not served in the mixed 7.x/8+/10 form the code uses): binds by generated classes and by reflection.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Binds a field to an array resource: String[], CharSequence[], int[] or TypedArray. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindArray {
    int value();
}
