/*
 * Public fields filled by Gson. data holds the page's messages and tab list, and any of them may
 * be null when absent.
 */
package com.didi.sdk.business.core.msg.api.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.List;

/** One page of a message tab, as the server answers it. */
public class PagerInfo extends BaseNetResponse {

    public Data data;

    public static class Data {
        public List<HomeMsg> mList;
        public List<Tab> mTabDatas;
    }

    public static class Tab {
        public int tabType;
        public String name;
    }
}
