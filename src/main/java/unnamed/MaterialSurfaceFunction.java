/*
 * Function from a DynamicScheme to the result of one of thirty static MaterialDynamicColors
 * methods that take only the scheme, with the method fixed by the kind given at construction.
 * Unlike MaterialColorFunction, it holds no MaterialDynamicColors instance, so two objects with
 * the same kind make the same call.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialSurfaceFunction implements Function {

    /**
     * The only state is the kind; the scheme arrives with each apply call.
     */
    public MaterialSurfaceFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch casts the argument to DynamicScheme; another type throws ClassCastException
        // before any method runs, while null reaches the chosen method.
        switch (kind) {
            // Cases run in order from kind 0 upward, one static method per kind, so changing a
            // number redirects that kind to a different color.
            case 0:
                return MaterialDynamicColors.N((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.b0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.P((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.a1((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.p1((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.b1((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.e1((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.t((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.a2((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.e((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.N1((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.u1((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.D((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.q1((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.F((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.G((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.n1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.r((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.G1((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.U0((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.D1((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.t1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.C1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.C0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.j0((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.Z0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.Y1((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.B((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.a((DynamicScheme) obj);
            // Kind 29 and every value outside 0–28, negatives included, resolve to Q0 rather than
            // failing.
            default:
                return MaterialDynamicColors.Q0((DynamicScheme) obj);
        }
    }

    /**
     * Final, so the method an instance calls is set once in the constructor.
     */
    public final int kind;
}
