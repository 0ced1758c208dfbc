/*
 * Function from a DynamicScheme to a MaterialDynamicColors result, bound to one
 * MaterialDynamicColors instance and to a kind that picks the lookup. Eleven of the thirty kinds
 * call the instance method highestSurface; the other nineteen call static methods that take the
 * instance and the scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorFunction implements Function {

    /**
     * Every branch uses this instance: highestSurface is called on it, and each static helper
     * receives it as the first argument.
     */
    public final MaterialDynamicColors colors;

    public MaterialColorFunction(MaterialDynamicColors materialColors, int i) {
        this.kind = i;
        this.colors = materialColors;
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch casts the argument to DynamicScheme, so any other type throws
        // ClassCastException; null passes the cast and reaches the called method.
        switch (kind) {
            // Kinds 0, 2, 4, 9, 11, 13, 16, 17, 19, 24 and 26 all make this same highestSurface
            // call, so they give identical results for the same scheme.
            case 0:
                return colors.highestSurface((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.a0(colors, (DynamicScheme) obj);
            case 2:
                return colors.highestSurface((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.f(colors, (DynamicScheme) obj);
            case 4:
                return colors.highestSurface((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.U(colors, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.E1(colors, (DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.B0(colors, (DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.i1(colors, (DynamicScheme) obj);
            case 9:
                return colors.highestSurface((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.X0(colors, (DynamicScheme) obj);
            case 11:
                return colors.highestSurface((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.Z1(colors, (DynamicScheme) obj);
            case 13:
                return colors.highestSurface((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.J0(colors, (DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.h(colors, (DynamicScheme) obj);
            case 16:
                return colors.highestSurface((DynamicScheme) obj);
            case 17:
                return colors.highestSurface((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.I(colors, (DynamicScheme) obj);
            case 19:
                return colors.highestSurface((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.j1(colors, (DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.k1(colors, (DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.h0(colors, (DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.z0(colors, (DynamicScheme) obj);
            case 24:
                return colors.highestSurface((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.q(colors, (DynamicScheme) obj);
            case 26:
                return colors.highestSurface((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.c1(colors, (DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.H0(colors, (DynamicScheme) obj);
            // Kind 29 and any value outside 0–28, negatives included, land here on C.
            default:
                return MaterialDynamicColors.C(colors, (DynamicScheme) obj);
        }
    }

    /**
     * Fixed at construction, so one instance keeps answering with the same lookup.
     */
    public final int kind;
}
