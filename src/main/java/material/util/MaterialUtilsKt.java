/*
 * Static helpers for an Android app built on Material Components, kept in one final class with no
 * fields and so no shared state. They cover theme-attribute lookup, resources read from styled
 * attributes, shape-drawable elevation and corner treatments, animators, LiveData adapters,
 * intents that open email and browser tabs, and Java reflection type utilities. Theme lookups all
 * go through resolveThemeAttr; the boolean, raw-data and required-value variants wrap it with
 * different fallbacks, and getViewThemeAttr builds on the required one. The reflection helpers
 * call one another: getCollectionElementType goes through getSupertype, and equalTypes and
 * getRawType recurse into component and bound types.
 */
package material.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.card.EditPanelData;
import app.card.TimeItemListener;
import app.livedata.ChangeObserver;
import app.livedata.FunctionWrapper;
import app.storage.IntLiveData;
import app.storage.KeyValueStore;
import app.storage.StringSetLiveData;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.squareup.moshi.internal.Util;
import com.torritor.time.R;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MaterialUtilsKt {
    /**
     * Builds an ACTION_SENDTO intent with a bare mailto: URI, which limits the targets to email
     * apps. It then wraps the intent in a chooser titled from a string resource, so the user picks
     * the app each time. A null context fails in the Intrinsics check before any intent is built.
     */
    public static final void sendEmail(Context context, String to, String subject) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.choose_email_app));
        context.startActivity(chooser);
    }

    /**
     * Backgrounds that are not MaterialShapeDrawable are left alone. The refresh call is skipped
     * when the elevation is unchanged.
     */
    public static void setShapeElevation(View view, float elevation) {
        Drawable previousBg = view.getBackground();
        if (previousBg instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) previousBg;
            shapeDrawable.setElevation(elevation);
        }
    }

    /**
     * Does nothing unless the drawable's elevation overlay is enabled. Otherwise it passes the
     * summed elevation of the child's ancestors, from getTotalElevation, as the drawable's parent
     * absolute elevation; the child's own elevation is not part of the sum.
     */
    public static void updateParentElevation(View child, MaterialShapeDrawable drawable) {
        boolean isShadowEnabled = drawable.isElevationOverlayEnabled();
        if (isShadowEnabled) {
            float elevationSum = getTotalElevation(child);
            drawable.setParentAbsoluteElevation(elevationSum);
        }
    }

    public static void shakeAnimation(View view) {
        // The offsets shrink from 25 to 15 to 6 pixels and the last keyframe is 0, so the view
        // comes back to its untranslated position. The animator keeps its default duration.
        ObjectAnimator translationXAnimation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f);
        translationXAnimation.start();
    }

    public static CornerTreatment createCornerTreatment(int mode) {
        // Only mode 1 yields a cut corner. Every other value, including 0 and negatives, yields a
        // rounded one.
        if (mode == 0 || mode != 1) {
            return new RoundedCornerTreatment();
        }
        return new CutCornerTreatment();
    }

    /**
     * Reads the local date-time in the device's default zone, so the same LocalDateTime gives
     * different epoch millis on devices set to different time zones.
     */
    public static long toEpochMillis(LocalDateTime dateTime) {
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static void applyWindowInsets(View view, ViewUtils.OnApplyWindowInsetsListener paddingState) {
        // Captures the view's padding once, at call time, so later inset passes always start from
        // the padding the view had before any insets were applied.
        final ViewUtils.RelativePadding padding = new ViewUtils.RelativePadding(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        // Each dispatch hands the listener a new RelativePadding built from the captured one, so
        // what the listener does with it cannot carry over into the next dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> paddingState.onApplyWindowInsets(v, insets, new ViewUtils.RelativePadding(padding)));
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            // A detached view has no window to dispatch insets from, so the request is deferred
            // until the view is attached.
            ViewUtils.requestApplyInsetsWhenAttached(view);
        }
    }

    public static int getViewThemeAttr(View view, int attr) {
        // Throws IllegalArgumentException through getThemeAttrValue when the attribute is
        // unresolved; the message names the view's canonical class name as the caller.
        return getThemeAttrValue(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * A referenced resource is preferred. A literal value, a zero id or a null load falls back to
     * the array's own value.
     */
    public static ColorStateList getColorStateList(Context context, TintTypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    // Sums the elevation of every ancestor view.
    public static float getTotalElevation(View view) {
        float totalElevation = 0f;
        // The walk stops at the first parent that is not a View, such as the root's parent or null
        // on a detached view. Example: ancestors with elevations 4 and 2 give 6.
        for (ViewParent parentView = view.getParent(); parentView instanceof View; parentView = parentView.getParent()) {
            totalElevation += ((View) parentView).getElevation();
        }
        return totalElevation;
    }

    public static LiveData<Set<String>> getStringSetLiveData(KeyValueStore keyValueStore, String key, Set<String> defaultValue) {
        // StringSetLiveData is handed back through a raw LiveData cast to fit the declared
        // Set<String> return type.
        return (LiveData) new StringSetLiveData(keyValueStore, key, defaultValue);
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int compositeColor(int foreground, int background, float alphaMask) {
        // Scales the second argument's alpha by alphaMask, then lays that color over the first
        // argument with ColorUtils.compositeColors. Example: alpha 200 with a mask of 0.5 becomes
        // round(100.0) = 100 before compositing.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(background, Math.round(((float) Color.alpha(background)) * alphaMask)), foreground);
    }

    public static <T, K> LiveData<K> mapLiveData(LiveData<T> source, Function1<? super T, ? extends K> mapFunction) {
        if (mapFunction == null) {
            Intrinsics.checkNotNullParameter(mapFunction, "mapFunction");
            throw null;
        }
        // The Kotlin function is wrapped so it can be applied from the Java lambda below. Each
        // value the source emits is mapped and set on the result with setValue. As with any
        // MediatorLiveData, the source is only observed while the result has active observers.
        FunctionWrapper function = new FunctionWrapper(mapFunction);
        MediatorLiveData<K> result = new MediatorLiveData<>();
        result.addSource(source, x -> result.setValue((K) function.apply(x)));
        return result;
    }

    public static void openCustomTab(Context context, String url) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The session extra is put with a null binder, so the intent carries the Custom Tabs
        // session key without a bound session.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle customEmpty = new Bundle();
            customEmpty.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(customEmpty);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle options = new Bundle();
        intent.putExtras(options);
        intent.setData(Uri.parse(url));
        // Launches with null options; the instant-apps extra is set to true before the URL is
        // attached as the data.
        ContextCompat.startActivity(context, intent, null);
    }

    // Adds an empty animator lasting as long as the longest child so the set runs for the full duration.
    public static void playTogether(AnimatorSet animatorSet, List<Animator> items) {
        // Each child counts for its start delay plus its duration. Example: one child with delay
        // 100 and duration 300 and another with delay 0 and duration 250 give 400.
        long totalDuration = 0;
        int index = 0;
        int size = items.size();
        while (index < size) {
            Animator animation = items.get(index);
            long startDelay = animation.getStartDelay();
            long duration = animation.getDuration() + startDelay;
            totalDuration = Math.max(totalDuration, duration);
            index++;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 0);
        valueAnimator.setDuration(totalDuration);
        // Inserts into the caller's list, so the list must be mutable; a fixed-size or
        // unmodifiable list throws UnsupportedOperationException here.
        items.add(0, valueAnimator);
        animatorSet.playTogether(items);
    }

    public static TypedValue resolveThemeAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so the returned TypedValue holds the final value, not a
        // reference id. Null means the theme does not define the attribute.
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean resolveThemeBoolean(Context context, int attr, boolean fallbackValue) {
        TypedValue themeValue = resolveThemeAttr(context, attr);
        // A non-boolean or missing value returns fallbackValue.
        if (themeValue == null || themeValue.type != TypedValue.TYPE_INT_BOOLEAN) {
            return fallbackValue;
        }
        // Any non-zero data counts as true.
        if (themeValue.data != 0) {
            return true;
        }
        return false;
    }

    /**
     * Unlike getThemeAttrData, there is no fallback: a missing attribute is treated as a theme
     * setup error.
     */
    public static int getThemeAttrValue(Context context, int attributeResId, String caller) {
        TypedValue value = resolveThemeAttr(context, attributeResId);
        if (value != null) {
            return value.data;
        }
        // The message names the caller and the attribute's resource name, so the developer can see
        // which theme attribute to add.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", caller, context.getResources().getResourceName(attributeResId)));
    }

    // Default-argument variant: bit 0 of mask selects a fresh default EditPanelData.
    public static void notifyTimeChangedDefault(TimeItemListener listener, EditPanelData editPanelData, int mask, Object marker) {
        // When bit 0 is clear, onTimeChanged receives the given editPanelData.
        listener.onTimeChanged((mask & 1) != 0 ? new EditPanelData() : editPanelData);
    }

    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode tintMode) {
        // A missing tint list or mode means no tint, signalled by null instead of a filter.
        if (colorStateList == null || tintMode == null) {
            return null;
        }
        // The color matches the drawable's state at call time, so a new filter is needed after the
        // state changes. States with no matching color get 0, which is fully transparent.
        int colorForState = colorStateList.getColorForState(drawable.getState(), 0);
        return new PorterDuffColorFilter(colorForState, tintMode);
    }

    public static Type getCollectionElementType(Type context, Class<?> contextRawType) {
        // Throws IllegalArgumentException if the raw type is not a Collection. Example: for
        // ArrayList<String> the resolved supertype is Collection<String>, and the element type is
        // String.
        Type collectionType = getSupertype(context, contextRawType, Collection.class);
        if (collectionType instanceof WildcardType) {
            // A wildcard is reduced to its first upper bound before the type arguments are read.
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        if (collectionType instanceof ParameterizedType) {
            return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        }
        // A raw collection type has no type argument to read, so its elements are taken as Object.
        return Object.class;
    }

    public static Animator createCircularRevealAnimator(CircularRevealWidget animatedView, float centerX, float centerY, float maxRadius) {
        // The property animator runs the widget's reveal from its current state to the full reveal
        // described by the given center and maxRadius.
        ObjectAnimator revealAnimator = ObjectAnimator.ofObject(animatedView, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(centerX, centerY, maxRadius));
        CircularRevealWidget.RevealInfo revealInfo = animatedView.getRevealInfo();
        if (revealInfo != null) {
            // The platform reveal starts at the current radius and needs integer centers, so the
            // float center coordinates are truncated. Both animators run together in one set so
            // that they stay in step.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) animatedView, (int) centerX, (int) centerY, revealInfo.radius, maxRadius);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(revealAnimator, circularReveal);
            return animatorSet;
        }
        // The property animator above has already been built, but it is discarded when no reveal
        // info is set.
        throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
    }

    public static float distance(float startX, float startY, float endX, float endY) {
        // Euclidean distance. Example: (0, 0) to (3, 4) gives 5.
        return (float) Math.hypot(endX - startX, endY - startY);
    }

    public static <T> LiveData<T> liveDataCopy(LiveData<T> source) {
        MediatorLiveData result = new MediatorLiveData();
        // The source is observed through a ChangeObserver that holds the result, and only while
        // the result itself has active observers.
        result.addSource(source, new ChangeObserver(result));
        return result;
    }

    public static boolean equalTypes(@Nullable Type first, @Nullable Type second) {
        // Covers two identical references and two nulls. A single null falls through every branch
        // below and returns false.
        if (first == second) {
            return true;
        }
        if (first instanceof Class) {
            if (!(second instanceof GenericArrayType)) {
                return first.equals(second);
            }
            // A Class can equal a GenericArrayType when their component types are equal, so
            // String[].class and a generic array of String compare as equal.
            return equalTypes(((Class) first).getComponentType(), ((GenericArrayType) second).getGenericComponentType());
        } else if (first instanceof ParameterizedType) {
            if (!(second instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType pb = (ParameterizedType) second;
            // For Moshi's own ParameterizedTypeImpl the typeArguments field is read directly; any
            // other implementation goes through getActualTypeArguments.
            Type[] aTypeArguments = first instanceof Util.ParameterizedTypeImpl ? ((Util.ParameterizedTypeImpl) first).typeArguments : ((ParameterizedType) first).getActualTypeArguments();
            Type[] bTypeArguments = pb instanceof Util.ParameterizedTypeImpl ? ((Util.ParameterizedTypeImpl) pb).typeArguments : pb.getActualTypeArguments();
            // Owner types are compared recursively, raw types with equals, and type arguments
            // element by element with Arrays.equals.
            if (!equalTypes(((ParameterizedType) first).getOwnerType(), pb.getOwnerType()) || !((ParameterizedType) first).getRawType().equals(pb.getRawType()) || !Arrays.equals(aTypeArguments, bTypeArguments)) {
                return false;
            }
            return true;
        } else if (first instanceof GenericArrayType) {
            if (second instanceof Class) {
                // The mirror of the Class-versus-GenericArrayType case above, so the result does
                // not depend on argument order.
                return equalTypes(((Class) second).getComponentType(), ((GenericArrayType) first).getGenericComponentType());
            }
            if (!(second instanceof GenericArrayType)) {
                return false;
            }
            return equalTypes(((GenericArrayType) first).getGenericComponentType(), ((GenericArrayType) second).getGenericComponentType());
        } else if (first instanceof WildcardType) {
            if (!(second instanceof WildcardType)) {
                return false;
            }
            WildcardType wa = (WildcardType) first;
            WildcardType wb = (WildcardType) second;
            // Wildcards are equal only when both their upper and their lower bound arrays are
            // equal.
            if (!Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds()) || !Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds())) {
                return false;
            }
            return true;
        } else if (!(first instanceof TypeVariable) || !(second instanceof TypeVariable)) {
            return false;
        } else {
            TypeVariable<?> va = (TypeVariable) first;
            TypeVariable<?> vb = (TypeVariable) second;
            // Type variables must come from the same declaring element, compared by identity, and
            // have the same name.
            if (va.getGenericDeclaration() != vb.getGenericDeclaration() || !va.getName().equals(vb.getName())) {
                return false;
            }
            return true;
        }
    }

    /**
     * Returns the raw data word of the resolved value with no check of its type, so it suits
     * integer, color and dimension-less attributes.
     */
    public static int getThemeAttrData(Context context, int attr, int fallbackValue) {
        TypedValue themeValue = resolveThemeAttr(context, attr);
        if (themeValue != null) {
            return themeValue.data;
        }
        return fallbackValue;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        // The same order as the TintTypedArray form: a referenced resource first, then the
        // array's own value.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        // Follows the same order as getColorStateList: a referenced drawable resource first, then
        // the array's own drawable.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    public static LiveData<Integer> getIntLiveData(KeyValueStore keyValueStore, String key, int defaultValue) {
        return new IntLiveData(keyValueStore, key, defaultValue);
    }

    // Builds a path such as $.name[0] from the reader's scope stack.
    public static String getPath(int stackSize, int[] typeStack, String[] pathNames, int[] pathIndices) {
        StringBuilder result = new StringBuilder();
        result.append('$');
        // Entries past stackSize are ignored. Example: stackSize 2, typeStack {3, 1}, pathNames
        // {"name", null} and pathIndices {0, 0} give $.name[0].
        for (int index = 0; index < stackSize; index++) {
            int last = typeStack[index];
            // Stack values 1 and 2 add a bracketed index, and values 3 to 5 add a dot and the
            // name. Any other value adds nothing.
            if (last == 1 || last == 2) {
                result.append('[');
                result.append(pathIndices[index]);
                result.append(']');
            } else if (last == 3 || last == 4 || last == 5) {
                result.append('.');
                // A null name still leaves the dot, so the result reads as $. in that case.
                if (pathNames[index] != null) {
                    result.append(pathNames[index]);
                }
            }
        }
        return result.toString();
    }

    /**
     * Examples: List<String> gives List.class, and a generic array whose component is a type
     * variable T gives Object[].class.
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            // Builds an empty array of the raw component type only to obtain its array Class.
            return Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else {
            if (type instanceof TypeVariable) {
                return Object.class;
            }
            if (type instanceof WildcardType) {
                // Uses the first upper bound, so ? super X maps to Object and ? extends X maps to
                // the raw type of X.
                return getRawType(((WildcardType) type).getUpperBounds()[0]);
            }
            // A null type is reported as the string "null" instead of causing a
            // NullPointerException while the message is built.
            String typeString = type != null ? type.getClass().getName() : "null";
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + typeString);
        }
    }

    public static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
        // When the supertype is assignable from the raw type, Moshi's Util finds the generic
        // supertype and resolves its type variables against context. Otherwise the method throws
        // IllegalArgumentException with no message.
        if (supertype.isAssignableFrom(contextRawType)) {
            return Util.resolve(context, contextRawType, Util.getGenericSupertype(context, contextRawType, supertype));
        }
        throw new IllegalArgumentException();
    }

    public static Uri resourceUri(String packageName, int resourceId) {
        // The URI has scheme android.resource, the package name as authority and the decimal
        // resource id as its only path segment.
        Uri build = new Uri.Builder().scheme("android.resource").authority(packageName).path(String.valueOf(resourceId)).build();
        return build;
    }

    public static float lerp(float start, float stop, float amount) {
        // Amount 0 gives start and 1 gives stop, and values outside that range extrapolate.
        // Example: start 10, stop 20 and amount 0.25 give 12.5.
        return (stop * amount) + ((1f - amount) * start);
    }

    public static PorterDuff.Mode getPorterDuffMode(int tintMode, PorterDuff.Mode defaultMode) {
        // Maps 3 to SRC_OVER, 5 to SRC_IN, 9 to SRC_ATOP, 14 to MULTIPLY, 15 to SCREEN and 16 to
        // ADD. Every other value returns defaultMode, which may itself be null.
        if (tintMode != 3) {
            if (tintMode != 5) {
                if (tintMode != 9) {
                    switch (tintMode) {
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15:
                            return PorterDuff.Mode.SCREEN;
                        case 16:
                            return PorterDuff.Mode.ADD;
                        default:
                            return defaultMode;
                    }
                } else {
                    return PorterDuff.Mode.SRC_ATOP;
                }
            } else {
                return PorterDuff.Mode.SRC_IN;
            }
        } else {
            return PorterDuff.Mode.SRC_OVER;
        }
    }
}
