/*
 * Gson model for a boom range's privilege list. data holds a title and child items. Each child
 * carries texts, an icon link, tags, descriptions, a highlight text and a jump link. Fields are
 * private with getters only, so Gson fills them by reflection and callers can only read them.
 */
package com.didi.sdk.business.core.home.orderboom.model;

import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** dOrderBoomPrivilege: the privileges of one boom range. */
public class PrivilegeListResponse extends BaseNetResponse {
    /**
     * Null when the response has no data key.
     */
    private PrivilegeData data;

    public PrivilegeData getData() {
        return data;
    }

    public static class PrivilegeData {
        private String title;
        /**
         * May be null when absent from the JSON, so callers check before iterating.
         */
        private List<PrivilegeChildItem> list;

        public String getTitle() {
            return title;
        }

        public List<PrivilegeChildItem> getList() {
            return list;
        }

        /**
         * title and subtitle have no SerializedName and are read under their own names. The other
         * fields use their snake_case keys.
         */
        public static class PrivilegeChildItem {
            private String title;
            @SerializedName("icon_url")
            private String iconUrl;
            private String subtitle;
            @SerializedName("tag_list")
            private List<TagInfo> tagList;
            @SerializedName("desc_list")
            private List<String> descList;
            @SerializedName("highlight_text")
            private String highlightText;
            @SerializedName("jump_url")
            private String jumpUrl;

            public String getTitle() {
                return title;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public List<TagInfo> getTagList() {
                return tagList;
            }

            public List<String> getDescList() {
                return descList;
            }

            public String getHighlightText() {
                return highlightText;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }
    }
}
