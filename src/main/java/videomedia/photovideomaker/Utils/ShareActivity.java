/*
 * Plays the exported video whose path arrives in the VideoPath extra and shows that path on
 * screen. The share button wraps the file in a FileProvider content URI, using this package's name
 * plus ".provider" as the authority, and offers it through a system chooser.
 */
package videomedia.photovideomaker.Utils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import videomedia.photovideomaker.R;

/** Plays an exported video (extra "VideoPath") and shares it. */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        String videoPath = getIntent().getStringExtra("VideoPath");
        ((TextView) findViewById(R.id.share_path)).setText(videoPath);
        VideoView videoView = findViewById(R.id.share_video);
        videoView.setVideoPath(videoPath);
        videoView.start();
        findViewById(R.id.share_button).setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("video/*");
            send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(videoPath)));
            // Without this read grant, the app picked in the chooser could not open the content
            // URI.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getString(R.string.share_video)));
        });
    }
}
