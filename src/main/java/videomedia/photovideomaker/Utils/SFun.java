/*
 * Saves values into a private preferences file whose name is "var_" followed by the package name.
 * Each save commits synchronously and swallows any exception, so a failed write gives the caller
 * no sign.
 */
package videomedia.photovideomaker.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SFun {
	public Context context;
	public SharedPreferences prefs;
	public SFun(Context ctx)
	{
		this.context = ctx;
		prefs = ctx.getSharedPreferences("var_" + this.context.getPackageName(), Context.MODE_PRIVATE);
	
	}
	
	public final void saveTime(int time)
	{
		try
		{
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("mytime", time);
			// commit() blocks until the value is written, so the value is persisted before the
			// method returns.
			editor.commit();
		}
		catch(Exception e)
		{}
	}	
	
	public final void saveString(String key, String value)
	{
		try
		{
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(key, value);
			editor.commit();
		}
		catch(Exception e)
		{}
	}	


	
}
