/*
 * Holds a finder candidate: its index, the values array as passed in, and two points on row y at x
 * = width and x = height. Equality and hash use the index alone.
 */
package app.scan.rss;

import com.google.zxing.ResultPoint;

public final class FinderCandidate {

    public final int index;
    public final int[] values;
    public final ResultPoint[] points;

    public FinderCandidate(int index, int[] values, int width, int height, int y) {
        this.index = index;
        this.values = values;
        points = new ResultPoint[]{
                new ResultPoint(width, (float) y),
                new ResultPoint(height, (float) y)
        };
    }

    public ResultPoint[] getPoints() {
        return points;
    }

    public int[] getValues() {
        return values;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Two candidates with the same index are equal even when their values or points differ.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FinderCandidate)) {
            return false;
        } else {
            FinderCandidate that = (FinderCandidate) o;
            return index == that.index;
        }
    }

    @Override
    public int hashCode() {
        return index;
    }
}
