package com.norbetro.wnlcx.data.bean

/**
 * Gson model of the asset luckyDay.json: for each activity key (ItemDay.p) twelve lists, January to
 * December, of the day-of-month strings that are lucky for it.
 */
data class MoreBean(
    val jiehun: List<List<String>>?,
    val qifu: List<List<String>>?,
    val qiucai: List<List<String>>?,
    val jisi: List<List<String>>?,
    val nacai: List<List<String>>?,
    val muyu: List<List<String>>?,
    val kaishi: List<List<String>>?,
    val jiaoyi: List<List<String>>?,
    val ruxue: List<List<String>>?,
    val zaizhong: List<List<String>>?,
    val renyang: List<List<String>>?,
    val nachu: List<List<String>>?,
    val lingzheng: List<List<String>>?,
    val jiaqu: List<List<String>>?,
    val dinghun: List<List<String>>?,
    val lvyou: List<List<String>>?,
    val zhuangxiu: List<List<String>>?,
    val kaigong: List<List<String>>?,
    val banjia: List<List<String>>?,
    val dongtu: List<List<String>>?,
    val anmen: List<List<String>>?,
    val anchuang: List<List<String>>?,
    val xiuzao: List<List<String>>?,
    val shangliang: List<List<String>>?,
    val gaiwu: List<List<String>>?,
    val qiji: List<List<String>>?,
    val juejing: List<List<String>>?,
    val shuzhu: List<List<String>>?,
    val famu: List<List<String>>?,
    val libei: List<List<String>>?
)
