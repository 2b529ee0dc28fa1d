/*
 * Maps player milliseconds to a 0-100 seek-bar value and back; the two methods undo each other up
 * to rounding.
 */
package cysanex.com.studyenglishwithfullaudio;

/**
 * Converts between a player position and the 0-100 seek-bar scale.
 */
public class Utilities {

	/**
	 * Percentage of total that current has reached, from 0 to 100; 0 when total is unknown.
	 */
	public double getProgressPercentage(long currentDuration, long totalDuration) {
		if (totalDuration <= 0)
			return 0;
		// Example: 45000 of 180000 gives 25.0; a position past the end clamps to 100.
		return Math.max(0, Math.min(100, currentDuration * 100.0 / totalDuration));
	}

	/**
	 * Milliseconds into the track for a 0-100 progress value.
	 */
	public int progressToTimer(int progress, int totalDuration) {
		// Widening to long first keeps progress times a long track within range; 50 of 180000
		// gives 90000.
		return (int) ((long) progress * totalDuration / 100);
	}
}
