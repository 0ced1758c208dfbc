/*
 * Shows the stickers of the tapped pack in a three-column grid. The grid is backed by
 * MaterialStickerPackAdapter's static styleInfos, which PackDataListener fills before it starts
 * this activity. The header image comes from the "image" extra, which PackDataListener sets to the
 * tapped pack's cover URL. The subscription banner shows for users who are not premium and opens
 * SubscriptionActivity when tapped.
 */
package videomedia.photovideomaker.Utils.material.Sticker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.SubscriptionActivity;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.sticker.StickerPackDetailAdapter;

public class MaterialStickerPackDetailActivity extends Activity {
    public RecyclerView recyclerView;
    public StickerPackDetailAdapter adapter;
    public ImageView headerImage;
    public String imageUrl;
    public RelativeLayout subscribeLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_material_sticker_detail );

        recyclerView = findViewById( R.id.reward_listview );
        headerImage = findViewById( R.id.asset_detail_header_image );
        subscribeLayout = findViewById( R.id.subscription_layout );
        // The premium check is made once, in onCreate.
        if(!Utils.isPremium){
            subscribeLayout.setVisibility( View.VISIBLE);
        }else{
            subscribeLayout.setVisibility( View.GONE);
        }
        Intent intent = getIntent();
        intent.getStringExtra( "id" );
        imageUrl = intent.getStringExtra( "image" );
        ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
        // The cover is loaded asynchronously into the header through the app-wide Coil loader.
        ImageRequest request = new ImageRequest.Builder (getApplicationContext())
                .data( imageUrl)
                .target (headerImage)
                .build ();
        imageLoader.enqueue (request);
        // The grid reads the shared static list that the tap on the pack list filled. Whatever
        // that list holds when this screen opens is what it shows.
        adapter = new StickerPackDetailAdapter (this, MaterialStickerPackAdapter.styleInfos);
        // The grid uses three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),3);
        recyclerView.setLayoutManager (layoutManager);
        recyclerView.setAdapter (adapter);
        subscribeLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent( getApplicationContext(), SubscriptionActivity.class ) );
            }
        } );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
