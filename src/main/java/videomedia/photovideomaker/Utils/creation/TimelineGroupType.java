/*
 * Three grouping granularities: day, month and year.
 */
package videomedia.photovideomaker.Utils.creation;

public enum TimelineGroupType {
	DAY,
	MONTH,
	YEAR
}
