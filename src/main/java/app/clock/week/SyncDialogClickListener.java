/*
 * Dialog button listener that logs in again through the activity's LoginViewModel, using the user
 * name and password read from UserStore. If either stored value is null, no login is attempted.
 */
package app.clock.week;

import android.content.DialogInterface;

import app.bmob.UserStore;
import app.settings.LoginViewModel;

import com.torritor.time.main.ui.MainActivity;

public final class SyncDialogClickListener implements DialogInterface.OnClickListener {
   public final MainActivity activity;

   public SyncDialogClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      LoginViewModel viewModel = this.activity.getLoginViewModel();
      String userName = UserStore.getUserName();
      if (userName != null) {
         String password = UserStore.getPassword();
         if (password != null) {
            viewModel.login(userName, password);
         }
      }
   }
}
