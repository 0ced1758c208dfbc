/*
 * Collects a feedback message and hands it to an email app. init wires a spinner holding two
 * subject strings, a close button and a submit button. onItemSelected keeps the subject field in
 * step with the spinner, and submit builds an ACTION_SEND intent carrying that subject and the
 * typed text. Back and close both finish the activity.
 */
package videomedia.photovideomaker.Utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calldorado.android.R;

import java.util.ArrayList;
import java.util.List;

public class GetFeedBackActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public ImageView closeButton;
    public Button submitButton;
    public Spinner spinner;
    public GetFeedBackActivity activity;
    public EditText messageInput;
    public String subject;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_feed_back);
        init();
    }

    public final void init() {
        activity=this;
        // Defaults to the first spinner entry, so a subject is set even before onItemSelected
        // first runs.
        subject = getResources().getString(R.string.product_company);
        spinner= findViewById(R.id.spinner);
        submitButton = findViewById(R.id.submitButton);
        closeButton = findViewById(R.id.closeButton);
        messageInput= findViewById(R.id.editText);
        spinner.setOnItemSelectedListener(this);

        // The order here must match onItemSelected, which maps position 0 to the first string and
        // every other position to the second.
        List<String> list = new ArrayList<String>();
        list.add(getResources().getString(R.string.product_company));
        list.add(getResources().getString(R.string.licences_events));

        ArrayAdapter ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(ad);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty message is refused with a toast; text made only of spaces
                // is still sent.
                if (!messageInput.getText().toString().equals("")) {
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    email.putExtra(Intent.EXTRA_SUBJECT, subject);
                    email.putExtra(Intent.EXTRA_TEXT, messageInput.getText().toString());

                    //need this to prompts email client only
                    email.setType("message/rfc822");

                    // The user picks which app sends the message. The subject is read at click
                    // time, so it reflects the latest spinner selection.
                    startActivity(Intent.createChooser(email, "Choose an Email client :"));
                }else{
                    Toast.makeText(activity,"Please Write Somthing.......",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(position==0){
            subject=getResources().getString(R.string.product_company);
        }else{
            subject=getResources().getString(R.string.licences_events);
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * With nothing selected, subject keeps its last value.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
