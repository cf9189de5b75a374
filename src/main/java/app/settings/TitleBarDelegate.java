/*
 * Binds a SettingTitleItem to a title bar row inflated from view_settings_title_bar. The item's
 * title goes into the title text. The close image gets a CloseClickListener, which calls close on
 * the SettingsListener given to the constructor.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritor.time.R;

import com.drakeet.multitype.ItemViewBinder;

import kotlin.jvm.internal.Intrinsics;

public final class TitleBarDelegate extends ItemViewBinder {

    /**
     * Holds the title text and close image, looked up once when the row is created; the casts
     * assume the layout's view types match.
     */
    public static final class TitleBarViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final ImageView closeButton;

        public TitleBarViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.text_setting_title);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.text_setting_title)");
            this.titleText = (TextView) found;
            found = view.findViewById(R.id.img_btn_close);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.img_btn_close)");
            this.closeButton = (ImageView) found;
        }
    }

    /**
     * Receives close when the close image is tapped.
     */
    public final SettingsListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        } else {
            // Raw binder: a holder or item of another type throws ClassCastException here.
            TitleBarViewHolder viewHolder = (TitleBarViewHolder) holder;
            SettingTitleItem titleItem = (SettingTitleItem) item;
            // A null title clears the text, since TextView shows null as empty.
            viewHolder.titleText.setText(titleItem.title);
            // A new listener is made on each bind, though it holds only this delegate and no item
            // state.
            viewHolder.closeButton.setOnClickListener(new CloseClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        } else if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        } else {
            // attachToRoot is false because RecyclerView adds the view itself; the parent supplies
            // only layout params.
            View view = inflater.inflate(R.layout.view_settings_title_bar, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…title_bar, parent, false)");
            return new TitleBarViewHolder(view);
        }
    }

    public TitleBarDelegate(SettingsListener listener) {
        this.listener = listener;
    }
}
