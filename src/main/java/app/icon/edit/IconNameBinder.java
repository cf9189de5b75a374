/*
 * Selection callback that shows the chosen Icon's image resource in the edit page's icon-name
 * image.
 */
package app.icon.edit;

import android.widget.ImageView;

import app.model.Icon;

import com.torritor.time.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class IconNameBinder implements Function2<Icon, Boolean, Unit> {
    public final BaseEditFragment fragment;

    public IconNameBinder(BaseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Icon item, Boolean selected) {
        // The flag is only unboxed, so a null flag throws; the image is set whether the item was
        // selected or deselected.
        selected.booleanValue();

        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        } else {
            ((ImageView) fragment.findCachedView(R.id.img_icon_name)).setImageResource(item.getIconRes());
            return Unit.INSTANCE;
        }
    }
}
