// Stand-in for the Tencent map web-service client (com.tencent.lbssearch, inside tencent-map-vector-sdk):
// there is no map service here, so every search reports failure to its listener on the main thread.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {
    private String keyword;
    private String region;

    public SuggestionParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionParam region(String region) {
        this.region = region;
        return this;
    }
}
