/*
 * Orders byte arrays by length first, then by the first differing byte compared as signed values.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        byte[] first = (byte[])left;
        byte[] second = (byte[])right;
        // When lengths differ, the shorter array sorts first, so {9} precedes {1, 2} whatever the
        // content.
        if (first.length == second.length) {
            int index = 0;
            while (index < first.length) {
                byte firstByte = first[index];
                byte secondByte = second[index];
                if (firstByte != secondByte) {
                    // Signed difference: 2 against 5 gives -3, and a byte 0x80 is -128, so it
                    // sorts before 0.
                    return firstByte - secondByte;
                }
                ++index;
            }
            return 0;
        }
        return first.length - second.length;
    }
}
