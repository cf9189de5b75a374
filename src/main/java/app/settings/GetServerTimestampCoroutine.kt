package app.settings

import app.bmob.BmobApi

class GetServerTimestampCoroutine(private val viewModel: CommonViewModel
) {

    suspend fun invokeSuspend() {
        try {
            BmobApi.getServerTimestamp()?.let {
                viewModel.mutableTime.i(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
