package videomedia.photovideomaker.Utils.material.Trans;

import com.android.volley.Response;
import com.dordavia.model.TransitionInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import videomedia.photovideomaker.Utils.Utils;

class MaterialTransitionPackActivity$1 implements Response.Listener<String> {
    public MaterialTransitionPackActivity$1() {
    }

    @Override
    public final void onResponse(String s) {
        int i;
        try {
            // A response without a "data" array ends in the catch, and nothing is added.
            JSONArray transitionList = new JSONObject(s).getJSONArray("data");
            // Distributes the transitions over the twelve packs by their index
            for (i = 0; i <= transitionList.length(); i++) {
                JSONObject jo = transitionList.getJSONObject(i);

                // Index 0 to 20 fills pack 0 (21 entries). Each later pack takes 20, for example
                // 21 to 40 into pack 1. Indexes from 221 on all go to pack 11.
                if (i <= 20) Utils.transitionPack0.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                if (i > 20 && i <= 40) Utils.transitionPack1.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                if (i > 40 && i <= 60) Utils.transitionPack2.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                if (i > 60 && i <= 80) Utils.transitionPack3.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                if (i > 80 && i <= 100) Utils.transitionPack4.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                if (i > 100 && i <= 120) Utils.transitionPack5.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                if (i > 120 && i <= 140) Utils.transitionPack6.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                if (i > 140 && i <= 160) Utils.transitionPack7.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                if (i > 160 && i <= 180) Utils.transitionPack8.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                if (i > 180 && i <= 200) Utils.transitionPack9.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                if (i > 200 && i <= 220) Utils.transitionPack10.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                if (i > 220) Utils.transitionPack11.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));

            }
        } catch (JSONException e) {
        }
    }
}
