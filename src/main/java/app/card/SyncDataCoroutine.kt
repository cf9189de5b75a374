package app.card

import app.analytics.Event
import app.bmob.BmobApi
import app.bmob.UserStore
import com.torritor.time.data.user.UserData

suspend fun syncDataCoroutine(viewModel: SyncViewModel,onDone: (() -> Unit)?) {
    try {
        val mmkv = UserStore.mmkv
        val sessionToken = mmkv.getString("sessionToken", null) ?: ""
        val userId = mmkv.getString("userID", null) ?: ""
        // A null response returns before onDone is posted, so the callback runs only after a
        // successful update.
        BmobApi.service.update(sessionToken,userId,UserData.current().copy(null,null,null,null)) ?: return
        viewModel.handler.post { onDone?.invoke()}
    } catch (e: Exception) {
        e.printStackTrace()
        if(e is z.j){
            val err = BmobApi.instance.parseError(e)
            // Only error code 206 reaches the view model as an event; any other failure is just
            // printed.
            if(err?.code ==206){
                viewModel.mutableEvent.i(Event(Unit))
            }
        }
    }
}
