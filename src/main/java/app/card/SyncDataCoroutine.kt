/*
 * Uploads the current UserData for the logged-in account. sync launches syncDataCoroutine in the
 * view model's scope, but only when a user name is stored. The coroutine sends the stored session
 * token and user id, using empty strings when they are missing. On HTTP errors, a parsed code of
 * 206 posts an Event to mutableEvent instead of running onDone.
 */
package app.card

import androidx.lifecycle.viewModelScope
import app.analytics.Event
import app.bmob.BmobApi
import app.bmob.UserStore
import com.torritor.time.data.user.UserData
import kotlinx.coroutines.launch

/**
 * Backs the entries up to the logged-in account, if any; onDone runs after a successful update.
 */
fun EventViewModel.sync(onDone: (() -> Unit)? = null) {
    if (UserStore.getUserName() != null) {
        viewModelScope.launch { syncDataCoroutine(this@sync, onDone) }
    }
}

suspend fun syncDataCoroutine(viewModel: EventViewModel,onDone: (() -> Unit)?) {
    try {
        val mmkv = UserStore.prefs
        val sessionToken = mmkv.getString("sessionToken", null) ?: ""
        val userId = mmkv.getString("userID", null) ?: ""
        // A null update result returns without posting onDone; the copy sets the first four
        // constructor fields of UserData to null before the upload.
        BmobApi.service.updateUser(sessionToken,userId,UserData.current().copy(null,null,null,null)) ?: return
        viewModel.handler.post { onDone?.invoke()}
    } catch (e: Exception) {
        e.printStackTrace()
        if(e is retrofit2.HttpException){
            val err = BmobApi.instance.parseError(e)
            if(err?.code ==206){
                viewModel.mutableEvent.value = Event(Unit)
            }
        }
    }
}
