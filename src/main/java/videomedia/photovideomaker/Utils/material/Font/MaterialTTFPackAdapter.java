/*
 * Binds a mixed list in which NativeAd objects get an ad layout and every other item is treated as
 * a TTFModel pack card. Tapping a card stores its thumbnail URL and category name in adapter
 * fields, disables the card and starts a LoadData task. LoadData copies those fields when it is
 * constructed and queues a POST for that category. The response refills ttfInfoList with TtfInfo
 * entries and opens MaterialTTFPackDetailActivity with the category and image as extras. The card
 * becomes clickable again after success, a parse failure or a network error. ttfInfoList is
 * static, so its contents outlive the adapter and are shared by every instance.
 */
package videomedia.photovideomaker.Utils.material.Font;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dordavia.model.TtfInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiParamHelper;
import unnamed.ViewInflater;
import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.textTTF.TTFModel;

public class MaterialTTFPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity context;
    public List<Object> items;
    /**
     * Shared by all instances. It is cleared on each tap and again once a response parses, then
     * refilled. The intent carries only the id and image, not these entries.
     */
    public static ArrayList<TtfInfo> ttfInfoList = new ArrayList<>();
    /**
     * Set on tap from the model's thumbUrl and sent on as the "image" extra.
     */
    public String selectedName;
    /**
     * Set on tap from the model's categoryName. It becomes the request's category parameter and
     * the "id" extra.
     */
    public String selectedId;
    /**
     * Holder of the most recent tap. LoadData copies it when constructed, so a later tap that
     * overwrites this field does not change which card an earlier task re-enables.
     */
    public ViewHolder pendingHolder;

    public MaterialTTFPackAdapter(MaterialTTFPackActivity context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getItemViewType(int position) {
        // Only NativeAd instances get the ad type; any other object is bound as a TTFModel card.
        if (items.get(position) instanceof NativeAd) {
            return VIEW_TYPE_ADMOB;
        } else {
            return VIEW_TYPE_REGULAR;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_REGULAR:
                // Any failure while binding, such as a cast error, is swallowed, and the recycled
                // row keeps whatever it showed before.
                try {
                    final ViewHolder myHolder = (ViewHolder) holder;
                    final TTFModel model = (TTFModel) items.get(position);
                    ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
                    // Coil loads the thumbnail asynchronously into the ImageView through the
                    // app-wide loader.
                    imageLoader.enqueue(new ImageRequest.Builder(context).data(model.thumbUrl).target(myHolder.thumbnail).build());
                    myHolder.titleView.setText(model.categoryName + "" );
                    // For example, a total of "12" from the server is displayed as "12 TTF".
                    myHolder.subtitleView.setText(model.count + " TTF");
                    myHolder.progressLayout.setVisibility(View.GONE);
                    myHolder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ttfInfoList != null) {
                                if (ttfInfoList.size() != 0) {
                                    ttfInfoList.clear();
                                }
                            }
                            // These fields must be set before LoadData is created two lines below,
                            // because its field initialisers read them.
                            selectedName = model.thumbUrl;
                            selectedId = model.categoryName;

                            pendingHolder = myHolder;
                            // The card stays disabled until the request ends. Each outcome in
                            // LoadData turns it back on together with clickArea.
                            pendingHolder.cardView.setClickable(false);

                            // execute runs doInBackground off the main thread. That method only
                            // queues the request, so the real work happens in the Volley
                            // callbacks.
                            new LoadData().execute();
                        }
                    });

                } catch (Exception ignored) {}
            break;

            case VIEW_TYPE_ADMOB: {
                NativeAd unifiedNativeAd = (NativeAd) items.get(position);
                GoogleMyViewHolder googleMyViewHolder = (GoogleMyViewHolder) holder;
                // Get the mediaView and place it in the native ad view layout.
                NativeAdView adView = googleMyViewHolder.adView;
                // Each asset view is found by id and registered on the NativeAdView and filled,
                // and setNativeAd is called last, at the end of this case.
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                adView.setMediaView(mediaView);
                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                mediaView.setMediaContent(unifiedNativeAd.getMediaContent());

                TextView adChoiceTxt       = adView.findViewById(R.id.tv_adchoices);
                TextView adHeadlineTxt     = adView.findViewById(R.id.ad_headline);
                TextView adDescriptionTxt = adView.findViewById(R.id.ad_body);
                Button   adCTABtn    = adView.findViewById(R.id.ad_call_to_action);

                adView.setHeadlineView(adHeadlineTxt);
                adView.setBodyView(adDescriptionTxt);
                adView.setCallToActionView(adCTABtn);
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                // A missing icon hides its view entirely with GONE. A missing price or store below
                // uses INVISIBLE, which keeps their space in the layout.
                if (unifiedNativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            unifiedNativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }
                adView.setNativeAd(unifiedNativeAd);

                break;
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types fall back to the card layout, the same as VIEW_TYPE_REGULAR.
        switch (viewType) {
            case VIEW_TYPE_REGULAR:
                return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_material_ttf_back, parent, false));
            case VIEW_TYPE_ADMOB: {
                View view;
                view = ViewInflater.inflate(parent, R.layout.item_header_banner_ad, parent, false);
                return new GoogleMyViewHolder(view);
            }
            default:
                return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_material_ttf_back, parent, false));
        }
    }
    @Override
    public int getItemCount() { return items.size(); }

    /**
     * Card row views; LoadData re-enables clickArea together with cardView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public RelativeLayout clickArea;
        public RelativeLayout progressLayout;
        public TextView titleView;
        public TextView subtitleView;
        public ImageView thumbnail;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview);
            RelativeLayout layout = itemView.findViewById(2131364328);
            progressLayout = itemView.findViewById(R.id.progress_layout);
            clickArea = itemView.findViewById(R.id.click_area);
            titleView = itemView.findViewById(R.id.title_view);
            subtitleView = itemView.findViewById(R.id.subtitle_view);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }
    public class GoogleMyViewHolder extends RecyclerView.ViewHolder {

        public NativeAdView adView;

        public GoogleMyViewHolder(@NonNull View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view_store);
        }
    }
    /**
     * The two type constants only need to differ from each other; getItemViewType and
     * onCreateViewHolder both switch on them.
     */
    private static final int VIEW_TYPE_REGULAR = 1;
    private static final int VIEW_TYPE_ADMOB = 3;


    /**
     * Its field initialisers run when new LoadData() is called on the main thread inside the click
     * handler, so they snapshot that tap's holder, image and id.
     */
    public class LoadData extends AsyncTask<Void, Void, Void> {

        private final ViewHolder tappedHolder = pendingHolder;
        private final String tappedImage = selectedName;
        private final String tappedId = selectedId;

        /**
         * Only builds and queues the request, then returns null at once. onPostExecute therefore
         * runs before the response arrives and does nothing beyond the base call.
         */
        @Override
        public Void doInBackground(Void... params) {
                // Taken when the task is created, so the request carries the category of the tap
                // that started it.
                final String category = tappedId;
                String url = Utils.proTtfUrl;
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The outer try covers this first parse. An unparseable body
                                    // skips the clear and the navigation and only re-enables the
                                    // card.
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Cleared only once the body parses, so a bad response leaves
                                    // the list as the tap left it, already emptied.
                                    ttfInfoList.clear();
                                    // The parsed object is turned back into a string and parsed
                                    // again. A null second result skips the list building but
                                    // still opens the detail screen.
                                    String data = jsonObject.toString();
                                    JSONObject object = null;
                                    try {
                                        object = new JSONObject(data);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (object != null) {
                                        try {
                                            // Each element needs name, file and cover strings and
                                            // a numeric updatetime. A JSONException is printed and
                                            // ends the loop, keeping the entries built so far, and
                                            // navigation still happens.
                                            JSONArray jsonArray = object.getJSONArray("data");
                                            int lenght = jsonArray.length();
                                            for (int i = 0; i < lenght; i++) {
                                                TtfInfo ttfInfo = new TtfInfo();
                                                JSONObject object1 = jsonArray.getJSONObject(i);
                                                ttfInfo.code = object1.getString("name");
                                                ttfInfo.url = object1.getString("file");
                                                ttfInfo.icon = object1.getString("cover");
                                                // id comes from String.hashCode of the font name, so
                                                // two fonts with the same name get the same id.
                                                // index is the element's position in the array.
                                                ttfInfo.id = ttfInfo.code.hashCode();
                                                ttfInfo.index = i;
                                                ttfInfo.timeunix = object1.getLong("updatetime");
                                                ttfInfo.local_path = null;
                                                ttfInfo.bCustomApi = true;
                                                ttfInfoList.add(ttfInfo);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Re-enables the card before the detail screen starts, whether
                                    // or not any fonts were parsed.
                                    tappedHolder.cardView.setClickable(true);
                                    tappedHolder.clickArea.setClickable(true);
                                    // context is the Activity passed to the constructor, so
                                    // startActivity needs no new-task flag.
                                    Intent intent = new Intent(context, MaterialTTFPackDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    // "id" carries the category name and "image" the thumbnail
                                    // URL, both taken from the tap snapshot.
                                    bundle.putString("id", category);
                                    bundle.putString("image", tappedImage);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } catch (JSONException ignored) {
                                    tappedHolder.cardView.setClickable(true);
                                    tappedHolder.clickArea.setClickable(true);
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error only re-enables the card; no screen opens and no message
                        // is shown.
                        tappedHolder.cardView.setClickable(true);
                        tappedHolder.clickArea.setClickable(true);
                    }

                })
                {
                    @Override
                    public Map<String, String> getParams() {
                        // Same appkey, os, ver and type as the pack list request, plus the tapped
                        // category. A null category would be sent as the text "null".
                        Map<String, String> params = ApiParamHelper.buildParams("appkey", "YOUR_APP_KEY", "os", "android");
                        params.put("ver", "130");
                        params.put("type", "prottf");
                        params.put("category", category + "");
                        return params;
                    }
                };

                PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }




}
