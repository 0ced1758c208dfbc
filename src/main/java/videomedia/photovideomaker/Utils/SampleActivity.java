/*
 * Activity that only inflates the activity_sample layout. It wires no listeners and holds no
 * state.
 */
package videomedia.photovideomaker.Utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import videomedia.photovideomaker.R;

public class SampleActivity extends AppCompatActivity {


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.activity_sample );

  }
}
