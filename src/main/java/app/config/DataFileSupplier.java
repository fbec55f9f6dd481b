/*
 * Lazily produces one of six values chosen by kind when invoke runs: light or dark ThemeColors
 * built from the context's colour scheme, a ServiceBuilder result holding a ContextResolver for
 * the context, or one of three data-store files under the context. Nothing is computed at
 * construction; the context and kind are only stored until invoke is called.
 */
package app.config;

import analytics.ComposeHelpers;
import android.content.Context;
import app.billing.events.ServiceBuilder;
import app.media.resolve.ContextResolver;
import app.runtime.tasks.ActivityContextHelper;
import app.ui6.ColorScheme;
import checks.FileChecks;
import java.io.File;
import kotlin.jvm.functions.Function0;

public final class DataFileSupplier implements Function0
{
	public final int kind;
	public final Context context;
	
	public DataFileSupplier(Context context, int kind)
	{
		this.kind = kind;
		this.context = context;
	}
	
	@Override
	public final Object invoke()
	{
		switch (this.kind)
		{
			case 0:
				ColorScheme lightScheme = ActivityContextHelper.lightScheme(context);
				return SettingsFactory.createThemeColors(lightScheme, false);
			case 1:
				ColorScheme darkScheme = ActivityContextHelper.darkScheme(context);
				return SettingsFactory.createThemeColors(darkScheme, true);
			case 2:
			{
				ServiceBuilder builder = new ServiceBuilder('\0');
				Context ctx = this.context;
				ContextResolver resolver = new ContextResolver(ctx, 0);
				builder.add(resolver);
				return builder.build();
			}
			case 3:
			{
				return ComposeHelpers.getDataStoreFile(this.context, "grok_environment.pb");
			}
			case 4:
			{
				File file = ComposeHelpers.getDataStoreFile(this.context, "firebaseSessions/sessionConfigsDataStore.data");
				FileChecks.check(file);
				return file;
			}
			// Every kind other than 0 to 4, including 5 and any negative value, lands here and
			// yields the session data-store file.
			default:
			{
				File file = ComposeHelpers.getDataStoreFile(this.context, "firebaseSessions/sessionDataStore.data");
				FileChecks.check(file);
				return file;
			}
		}
	}
}
