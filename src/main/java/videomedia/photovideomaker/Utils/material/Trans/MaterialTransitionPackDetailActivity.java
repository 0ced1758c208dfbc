/*
 * Shows the transitions of one pack, read from the serialized "data" list that the pack-list
 * adapter put into the starting intent. It also shows a premium banner to users who are not
 * premium. onCreate reads the list, hands it to the transition package's TransitionAdapter in a
 * vertical RecyclerView, and sets the banner's visibility from Utils.isPremium once.
 */
package videomedia.photovideomaker.Utils.material.Trans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavia.adapter.TransitionAdapter;
import com.dordavia.model.TransitionInfo;
import com.dordavia.mvp.persenter.TransitionPersenter;

import java.util.ArrayList;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.SubscriptionActivity;
import videomedia.photovideomaker.Utils.Utils;

public class MaterialTransitionPackDetailActivity extends Activity {

    public RecyclerView recyclerView;
    public ArrayList<TransitionInfo> transitions = new ArrayList<TransitionInfo>();
    public RelativeLayout premiumLayout;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_activity_transition_pack);
        TransitionPersenter persenter = new TransitionPersenter(getApplicationContext());
        persenter.attachView(MaterialTransitionPackDetailActivity.this);


        // getSerializableExtra returns null when the extra is missing, and that value is passed on
        // to the adapter unchanged. The "id" extra is not read here.
        transitions = (ArrayList<TransitionInfo>) getIntent().getSerializableExtra("data");

        TransitionAdapter adapter = new TransitionAdapter(getApplicationContext());
        recyclerView = findViewById(R.id.recyclerView);
        premiumLayout = findViewById(R.id.premiumLayout);

        ImageView bkIcon = findViewById(R.id.bkIcon);
        bkIcon.setVisibility(View.GONE);

        // Checked only in onCreate, so premium bought through SubscriptionActivity does not hide
        // the banner here until this screen is created again.
        if (Utils.isPremium == false) {
            premiumLayout.setVisibility(View.VISIBLE);
        } else {
            premiumLayout.setVisibility(View.GONE);
        }

        videomedia.photovideomaker.Utils.transition.TransitionAdapter adapterPack = new videomedia.photovideomaker.Utils.transition.TransitionAdapter(this, transitions);

        LinearLayoutManager mlayoutManage = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mlayoutManage);
        recyclerView.setAdapter(adapterPack);

        // Tapping the banner opens SubscriptionActivity from an intent built on the application
        // context.
        premiumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SubscriptionActivity.class);
                MaterialTransitionPackDetailActivity.this.startActivity(i);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
