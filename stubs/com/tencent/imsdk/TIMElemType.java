package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API). */
public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, File, GroupTips, Face, Location, GroupSystem, SNSTips, ProfileTips, Video
}
