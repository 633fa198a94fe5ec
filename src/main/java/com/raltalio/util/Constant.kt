package com.raltalio.util

/** Site number, AES key and iv, set from Area/GetSiteNo and sent with every request. */
var siteNo = ""
var skey = ""
var siv = ""

/** Location in use until a fix arrives (GuideActivity reads the saved one, MainActivity writes new fixes). */
var SYS_LAT = "30.2741"
var SYS_LNG = "120.1551"

/** Outlet types: name to type id ("" = all). */
val classifyList = linkedMapOf("全部类型" to "", "营业网点" to "1", "自助银行" to "2", "社区银行" to "3")

/** Outlet features: name to id (the find-bank request sends the name). */
val traitList = linkedMapOf("外币兑换" to "1", "贵宾服务" to "2", "无障碍通道" to "3", "24小时自助" to "4")

/** Opening weekdays: name to a one-character id. */
val weekList = linkedMapOf("周一" to "1", "周二" to "2", "周三" to "3", "周四" to "4", "周五" to "5", "周六" to "6", "周日" to "7")

/** Policy types: tab title to type id. */
val wayClassifyList = linkedMapOf("金融政策" to "1", "惠民政策" to "2", "创业政策" to "3")

/** Shop orders: name to order id ("" = default). */
fun getLifeRankList() = linkedMapOf("默认排序" to "", "距离最近" to "1", "最新加入" to "2")
