/*
 * Builds two fixed seven-entry font setting lists when the class initialises and exposes them as
 * FontSettings. Each entry comes from AppHelpers.createFixedSpacer with a numeric id shared by the
 * whole list, a FontFamilyDefaults weight and a variation weight value. The first list uses id
 * 2131296262 and the second 2131296261; the lists also differ in the variation value of their
 * third entry. Each filled array goes through n2_2.b0 before being wrapped.
 */
package app.config;

import app.sharedtransition.ui.TransitionDefaults;
import app.widget.TypefaceCompatBase;
import app.util.AppHelpers;
import com.google.android.gms.internal.measurement.n2_2;
import fonts.FontFamilyDefaults;
import fonts.FontSetting;
import fonts.FontSettings;
import fonts.WeightValue;
import locals.CompositionLocal;

public abstract class StyleSets
{
	/**
	 * Both sets are assigned once in the static block below and never reassigned.
	 */
	public static final FontSettings firstFontSet;
	public static final FontSettings secondFontSet;
	
	static
	{
		// Seven slots per list: six for W300 through W800 and a seventh that reuses W800 with a
		// heavier variation value.
		FontSetting[] settings = new FontSetting[7];
		FontSetting[] settings2 = new FontSetting[7];
		FontFamilyDefaults w300 = FontFamilyDefaults.W300;
		settings[0] = AppHelpers.createFixedSpacer(2131296262, w300, new WeightValue(TypefaceCompatBase.createVariationWeight(300)));
		FontFamilyDefaults w400 = FontFamilyDefaults.W400;
		settings[1] = AppHelpers.createFixedSpacer(2131296262, w400, new WeightValue(TypefaceCompatBase.createVariationWeight(400)));
		FontFamilyDefaults w500 = FontFamilyDefaults.W500;
		// In this list the W500 entry asks for variation weight 550, whereas the second list uses
		// 500 for the same slot.
		settings[2] = AppHelpers.createFixedSpacer(2131296262, w500, new WeightValue(TypefaceCompatBase.createVariationWeight(550)));
		FontFamilyDefaults w600 = FontFamilyDefaults.W600;
		settings[3] = AppHelpers.createFixedSpacer(2131296262, w600, new WeightValue(TypefaceCompatBase.createVariationWeight(600)));
		FontFamilyDefaults w700 = FontFamilyDefaults.W700;
		settings[4] = AppHelpers.createFixedSpacer(2131296262, w700, new WeightValue(TypefaceCompatBase.createVariationWeight(700)));
		FontFamilyDefaults w800 = FontFamilyDefaults.W800;
		settings[5] = AppHelpers.createFixedSpacer(2131296262, w800, new WeightValue(TypefaceCompatBase.createVariationWeight(800)));
		CompositionLocal compositionLocal = TransitionDefaults.defaultEnterSpec;
		// The seventh entry reuses W800 but with variation 850, so two entries share one family
		// default and differ only in the variation value.
		settings[6] = AppHelpers.createFixedSpacer(2131296262, w800, new WeightValue(TypefaceCompatBase.createVariationWeight(850)));
		
		// The array must be fully filled before this call, since every slot feeds the resulting
		// FontSettings.
		firstFontSet = new FontSettings(n2_2.b0(settings));
		
		settings2[0] = AppHelpers.createFixedSpacer(2131296261, w300, new WeightValue(TypefaceCompatBase.createVariationWeight(300)));
		settings2[1] = AppHelpers.createFixedSpacer(2131296261, w400, new WeightValue(TypefaceCompatBase.createVariationWeight(400)));
		// Here W500 maps to variation 500, matching its family default name, unlike the 550 used
		// in the first list.
		settings2[2] = AppHelpers.createFixedSpacer(2131296261, w500, new WeightValue(TypefaceCompatBase.createVariationWeight(500)));
		settings2[3] = AppHelpers.createFixedSpacer(2131296261, w600, new WeightValue(TypefaceCompatBase.createVariationWeight(600)));
		settings2[4] = AppHelpers.createFixedSpacer(2131296261, w700, new WeightValue(TypefaceCompatBase.createVariationWeight(700)));
		settings2[5] = AppHelpers.createFixedSpacer(2131296261, w800, new WeightValue(TypefaceCompatBase.createVariationWeight(800)));
		settings2[6] = AppHelpers.createFixedSpacer(2131296261, w800, new WeightValue(TypefaceCompatBase.createVariationWeight(850)));
		
		secondFontSet = new FontSettings(n2_2.b0(settings2));
	}
}
