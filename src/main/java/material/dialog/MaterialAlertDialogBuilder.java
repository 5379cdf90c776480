/*
 * Builds AlertDialogs with Material styling. The constructor wraps the context in the Material
 * theme overlay plus any materialAlertDialogTheme, reads four background insets from styled
 * attributes with dimension-resource defaults, and prepares a MaterialShapeDrawable filled with
 * colorSurface, rounded by dialogCornerRadius on API 28 and later. create then uses those two
 * results: it gives the drawable the decor view's elevation, sets it, inset, as the window
 * background, and attaches a touch listener given the same insets. The setter overrides only
 * return this builder.
 */
package material.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.R;
import com.google.android.material.dialog.InsetDialogOnTouchListener;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.appcompat.view.ContextThemeWrapper;

import androidx.core.view.ViewCompat;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {

    public static final int DEFAULT_STYLE_ATTR = R.attr.alertDialogStyle;
    public static final int DEFAULT_STYLE_RES = R.style.MaterialAlertDialog_MaterialComponents;
    public static final int THEME_ATTR = R.attr.materialAlertDialogTheme;
    /**
     * Pixel insets with start and end already mapped to left and right for the layout direction.
     */
    public final Rect insets;
    /**
     * Public and mutable; create reads whatever drawable is here at that time.
     */
    public Drawable background;

    public MaterialAlertDialogBuilder(Context context) {
        // Both helpers resolve materialAlertDialogTheme from the caller's context, not the wrapped
        // one.
        super(themedContext(context), themeResId(context));

        Context dialogContext = getContext();
        Resources.Theme theme = dialogContext.getTheme();
        int[] textAppearanceIndices = new int[0];

        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(dialogContext, null, R.styleable.MaterialAlertDialog, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES, textAppearanceIndices);
        // Each inset is the styled attribute if set, otherwise the library's default dimension, in
        // pixels.
        int dimensionPixelSize = typedArray.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 = typedArray.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 = typedArray.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 = typedArray.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // Released once all four values are read; the array must not be used after this.
        typedArray.recycle();
        // Right-to-left layouts swap the start and end insets
        if (dialogContext.getResources().getConfiguration().getLayoutDirection() == 1) {
            int swap = dimensionPixelSize3;
            dimensionPixelSize3 = dimensionPixelSize;
            dimensionPixelSize = swap;
        }
        // Example: start 10, top 20, end 30, bottom 40 in a right-to-left layout give left 30 and
        // right 10.
        Rect rect = new Rect(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize3, dimensionPixelSize4);

        insets = rect;
        // Throws if the theme lacks colorSurface; the class name goes into that error message.
        int surfaceColor = MaterialColors.getColor(dialogContext, R.attr.colorSurface, MaterialAlertDialogBuilder.class.getCanonicalName());
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(
                dialogContext, null, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);
        // Enables the elevation overlay, so the elevation set in create can adjust the fill color.
        materialShapeDrawable.initializeElevationOverlay(dialogContext);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(surfaceColor));
        if (Build.VERSION.SDK_INT >= 28) {

            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            // Converted before the type check but used only when the attribute is a dimension.
            float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());

            if (typedValue.type == TypedValue.TYPE_DIMENSION) {
                // A non-dimension or negative value leaves the shape's corners unchanged.
                if (dimension >= 0) {
                    ShapeAppearanceModel currentModel = materialShapeDrawable.getShapeAppearanceModel();
                    // Applies the radius to all four corners in a new model.
                    ShapeAppearanceModel roundedModel = currentModel.withCornerSize(dimension);
                    materialShapeDrawable.setShapeAppearanceModel(roundedModel);
                    materialShapeDrawable.invalidateSelf();
                }
            }
        }
        background = materialShapeDrawable;
    }

    private static Context themedContext(Context context) {
        TypedValue value = MaterialAttributes.resolve(context, THEME_ATTR);
        // A resource id of 0 means no dialog theme is set.
        int i = value == null ? 0 : value.data;
        Context overlayContext = MaterialThemeOverlay.wrap(context, null, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);
        // With no theme id only the overlay applies; otherwise the theme is layered on top of it.
        return i == 0 ? overlayContext : new ContextThemeWrapper(overlayContext, i);
    }

    private static int themeResId(Context context) {
        TypedValue value = MaterialAttributes.resolve(context, THEME_ATTR);

        // Zero lets AlertDialog.Builder resolve its dialog theme from the context.
        return value == null ? 0 : value.data;
    }

    @Override
    public AlertDialog create() {
        AlertDialog dialog = super.create();
        // The dialog, and so its window, exist only after super.create.
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        Drawable drawable = background;
        // Only a MaterialShapeDrawable takes the decor view's elevation. Any other drawable
        // assigned to the public field is still inset, but without it.
        if (drawable instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) drawable).setElevation(ViewCompat.getElevation(decorView));
        }
        // The InsetDrawable leaves margins of the inset sizes undrawn around the background.
        window.setBackgroundDrawable(new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom));
        // Receives the same insets so it can tell touches on the margins from touches on the
        // visible dialog.
        decorView.setOnTouchListener(new InsetDialogOnTouchListener(dialog, insets));
        return dialog;
    }

    @Override
    public AlertDialog.Builder setMessage(CharSequence text) {
        // Returns this builder; create is overridden, so calling create on the returned Builder
        // still runs this class's version.
        super.setMessage(text);
        return this;
    }

    @Override
    public AlertDialog.Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
                     DialogInterface.OnMultiChoiceClickListener listener) {
        super.setMultiChoiceItems(items, checkedItems, listener);
        return this;
    }

    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public AlertDialog.Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        super.setSingleChoiceItems(items, checkedItem, listener);
        return this;
    }

    @Override
    public AlertDialog.Builder setView(View view) {
        super.setView(view);
        return this;
    }
}
