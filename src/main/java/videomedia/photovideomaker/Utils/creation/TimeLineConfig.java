/*
 * Process-wide static settings: hex color strings in #RRGGBB or #AARRGGBB form, a title text size,
 * and the groups and labels collections, which start empty and are shared by every reader.
 */
package videomedia.photovideomaker.Utils.creation;

import java.util.ArrayList;
import java.util.HashMap;

class TimeLineConfig {
	public static HashMap<String, ArrayList<TimelineObject>> groups = new HashMap<>();
	public static ArrayList<String> labels = new ArrayList<>();
	public static String transparentColor = "#00ffffff";
	public static String accentColor = "#FF5C88C6";
	public static int textSize = 14;
	public static String textColor = "#000000";
	public static String backgroundColor = "#dcffffff";


	public TimeLineConfig() {
	}
}
