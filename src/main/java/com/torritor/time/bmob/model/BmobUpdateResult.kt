package com.torritor.time.bmob.model

/**
 * The server's answer to an update of a row; deviceCount, for a codeList row, counts its devices.
 */
data class BmobUpdateResult(val deviceCount: Int?)
