/*
 * Gson model for a JSON object whose "data" member holds a text string and an icon string; every
 * field carries @Expose, so it binds even when Gson is limited to exposed fields.
 */
package videomedia.photovideomaker.Utils.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class trending implements Serializable {
    @SerializedName("data")
    @Expose
    public Data data;


    public static class Data {

        @SerializedName("text")
        @Expose
        public String text;

        @SerializedName("icon")
        @Expose
        public String icon;

    }
}
