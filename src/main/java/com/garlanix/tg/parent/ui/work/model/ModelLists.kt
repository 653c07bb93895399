package com.garlanix.tg.parent.ui.work.model

// 浏览数据模型
data class ModelLists(
   /**算式图片*/
    val equationPhotoUrl: String,
   /**图片段高*/
    val height: Int,
   /**  识别表达式*/
    val recognitionResult: String,
   /**识别正确率*/
    val rightNum: String,
   /**识别结果正确表达式*/
    val rightResult: String,
   /**批阅状态*/
    val status: Int,
    /**不可转换结果*/
    val unConvertRecognitionResult: String,
    /**不可转换正确结果*/
    val unConvertRightResult: String,
    /**识别表达式ICON*/
    val recognitionResultUrl: String,
    /**识别结果正确表达式ICON*/
    val rightResultUrl: String,
    /**图片段宽*/
    val width: Int,
    /**图片段x轴*/
    val xAxis: Int,
    /**图片y轴*/
    val yAxis: Int,
    var isChick: Boolean = false
)
