package com.torritor.time.bmob.model

/**
 * A row of the server's appList table: an app that the More apps row lists, with its names and
 * descriptions in simplified Chinese, English and traditional Chinese, its icon URL and package.
 */
data class BmobMyApp(
    val name: String?,
    val nameEn: String?,
    val nameTw: String?,
    val desc: String?,
    val descEn: String?,
    val descTw: String?,
    val icon: String?,
    val packageName: String?,
)
