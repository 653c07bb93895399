/*
 * Gson model that maps the JSON field avg_overall, kept as a string, to the rank score.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;

public class StoreScore {
    @SerializedName("avg_overall")
    private String mRankScore;

    public String getRankScore() {
        return mRankScore;
    }

    public void setRankScore(String mRankScore) {
        this.mRankScore = mRankScore;
    }
}
