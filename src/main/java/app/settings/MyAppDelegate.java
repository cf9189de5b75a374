/*
 * Binds BmobMyApp items to rows inflated from item_settings_my_app. Each bind loads the icon
 * through Coil and picks the name and description by locale. It then scans the installed packages
 * for the app's package name. That one result labels the action button as open or market and tells
 * AppClickListener which of the two to do on tap.
 */
package app.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;

import com.google.android.material.button.MaterialButton;
import com.torritor.time.R;
import com.torritor.time.bmob.model.BmobMyApp;

import com.drakeet.multitype.ItemViewBinder;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyAppDelegate extends ItemViewBinder {

    /**
     * Caches the icon, name, description and action button, looked up once when the row is
     * created.
     */
    public static final class MyAppViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView name;
        public final TextView desc;
        public final MaterialButton actionButton;

        public MyAppViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.img_app_icon);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.img_app_icon)");
            this.icon = (ImageView) found;
            found = view.findViewById(R.id.text_app_name);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.text_app_name)");
            this.name = (TextView) found;
            found = view.findViewById(R.id.text_app_desc);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.text_app_desc)");
            this.desc = (TextView) found;
            found = view.findViewById(R.id.btn_action);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.btn_action)");
            this.actionButton = (MaterialButton) found;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        // Raw binder: a holder or item of another type throws ClassCastException here.
        MyAppViewHolder viewHolder = (MyAppViewHolder) holder;
        BmobMyApp app = (BmobMyApp) item;
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // The row's own context serves the locale checks, the string lookup, the package manager
        // and the click listener.
        Context context = itemView.getContext();
        ImageView icon = viewHolder.icon;
        String iconUrl = app.getIcon();
        // Coil's ImageView.load(iconUrl): the shared image loader fetches the icon into the view.
        Coil.imageLoader(icon.getContext()).enqueue(new ImageRequest.Builder(icon.getContext()).data(iconUrl).target(icon).build());
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Simplified Chinese takes name, any other Chinese locale takes nameTw, and every other
        // locale takes nameEn; the description below follows the same chain.
        final String name = LocaleUtils.isSimplifiedChinese(context) ? app.getName() : (LocaleUtils.isChinese(context) ? app.getNameTw() : app.getNameEn());
        viewHolder.name.setText(name);
        final String desc = LocaleUtils.isSimplifiedChinese(context) ? app.getDesc() : (LocaleUtils.isChinese(context) ? app.getDescTw() : app.getDescEn());
        viewHolder.desc.setText(desc);
        String pkgName = app.getPackageName();
        // A null package name makes checkNotNullParameter throw before the action button is set
        // up.
        if (pkgName == null) {
            Intrinsics.checkNotNullParameter(pkgName, "pkgName");
            throw null;
        }
        // Check whether the app is already installed on this device
        PackageManager packageManager = context.getPackageManager();
        // Stays false when the list is null or empty or has no exact match.
        boolean installed = false;
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        if (installedPackages != null && !installedPackages.isEmpty()) {
            // Linear scan over the installed packages on each bind, stopping at the first package
            // name equal to pkgName.
            Iterator<PackageInfo> iterator = installedPackages.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(pkgName, iterator.next().packageName)) {
                    installed = true;
                    break;
                }
            }
        }

        // The label and the click behaviour come from the same flag. An installed app reads as
        // open and launches on tap; any other reads as market and opens the store page.
        String actionText = context.getString(installed ? R.string.detail_action_open : R.string.detail_action_market);
        viewHolder.actionButton.setText(actionText);
        // The listener keeps this bind's context and item, so a recycled row acts on the app it
        // now shows.
        viewHolder.actionButton.setOnClickListener(new AppClickListener(installed, context, app));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        View view = inflater.inflate(R.layout.item_settings_my_app, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…gs_my_app, parent, false)");
        return new MyAppViewHolder(view);
    }
}
