/*
 * Opens PrivacyActivity from the guide screen when the view is clicked, passing the privacy policy
 * address in the "url" extra.
 */
package app.guide;

import android.content.Intent;
import android.view.View;

import com.torritor.time.guide.GuideActivity;
import com.torritor.time.settings.PrivacyActivity;

public final class PrivacyClickListener implements View.OnClickListener {
    public final GuideActivity activity;

    public PrivacyClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GuideActivity activity = this.activity;
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("url", "https://privacy.example/app/PrivacyPolicy.html");
        activity.startActivity(intent);
    }
}
