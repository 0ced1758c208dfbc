/*
 * Lets the user choose between two cards. Every time the screen is created it records
 * "showcase"="true" through SFun. Each card starts either AEListActivity or AEDetailActivity and
 * then finishes this screen.
 */
package videomedia.photovideomaker.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dordavia.AEDetailActivity;
import com.dordavia.AEListActivity;

import videomedia.photovideomaker.R;

public class ShowCaseActivity extends Activity {
  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_showcase);
    SFun preferenceWriter = new SFun(getApplicationContext());
    // Written before any click, so the flag is set even if the user leaves without choosing a
    // card.
    preferenceWriter.saveString("showcase", "true");

    findViewById(R.id.tran_card).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getApplicationContext(), AEListActivity.class));
        // Finishing after the start removes this screen from the back stack, so Back from the next
        // screen does not return here.
        finish();
      }
    });
    findViewById(R.id.status_card).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getApplicationContext(), AEDetailActivity.class));
        finish();
      }
    });
  }
}
