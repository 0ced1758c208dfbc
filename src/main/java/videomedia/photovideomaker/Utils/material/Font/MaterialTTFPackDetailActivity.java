/*
 * Shows the detail screen for a font pack. It loads the header image named by the "image" intent
 * extra, then lists the entries of MaterialTTFPackAdapter's static ttfInfoList through a
 * TTFDetailAdapter in a vertical list. It reuses the sticker detail layout, and it offers a
 * subscription banner to users who are not premium.
 */
package videomedia.photovideomaker.Utils.material.Font;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.SubscriptionActivity;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.textTTF.TTFDetailAdapter;

public class MaterialTTFPackDetailActivity extends Activity {
    public RecyclerView recyclerView;
    public TTFDetailAdapter adapter;
    public ImageView headerImage;
    public String imageUrl;
    public RelativeLayout subscribeLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_material_sticker_detail );

        recyclerView = findViewById( R.id.reward_listview );
        headerImage = findViewById( R.id.asset_detail_header_image );
        subscribeLayout = findViewById( R.id.subscription_layout );
        // Utils.isPremium is read once, when the screen is created, so the banner does not change
        // if the status changes while the screen is open.
        if(!Utils.isPremium){
            subscribeLayout.setVisibility( View.VISIBLE);
        }else{
            subscribeLayout.setVisibility( View.GONE);
        }
        Intent intent = getIntent();
        intent.getStringExtra( "id" );
        imageUrl = intent.getStringExtra( "image" );
        ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
        // The image is fetched through the app-wide Coil loader and set on the header once it
        // arrives, so the list below can appear before the header image does.
        ImageRequest request = new ImageRequest.Builder (getApplicationContext())
                .data( imageUrl)
                .target (headerImage)
                .build ();
        imageLoader.enqueue (request);
        // The adapter is given the static list that MaterialTTFPackAdapter owns. This screen shows
        // whatever that list holds when it opens; nothing here fills or clears it.
        adapter = new TTFDetailAdapter (this, MaterialTTFPackAdapter.ttfInfoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager (getApplicationContext());
        recyclerView.setLayoutManager (layoutManager);

        recyclerView.setAdapter (adapter);
        // A tap anywhere on the banner opens SubscriptionActivity on top of this screen.
        subscribeLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent( getApplicationContext(), SubscriptionActivity.class ) );
            }
        } );
    }
}
