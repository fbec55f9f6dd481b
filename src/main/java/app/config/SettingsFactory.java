/*
 * Holds three lazy values built from ValueInitializer kinds 3, 4 and 5, created when the class
 * initialises, and turns a ColorScheme into ThemeColors for a light or dark variant.
 */
package app.config;

import app.grok.models.ValueInitializer;
import app.lazy.SynchronizedLazy;
import app.theme2.ThemeColors;
import app.ui6.ColorScheme;
import colors.BorderHelper;
import kotlin.LazyKt;

public abstract class SettingsFactory
{
	public static final SynchronizedLazy firstLazy;
	public static final SynchronizedLazy secondLazy;
	public static final SynchronizedLazy thirdLazy;
	
	static
	{
		int kind = 3;
		firstLazy = LazyKt.a(new ValueInitializer(kind));
		secondLazy = LazyKt.a(new ValueInitializer(4));
		thirdLazy = LazyKt.a(new ValueInitializer(5));
	}
	
	/**
	 * Reads twelve scheme colours and derives one border colour, then passes them positionally to
	 * ThemeColors along with the dark flag and a fixed 16384.
	 */
	public static final ThemeColors createThemeColors(ColorScheme scheme, boolean isDark)
	{
		// Border colour is the scheme's B colour at 40% alpha
		long borderColor = BorderHelper.withAlpha(scheme.B, 0.4f);
		long jColor = scheme.J;
		long aColor;
		long l = aColor = scheme.a;
		long qColor = scheme.q;
		long sColor = scheme.s;
		long hColor = scheme.h;
		long bColor = scheme.b;
		long pColor = scheme.p;
		long rColor = scheme.r;
		long gColor = scheme.G;
		long hColor2 = scheme.H;
		long iColor = scheme.I;
		// scheme.a fills both the second and the seventh argument (aColor and l); borderColor sits
		// in the eighth slot, so reordering these locals changes which colour each ThemeColors
		// slot receives.
		return new ThemeColors(isDark, aColor, qColor, sColor, hColor, bColor, l, borderColor, pColor, rColor, gColor, hColor2, jColor, iColor, 16384);
	}
}
