/*
 * Logs in by first looking up the email's account record. A missing record, or one whose used flag
 * is true, posts a failure. Otherwise it signs in and passes the record's code on for VIP
 * activation.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.analytics.Event
import app.bmob.BmobApi
import kotlinx.coroutines.launch

fun LoginViewModel.loginExistingAccount(email: String, password: String) {
    viewModelScope.launch {
        try {
            val result = BmobApi.queryAccount(email)
            if (result != null) {
                // Only an explicit true blocks login; a null flag goes on to sign in.
                if (result.used == true) {
                    loginResult.postValue(Event(Result.failure(InvalidPayCodeException())))
                } else {
                    signIn(email, password, result.code)
                }
            } else {
                loginResult.postValue(Event(Result.failure(UnboundActivationException())))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loginResult.postValue(Event(Result.failure(e)))
        }
    }
}
