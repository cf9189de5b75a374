/*
 * Selection callback that tints the edit page's icon-color image with the chosen TagColor.
 */
package app.icon.edit;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import app.model.TagColor;

import com.torritor.time.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class IconColorBinder implements Function2<TagColor, Boolean, Unit> {
    public final BaseEditFragment fragment;
    public IconColorBinder(BaseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(TagColor item, Boolean selected) {
        // Unboxing throws for a null selected flag; its value is otherwise unused, so selecting
        // and deselecting tint the image the same way.
        selected.booleanValue();

        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        } else {
            // The lookup goes through the fragment's view cache; a missing view fails the not-null
            // check here.
            ImageView iconColorView = (ImageView) fragment.findCachedView(R.id.img_icon_color);

            Intrinsics.checkNotNullExpressionValue(iconColorView, "img_icon_color");
            ColorStateList tint = ColorStateList.valueOf(item.getColor());
            iconColorView.setImageTintList(tint);
            return Unit.INSTANCE;
        }
    }
}
