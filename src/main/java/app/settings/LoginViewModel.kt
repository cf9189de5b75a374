/*
 * Holds login state for the account screens. login registers the email and password, and falls
 * back to signIn when the account already exists. signIn stores the session in UserStore before it
 * publishes the result. Every outcome, success or error, is posted as an Event on loginResult, and
 * observers read it through the read-only loginResultLive.
 */
package app.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Event
import app.time.base.PromptViewModel
import app.billing2.VipManager
import app.billing2.VipOffNotifier
import app.bmob.BmobApi
import app.bmob.UserStore
import app.remind.RemindManager
import com.torritor.time.bmob.model.BmobLoginInfo
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.HttpException

class LoginViewModel : PromptViewModel() {

    /**
     * Every path writes with postValue, which can be called from any thread.
     */
    val loginResult = MutableLiveData<Event<Result<BmobLoginInfo>>>()

    val loginResultLive: LiveData<Event<Result<BmobLoginInfo>>> = loginResult

    /**
     * Clears stored user and VIP data, runs the VIP-off notifier on the main handler, and cancels
     * stored reminders.
     */
    fun logout(context: Context) {
        UserStore.prefs.clear()
        VipManager.store.clear()
        VipManager.mainHandler.post(VipOffNotifier.instance)
        RemindManager.cancelStoredReminds(context.applicationContext)
    }

    /**
     * The 202 fallback in login passes null for payCode, so that path never activates VIP.
     */
    suspend fun signIn(email: String, password: String, payCode: String?) {
        try {
            val signInUserResult = BmobApi.service.login(email, password)
            if (signInUserResult != null) {
                val result = signInUserResult.toLoginInfo(password)
                UserStore.saveUser(result.objectId, result.email, result.password, result.sessionToken)
                loginResult.postValue(Event(Result.success(result)))
                // Activation runs after success is already posted. If it throws, the catch below
                // posts a failure as a second event.
                if (payCode != null) {
                    VipManager.instance.activateVip(payCode)
                }
            } else {
                // A null response is reported as a NullPointerException failure.
                loginResult.postValue(Event(Result.failure(NullPointerException())))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loginResult.postValue(Event(Result.failure(e)))
        }
    }


    fun login(email: String, password: String) {
        viewModelScope.launch {
            try {
                val signUpUserResult = BmobApi.signUp(email, password)
                if (signUpUserResult != null) {
                    val result = BmobLoginInfo(
                        signUpUserResult.objectId,
                        email,
                        password,
                        signUpUserResult.sessionToken,
                        true
                    )
                    UserStore.saveUser(result.objectId, result.email, result.password, result.sessionToken)
                    loginResult.postValue(Event(Result.success(result)))
                } else {
                    loginResult.postValue(Event(Result.failure(NullPointerException())))
                }
            } catch (e: HttpException) {
                e.printStackTrace()
                try {
                    val bmobErrorResult = BmobApi.parseError(e)
                    // 202: the account already exists, so sign in instead
                    if (bmobErrorResult?.code == 202) {
                        signIn(email, password, null)
                    } else {
                        // Any other code, or a body that parses to null, reports the original HTTP
                        // exception.
                        loginResult.postValue(Event(Result.failure(e)))
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    loginResult.postValue(Event(Result.failure(e2)))
                }
            } catch (e: IOException) {
                e.printStackTrace()
                loginResult.postValue(Event(Result.failure(e)))
            }
        }
    }

}
