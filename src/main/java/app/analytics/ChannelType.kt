/*
 * Enumerates distribution channels; isGooglePlay compares two fixed string literals, so it always
 * yields false.
 */
package app.analytics

//GooglePlay，CoolApk，Xiaomi，Ali，QQ，Huawei，Qihoo，OPPO，Vivo
enum class ChannelType {
    GooglePlay, CoolApk, Xiaomi, Ali, QQ, Huawei, Qihoo, OPPO, Vivo;

    companion object {
        val isGooglePlay: Boolean
            get() = "Xiaomi" == "GooglePlay"
    }
}
