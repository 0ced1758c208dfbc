/*
 * Serializable pair of strings, a key and a value, held in public fields and set together by the
 * constructor.
 */
package videomedia.photovideomaker.Utils.transition;

import java.io.Serializable;

public class SharedPrefrenceModel implements Serializable {
    public String key , value;

    public SharedPrefrenceModel(String key, String value) {
        this.key = key;
        this.value = value;
    }



}
