/*
 * Counts splits of a total into positive parts using binomial coefficients: binomial gives C(n,
 * k), and countCombinations sums such terms for each position of counts, deducting terms for parts
 * above maximumComb.
 */
package app.scan.rss;

public abstract class Combinatorics {
    public static int binomial(int n, int k) {
        int small = n - k;
        int large = k;
        if (small > large) {
            small = k;
            large = n - k;
        }

        int ret = 1;
        int c2 = 1;

        // Multiplies from n downward while dividing by 1..small in step, so each division is
        // exact; binomial(5, 2) runs 5/1 = 5, then 20/2 = 10.
        while (n > large) {
            ret *= n;
            if (c2 <= small) {
                ret /= c2;
                ++c2;
            }

            --n;
        }

        while (c2 <= small) {
            ret /= c2;
            ++c2;
        }

        return ret;
    }

    public static int countCombinations(int[] counts, int maximumComb, boolean exact) {
        int n = 0;
        for (int count : counts) {
            n += count;
        }

        int length = counts.length;
        int sum = 0;
        int outsOfBounds = 0;

        for (int index = 0; index < length - 1; ++index) {
            int bit = 1 << index;
            outsOfBounds |= bit;

            int i = 1;
            while (i < counts[index]) {
                int nn = n - i;
                int remaining = length - index;
                // binomial(nn - 1, remaining - 2) counts the splits of nn into remaining - 1
                // positive parts. With counts {2, 1}, cap 8 and exact false: nn = 2, binomial(1,
                // 0) = 1, so the sum is 1.
                int allSubsets = binomial(nn - 1, remaining - 2);
                // outsOfBounds is zero only after the current index's first pass, and only when no
                // earlier index skipped its inner loop and left its bit set.
                if (exact && outsOfBounds == 0 && nn - (remaining - 1) >= remaining - 1) {
                    allSubsets -= binomial(nn - remaining, remaining - 2);
                }

                if (remaining - 1 > 1) {
                    int lessThanMaxComb = 0;

                    for (int lessThanOut = nn - (remaining - 2); lessThanOut > maximumComb; --lessThanOut) {
                        lessThanMaxComb += binomial(nn - lessThanOut - 1, remaining - 3);
                    }

                    allSubsets -= lessThanMaxComb * (length - 1 - index);
                } else if (nn > maximumComb) {
                    --allSubsets;
                }

                sum += allSubsets;
                ++i;
                outsOfBounds &= ~bit;
            }

            n -= i;
        }

        return sum;
    }
}
