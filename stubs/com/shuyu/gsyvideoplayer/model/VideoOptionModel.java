// Stand-in for GSYVideoPlayer's player option (com.shuyu.gsyvideoplayer.model.VideoOptionModel):
// GSYVideoPlayer is not served. An ijkplayer option: category, name and value.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    public static final int VALUE_TYPE_INT = 0;
    public static final int VALUE_TYPE_STRING = 1;

    int category;
    int valueType;
    String name;
    int valueInt;
    String valueString;

    public VideoOptionModel(int category, String name, int valueInt) {
        this.category = category;
        this.name = name;
        this.valueInt = valueInt;
        this.valueType = VALUE_TYPE_INT;
    }

    public VideoOptionModel(int category, String name, String valueString) {
        this.category = category;
        this.name = name;
        this.valueString = valueString;
        this.valueType = VALUE_TYPE_STRING;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getValueInt() {
        return valueInt;
    }

    public String getValueString() {
        return valueString;
    }

    public int getValueType() {
        return valueType;
    }
}
