/*
 * Holds an immutable value with its count, compared on both fields.
 */
package app.scan.rss;

public class ValueCount {
    public final int value;
    public final int count;

    public ValueCount(int value, int count) {
        this.value = value;
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ValueCount)) {
            return false;
        } else {
            ValueCount that = (ValueCount) o;
            return value == that.value && count == that.count;
        }
    }

    @Override
    public final int hashCode() {
        // XOR makes swapped pairs collide: (3, 5) and (5, 3) both hash to 6 but are not equal.
        return value ^ count;
    }

    @Override
    public final String toString() {
        // Value 3 with count 5 prints as 3(5).
        return value + "(" + count + ')';
    }
}
