/*
 * Shows a custom, non-cancelable rating dialog whose whole layout is built in code rather than
 * inflated. show() reads a stored boolean and adds the fragment only when that flag is true.
 * onCreateDialog then stacks a profile card, a header row, a switch row and two buttons. Those
 * views come from private builders that are reached through static wrappers, and each wrapper is
 * gated on a helper guard value. Every literal string is decoded from the shared short table, and
 * listener objects receive this fragment so they can call its public methods.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class RateDialogFragment extends DialogFragment{

    // Encoded string table; strings are decoded by offset, length and key
    private static final short[] encodedChars = new short[]{2912, 2930, 2941, 2912, 2878, 2912, 2934, 2913, 2938, 2933, 2878, 2942, 2934,
            2935, 2938, 2918, 2942, 3045, 3063, 3064, 3045, 3003, 3045, 3059, 3044, 3071, 3056, 3003, 3067, 3059, 3058,
            3071, 3043, 3067, 2199, 2181, 2186, 2199, 2249, 2199, 2177, 2198, 2189, 2178, 2249, 2184, 2189, 2179, 2188,
            2192, 712, 764, 725, 759, 736, 739, 736, 759, 736, 747, 742, 736, 758, 2852, 2879, 2872, 2848, 2824, 2867,
            2878, 2870, 2875, 2872, 2864, 3235, 3253, 3251, 3252, 3247, 3245, 3231, 3236, 3241, 3233, 3244, 3247, 3239,
            1464, 1450, 1445, 1464, 1510, 1464, 1454, 1465, 1442, 1453, 1510, 1447, 1442, 1452, 1443, 1471, 2214, 1788,
            1779, 1785, 1775, 1778, 1780, 1785, 1715, 1780, 1779, 1769, 1784, 1779, 1769, 1715, 1788, 1790, 1769, 1780,
            1778, 1779, 1715, 1739, 1748, 1752, 1738, 1884, 1896, 1857, 1891, 1908, 1911, 1908, 1891, 1908, 1919, 1906,
            1908, 1890, 645, 670, 665, 641, 681, 658, 671, 663, 666, 665, 657};
    public boolean enabled = false;

    /**
     * Draws the header row background: a two-colour gradient in the shared orientation, with the
     * default corner radius and a stroke whose width is converted through dpOf.
     */
    private Drawable buildGradientBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable(ShellUtils.gradientOrientation(),new int[]{UiHelper.colorOf(ShellUtils.
                startColorRes()), UiHelper.colorOf(ShellUtils.endColorRes())});
        ViewHelpers.setCornerRadius(gradientDrawable,dpOf(this,SdkVersion.defaultRadiusRes()));
        ShellUtils.setStroke(gradientDrawable,dpOf(this,ShellUtils.strokeWidthRes()),UiHelper.colorOf(
                SdkVersion.strokeColorRes()));
        return gradientDrawable;
    }

    /**
     * Converts a value through the instance's dpToPixels, but only when UiHelper.levelGuard() is
     * zero or more; otherwise it returns 0. The object must be a RateDialogFragment, or the cast
     * throws ClassCastException.
     */
    public static int dpOf(Object object, int value){
        return UiHelper.levelGuard()>=0 ? ((RateDialogFragment)object).dpToPixels(value) : 0;
    }

    /**
     * Returns null when ViewHelpers.sdkGuard() is positive. Otherwise it casts the arguments to
     * String and OnClickListener and builds the button.
     */
    public static Button buttonOf(Object object, Object str, Object color){
        return ViewHelpers.sdkGuard()>0 ? null : ((RateDialogFragment)object).createButton((String) str, (View.OnClickListener) color);
    }

    /**
     * Only a negative SdkVersion.versionGuard() builds the card. onCreateDialog passes the result
     * straight to setLayoutParams and addView, so a null here reaches those helpers.
     */
    public static View contentOf(Object object){
        return SdkVersion.versionGuard()<0 ? ((RateDialogFragment)object).buildContentView() : null;
    }

    /**
     * Every decode call in this class gets its table through this accessor, so a positive
     * versionGuard makes them all receive null.
     */
    public static short[] encodedCharsOf(){
        return SdkVersion.versionGuard()>0 ? null : encodedChars;
    }

    /**
     * Casts the attribute to a String colour value and wraps it in a rounded solid-colour
     * drawable.
     */
    public static Drawable colorDrawableOf(Object object, Object attr){
        return SdkVersion.versionGuard()<0 ? ((RateDialogFragment)object).createColorDrawable((String) attr) : null;
    }

    /**
     * The wrappers use different guards and comparisons: >=0 here, <=0 in gradientOf, >0 and <0
     * elsewhere. Each drawable therefore depends on its own guard result.
     */
    public static Drawable redGradientOf(Object object){
        return UiHelper.levelGuard()>=0 ? ((RateDialogFragment)object).createRedGradient() : null;
    }

    /**
     * Returns null instead of decoding when levelGuard is negative. In buildContentView that null
     * is passed on to circleBitmapOf.
     */
    public static Bitmap bitmapOf(Object object, Object attr){
        return UiHelper.levelGuard()>=0 ? ((RateDialogFragment)object).decodeBase64Bitmap((String) attr) : null;
    }

    public static Drawable gradientOf(Object object){
        return UiHelper.levelGuard()<=0 ? null : ((RateDialogFragment)object).buildGradientBackground();
    }

    public static Drawable secondaryGradientOf(Object object){
        return SdkVersion.versionGuard()>0 ? null : ((RateDialogFragment)object).createSecondaryGradient();
    }

    public static Drawable altGradientOf(Object object){
        return ViewHelpers.sdkGuard()<0 ? ((RateDialogFragment)object).createAltGradient() : null;
    }

    public static Bitmap circleBitmapOf(Object object, Object attr, int value, int value2){
        return ViewHelpers.sdkGuard()>0 ? null : ((RateDialogFragment)object).makeCircleBitmap((Bitmap) attr, value,
                value2);
    }

    /**
     * Crops to a square of the shorter side and masks it to a circle, then draws a ring inside the
     * edge. For example, a 120x100 source gives a 100x100 result with centre 50, and a 4px border
     * is drawn at radius 48, so the stroke covers 46 to 50 and is not clipped.
     */
    private Bitmap makeCircleBitmap(Bitmap bitmap, int borderWidth, int borderColor) {
        int minSide = ViewHelpers.minOf(ViewHelpers.bitmapWidth(bitmap), ShellUtils.bitmapHeight(bitmap));
        Bitmap bitmap2 = ViewHelpers.createBitmap(minSide, minSide,ViewHelpers.argbConfig());
        Canvas canvas = new Canvas(bitmap2);
        Paint paint = new Paint();
        ShellUtils.setAntiAlias(paint,true);
        Rect rect = new Rect(0, 0, minSide, minSide);
        float f = minSide / 2f;
        // The oval is drawn first so that the transfer mode set next combines the bitmap with this
        // circular shape.
        ViewHelpers.drawOval(canvas,new RectF(rect), paint);
        ViewHelpers.setXfermode(paint,new PorterDuffXfermode(ShellUtils.xferModeRes()));
        // A null source rectangle is passed with the square as destination, so the image is fitted
        // to the full square.
        SdkVersion.drawBitmapRect(canvas,bitmap, null, rect, paint);
        // The transfer mode is cleared before the border is drawn, so that the ring paints
        // normally rather than through the mask.
        ViewHelpers.setXfermode(paint,null);
        SdkVersion.setPaintFillColor(paint,SdkVersion.transparentColorRes());
        UiHelper.setPaintColor(paint,borderColor);
        float strokeWidth = borderWidth;
        SdkVersion.setPaintStrokeWidth(paint,strokeWidth);
        ViewHelpers.drawCircle(canvas,f, f, f - (strokeWidth/2f), paint);

        return bitmap2;
    }

    /**
     * Chooses the colours by comparing the text with the two known labels. Rate text gets the red
     * gradient, cancel text gets the secondary gradient, and any other text gets the alternate
     * gradient. The font comes from table segment 0/17, styled with flag 1.
     */
    private Button createButton(String text, View.OnClickListener listener){
        Button btn = new Button(UiHelper.contextOf(this));
        ViewHelpers.setButtonText(btn,text);
        UiHelper.setTextSize(btn,2, UiHelper.buttonTextSizeRes());
        UiHelper.applyFont(btn,ShellUtils.styleText(ShellUtils.decodeRange(encodedCharsOf(), 0, 17, 2835), 1));
        if(SdkVersion.sameText(UiHelper.rateLabel(), text)){
            ViewHelpers.setButtonTextColor(btn,UiHelper.colorOf(UiHelper.rateColorRes()));
            UiHelper.setButtonBackground(btn, redGradientOf(this));
        }else if(SdkVersion.sameText(ShellUtils.cancelLabel(), text)){
            ViewHelpers.setButtonTextColor(btn,UiHelper.colorOf(SdkVersion.accentColorRes()));
            UiHelper.setButtonBackground(btn, secondaryGradientOf(this));
        } else{
            ViewHelpers.setButtonTextColor(btn,UiHelper.colorOf(UiHelper.defaultColorRes()));
            UiHelper.setButtonBackground(btn, altGradientOf(this));
        }
        ShellUtils.attachListener(btn,listener);
        return btn;
    }

    /**
     * Parses the colour string with UiHelper.colorOf and rounds the corners with the default
     * radius; unlike the other builders, it adds no stroke.
     */
    private Drawable createColorDrawable(String color){
        GradientDrawable gradientDrawable = new GradientDrawable();
        ViewHelpers.setFillColor(gradientDrawable,UiHelper.colorOf(color));
        ViewHelpers.setCornerRadius(gradientDrawable,dpOf(this,SdkVersion.defaultRadiusRes()));
        return gradientDrawable;
    }

    /**
     * The three button gradients differ only in their colour pairs. They share the same
     * orientation and UiHelper.cornerRadiusRes radius, so buttons keep the same shape and show
     * their role by colour.
     */
    private Drawable createRedGradient(){
        GradientDrawable gradientDrawable = new GradientDrawable(ShellUtils.gradientOrientation(),new int[]{
                UiHelper.colorOf(UiHelper.redStartRes()), UiHelper.colorOf(SdkVersion.redEndRes())});
        ViewHelpers.setCornerRadius(gradientDrawable,dpOf(this,UiHelper.cornerRadiusRes()));
        return gradientDrawable;
    }

    private Drawable createSecondaryGradient(){
        GradientDrawable gradientDrawable = new GradientDrawable(ShellUtils.gradientOrientation(),new int[]{
                UiHelper.colorOf(ShellUtils.endColorRes2()),UiHelper.colorOf(UiHelper.secondaryEndColorRes())});
        ViewHelpers.setCornerRadius(gradientDrawable,dpOf(this,UiHelper.cornerRadiusRes()));
        return gradientDrawable;
    }
    private Drawable createAltGradient(){
        GradientDrawable gradientDrawable = new GradientDrawable(ShellUtils.gradientOrientation(),new int[]{
                UiHelper.colorOf(UiHelper.altStartColorRes()),UiHelper.colorOf(ViewHelpers.altEndColorRes())});
        ViewHelpers.setCornerRadius(gradientDrawable,dpOf(this,UiHelper.cornerRadiusRes()));
        return gradientDrawable;
    }

    /**
     * Decodes the Base64 text with flag 0 and decodes the resulting bytes as an image from offset
     * 0 over the whole array. The only caller catches any exception this throws.
     */
    private Bitmap decodeBase64Bitmap(String encoded){
        byte[] decoded = ViewHelpers.decodeBase64(encoded,0);
        return ViewHelpers.decodeBitmap(decoded,0,decoded.length);
    }

    /**
     * Builds the horizontal card: a circular logo, a thin vertical divider, and a vertical column
     * holding a title chip above a description. The card has a gradient fill with a stroke, and
     * the same converted margin is used around the logo, the divider and the column.
     */
    private View buildContentView(){
        LinearLayout content = new LinearLayout(UiHelper.contextOf(this));
        UiHelper.setOrientation(content,LinearLayout.HORIZONTAL);
        SdkVersion.setGravity(content,Gravity.CENTER);
        int dp16 = dpOf(this,ViewHelpers.paddingRes());
        UiHelper.setPadding(content,dp16, dp16, dp16, dp16);
        GradientDrawable gradientDrawable = new GradientDrawable(SdkVersion.horizontalOrientation(),new int[]{
                UiHelper.colorOf(UiHelper.avatarStartRes()), UiHelper.colorOf(ShellUtils.
                avatarEndRes())});
        ViewHelpers.setCornerRadius(gradientDrawable,dpOf(this,SdkVersion.defaultRadiusRes()));
        ShellUtils.setStroke(gradientDrawable,dpOf(this,ShellUtils.strokeWidthRes()),UiHelper.colorOf(
                SdkVersion.strokeColorRes()));
        ViewHelpers.setBackground(content,gradientDrawable);

        ImageView imageView = new ImageView(UiHelper.contextOf(this));
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                dpOf(this, UiHelper.iconSizeRes()), dpOf(this, UiHelper.iconSizeRes()));
        int dp33 = dpOf(this,ViewHelpers.marginRes());
        ShellUtils.setMargins(imageViewParams,dp33, dp33, dp33, dp33);
        SdkVersion.setViewParams(imageView,imageViewParams);
        // Loading, cropping and setting the logo sit inside one try block. A failure anywhere in
        // that chain is printed, the ImageView stays empty, and it is still added, so the card
        // layout does not change.
        try {
            SdkVersion.setImage(imageView,circleBitmapOf(this,bitmapOf(this,UiHelper.logoRes()),dpOf(this,SdkVersion.
                            borderWidthRes()),
                    UiHelper.colorOf(ShellUtils.borderColorRes())));
        }catch (Exception e){
            ViewHelpers.printError(e);
        }
        SdkVersion.addView(content,imageView);

        View v = new View(UiHelper.contextOf(this));
        // The divider's width comes from dividerWidthRes through dpOf. MATCH_PARENT height makes
        // it span the card's height.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(dpOf(this,ViewHelpers.
                dividerWidthRes()), ViewGroup.LayoutParams.MATCH_PARENT);
        ShellUtils.setMargins(params2,dp33, dp33, dp33, dp33);
        UiHelper.setLayoutParams(v,params2);
        UiHelper.setBackgroundColor(v,UiHelper.colorOf(ViewHelpers.dividerColorRes()));
        SdkVersion.addView(content,v);

        LinearLayout linearLayout2 = new LinearLayout(UiHelper.contextOf(this));
        LinearLayout.LayoutParams params3 = 
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ShellUtils.setMargins(params3,dp33, dp33, dp33, dp33);
        ShellUtils.applyLayoutParams(linearLayout2,params3);
        UiHelper.setOrientation(linearLayout2,LinearLayout.VERTICAL);
        
        TextView tvTitle = new TextView(UiHelper.contextOf(this));
        SdkVersion.setTextId(tvTitle,ViewHelpers.titleRes());
        ShellUtils.setTextGravity(tvTitle,Gravity.CENTER);
        SdkVersion.setTextSizeOf(tvTitle,2,SdkVersion.textSizeRes());
        ViewHelpers.setTextColor(tvTitle,UiHelper.colorOf(UiHelper.titleColorRes()));
        // The title text is table segment 17/17 styled with flag 1. It sits on its own rounded,
        // stroked chip drawable with 5 dp padding on every side.
        UiHelper.setText(tvTitle,ShellUtils.styleText(SdkVersion.decodeSegment(encodedCharsOf(), 17, 17, 2966), 
        1));
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        ViewHelpers.setFillColor(gradientDrawable2,UiHelper.colorOf(SdkVersion.chipColorRes()));
        ViewHelpers.setCornerRadius(gradientDrawable2,dpOf(this,SdkVersion.defaultRadiusRes()));
        ShellUtils.setStroke(gradientDrawable2,dpOf(this,ShellUtils.strokeWidthRes()),UiHelper.colorOf(
                SdkVersion.strokeColorRes()));
        // Padding is applied before the background drawable is set.
        SdkVersion.setPaddingValues(tvTitle,dpOf(this,5),dpOf(this,5),dpOf(this,5),dpOf(this,5));
        ViewHelpers.setBackgroundDrawable(tvTitle,gradientDrawable2);

        TextView tvDescription = new TextView(UiHelper.contextOf(this));
        SdkVersion.setTextId(tvDescription,SdkVersion.subtitleRes());
        SdkVersion.setTextSizeOf(tvDescription,2,ShellUtils.subtitleSizeRes());
        ViewHelpers.setTextColor(tvDescription,UiHelper.colorOf(UiHelper.secondaryColorRes()));
        // The description uses segment 34/16 with style flag 2, while the title uses flag 1.
        UiHelper.setText(tvDescription,ShellUtils.styleText(UiHelper.decodeChars(encodedCharsOf(), 34, 16, 2276), 
        2));

        SdkVersion.addView(linearLayout2,tvTitle);
        SdkVersion.addView(linearLayout2,tvDescription);
        SdkVersion.addView(content,linearLayout2);
        return content;
    }

    /**
     * Multiplies the factor that ShellUtils.toPixels derives from the display metrics by dp, then
     * returns UiHelper.sdkCheckInt of that product. For example, a factor of 2 and dp 8 hand 16 to
     * sdkCheckInt.
     */
    private int dpToPixels(int dp) {
        return UiHelper.sdkCheckInt(ShellUtils.toPixels(UiHelper.displayMetricsOf(UiHelper.resourcesOf(this))) * dp);
    }

    /**
     * Reads a boolean from a preferences file opened in mode 0. The file name is segment 50/13 and
     * the key is segment 63/11. A missing key counts as true, so the dialog appears until
     * something stores false under that key. The fragment tag is segment 74/13.
     */
    public static void show(Activity activity) {
        SharedPreferences prefs = ShellUtils.getPrefs(activity,UiHelper.decodeChars(encodedCharsOf(), 50, 13, 645), 
        0);
        boolean enabled = SdkVersion.getBoolean(prefs,SdkVersion.decodeSegment(encodedCharsOf(), 63, 11, 2903), 
        true);
        if(enabled) {
            RateDialogFragment dialogFragment = new RateDialogFragment();
            SdkVersion.showFragment(dialogFragment, ShellUtils.fragmentManagerOf(activity),
                    ViewHelpers.decodeText(encodedCharsOf(), 74, 13, 3264));
        }
    }

    /**
     * The builder is set non-cancelable and a back-key listener is installed. The fragment applies
     * its own cancelable flag to the dialog after onCreateView, so onCreateView sets that flag false.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        // The builder is made non-cancelable here, and onCreateView repeats that for the fragment.
        AlertDialog.Builder builder = new AlertDialog.Builder(UiHelper.contextOf(this));
        ShellUtils.setBuilderCancelable(builder,false);

        LinearLayout root = new LinearLayout(UiHelper.contextOf(this));
        UiHelper.setOrientation(root,LinearLayout.VERTICAL);
        ViewHelpers.setBackground(root,ViewHelpers.backgroundOf(this));
        // This single converted gap is reused for the root's side and top padding and for several
        // row margins, so changing gapRes moves all of them together.
        int dp16 = dpOf(this,ShellUtils.gapRes());
        UiHelper.setPadding(root,dp16, dp16, dp16, dpOf(this,4));

        // The card comes through the versionGuard wrapper and gets MATCH_PARENT width with no
        // bottom margin, so the header row below controls the spacing.
        View card = contentOf(this);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ShellUtils.setMargins(cardParams,dp16, dp16,dp16,0);
        UiHelper.setLayoutParams(card,cardParams);
        SdkVersion.addView(root,card);

        LinearLayout titleRow = new LinearLayout(UiHelper.contextOf(this));
        UiHelper.setOrientation(titleRow,LinearLayout.HORIZONTAL);
        SdkVersion.setGravity(titleRow,Gravity.CENTER);
        ViewHelpers.setBackground(titleRow,gradientOf(this));
        UiHelper.setPadding(titleRow,dpOf(this,ViewHelpers.dialogPaddingRes()),dpOf(this,ViewHelpers
                        .dialogPaddingRes()),dpOf(this,ViewHelpers.dialogPaddingRes()),dpOf(this,ViewHelpers
                        .dialogPaddingRes()));
        LinearLayout.LayoutParams titleRowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ShellUtils.setMargins(titleRowParams,dp16, dpOf(this,8),dp16,0);
        ShellUtils.applyLayoutParams(titleRow,titleRowParams);

        TextView titleText = new TextView(UiHelper.contextOf(this));
        SdkVersion.setTextId(titleText,UiHelper.headerRes());
        SdkVersion.setTextSizeOf(titleText,2,ShellUtils.headerSizeRes());
        ViewHelpers.setTextColor(titleText,UiHelper.colorOf(UiHelper.headerColorRes()));
        ShellUtils.setTextGravity(titleText,Gravity.CENTER);
        // The header string, segment 87/16, is decoded once. It is used here with style flag 1 and
        // again as the switch label with style flag 0.
        String titleStr2 = SdkVersion.decodeSegment(encodedCharsOf(), 87, 16, 1483);
        UiHelper.setText(titleText,ShellUtils.styleText(titleStr2, 1));
        SdkVersion.addView(titleRow,titleText);
        SdkVersion.addView(root,titleRow);

        LinearLayout switchRow = new LinearLayout(UiHelper.contextOf(this));
        UiHelper.setOrientation(switchRow,LinearLayout.HORIZONTAL);
        SdkVersion.setGravity(switchRow,Gravity.CENTER_VERTICAL);
        UiHelper.setPadding(switchRow,dpOf(this,ShellUtils.rowPaddingRes()),dpOf(this,ShellUtils.
                        rowPaddingRes())
                ,dpOf(this,ShellUtils.rowPaddingRes()),dpOf(this,ShellUtils.rowPaddingRes()));
        LinearLayout.LayoutParams switchRowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ShellUtils.setMargins(switchRowParams,dp16, dpOf(this,16),dp16,0);
        ShellUtils.applyLayoutParams(switchRow,switchRowParams);
        ViewHelpers.setBackground(switchRow,colorDrawableOf(this,ShellUtils.switchColorValue()));

        Switch toggle = new Switch(UiHelper.contextOf(this));
        LinearLayout.LayoutParams switchParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        UiHelper.setSwitchParams(toggle,switchParams);
        // The switch's tag is the one-character segment at offset 103.
        UiHelper.setTagValue(toggle,SdkVersion.decodeSegment(encodedCharsOf(), 103, 1, 2182));
        // The initial unchecked state is applied before the switch's checked listener exists,
        // which is only attached at the end of onCreateDialog.
        UiHelper.updateSwitchState(this,toggle,false);
        SdkVersion.addView(switchRow,toggle);

        TextView toggleLabel = new TextView(UiHelper.contextOf(this));
        SdkVersion.setTextId(toggleLabel,UiHelper.switchLabelRes());
        ViewHelpers.setTextColor(toggleLabel,UiHelper.colorOf(ViewHelpers.primaryTextRes()));
        SdkVersion.setTextSizeOf(toggleLabel,2,ViewHelpers.switchTextSizeRes());
        UiHelper.setText(toggleLabel,ShellUtils.styleText(titleStr2, 0));
        LinearLayout.LayoutParams toggleLabelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ShellUtils.setMargins(toggleLabelParams,dpOf(this,8),0,0,0);
        ShellUtils.applyViewParams(toggleLabel,toggleLabelParams);
        SdkVersion.addView(switchRow,toggleLabel);

        SdkVersion.addView(root,switchRow);

        LinearLayout buttonsRow = new LinearLayout(UiHelper.contextOf(this));
        UiHelper.setOrientation(buttonsRow,LinearLayout.HORIZONTAL);
        SdkVersion.setGravity(buttonsRow,Gravity.CENTER);
        UiHelper.setPadding(buttonsRow,0, dpOf(this,8),0,dpOf(this,0));
        LinearLayout.LayoutParams buttonsRowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin of 16 goes straight to setMargins without dpOf, unlike the side and
        // bottom margins.
        ShellUtils.setMargins(buttonsRowParams,dp16, 16,dp16,dp16);
        ShellUtils.applyLayoutParams(buttonsRow,buttonsRowParams);

        // The cancel-labelled button takes a SettingsClickListener. Because its text matches the
        // cancel label, createButton gives it the secondary gradient and accent colour.
        Button btn1 = buttonOf(this,ShellUtils.cancelLabel(),new
                SettingsClickListener(this));
        // Zero width with weight 1, used for both buttons, splits the row's width equally between
        // them.
        LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        // Some of these margins are converted with dpOf and others, 12 and 8, are passed as raw
        // pixels. The second button mirrors this with its raw 12 on the right.
        ShellUtils.setMargins(params11,12, 8,dpOf(this,8),dpOf(this,8));
        UiHelper.setLayoutParamsWeighted(btn1,params11);
        SdkVersion.addView(buttonsRow,btn1);

        // The rate-labelled button takes an ActionClickListener and, through the label match, the
        // red gradient.
        Button btn2 = buttonOf(this,UiHelper.rateLabel(),new
                ActionClickListener(this));
        LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        ShellUtils.setMargins(params12,dpOf(this,8), 8,12,dpOf(this,8));
        UiHelper.setLayoutParamsWeighted(btn2,params12);
        SdkVersion.addView(buttonsRow,btn2);

        SdkVersion.addView(root,buttonsRow);
        ViewHelpers.setDialogView(builder,root);
        // Listeners are attached only after the AlertDialog exists, because WindowSizeListener
        // needs the dialog instance itself for its show callback.
        AlertDialog dialog = ViewHelpers.createDialog(builder);
        SdkVersion.setDialogKeyListener(dialog,new BackKeyListener(this));
        ViewHelpers.setShowListener(dialog,new WindowSizeListener(this,dialog));
        // The checked listener is registered last, after the switch's initial state has been set.
        SdkVersion.setCheckedListener(toggle,new SwitchCheckListener(this,toggle));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setCancelable(false);
        return v;
    }

    /**
     * Builds a rounded two-colour gradient using the shared orientation and the default radius.
     * Unlike updateSwitchAppearance, it does not depend on a checked state.
     */
    public Drawable createTrackDrawable(){
        GradientDrawable gradientDrawable = new GradientDrawable(ShellUtils.gradientOrientation(),new int[]{
                UiHelper.colorOf(UiHelper.trackStartRes()), UiHelper.colorOf(SdkVersion.
                trackEndRes())});
        ViewHelpers.setCornerRadius(gradientDrawable,dpOf(this,SdkVersion.defaultRadiusRes()));
        return gradientDrawable;
    }

    /**
     * Builds a fresh rounded rectangle on each call and sets it as the track. The checked state
     * chooses both the thumb tint, applied with UiHelper.tintMode, and the track fill, so the two
     * always change together.
     */
    public void updateSwitchAppearance(Switch sw, boolean isChecked){
        GradientDrawable gradientDrawable = new GradientDrawable();
        ShellUtils.setShape(gradientDrawable,GradientDrawable.RECTANGLE);
        ViewHelpers.setCornerRadius(gradientDrawable,dpOf(this,UiHelper.trackRadiusRes()));
        if(isChecked){
            SdkVersion.setSwitchTint(ShellUtils.switchThumb(sw),UiHelper.colorOf(SdkVersion.checkedTintRes()),
                    UiHelper.tintMode());
            ViewHelpers.setFillColor(gradientDrawable,UiHelper.colorOf(SdkVersion.
                    checkedFillRes()));
        }else{
            SdkVersion.setSwitchTint(ShellUtils.switchThumb(sw),UiHelper.colorOf(ShellUtils.
                    uncheckedTintRes()),UiHelper.tintMode());
            ViewHelpers.setFillColor(gradientDrawable,UiHelper.colorOf(SdkVersion.
                    uncheckedFillRes()));
        }
        ViewHelpers.setTrackDrawable(sw,gradientDrawable);
    }

    /**
     * The intent action is segment 104/26, and the URL is parsed into a Uri as the intent's data
     * before it is launched from this fragment.
     */
    public void openUrl(String url) {
        Intent intent = new Intent(ViewHelpers.decodeText(encodedCharsOf(), 104, 26, 1693));
        ShellUtils.setIntentData(intent,ShellUtils.parseUri(url));
        ShellUtils.launchIntent(this,intent);
    }

    public void launchReview() {
        // The write is skipped entirely unless ViewHelpers.isFragmentReady reports true.
        if (ViewHelpers.isFragmentReady(this)) {
            // Opens the preferences file named by segment 130/13 in mode 0 and stores false under
            // key segment 143/11. UiHelper.commitEdit finishes the edit.
            SharedPreferences own = ShellUtils.getPrefs(UiHelper.contextOf(this), SdkVersion.decodeSegment(
                    encodedCharsOf(), 130, 13, 1809), 0);
            UiHelper.commitEdit(ViewHelpers.putBoolean(ShellUtils.edit(own),
                    ShellUtils.decodeRange(encodedCharsOf(), 143, 11, 758), false));
        }
    }
}
