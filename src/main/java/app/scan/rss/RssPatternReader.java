/*
 * Gives RSS readers per-instance scratch arrays for counts and scores. It also adds static helpers
 * that check a count ratio, move the count with the lowest or highest score by one, and pick a
 * pattern by variance. The getters hand out the arrays themselves, so callers share and overwrite
 * the same buffers.
 */
package app.scan.rss;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

public abstract class RssPatternReader extends OneDReader {
    public final int[] sideCounts = new int[4];
    public final int[] patternCounts = new int[8];
    public final float[] sideScores = new float[4];
    public final float[] patternScores = new float[4];

    /**
     * Half the length of patternCounts, so oddCounts and evenCounts have four entries each.
     */
    public final int[] oddCounts = new int[patternCounts.length / 2];
    public final int[] evenCounts = new int[patternCounts.length / 2];

    public final int[] getPatternCounts() {
        return patternCounts;
    }

    public final int[] getSideCounts() {
        return sideCounts;
    }

    public final int[] getEvenCounts() {
        return evenCounts;
    }

    public final float[] getPatternScores() {
        return patternScores;
    }

    public final int[] getOddCounts() {
        return oddCounts;
    }

    public final float[] getSideScores() {
        return sideScores;
    }

    // The first two counts must make up an accepted share of the total,
    // and the largest count must stay below ten times the smallest.
    public static boolean isValidRatio(int[] notDummy) {
        // With {10, 10, 3, 2} the ratio is 20 / 25 = 0.8, inside the band, and 10 < 2 * 10, so the
        // counts are valid. A ratio outside the band returns false without the min/max check.
        boolean valid = false;
        float ratio = (float) (notDummy[0] + notDummy[1]) /
                (notDummy[0] + notDummy[1] + notDummy[2] + notDummy[3]);
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (int n : notDummy) {
                if (n > max) {
                    max = n;
                }
                if (n < min) {
                    min = n;
                }
            }
            valid = max < min * 10;
        }
        return valid;
    }

    /**
     * Scans counts.length entries of scores, so scores must be at least that long. On ties the
     * lowest index wins because the comparison is strict.
     */
    public static void decrementMinScoreCount(int[] counts, float[] scores) {
        float min = scores[0];
        int minIdx = 0;
        for (int k = 1; k < counts.length; k++) {
            float score = scores[k];
            if (score < min) {
                min = score;
                minIdx = k;
            }
        }
        counts[minIdx]--;
    }

    /**
     * Same scan as decrementMinScoreCount but for the highest score, again keeping the lowest
     * index on ties.
     */
    public static void incrementMaxScoreCount(int[] counts, float[] scores) {
        float max = scores[0];
        int maxIdx = 0;
        for (int k = 1; k < counts.length; k++) {
            float score = scores[k];
            if (score > max) {
                max = score;
                maxIdx = k;
            }
        }
        counts[maxIdx]++;
    }

    // Returns the first pattern whose variance is below the threshold.
    public static int findBestPattern(int[] inside, int[][] rssPatterns) throws NotFoundException {
        // Each pattern is checked with a 0.45 per-element variance cap and must score under 0.2.
        // When none does, NotFoundException is thrown.
        for (int pattern = 0; pattern < rssPatterns.length; pattern++) {
            if (OneDReader.patternMatchVariance(inside, rssPatterns[pattern], 0.45f) < 0.2f) {
                return pattern;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
