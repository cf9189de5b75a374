package app.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.target.ImageViewTarget;

import com.google.android.material.button.MaterialButton;
import com.torritor.time.R;
import com.torritor.time.bmob.model.BmobMyApp;

import app.multitype.d;

import java.util.Iterator;
import java.util.List;

import v.s.b.f;

/**
 * Binds one BmobMyApp to a row with its icon, localized name and description, and an action button
 * that either opens the app or leads to the market.
 */
public final class MyAppDelegate extends d {

    /**
     * Looks up all four child views once, so binding never searches the layout again.
     */
    public static final class MyAppViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView name;
        public final TextView desc;
        public final MaterialButton actionButton;

        public MyAppViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.img_app_icon);
            f.b(found, "itemView.findViewById(R.id.img_app_icon)");
            this.icon = (ImageView) found;
            found = view.findViewById(R.id.text_app_name);
            f.b(found, "itemView.findViewById(R.id.text_app_name)");
            this.name = (TextView) found;
            found = view.findViewById(R.id.text_app_desc);
            f.b(found, "itemView.findViewById(R.id.text_app_desc)");
            this.desc = (TextView) found;
            found = view.findViewById(R.id.btn_action);
            f.b(found, "itemView.findViewById(R.id.btn_action)");
            this.actionButton = (MaterialButton) found;
        }
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, Object item) {
        if (holder == null) {
            f.f("holder");
            throw null;
        }
        if (item == null) {
            f.f("item");
            throw null;
        }
        MyAppViewHolder viewHolder = (MyAppViewHolder) holder;
        BmobMyApp app = (BmobMyApp) item;
        View itemView = viewHolder.itemView;
        f.b(itemView, "holder.itemView");
        Context context = itemView.getContext();
        ImageView icon = viewHolder.icon;
        String iconUrl = app.d();
        Context iconContext = icon.getContext();
        f.b(iconContext, "context");
        // Resolve the shared image loader and register it as the default one
        t.h imageLoader;
        // Tries the value already stored in t.b.a first, then the application context if it is a
        // t.k, and only then builds a new loader from the icon's context. The result is stored
        // back, so later binds reuse one loader.
        synchronized (t.b.b) {
            t.k currentFactory = t.b.a;
            t.h loader;
            if (currentFactory == null || (loader = currentFactory.a()) == null) {
                Context applicationContext = iconContext.getApplicationContext();
                t.k appFactory = (t.k) (!(applicationContext instanceof t.k) ? null : applicationContext);
                if (appFactory != null) {
                    loader = appFactory.a();
                } else {
                    loader = null;
                }
            }
            imageLoader = loader == null ? new t.j(iconContext).a() : loader;
            t.b.a = null;
            t.a newFactory = new t.a(imageLoader);
            synchronized (t.b.class) {
                t.b.a = newFactory;
            }
        }
        Context requestContext = icon.getContext();
        f.b(requestContext, "context");
        v.o.j emptyList = v.o.j.a_4;
        // HARDWARE bitmaps exist only from API 26; older devices fall back to ARGB_8888.
        Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        ImageViewTarget target = new ImageViewTarget(icon);
        Boolean defaultFlag = Boolean.FALSE;
        ColorDrawable colorDrawable = t.c0.c.a_4;
        w.z_2 headers;
        f.b(headers = t.c0.c.b, "headers?.build().orEmpty()");
        t.x.f parameters = t.x.f.b;
        imageLoader.a(new t.x.d(requestContext, iconUrl, null, emptyList, null, null, emptyList, config, null, null, null, null, null, null, defaultFlag, null,
                null, null, null, headers, parameters, target, null, null, 0, null, 0, null, 0, null));
        f.b(context, "context");
        final String name;
        // Simplified Chinese is tested first, so when both checks hold, the simplified text wins.
        // Any other locale gets the third field.
        name = LocaleUtils.isSimplifiedChinese(context) ? app.e() : (LocaleUtils.isChinese(context) ? app.g() : app.f());
        viewHolder.name.setText(name);
        final String desc;
        desc = LocaleUtils.isSimplifiedChinese(context) ? app.a() : (LocaleUtils.isChinese(context) ? app.c() : app.b());
        viewHolder.desc.setText(desc);
        String pkgName = app.i();
        // A row without a package name throws here, before the button is ever labelled.
        if (pkgName == null) {
            f.f("pkgName");
            throw null;
        }
        // Check whether the app is already installed on this device
        PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        // An empty or null package list leaves installed false, so the button offers the market.
        if (installedPackages != null && !installedPackages.isEmpty()) {
            Iterator<PackageInfo> iterator = installedPackages.iterator();
            while (iterator.hasNext()) {
                if (f.a(pkgName, iterator.next().packageName)) {
                    installed = true;
                    break;
                }
            }
        }

        String str = context.getString(installed ? R.string.detail_action_open : R.string.detail_action_market);
        viewHolder.actionButton.setText(str);
        // The listener keeps the installed flag from bind time. If the app is installed or removed
        // later, the row shows the old action until it is bound again.
        viewHolder.actionButton.setOnClickListener(new AppClickListener(installed, context, app));
    }

    @Override
    public RecyclerView.ViewHolder c(LayoutInflater inflater, ViewGroup parent) {
        if (inflater == null) {
            f.f("inflater");
            throw null;
        }
        if (parent == null) {
            f.f("parent");
            throw null;
        }
        View view = inflater.inflate(R.layout.item_settings_my_app, parent, false);
        f.b(view, "inflater.inflate(R.layou…gs_my_app, parent, false)");
        return new MyAppViewHolder(view);
    }
}
