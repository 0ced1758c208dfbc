package videomedia.photovideomaker.Utils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds nothing; subclasses get plain AppCompatActivity behaviour.
 */
public class MyBaseActivity extends AppCompatActivity {
}
