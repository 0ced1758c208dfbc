/*
 * Adapts the generic Property setter to int values. set casts the value to Integer, unboxes it and
 * passes it to setIntValue, which subclasses implement.
 */
package unnamed;

import com.calldorado.ui.wic.animation.Property;

public abstract class IntegerProperty extends Property {
    public IntegerProperty(String str) {
        super(Integer.class, str);
    }

    public abstract void setIntValue(Object obj, int i);

    public final void setIntegerValue(Object obj, Integer value) {
        setIntValue(obj, value.intValue());
    }

    @Override // com.calldorado.ui.wic.animation.Property
    public void set(Object obj, Object value) {
        // A null value fails on unboxing and a non-Integer value fails on the cast, both before
        // setIntValue runs.
        setIntegerValue(obj, (Integer) value);
    }
}
