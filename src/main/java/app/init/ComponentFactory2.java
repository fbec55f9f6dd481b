/*
 * Builds one of eight components chosen by kind each time get is called. Kinds 0, 1, 2, 6 and 7
 * construct new objects; kinds 3, 4 and 5 return an instance from Provider.create or a getInstance
 * call after checking it is not null.
 */
package app.init;

import app.core.AccountManagerFactory;
import app.tutorial.OpeningHoursFormat;
import app.theme2.JsonSettings;
import app.ui.util2.ComposeUtilKt;
import builders.Builder;
import chat.ChatStore;
import com.google.firebase.messaging.s_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import di.Factory;
import perf.Provider;
import posts.PostsData;
import providers.ProviderHolder;
import wrappers.Wrapper;

public final class ComponentFactory2 implements Factory
{
	public final int kind;
	
	public ComponentFactory2(int kind)
	{
		this.kind = kind;
	}
	
	public ComponentFactory2(s_2 service, int kind)
	{
		this.kind = kind;
	}
	
	@Override
	public final Object get()
	{
		// Any kind of 7 or more, and any negative kind, falls to the default branch.
		switch (this.kind)
		{
			case 0:
				AccountManagerFactory accountManagerFactory = AccountManagerFactory.INSTANCE;
				return new ServiceLocator(accountManagerFactory);
			case 1:
			{
				Builder builder = new Builder();
				return new OpeningHoursFormat(builder);
			}
			case 2:
			{
				Builder builder = new Builder();
				return new Wrapper(builder);
			}
			case 3:
			{
				Provider provider = Provider.create();
				// Each externally obtained instance passes through checkProvidesNotNull before
				// being handed out, so a missing provider shows up here rather than at its first
				// use.
				ComposeUtilKt.checkProvidesNotNull(provider);
				return provider;
			}
			case 4:
			{
				RemoteConfigManager instance = RemoteConfigManager.getInstance();
				ComposeUtilKt.checkProvidesNotNull(instance);
				return instance;
			}
			case 5:
			{
				SessionManager instance = SessionManager.getInstance();
				ComposeUtilKt.checkProvidesNotNull(instance);
				return instance;
			}
			case 6:
				return new PostsData();
			default:
			{
				// The holder's value is cast to JsonSettings on every call; a non-null value of
				// another type fails here with ClassCastException.
				JsonSettings jsonSettings = (JsonSettings) ProviderHolder.INSTANCE.get();
				return new ChatStore(jsonSettings);
			}
		}
	}
}
