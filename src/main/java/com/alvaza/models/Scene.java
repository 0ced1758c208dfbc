package com.alvaza.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.internal.AEFragTimeLine;
import com.alvaza.models.internal.ExtScene;

import java.util.ArrayList;
import java.util.List;

/** A scene of the video: media shown one after another, with their filters. */
public class Scene implements Parcelable {
    private final ArrayList<MediaObject> media = new ArrayList<>();
    private final List<AEFragTimeLine> belveZaList = new ArrayList<>();
    private PermutationMode permutationMode = PermutationMode.NORMAL_MODE;
    private transient ExtScene extScene;
    /** The file of the transition into this scene from the one before; null for none. */
    private String transition;

    public Scene() {
    }

    protected Scene(Parcel in) {
        ArrayList<MediaObject> list = in.createTypedArrayList(MediaObject.CREATOR);
        if (list != null) {
            for (MediaObject m : list) {
                addMedia(m);
            }
        }
        permutationMode = PermutationMode.values()[in.readInt()];
        transition = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(media);
        dest.writeInt(permutationMode.ordinal());
        dest.writeString(transition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Scene> CREATOR = new Creator<Scene>() {
        @Override
        public Scene createFromParcel(Parcel in) {
            return new Scene(in);
        }

        @Override
        public Scene[] newArray(int size) {
            return new Scene[size];
        }
    };

    public void addMedia(MediaObject object) {
        if (object != null) {
            media.add(object);
            object.getInternalObj().setScene(this);
        }
    }

    /** Adds the picture or video at path. */
    public MediaObject addMedia(String path) throws InvalidArgumentException {
        MediaObject object = new MediaObject(path);
        addMedia(object);
        return object;
    }

    public List<MediaObject> getAllMedia() {
        return media;
    }

    /** AE template fragments placed in this scene. */
    public List<AEFragTimeLine> getAllBelveZaList() {
        return belveZaList;
    }

    public PermutationMode getPermutationMode() {
        return permutationMode;
    }

    /** Seconds: the media's durations added up. */
    public float getDuration() {
        float d = 0;
        for (MediaObject m : media) {
            d += m.getDuration();
        }
        return d;
    }

    /** The same filters on every media of the scene. */
    public void changeFilterList(List<VisualFilterConfig> filters) throws InvalidArgumentException {
        for (VisualFilterConfig config : filters) {
            if (!config.isValid()) {
                throw new InvalidArgumentException("Invalid filter " + config.getId());
            }
        }
        for (MediaObject m : media) {
            m.setFilterList(new ArrayList<>(filters));
        }
    }

    /** The render side of the scene: its group in the current build. */
    public ExtScene getExtScene() {
        if (extScene == null) {
            extScene = new ExtScene();
        }
        return extScene;
    }

    public String getTransition() {
        return transition;
    }

    public void setTransition(String transition) {
        this.transition = transition;
    }

    public Scene copy() {
        Scene copy = new Scene();
        for (MediaObject m : media) {
            copy.addMedia(m.copy());
        }
        copy.permutationMode = permutationMode;
        copy.transition = transition;
        return copy;
    }
}
