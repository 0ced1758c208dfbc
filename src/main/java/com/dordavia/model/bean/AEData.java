/*
 * Gson target for a template-category listing. Gson fills the private fields by name, so each
 * field name must match its JSON key exactly, e.g. picture_need. A key missing from the response
 * leaves its field null or 0.
 */
package com.dordavia.model.bean;

import java.util.List;

/**
 * An AE template category response {data: [...]}, mapped by Gson.
 */
public class AEData {
    /**
     * Null, not empty, when the response has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One template: its zip (file), cover, preview video, size and how many media it needs. */
    public static class DataBean {
        private String name;
        private String file;
        private String cover;
        private String video;
        private long updatetime;
        private int width;
        private int height;
        /**
         * How many pictures, texts and videos the template takes; 0 when the server leaves the key
         * out.
         */
        private int picture_need;
        private int text_need;
        private int video_need;

        public String getName() {
            return name;
        }

        public String getFile() {
            return file;
        }

        public String getCover() {
            return cover;
        }

        public String getVideo() {
            return video;
        }

        public long getUpdatetime() {
            return updatetime;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getPicture_need() {
            return picture_need;
        }

        public int getText_need() {
            return text_need;
        }

        public int getVideo_need() {
            return video_need;
        }
    }
}
