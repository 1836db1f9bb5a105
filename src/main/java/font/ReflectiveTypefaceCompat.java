/*
 * Builds a Typeface from one font family by calling Typeface's declared
 * createFromFamiliesWithDefault method through reflection. getCreateMethod looks up that method
 * for an array of the given family class and makes it accessible. createTypeface wraps the family
 * in a one-element array and invokes the method statically.
 */
package font;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceCompat extends TypefaceCompatBase {
    @Override
    public final Typeface createTypeface(Object family) {
        Object familyArray = Array.newInstance(this.fontFamilyClass, 1);
        Array.set(familyArray, 0, family);

        try {
            // The default family name is sans-serif and both -1 values pass through unchanged.
            // Access or invocation failures are rethrown unchecked.
            return (Typeface) this.createMethod.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method getCreateMethod(Class familyClass) throws NoSuchMethodException {
        Class familyArrayClass = Array.newInstance(familyClass, 1).getClass();
        Method m = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{familyArrayClass, String.class, Integer.TYPE, Integer.TYPE});
        m.setAccessible(true);

        return m;
    }
}
