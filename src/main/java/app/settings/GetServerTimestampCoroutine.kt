/*
 * Fetches the server timestamp into mutableTime; a null result or an exception leaves it
 * unchanged.
 */
package app.settings

import app.bmob.BmobApi

class GetServerTimestampCoroutine(private val viewModel: MyAppViewModel
) {

    suspend fun invokeSuspend() {
        try {
            BmobApi.getServerTimestamp()?.let {
                viewModel.mutableTime.value = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
