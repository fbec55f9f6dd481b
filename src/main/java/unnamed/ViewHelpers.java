/*
 * Static helpers that mostly take loosely typed Object arguments, cast them to Android view,
 * graphics, dialog or preference types, and forward one call only when a check from StepCheck,
 * FlowCheck, BranchCheck or guard() passes. When the check fails, void helpers do nothing,
 * reference-returning ones give null, int ones 0 and the boolean one false. Two helpers turn
 * encoded input into text: decodeString reads hex pairs and XORs them with a key built per call,
 * and decodeChars XORs a slice of shorts with a given key.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ViewHelpers {
    public static int xorKey = 947;

    /**
     * Because 0x289 is positive, the XOR keeps the sign bit of StepCheck.stepSeed, so guard() < 0
     * exactly when stepSeed is negative, and guard() == 0 only when stepSeed equals 0x289.
     */
    public static int guard() {
        return 0x289 ^ StepCheck.stepSeed;
    }

    /**
     * Expects an even-length string of hex digit pairs; each pair becomes one byte, high nibble
     * first, and the XORed bytes become a String in the platform charset.
     */
    public static String decodeString(String encoded) {
        int index = 0;
        String ROLLING_KEY = "";
        String HEX_CHARS = "";
        // HEX_CHARS gets Integer.toHexString of 0 to 14, so indexOf maps a digit to its nibble
        // value; ROLLING_KEY gets (random 0..9) ^ i in decimal, for example 5 ^ 3 appends "6",
        // giving at least 15 digit characters.
        for (int i = 0; i < 15; i++) {
            HEX_CHARS = HEX_CHARS + Integer.toHexString(i);
            int randomKeyPart = (int) (Math.random() * 10);
            ROLLING_KEY = ROLLING_KEY + (randomKeyPart ^ i);
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream(encoded.length() / 2);
        // Steps two characters at a time, so "1a" gives high 1 and low 10 and writes 0x1a; an
        // odd-length input makes charAt(i + 1) throw StringIndexOutOfBoundsException.
        for (int i = 0; i < encoded.length(); i += 2) {
            int high = HEX_CHARS.indexOf(encoded.charAt(i));
            int low = HEX_CHARS.indexOf(encoded.charAt(i + 1));
            output.write((high << 4) | low);
        }
        byte[] decodedBytes = output.toByteArray();
        // XORs each byte with the code of the key digit at i modulo the key length, so the key
        // repeats over longer inputs.
        for (int i = 0, len = decodedBytes.length, keyLen = ROLLING_KEY.length(); i < len; i++) {
            decodedBytes[i] ^= ROLLING_KEY.charAt(i % keyLen);
        }
        // Spins forever once more than one byte was decoded.
        for (; index < decodedBytes.length; index = "".length() + 1) {
        }
        String ret = new String(decodedBytes);
        return ret;
    }

    /**
     * Reads length shorts from offset, XORs each with key and keeps the low 16 bits as a char, for
     * example 0x0061 with key 0x0003 gives 0x0062; length 0 returns an empty string and a range
     * past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] escapedCharArray, int offset, int length, int key) {
        char[] decodedString = new char[length];
        for (int i = 0; i < length; i++) {
            decodedString[i] = (char)(escapedCharArray[offset + i] ^ key);
        }
        return new String(decodedString);
    }

    /**
     * config must be a Bitmap.Config such as argbConfig() returns; a failed flow check yields null
     * instead of a bitmap.
     */
    public static Bitmap createBitmap(int width, int height, Object config) {
        return FlowCheck.flowLevel() <= 0 ? 
            Bitmap.createBitmap(width, height, (Bitmap.Config) config) : null; 
    }

    /**
     * Returns ARGB_8888 only while StepCheck.stepSeed is negative, otherwise null.
     */
    public static Bitmap.Config argbConfig() {
        return guard() < 0 ?
            Bitmap.Config.ARGB_8888 : null;
    }

    public static void drawCircle(Object cnv, float arcx, float arcy, float radius, Object paint) {
        if (FlowCheck.flowLevel() <= 0) {
            ((Canvas) cnv).drawCircle(arcx, arcy, radius, (Paint) paint);
        }
    }

    /**
     * Unlike drawCircle, this needs branchLevel() strictly above 0, so a level of 0 skips the
     * oval.
     */
    public static void drawOval(Object cnv, Object rect, Object paint) {
        if (BranchCheck.branchLevel() > 0) {
            ((Canvas) cnv).drawOval((RectF) rect, (Paint) paint);
        }
    }

    /**
     * On a failed check the view keeps its previous color and the caller gets no signal.
     */
    public static void setTextColor(Object textView, int color) {
        if (guard() < 0) {
            ((TextView) textView).setTextColor(color);
        }
    }

    public static void setText(Object button, Object text) {
        if (StepCheck.stepLevel() >= 0) {
            ((Button) button).setText((CharSequence) text);
        }
    }

    public static void setButtonTextColor(Object button, int color) {
        if (FlowCheck.flowLevel() <= 0) {
            ((Button) button).setTextColor(color);
        }
    }

    public static Xfermode setXfermode(Object paint, Object mode) {
        return BranchCheck.branchLevel() > 0 ?
            ((Paint) paint).setXfermode((Xfermode) mode) : null;
    }

    public static void setFillColor(Object drawable, int color) {
        // Needs stepLevel() above 0 while setText accepts 0, so at level 0 a button gets its text
        // but the drawable keeps its old color.
        if (StepCheck.stepLevel() > 0) {
            ((GradientDrawable) drawable).setColor(color);
        }
    }

    public static void setCornerRadius(Object drawable, float radius) {
        if (FlowCheck.flowLevel() <= 0) {
            ((GradientDrawable) drawable).setCornerRadius(radius);
        }
    }

    public static void setTrackDrawable(Object switchView, Object trackDrawable) {
        if (guard() < 0) {
            ((Switch) switchView).setTrackDrawable((Drawable) trackDrawable);
        }
    }

    public static void setBackground(Object layout, Object background) {
        if (guard() < 0) {
            ((LinearLayout) layout).setBackground((Drawable) background);
        }
    }

    public static void setTextBackground(Object textView, Object background) {
        if (FlowCheck.flowLevel() <= 0) {
            ((TextView) textView).setBackground((Drawable) background);
        }
    }

    public static Drawable createTrackDrawable(Object fragment) {
        if (BranchCheck.branchLevel() >= 0) {
            return ((RateDialogFragment) fragment).createTrackDrawable();
        }
        return null;
    }

    public static void openUrl(Object fragment, Object url) {
        if (guard() <= 0) {
            ((RateDialogFragment) fragment).openUrl((String) url);
        }
    }

    /**
     * Builder.setView returns the same builder for chaining into create(); a positive guard()
     * gives null, which makes such a chained call throw NullPointerException.
     */
    public static AlertDialog.Builder setView(Object builder, Object layout) {
        return guard() <= 0 ? 
            ((AlertDialog.Builder) builder).setView((View) layout) : null; 
    }

    public static AlertDialog create(Object builder) {
        return StepCheck.stepLevel() >= 0 ? 
            ((AlertDialog.Builder) builder).create() : null; 
    }

    public static void setOnShowListener(Object dialog, Object listener) {
        if (StepCheck.stepLevel() > 0) {
            ((AlertDialog) dialog).setOnShowListener((DialogInterface.OnShowListener) listener);
        }
    }

    public static Window getWindow(Object dialog) {
        return StepCheck.stepLevel() > 0 ? 
            ((AlertDialog) dialog).getWindow() : null; 
    }

    public static StringBuilder append(Object stringBuilder, Object string) {
        return StepCheck.stepLevel() >= 0 ? 
            ((StringBuilder) stringBuilder).append((String) string) : null; 
    }

    /**
     * Uses a strict flowLevel() < 0, unlike the <= 0 in createBitmap, so at level 0 this returns
     * null while those helpers still run.
     */
    public static String toText(Object stringBuilder) {
        return FlowCheck.flowLevel() < 0 ? 
            ((StringBuilder) stringBuilder).toString() : null; 
    }

    public static WindowManager.LayoutParams getAttributes(Object window) {
        return FlowCheck.flowLevel() < 0 ? 
            ((Window) window).getAttributes() : null; 
    }

    public static Bitmap decodeBytes(Object byteArray, int offset, int length) {
        return BranchCheck.branchLevel() >= 0 ? 
            BitmapFactory.decodeByteArray((byte[]) byteArray, offset, length) : null; 
    }

    public static String action() {
        return guard() <= 0 ? 
            EncodedStrings.getAction() : null; 
    }

    public static String label() {
        return StepCheck.stepLevel() >= 0 ? 
            EncodedStrings.getLabel() : null; 
    }

    public static String detailLabel() {
        return BranchCheck.branchLevel() > 0 ? 
            LabelStrings.getDetailLabel() : null; 
    }

    public static String warningLabel() {
        return StepCheck.stepLevel() >= 0 ? 
            LabelStrings.getWarningLabel() : null; 
    }

    /**
     * Returns a fixed literal, not a value from another class, whenever branchLevel() is not
     * negative.
     */
    public static String marker() {
        return BranchCheck.branchLevel() >= 0 ? 
            "\u06e7\u06e7\u06df" : null; 
    }

    public static byte[] decodeBase64(Object base64String, int flags) {
        return guard() < 0 ? 
            Base64.decode((String) base64String, flags) : null; 
    }

    /**
     * The 0 fallback cannot be told apart from a real length of 0.
     */
    public static int labelLength() {
        return FlowCheck.flowLevel() < 0 ? 
            IntConstants.getLabelLength() : 0; 
    }

    public static int actionLength() {
        return StepCheck.stepLevel() >= 0 ? 
            IntConstants.getActionLength() : 0; 
    }

    public static int detailLength() {
        return StepCheck.stepLevel() >= 0 ? 
            IntConstants.getDetailLength() : 0; 
    }

    public static int warningLength() {
        return StepCheck.stepLevel() >= 0 ? 
            IntConstants.getWarningLength() : 0; 
    }

    public static int nameLength() {
        return StepCheck.stepLevel() >= 0 ? 
            IntConstants.getNameLength() : 0; 
    }

    public static int childCount(Object viewGroup) {
        return FlowCheck.flowLevel() <= 0 ? 
            ((ViewGroup) viewGroup).getChildCount() : 0; 
    }

    public static String getName() {
        return BranchCheck.branchLevel() >= 0 ? 
            EncodedStrings.getName() : null; 
    }

    /**
     * Reads the fragment's enabled field directly; false comes back both for a disabled fragment
     * and for a failed check.
     */
    public static boolean isEnabled(Object view) {
        return BranchCheck.branchLevel() > 0 ? 
            ((RateDialogFragment) view).enabled : false; 
    }

    public static View findView(Object view, int id) {
        return FlowCheck.flowLevel() <= 0 ? 
            ((View) view).findViewById(id) : null; 
    }

    public static void printTrace(Object exception) {
        if (FlowCheck.flowLevel() <= 0) {
            ((Exception) exception).printStackTrace();
        }
    }

    public static int width(Object bitmap) {
        return BranchCheck.branchLevel() > 0 ?
            ((Bitmap) bitmap).getWidth() : 0;
    }

    /**
     * Falls back to 0 rather than to either argument: min(3, 5) gives 3 when guard() <= 0 and 0
     * otherwise.
     */
    public static int min(int a, int b) {
        return guard() <= 0 ?
            Math.min(a, b) : 0;
    }

    public static LinearLayout layoutOf(Object binding) {
        return guard() <= 0 ?
            ((ListItemBinding) binding).layout : null;
    }

    /**
     * Gives the stream of the process's standard output, which the caller must read and close.
     */
    public static InputStream processInput(Object process) {
        return guard() <= 0 ?
            ((Process) process).getInputStream() : null;
    }

    /**
     * Returns the editor for chaining; the value is only staged until the caller commits or
     * applies it.
     */
    public static SharedPreferences.Editor putBoolean(Object editor, Object title, boolean checked) {
        return BranchCheck.branchLevel() > 0 ?
            ((SharedPreferences.Editor) editor).putBoolean((String) title, checked) : null;
    }

    public static void addSuppressed(Object throwable, Object e) {
        if (BranchCheck.branchLevel() > 0) {
            ((Throwable) throwable).addSuppressed((Throwable) e);
        }
    }

    /**
     * Forwards with no check, so a null argument throws NullPointerException.
     */
    public static int hash(Object obj) {
        return obj.hashCode();
    }
}
